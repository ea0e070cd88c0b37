/*
 * Wraps the server's order, instalment and repayment endpoints behind IOrderBiz. Each method fills
 * a request entity from its arguments and posts it through the injected HttpClient. The reply
 * becomes a Bundle for the caller's BizCallback. Replies are tested against ResponseCode.SUCCESS,
 * with a few methods also accepting "444" or an extra-action code; other codes go to
 * notifyFailure, or the whole reply goes to handleResponse from BaseBiz. Three call styles appear:
 * typed post with a response class, postSerializable with a model class whose reply is cast to
 * XBaseResponse, and postUrlWithType with an explicit DefaultHttpRetryPolicy. The only shared
 * state is the client and the status list; loadOrders also writes a loan count into
 * PreferenceStore.
 */
package com.lorrinex.staging.biz.account;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.DefaultHttpRetryPolicy;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseOrderRequest;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.CancelOrderRequest;
import com.lorrinex.staging.proto.entity.CheckInstallOrderResponse;
import com.lorrinex.staging.proto.entity.CheckJDHInstallOrderResponse;
import com.lorrinex.staging.proto.entity.CheckJDHOrderRequest;
import com.lorrinex.staging.proto.entity.CheckOrderRequest;
import com.lorrinex.staging.proto.entity.DownloadAttestRequest;
import com.lorrinex.staging.proto.entity.DownloadAttestResponse;
import com.lorrinex.staging.proto.entity.InstallOrderRequest;
import com.lorrinex.staging.proto.entity.QueryContractLinkRequest;
import com.lorrinex.staging.proto.entity.QueryContractLinkResponse;
import com.lorrinex.staging.proto.entity.QueryEachRepaymentRequest;
import com.lorrinex.staging.proto.entity.QueryEachRepaymentResponse;
import com.lorrinex.staging.proto.entity.QueryOrderByIDRequest;
import com.lorrinex.staging.proto.entity.QueryPayResultRequest;
import com.lorrinex.staging.proto.entity.QueryRepayDetailsRequest;
import com.lorrinex.staging.proto.entity.QueryRepayDetailsResponse;
import com.lorrinex.staging.proto.entity.QueryRepayMethodRequest;
import com.lorrinex.staging.proto.entity.QueryRepayMethodResponse;
import com.lorrinex.staging.proto.entity.QueryStagingSchemeRequest;
import com.lorrinex.staging.proto.entity.QueryStagingSchemeResponse;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.ActivePayRecordModel;
import com.lorrinex.staging.proto.model.InstallJDHOrderModel;
import com.lorrinex.staging.proto.model.InstallOrderModel;
import com.lorrinex.staging.proto.model.OrderModel;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;
import com.lorrinex.staging.proto.model.PayModel;
import com.lorrinex.staging.proto.model.PayResultModel;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.proto.model.ProcessOrderModel;
import com.lorrinex.staging.proto.model.QueryEachRepaymentModel;
import com.lorrinex.staging.proto.model.QueryOrderListModule;
import com.lorrinex.staging.proto.model.QueryStagingSchemeModel;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.util.ModelCopier;

import java.util.List;

/**
 * Holds no per-request state: each call builds its own request and anonymous callback, and nothing
 * here orders, queues or cancels calls that overlap.
 */
public class OrderBizImpl extends BaseBiz implements IOrderBiz {
    /**
     * Status strings that countValidLoans counts; a loan is counted when its getRetStatus() equals
     * one of them exactly, as compared by ArrayUtil.contains.
     */
    public static final String[] expectedStatuses = { "3", "4", "-1", "-2" };

    /**
     * Set once in the constructor and used by every request method; its type parameters tie
     * requests to BaseRequest and replies to BaseResponse.
     */
    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    /**
     * The client is stored as given with no null check, so a null client fails with
     * NullPointerException on the first request.
     */
    public OrderBizImpl(HttpClient<BaseRequest, BaseResponse> httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Counts the loans whose return status is in expectedStatuses. Example: statuses "3", "0",
     * "-1" give 2, since "0" is not in the list. An empty list gives 0; a null list throws at
     * size().
     */
    public int countValidLoans(List<LoanInfoList> loans) {
        int count = 0;

        // The size is read once into count2, so the list must not change length while the loop
        // runs.
        for (int i = 0, count2 = loans.size(); count2 > i; ++i) {
            if (ArrayUtil.contains(loans.get(i).getRetStatus(), expectedStatuses)) {
                count += 1;
            }
        }

        return count;
    }

    // 查询每期还款金额
    @Override
    public void queryEachRepayment(double loanMoney, String loanSrcAgent, LoanType loanType, final BizCallback callback) {
        // Asks the server for the amount due each period for a loan amount, agent and loan type.
        // On success the payment list is wrapped in a QueryEachRepaymentModel under
        // "data_each_repayment".
        QueryEachRepaymentRequest request = new QueryEachRepaymentRequest();

        request.setBpcId(loanSrcAgent);
        // The int cast drops the fraction before formatting, so 1999.99 is sent as "1999" and -1.5
        // as "-1". NaN becomes "0", and values beyond the int range are clamped to
        // Integer.MAX_VALUE or MIN_VALUE.
        request.setLoanMoney(String.valueOf((int)loanMoney));
        // A null loanType throws NullPointerException here, before any request is sent.
        request.setLoanType(loanType.value());

        // post with a response class delivers a typed QueryEachRepaymentResponse, so no cast is
        // needed, unlike the postSerializable callbacks further down.
        httpClient.post(ApiUrls.queriesEachRepaymentUrl, request, QueryEachRepaymentResponse.class,
                new BizHttpCallback<QueryEachRepaymentResponse>(callback) {
                    @Override
                    public void onSuccess(QueryEachRepaymentResponse response) {
                        // Only the success code builds a payload; any other code hands the whole
                        // response to notifyFailure, and the caller's onSuccess is not called.
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            List<PaymentModel> paymentModel = response.getPayment();

                            QueryEachRepaymentModel module = new QueryEachRepaymentModel();
                            module.setPayment(paymentModel);

                            Bundle data = new Bundle();
                            data.putSerializable("data_each_repayment", module);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 贷款信息列表查询
    @Override
    public void loadOrders(final BizCallback callback) {
        // Fetches the user's loan list. The request carries only what BaseRequest itself holds.
        BaseRequest request = new BaseRequest();

        httpClient.postSerializable(ApiUrls.queryLoanInfoListNewUrl, request, QueryOrderListModule.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        // The raw BizHttpCallback gives onSuccess an Object; the cast throws
                        // ClassCastException if the client delivers anything other than an
                        // XBaseResponse.
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            Bundle data = new Bundle();

                            // The whole list model goes to the caller under "extra". The count
                            // below is taken from the same object.
                            data.putSerializable("extra", response.getExtraInfo());

                            // 保存订单数量
                            QueryOrderListModule extraInfo = (QueryOrderListModule) response.getExtraInfo();
                            // The count is stored as a long under "repayment_count" before
                            // onSuccess runs, so a caller that reads that preference in its
                            // callback sees the new value. A null extra info or loan list would
                            // throw here, and onSuccess would not be reached.
                            int count = countValidLoans(extraInfo.getLoanInfoList());
                            PreferenceStore.getDefault().putLong("repayment_count", count);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    /**
     * 商品分期：1.首先检查是否可以下单
     */
    @Override
    public void loanCheckInstall(String goodsType, int totalPrice, String loanSrcAgent, final BizCallback callback) {
        // First step of placing an instalment order: asks whether an order for this goods type,
        // price and agent may be placed. There are four outcomes: allowed, refused, extra action
        // required, or failure.
        CheckOrderRequest request = new CheckOrderRequest();

        request.setBusinessType(goodsType);
        request.setLoanMoney(String.valueOf(totalPrice));
        request.setBpcId(loanSrcAgent);

        httpClient.post(ApiUrls.loanCheckInstallUrl, request, CheckInstallOrderResponse.class,
                new BizHttpCallback<CheckInstallOrderResponse>(callback) {
                    @Override
                    public void onSuccess(CheckInstallOrderResponse response) {
                        String respCode = response.getRespCode();
                        // The response code is read once and compared against both SUCCESS and
                        // INSTALL_ORDER_EXTRA_ACTION below.
                        if (ResponseCode.SUCCESS.isEquals(respCode)) {
                            String state = response.getState();

                            // A success code alone does not allow the order; only state "1" does.
                            // In that case onSuccess gets null, so callers must not read a Bundle
                            // from it. Any other state, including a null one, calls onFail with
                            // the server's error message as both message arguments.
                            if ("1".equals(state)) {
                                callback.onSuccess(null);
                            } else {
                                callback.onFail(response.getErrMsg(), response.getErrMsg(), null);
                            }
                        } else if (ResponseCode.INSTALL_ORDER_EXTRA_ACTION.isEquals(respCode)) {
                            // The extra-action code is not routed to notifyFailure. The cause and
                            // the action the server asks for are passed through onCallback with
                            // BizStatus.AddtionExtraAction, so the caller must handle that status
                            // separately from success and failure.
                            Bundle data = new Bundle();
                            data.putString("data_cant_install_order_cause",
                                    response.getErrMsg());
                            data.putString("data_cant_install_order_action",
                                    response.getExtraAction());
                            callback.onCallback(BizStatus.AddtionExtraAction, data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 京货盒：1.下分期单首先检查是否可以下单
    @Override
    public void lendCheck(String businessType, int totalPrice, String period, String loanSrcAgent,
            final BizCallback callback) {
        // Same check as loanCheckInstall, but it also sends the period as nper. It goes through
        // postUrlWithType with a retry policy, and it has no state or extra-action branches.
        CheckJDHOrderRequest request = new CheckJDHOrderRequest();

        request.setBusinessType(businessType);
        request.setLoanMoney(String.valueOf(totalPrice));
        request.setNper(period);
        request.setBpcId(loanSrcAgent);

        // Same DefaultHttpRetryPolicy values as payOrder, submitOrder and submitOrderDetail. Each
        // call builds its own policy, so changing them here affects only this request.
        httpClient.postUrlWithType("post", ApiUrls.lendCheckUrl, request, CheckJDHInstallOrderResponse.class,
                new DefaultHttpRetryPolicy(20000, 0, 10.0F),
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        final String respCode = response.getRespCode();
                        // A "444" reply is handled exactly like success: its extra info goes to
                        // the caller under "extra". The Bundle carries no response code, so the
                        // caller can tell the two cases apart only by the payload.
                        if (ResponseCode.SUCCESS.isEquals(respCode) || "444".equals(respCode)) {
                            Bundle data = new Bundle();
                            data.putSerializable("extra", response.getExtraInfo());

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                }, null);
    }

    // 按订单编号查询贷款信息
    @Override
    public void queryOrderByLoanId(String loanId, final AbstractBizCallback callback) {
        // Loads one order by its id. It takes an AbstractBizCallback rather than a BizCallback,
        // and only the loan info inside the returned OrderModel is passed on.
        QueryOrderByIDRequest request = new QueryOrderByIDRequest();
        request.setOrderId(loanId);

        httpClient.postSerializable(ApiUrls.queryOrderByLoanIDNewUrl, request, OrderModel.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            // The cast relies on the model class OrderModel given to
                            // postSerializable above; a null extra info would throw at
                            // getLoanInfo, and no callback would be made.
                            OrderModel orderModel = (OrderModel) response.getExtraInfo();

                            Bundle data = new Bundle();
                            data.putSerializable("extra", orderModel.getLoanInfo());

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String id, BizCallback callback) {
        // Cancels an order by id. postSerializable gets no model class, so only the reply's
        // message is used, passed on as the string "msg" on success.
        CancelOrderRequest request = new CancelOrderRequest();
        request.setId(id);

        httpClient.postSerializable(ApiUrls.cancelLoanUrl, request, null,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            Bundle data = new Bundle();
                            data.putString("msg", response.getRespMesg());

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    @Override
    public void payOrder(String loanId, PayModel payModel, BizCallback callback) {
        // Pays for a loan. The request is built from payModel, and the loan id is set afterwards.
        // The reply, expected to carry a PayResultModel, goes whole to handleResponse from BaseBiz
        // instead of a local success check.
        BaseOrderRequest request = new BaseOrderRequest(payModel);
        request.setLoanID(loanId);

        httpClient.postUrlWithType("post", ApiUrls.doPayUrl, request, PayResultModel.class,
                new DefaultHttpRetryPolicy(20000, 0, 10.0F),
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        handleResponse(response);
                    }
                }, null);
    }

    /**
     *
     * <br>
     * 功能简述:获取分期方案列表 <br>
     *
     * @param orgId 商品归属分期公司
     * @param commodityId 商品id
     */
    @Override
    public void queryProgramList(String orgId, String commodityId, final BizCallback callback) {
        // Copies the typed response into a new QueryStagingSchemeModel before bundling it under
        // "data_staging_scheme_list", so the caller receives the model type rather than the
        // response type.
        QueryStagingSchemeRequest request = new QueryStagingSchemeRequest();
        request.setOrgId(orgId);
        request.setCommodityId(commodityId);

        httpClient.post(ApiUrls.queriesProgramListNewUrl, request, QueryStagingSchemeResponse.class,
                new BizHttpCallback<QueryStagingSchemeResponse>(callback) {
                    @Override
                    public void onSuccess(QueryStagingSchemeResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            QueryStagingSchemeModel module = new QueryStagingSchemeModel();

                            // The freshly built, empty module is the target of the copy. The same
                            // source-then-target order is used in the other ModelCopier calls
                            // below.
                            ModelCopier.copy(response, module);

                            Bundle data = new Bundle();
                            data.putSerializable("data_staging_scheme_list", module);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 查询还款方式
    @Override
    public void queryRepayMethod(String loanId, String repayMoney, String receiptType, final BizCallback callback) {
        // Asks for the repayment methods available for a loan, amount and receipt type.
        QueryRepayMethodRequest request = new QueryRepayMethodRequest();
        request.setLoanID(loanId);
        request.setRepayMoney(repayMoney);
        request.setReceiptType(receiptType);

        httpClient.post(ApiUrls.queryRepayMethodUrl, request, QueryRepayMethodResponse.class,
                new BizHttpCallback<QueryRepayMethodResponse>(callback) {
                    @Override
                    public void onSuccess(QueryRepayMethodResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            // The target has the same type as the response. The caller gets a
                            // separate instance from the one the HTTP callback received, bundled
                            // under "query_repay_method".
                            QueryRepayMethodResponse module = new QueryRepayMethodResponse();

                            ModelCopier.copy(response, module);

                            Bundle data = new Bundle();
                            data.putSerializable("query_repay_method", module);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 查询还款详情
    @Override
    public void queryRepayDetails(String loanMoney, String bpcId, String period, String businessType, final BizCallback callback) {
        // Fetches repayment details for an amount, agent, period and business type. It uses the
        // same copy-then-bundle pattern, under "repay_details_data".
        QueryRepayDetailsRequest request = new QueryRepayDetailsRequest();

        request.setLoanMoney(loanMoney);
        request.setBpcId(bpcId);
        request.setNper(period);
        request.setBusinessType(businessType);

        httpClient.post(ApiUrls.queryRepayDetailsUrl, request, QueryRepayDetailsResponse.class,
                new BizHttpCallback<QueryRepayDetailsResponse>(callback) {
                    @Override
                    public void onSuccess(QueryRepayDetailsResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            QueryRepayDetailsResponse module = new QueryRepayDetailsResponse();

                            ModelCopier.copy(response, module);

                            Bundle data = new Bundle();
                            data.putSerializable("repay_details_data", module);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 确认提交：提交分期订单
    @Override
    public void submitOrder(String bpcId, String loanMoney, String businessType, String nper, String invitationCode, String pstSign,
            final BizCallback callback) {
        // Submits the instalment order built from the chosen agent, amount, business type, period
        // and sign value. On success the server's InstallOrderModel extra info is passed on under
        // "extra".
        InstallOrderRequest request = new InstallOrderRequest();
        request.setBpcId(bpcId);
        request.setLoanMoney(loanMoney);
        request.setBusinessType(businessType);
        request.setNper(nper);
        request.setLoanId(invitationCode);
        request.setPstSign(pstSign);

        httpClient.postUrlWithType("post", ApiUrls.loanInstallOrderXfUrl, request, InstallOrderModel.class,
                new DefaultHttpRetryPolicy(20000, 0, 10.0F),
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        // Only the success code counts here. Unlike submitOrderDetail and
                        // lendCheck, a "444" reply goes to notifyFailure.
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            Bundle data = new Bundle();
                            data.putSerializable("extra", response.getExtraInfo());

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                }, null);
    }

    // 确认提交：订单详情提交(支持 京货盒)
    @Override
    public void submitOrderDetail(String bpcId, String loanMoney, String businessType, String invitationCode, String nper, String loanId,
            String dnyCode, final BizCallback callback) {
        // Submits the order details. Unlike submitOrder, it sends the invitation code, loan id and
        // dnyCode each in its own field and expects an InstallJDHOrderModel.
        InstallOrderRequest request = new InstallOrderRequest();
        request.setBpcId(bpcId);
        request.setLoanMoney(loanMoney);
        request.setBusinessType(businessType);
        request.setInvitationCode(invitationCode);
        request.setNper(nper);
        request.setLoanId(loanId);
        request.setDnyCode(dnyCode);

        final String url = ApiUrls.ljUrlPlaceholder;

        httpClient.postUrlWithType("post", url, request, InstallJDHOrderModel.class,
                new DefaultHttpRetryPolicy(20000, 0, 10.0F),
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        // Success and "444" both pass the extra info on under "extra", as in
                        // lendCheck; the caller again sees no response code.
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())
                                || "444".equals(response.getRespCode())) {
                            Bundle data = new Bundle();
                            data.putSerializable("extra", response.getExtraInfo());

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                }, null);
    }

    // 查询处理中的订单
    @Override
    public void queryProcessOrders(final BizCallback callback) {
        // Lists orders still being processed. The ProcessOrderModel from the reply is passed whole
        // under "extra", with no unwrapping.
        BaseRequest request = new BaseRequest();
        httpClient.postSerializable(ApiUrls.queryProcessOrderNewUrl, request, ProcessOrderModel.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            ProcessOrderModel orderModel = (ProcessOrderModel) response.getExtraInfo();

                            Bundle data = new Bundle();
                            data.putSerializable("extra", orderModel);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 查询订单还款信息
    @Override
    public void queryActivePayDetail(String loanId, BizCallback callback) {
        // Fetches a loan's repayment information as an OrderRepaymentInfoModel. Success and
        // failure are both left to handleResponse, as in queryActivePayRecord and queryActivePay.
        BaseOrderRequest request = new BaseOrderRequest();

        request.setLoanID(loanId);

        httpClient.postSerializable(ApiUrls.activePayDetailUrl, request, OrderRepaymentInfoModel.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        handleResponse(response);
                    }
                });
    }

    // 查询主动支付记录
    @Override
    public void queryActivePayRecord(String loanId, BizCallback callback) {
        // Same flow as queryActivePayDetail, with the payment-record endpoint and
        // ActivePayRecordModel as the model class.
        BaseOrderRequest request = new BaseOrderRequest();

        request.setLoanID(loanId);

        httpClient.postSerializable(ApiUrls.activePayRecordUrl, request, ActivePayRecordModel.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        handleResponse(response);
                    }
                });
    }

    /**
     * 查询支付结果
     *
     * @param loanId 订单编号
     */
    @Override
    public void queryActivePay(String loanId, BizCallback callback) {
        // Queries a payment result. The loan id is sent as the business id of a
        // QueryPayResultRequest, and the reply is expected to carry the same PayResultModel that
        // payOrder uses.
        QueryPayResultRequest request = new QueryPayResultRequest();
        request.setBusinessId(loanId);

        httpClient.postSerializable(ApiUrls.queryActivePayUrl, request, PayResultModel.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        handleResponse(response);
                    }
                });
    }

    // 结算凭证下载
    @Override
    public void querySettleCertify(String loanNo, BizCallback callback) {
        // Requests the settlement certificate with post rather than postSerializable, passing
        // XBaseResponse itself as the response class. It then applies the usual success check and
        // "extra" payload.
        DownloadAttestRequest request = new DownloadAttestRequest();

        request.setLoanId(loanNo);

        httpClient.post(ApiUrls.settleCertifyUrl, request, XBaseResponse.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        processResponse((XBaseResponse) o);
                    }

                    public void processResponse(XBaseResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            Bundle data = new Bundle();
                            data.putSerializable("extra", response.getExtraInfo());
                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    // 下载结算凭证
    @Override
    public void downloadAttest(String loanId, final BizCallback callback) {
        // Downloads the certificate bytes. The URL is not taken from ApiUrls; it is built on each
        // call from the GOD_MODE preference.
        DownloadAttestRequest request = new DownloadAttestRequest();

        request.setLoanId(loanId);

        // The GOD_MODE host, when set, replaces the fixed server, as com.lorrinex.service.HttpUtil does.
        String godMode = PreferenceStore.getDefault().getString("GOD_MODE", "");
        final String url = TextUtils.isEmpty(godMode) ? "http://203.0.113.10:7881/fileDown-service/settleController/settle"
                : "https://" + godMode + "/fileDown-service/settleController/settle";

        httpClient.post(url, request, DownloadAttestResponse.class,
                new BizHttpCallback<DownloadAttestResponse>(callback) {
                    @Override
                    public void onSuccess(DownloadAttestResponse response) {
                        // No response code is checked here: every reply that reaches onSuccess is
                        // passed on, and the attest byte array goes under "attest" as returned.
                        Bundle data = new Bundle();
                        data.putByteArray("attest", response.getAttest());
                        callback.onSuccess(data);
                    }
                });
    }

    // 查询合同链接
    @Override
    public void queryContractLink(String ctSign, BizCallback callback) {
        // Looks up a contract link by ctSign. On success the response is copied into a new
        // QueryContractLinkResponse and passed under "query_contract_link"; other codes go to
        // notifyFailure.
        QueryContractLinkRequest request = new QueryContractLinkRequest();
        request.setCtSign(ctSign);

        httpClient.post(ApiUrls.bfContractLinkUrl, request, QueryContractLinkResponse.class,
                new BizHttpCallback<QueryContractLinkResponse>(callback) {
                    @Override
                    public void onSuccess(QueryContractLinkResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            QueryContractLinkResponse module = new QueryContractLinkResponse();

                            ModelCopier.copy(response, module);

                            Bundle data = new Bundle();
                            data.putSerializable("query_contract_link", module);

                            callback.onSuccess(data);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }
}
