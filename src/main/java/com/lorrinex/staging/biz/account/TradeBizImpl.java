/*
 * Sends account, bank-card, credit and payment requests through one shared HttpClient and reports
 * each server reply to a BizCallback. Most methods build a request entity and call httpClient.post
 * with a typed response class. The reply's respCode is then compared with a ResponseCode constant:
 * on a match the response, or a model filled from it by ModelCopier, is put into a Bundle for
 * callback.onSuccess, and any other code goes to notifyFailure. The other methods use
 * postSerializable with an XBaseResponse callback and pass the reply to handleResponse without
 * checking the code here. calculateCredit and reCalculateCredit take the loan period and amount
 * from PreferenceStore, so those values must be stored before the call or the defaults are sent.
 */
package com.lorrinex.staging.biz.account;

import android.os.Bundle;

import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.AuditDataStatusResponse;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.CalculateJDHCreditRequest;
import com.lorrinex.staging.proto.entity.ChangeBankCardRequest;
import com.lorrinex.staging.proto.entity.CheckCreditRequest;
import com.lorrinex.staging.proto.entity.CheckCreditStatusResponse;
import com.lorrinex.staging.proto.entity.DeleteBankCardRequest;
import com.lorrinex.staging.proto.entity.EntrustContractsRequest;
import com.lorrinex.staging.proto.entity.EntrustContractsResponse;
import com.lorrinex.staging.proto.entity.GetLendPositionResponse;
import com.lorrinex.staging.proto.entity.IsFirstPayResponse;
import com.lorrinex.staging.proto.entity.IsOpenAccountResponse;
import com.lorrinex.staging.proto.entity.PayRequest;
import com.lorrinex.staging.proto.entity.PayResponse;
import com.lorrinex.staging.proto.entity.QueryBankCardByPhoneResponse;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.proto.entity.QueryBankTypesResponse;
import com.lorrinex.staging.proto.entity.QueryJDHCreditRequest;
import com.lorrinex.staging.proto.entity.ReCalculateJDHCreditRequest;
import com.lorrinex.staging.proto.entity.SaveEducationRequest;
import com.lorrinex.staging.proto.entity.SaveUserBankCardRequest;
import com.lorrinex.staging.proto.entity.UserCreditLineResponse;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.AuditDataStatusModel;
import com.lorrinex.staging.proto.model.CalculateJDHCreditModel;
import com.lorrinex.staging.proto.model.CalculateJDHCreditResultModel;
import com.lorrinex.staging.proto.model.CheckCreditStatusModel;
import com.lorrinex.staging.proto.model.QueryBankCardByPhoneModel;
import com.lorrinex.staging.proto.model.QuerySignRelationModel;
import com.lorrinex.staging.proto.model.SaveUserBankCardModel;
import com.lorrinex.staging.proto.model.UserCreditLineModel;
import com.lorrinex.staging.util.ModelCopier;

/**
 * Each public method wraps its caller's BizCallback in a BizHttpCallback, so the outcome reaches
 * that callback either here in onSuccess or through the inherited handleResponse, notifyFailure
 * and notifyFailureWithBundle helpers.
 */
public class TradeBizImpl extends BaseBiz implements ITradeBiz {

    /**
     * The only client used by every request in this class; it is set once in the constructor and
     * never replaced.
     */
    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    /**
     * The client is not null-checked here, so a null client shows up as a NullPointerException on
     * the first request rather than at construction.
     */
    public TradeBizImpl(HttpClient<BaseRequest, BaseResponse> httpClient) {
        super();

        this.httpClient = httpClient;
    }

    @Override
    public void saveEducation(Education education, String schoolName, final BizCallback callback) {
        SaveEducationRequest request = new SaveEducationRequest();
        // The education code is the enum constant's ordinal written as a decimal string, so the
        // third constant sends "2". Reordering or inserting Education constants changes the codes
        // sent to the server.
        request.setEduCode(String.valueOf(education.ordinal()));
        request.setSchoolName(schoolName);
        // This path has no local response-code check; the response is handed straight to handleResponse.
        httpClient.postSerializable(ApiUrls.saveEduInfoNewUrl, request, BaseResponse.class, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void queryEveryStatus(final BizCallback callback) {
        // An empty BaseRequest is enough; the server works out the user from the request itself,
        // with no fields set here.
        httpClient.post(ApiUrls.queryEveryStatusUrl, new BaseRequest(), AuditDataStatusResponse.class, new BizHttpCallback<AuditDataStatusResponse>(callback) {
            @Override
            public void onSuccess(AuditDataStatusResponse response) {
                // On success the reply is copied into an AuditDataStatusModel and delivered under
                // the key "data_audit_info_status", which callers must use to read it back.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    AuditDataStatusModel auditDataStatusModel = new AuditDataStatusModel();
                    ModelCopier.copy(response, auditDataStatusModel);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data_audit_info_status", auditDataStatusModel);
                    callback.onSuccess(bundle);
                } else {
                    // Any other code, including an unknown one, is handed to the shared failure
                    // path instead of onSuccess.
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void changeBankCard(ChangeBankCardRequest request, final BizCallback callback) {
        // The caller builds the ChangeBankCardRequest and it is posted as given, with no copying
        // or validation here.
        httpClient.post(ApiUrls.changeUserBankCardUrl, request, BaseResponse.class, new BizHttpCallback<BaseResponse>(callback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Success is recognised by SAVE_BANK_CARD_SUCCESS, the same constant saveBankCard
                // uses, not by the general SUCCESS code. A reply carrying only SUCCESS therefore
                // goes to notifyFailure.
                if (ResponseCode.SAVE_BANK_CARD_SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void querySignRelation(QuerySignRelationModel querySignRelationModel, final BizCallback callback) {
        // The caller's model is posted directly as the request body instead of being copied into a
        // request entity first.
        httpClient.post(ApiUrls.querySignRelationUrl, querySignRelationModel, BaseResponse.class, new BizHttpCallback<BaseResponse>(callback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Both sign codes count as success. SIGN_BANKCARD_NO yields isSign "1" and
                // SIGN_BANKCARD_YES yields "0", so callers must read the string with that mapping.
                // Only codes other than these two reach notifyFailure.
                if(ResponseCode.SIGN_BANKCARD_NO.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isSign", "1");
                    callback.onSuccess(bundle);
                } else if(ResponseCode.SIGN_BANKCARD_YES.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isSign", "0");
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void saveBankCard(SaveUserBankCardModel model, final BizCallback callback) {
        SaveUserBankCardRequest request = new SaveUserBankCardRequest();
        // ModelCopier fills the request from the caller's model, so the request only gets values
        // the two types have in common.
        ModelCopier.copy(model, request);

        httpClient.post(ApiUrls.saveUserBankcardUrl, request, BaseResponse.class, new BizHttpCallback<BaseResponse>(callback) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Like changeBankCard, success is SAVE_BANK_CARD_SUCCESS, and the whole
                // BaseResponse is delivered under "response".
                if (ResponseCode.SAVE_BANK_CARD_SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void deleteBankCard(String cardNo, final BizCallback callback) {
        DeleteBankCardRequest request = new DeleteBankCardRequest();
        request.setCardNo(cardNo);
        // The card number is sent as given; empty or null values are not filtered here, and the
        // server's answer is judged by handleResponse.
        httpClient.postSerializable(ApiUrls.deleUserBankCardUrl, request, BaseResponse.class, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void entrustContracts(String cardNo, String bankType, final BizCallback callback) {
        EntrustContractsRequest request = new EntrustContractsRequest();
        // Bank type and card number are copied unchanged into the request.
        request.setBankType(bankType);
        request.setCardNo(cardNo);
        httpClient.post(ApiUrls.entrustContractsUrl, request, EntrustContractsResponse.class, new BizHttpCallback<EntrustContractsResponse>(callback) {
            @Override
            public void onSuccess(EntrustContractsResponse response) {
                // A matching code delivers the whole EntrustContractsResponse under "response" so
                // the caller can read the contract fields itself.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void doCredit(@Deprecated boolean enabled, final BizCallback callback) {
        // A null callback is rejected immediately, before any request is sent, rather than failing
        // later inside the response handler.
        if (callback == null) {
            throw new NullPointerException();
        }
        CheckCreditRequest checkCreditRequest = new CheckCreditRequest();
        httpClient.post(ApiUrls.doCreditUrl, checkCreditRequest, CheckCreditStatusResponse.class, new BizHttpCallback<CheckCreditStatusResponse>(callback) {
            @Override
            public void onSuccess(CheckCreditStatusResponse response) {
                Bundle bundle = new Bundle();
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    CheckCreditStatusModel checkCreditStatusModel = new CheckCreditStatusModel();
                    ModelCopier.copy(response, checkCreditStatusModel);

                    // The status model is stored under "data_check_credit_status", which is the
                    // key callers read.
                    bundle.putSerializable("data_check_credit_status", checkCreditStatusModel);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void calculateCredit(final BizCallback callback) {
        // The server result goes to handleResponse, so this method neither inspects the calculated
        // credit nor builds a Bundle.
        CalculateJDHCreditRequest request = new CalculateJDHCreditRequest();
        // With nothing stored under these keys the request defaults to nper "3" and loanMoney
        // "500", both sent as strings. The same keys and defaults are read in reCalculateCredit, so
        // changing one default without the other makes the two requests disagree.
        request.setNper(PreferenceStore.getDefault().getString("key_select_period","3"));
        request.setLoanMoney(PreferenceStore.getDefault().getString("key_select_loan_money", "500"));
        // Posts to calculateCreditUrl, the same endpoint reCalculateCredit uses.
        httpClient.postSerializable(ApiUrls.calculateCreditUrl, request, CalculateJDHCreditModel.class, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void pay(String key, final BizCallback callback) {
        PayRequest request = new PayRequest();
        // The key is sent unchanged, and on success the whole PayResponse is delivered under
        // "response".
        request.setKey(key);
        httpClient.post(ApiUrls.payUrl, request, PayResponse.class, new BizHttpCallback<PayResponse>(callback) {
            @Override
            public void onSuccess(PayResponse response) {
                // Any code other than SUCCESS, including a payment the server declines, ends in
                // notifyFailure.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void reCalculateCredit(final BizCallback callback) {
        ReCalculateJDHCreditRequest request = new ReCalculateJDHCreditRequest();
        // Reads the same period and amount preferences, with the same defaults, as calculateCredit and
        // posts to the same calculate URL, but wraps them in a ReCalculateJDHCreditRequest.
        request.setNper(PreferenceStore.getDefault().getString("key_select_period", "3"));
        request.setLoanMoney(PreferenceStore.getDefault().getString("key_select_loan_money", "500"));
        // Sharing calculateCreditUrl means the server tells the two calls apart only by their
        // request bodies.
        httpClient.postSerializable(ApiUrls.calculateCreditUrl, request, CalculateJDHCreditModel.class, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void doCreditAlt(final BizCallback callback) {
        // Unlike doCredit, there is no null check on the callback, and the reply goes through
        // handleResponse instead of being turned into a CheckCreditStatusModel here.
        httpClient.postSerializable(ApiUrls.doCreditAltUrl, new BaseRequest(), CheckCreditStatusResponse.class, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void queryUserQuota(final BizCallback callback) {
        httpClient.post(ApiUrls.queryUserQuotaUrl, new BaseRequest(), UserCreditLineResponse.class, new BizHttpCallback<UserCreditLineResponse>(callback) {
            @Override
            public void onSuccess(UserCreditLineResponse response) {
                // The Bundle is built before the code is checked, so both outcomes carry the model
                // and the raw response code. For example, a failed reply still gives the caller
                // "data_user_credit_line_response_code" to branch on.
                Bundle bundle = new Bundle();
                UserCreditLineModel userCreditLineModel = new UserCreditLineModel();
                bundle.putSerializable("data_user_credit_line", userCreditLineModel);
                bundle.putString("data_user_credit_line_response_code", response.getRespCode());

                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    // Copies the reply into the model already placed in the bundle; this fill
                    // happens only on success, so on failure the model stays empty.
                    ModelCopier.copy(response, userCreditLineModel);
                    callback.onSuccess(bundle);
                } else {
                    // The failure helper gets the prepared bundle, so the caller receives the
                    // response code even when the request failed.
                    notifyFailureWithBundle(response, bundle, callback);
                }
            }
        });
    }

    @Override
    public void queryUserBankByPhone(final BizCallback callback) {
        httpClient.post(ApiUrls.queryUserBankByPhoneUrl, new BaseRequest(), QueryBankCardByPhoneResponse.class, new BizHttpCallback<QueryBankCardByPhoneResponse>(callback) {
            @Override
            public void onSuccess(QueryBankCardByPhoneResponse response) {
                // Only on success is the reply copied into a QueryBankCardByPhoneModel, stored
                // under "data_query_bank_card_by_phone".
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    QueryBankCardByPhoneModel model = new QueryBankCardByPhoneModel();
                    ModelCopier.copy(response, model);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data_query_bank_card_by_phone", model);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void queryLendQuota(final BizCallback callback) {
        // A new QueryJDHCreditRequest is sent with no fields set, and the reply is left to
        // handleResponse.
        httpClient.postSerializable(ApiUrls.lendQueryQuotaUrl, new QueryJDHCreditRequest(), CalculateJDHCreditResultModel.class, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void queryBankTypes(final BizCallback callback) {
        httpClient.post(ApiUrls.queryBankTypesUrl, new BaseRequest(), QueryBankTypesResponse.class, new BizHttpCallback<QueryBankTypesResponse>(callback) {
            @Override
            public void onSuccess(QueryBankTypesResponse response) {
                // Follows the shared pattern: SUCCESS delivers the whole response under
                // "response", and anything else goes to notifyFailure.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void queryBankCardsByPhone(final BizCallback callback) {
        httpClient.post(ApiUrls.queryBankCardsByPhoneUrl, new BaseRequest(), QueryBankCardsResponse.class, new BizHttpCallback<QueryBankCardsResponse>(callback) {
            @Override
            public void onSuccess(QueryBankCardsResponse response) {
                // Same pattern as queryBankTypes, with the QueryBankCardsResponse placed under
                // "response" for the caller to read.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void queryLendPosition(final BizCallback callback) {
        httpClient.post(ApiUrls.lendPositionUrl, new BaseRequest(), GetLendPositionResponse.class, new BizHttpCallback<GetLendPositionResponse>(callback) {
            @Override
            public void onSuccess(GetLendPositionResponse response) {
                // On SUCCESS the GetLendPositionResponse is delivered whole under "response";
                // other codes are failures.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void queryIsFirstPay(final BizCallback callback) {
        httpClient.post(ApiUrls.isFirstPayUrl, new BaseRequest(), IsFirstPayResponse.class, new BizHttpCallback<IsFirstPayResponse>(callback) {
            @Override
            public void onSuccess(IsFirstPayResponse response) {
                // Whether this is the first payment is not decided here; the caller reads it from
                // the IsFirstPayResponse under "response".
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    @Override
    public void queryIsOpenAccount(final BizCallback callback) {
        httpClient.post(ApiUrls.isOpenAcountUrl, new BaseRequest(), IsOpenAccountResponse.class, new BizHttpCallback<IsOpenAccountResponse>(callback) {
            @Override
            public void onSuccess(IsOpenAccountResponse response) {
                // As with queryIsFirstPay, the account-open answer is left inside the
                // IsOpenAccountResponse placed under "response", and only the respCode is checked
                // here.
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("response", response);
                    callback.onSuccess(bundle);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }
}
