/*
 * Fetches and saves the data behind a loan application by posting request entities through one
 * shared HttpClient to ApiUrls endpoints. This covers basic, ID card, address, contact, borrower
 * and image details, certification and living status, rates, repayments and protos. Two call
 * styles are used. postSerializable or postSerializableUrl take a raw BizHttpCallback, whose
 * onSuccess casts its Object argument to XBaseResponse and passes it to processResponse; post or
 * postUrl take a typed BizHttpCallback that reads the reply directly. On the matching ResponseCode
 * most calls hand the caller a Bundle with the reply's extra info under "extra". Others give an
 * empty Bundle, null or a model under its own key, or leave the outcome to handleResponse.
 */
package com.lorrinex.staging.biz.account;

import android.os.Bundle;
import android.util.Log;

import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.BasicInfoResponse;
import com.lorrinex.staging.proto.entity.QueryCertificationInfoRequest;
import com.lorrinex.staging.proto.entity.QueryHuotiResultRequest;
import com.lorrinex.staging.proto.entity.QueryJDHRateRequest;
import com.lorrinex.staging.proto.entity.QueryJDHRepaymentRequest;
import com.lorrinex.staging.proto.entity.QueryOrderProtoRequest;
import com.lorrinex.staging.proto.entity.QueryProtoRequest;
import com.lorrinex.staging.proto.entity.SaveBasicInfoRequest;
import com.lorrinex.staging.proto.entity.SaveCommonBorrowerRequest;
import com.lorrinex.staging.proto.entity.SaveHuoTiInfoRequest;
import com.lorrinex.staging.proto.entity.SaveIDCardInfoRequest;
import com.lorrinex.staging.proto.entity.SaveInvitationCodeRequest;
import com.lorrinex.staging.proto.entity.SecurityAuthRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.entity.XRequest;
import com.lorrinex.staging.proto.model.AddressInfoModel;
import com.lorrinex.staging.proto.model.BasicInfoModel;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.CommonBorrowerModel;
import com.lorrinex.staging.proto.model.FamilyContactsInfoModel;
import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.proto.model.JDHRateModel;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.proto.model.QueryHuotiResultModel;
import com.lorrinex.staging.proto.model.SaveIDCardInfoModel;
import com.lorrinex.staging.proto.model.SocialInfoModel;
import com.lorrinex.staging.util.EncryptUtil;
import com.lorrinex.staging.util.ModelCopier;

import java.util.List;

public class LoanInfoBiz extends BaseBiz implements IPersonalInfoBiz {

	/**
	 * Set once by the constructor and used by every method; the class keeps no other state.
	 */
	private final HttpClient<BaseRequest, BaseResponse> client;

	public LoanInfoBiz(HttpClient<BaseRequest, BaseResponse> client) {
		this.client = client;
	}

	/**
	 * Shared by queryBorrowMoneyAuthInfo ("borrowMoney") and queryLoanAuthInfo ("loan").
	 * queryMyAuthInfo posts to the same URL with source "my" built inline, so any change to the
	 * reply handling must be made in both places.
	 */
	private void queryCertification(String source, final BizCallback callback) {
		final QueryCertificationInfoRequest request = new QueryCertificationInfoRequest();
		request.setSource(source);
		client.postSerializable(ApiUrls.queryAuthInfoUrl, request,
				CertificationInfoInfoModelV4_4.class, new BizHttpCallback(
						callback) {

					@Override
					public void onSuccess(Object t) {
						// The raw BizHttpCallback gives onSuccess a plain Object, so the cast to
						// XBaseResponse must come before any reply field is read. The same pattern
						// recurs in every raw callback below.
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						// Only the generic SUCCESS code yields the "extra" Bundle. Any other code
						// goes to notifyFailure with the reply and no Bundle, which is the shape
						// most calls below repeat.
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void queryJDHRepayment(double amount, int nper, final BizCallback callback) {
		QueryJDHRepaymentRequest request = new QueryJDHRepaymentRequest();
		// Both numbers go out as text through String.valueOf: amount 5000.0 becomes "5000.0"
		// rather than "5000", and nper 12 becomes "12". An amount of 10000000.0 becomes "1.0E7",
		// because Double.toString switches to exponent form from 10^7 upward.
		request.setLoanMoney(String.valueOf(amount));
		request.setNper(String.valueOf(nper));

		client.postSerializable(ApiUrls.queryJDHRepaymentUrl, request,
				PaymentModel.class, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void queryProto(final double loanMoney, final String planCommodityId, final int periods,
			final IOrderBiz.BusinessType businessType, final String pstSign, final BizCallback callback) {
		final QueryProtoRequest request = new QueryProtoRequest();
		request.setBusinessPlanCommodityId(planCommodityId);
		// The same text conversion applies here: loanMoney 3000.0 is sent as "3000.0" and periods
		// 6 as "6". businessType goes in as the IOrderBiz.BusinessType value, and planCommodityId
		// and pstSign go in as given.
		request.setLoanMoney(String.valueOf(loanMoney));
		request.setPeriods(String.valueOf(periods));
		request.setBusinessType(businessType);
		request.setPstSign(pstSign);

		client.postSerializable(ApiUrls.queryProtoUrl, request,
				ProtoModel.class, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void queryBasicByPhone(final BizCallback callback) {
		BaseRequest request = new BaseRequest();
		// This uses the typed post, so onSuccess gets a BasicInfoResponse with no cast. The
		// result goes under "data_basic_info", not "extra", so callers must read that key.
		client.post(ApiUrls.queryBasicByPhoneUrl, request,
				BasicInfoResponse.class, new BizHttpCallback<BasicInfoResponse>(
						callback) {

					@Override
					public void onSuccess(BasicInfoResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							// ModelCopier.copy fills a new IDCardBasicInfoModel from the response,
							// so the Bundle holds that model type rather than the
							// BasicInfoResponse itself.
							IDCardBasicInfoModel model = new IDCardBasicInfoModel();
							ModelCopier.copy(response, model);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data_basic_info", model);
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void saveAddress(AddressInfoModel model,
			final BizCallback callback) {
		// The model is wrapped in XRequest instead of being copied into a request entity, and null
		// is passed as the reply type. saveFamilyContacts and saveSocialInfo use the same shape
		// against their own endpoints.
		client.postSerializable(ApiUrls.saveFamilyInfoUrl, new XRequest(model),
				null, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void saveBasicInfo(BasicInfoModel model,
			final BizCallback callback) {
		SaveBasicInfoRequest request = new SaveBasicInfoRequest();
		// ModelCopier.copy moves the model's values onto the request entity; the typed post then
		// hands onSuccess a BaseResponse with no cast.
		ModelCopier.copy(model, request);
		client.post(ApiUrls.saveBasicInfoUrl, request, BaseResponse.class,
				new BizHttpCallback<BaseResponse>(callback) {

					@Override
					public void onSuccess(BaseResponse response) {
						if (ResponseCode.SAVE_BASIC_INFO_SUCCESS
								.isEquals(response.getRespCode())) {
							// On SAVE_BASIC_INFO_SUCCESS the caller receives null, not an empty
							// Bundle, so a success handler must not read from its argument.
							callback.onSuccess(null);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void saveCommonBorrower(CommonBorrowerModel model,
			final BizCallback callback) {
		SaveCommonBorrowerRequest request = new SaveCommonBorrowerRequest();
		// Only these four values are carried over from the model; the request is new, so nothing
		// else from CommonBorrowerModel is set on it.
		request.setIdCard(model.getIdCard());
		request.setName(model.getName());
		request.setRelationship(model.getRelationship());
		request.setRelationPhone(model.getRelationPhone());
		client.postSerializable(ApiUrls.saveBorrowersUrl, request, null,
				new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						// No code is checked here; the outcome rests on handleResponse. That is
						// the anonymous BizHttpCallback's own method, as the this.handleResponse
						// calls in reQueryAuthInfo and queryBorrowers show.
						handleResponse(response);
					}
				});
	}

	@Override
	public void saveFamilyContacts(FamilyContactsInfoModel model,
			final BizCallback callback) {
		// Uses the same XRequest wrapping, null reply type and SUCCESS check as saveAddress,
		// posted to saveLinkInfoUrl.
		client.postSerializable(ApiUrls.saveLinkInfoUrl, new XRequest(model),
				null, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void saveIdCard(SaveIDCardInfoModel model,
			final BizCallback callback) {
		SaveIDCardInfoRequest request = new SaveIDCardInfoRequest();
		ModelCopier.copy(model, request);
		// The encrypted idNum is set after the copy, so whatever the copy placed in that field is
		// replaced. The request always carries EncryptUtil.encrypt's result for model.getIdNum().
		request.setIdNum(EncryptUtil.encrypt(model.getIdNum()));
		// postUrl takes the method string "post" first and one more null argument after the
		// callback; the reply is typed as BaseResponse.
		client.postUrl("post", ApiUrls.saveRegiUserBaseUrl, request,
				BaseResponse.class, new BizHttpCallback<BaseResponse>(callback) {

					@Override
					public void onSuccess(BaseResponse response) {
						if (ResponseCode.SAVE_IDCARD_INFO_SUCCESS.isEquals(response
								.getRespCode())) {
							// As in saveBasicInfo, success hands the caller null; the code that
							// counts here is SAVE_IDCARD_INFO_SUCCESS.
							callback.onSuccess(null);
						} else {
							notifyFailure(response, callback);
						}
					}
				}, null);
	}

	@Override
	public void saveSocialInfo(SocialInfoModel model,
			final BizCallback callback) {
		// Same shape as saveAddress, posted to saveQQInfoUrl with the social model wrapped in
		// XRequest.
		client.postSerializable(ApiUrls.saveQQInfoUrl, new XRequest(model),
				null, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void saveInvitationCode(String invitationCode, final BizCallback callback) {
		SaveInvitationCodeRequest request = new SaveInvitationCodeRequest();
		request.setInvitationCode(invitationCode);
		client.postSerializable(ApiUrls.saveRecCodeInfoUrl, request, null,
				new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							// On SUCCESS the caller gets an empty Bundle, neither null nor the
							// reply's extra info, so nothing is found under "extra".
							callback.onSuccess(new Bundle());
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void queryOrderProto(String orderId, String pstSign,
			final BizCallback callback) {
		QueryOrderProtoRequest request = new QueryOrderProtoRequest();
		request.setOrderId(orderId);
		request.setPstSign(pstSign);

		// Uses the same ProtoModel reply type as queryProto, but the request names an existing
		// order id with pstSign instead of loan amount, periods and plan.
		client.postSerializable(ApiUrls.afContractLinkUrl, request,
				ProtoModel.class, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void saveImages(List<String> images, final BizCallback callback) {
		SaveHuoTiInfoRequest request = new SaveHuoTiInfoRequest();
		// One request carries the whole list of image strings as its living photos; nothing here
		// splits or checks the list.
		request.setLivingPhotos(images);
		// Like saveIdCard's postUrl, postSerializableUrl takes "post" first and a trailing null,
		// and null is passed as the reply type. Success yields an empty Bundle.
		client.postSerializableUrl("post", ApiUrls.uploadFaceRecognitionsNewUrl, request, null,
				new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							callback.onSuccess(new Bundle());
						} else {
							notifyFailure(response, callback);
						}
					}
				}, null);
	}

	/**
	 * This uses the "borrowMoney" source, and queryLoanAuthInfo uses "loan".
	 */
	@Override
	public void queryBorrowMoneyAuthInfo(final BizCallback callback) {
		queryCertification("borrowMoney",callback);
	}

	@Override
	public void queryLivingStatus(String huotiType, final BizCallback callback) {
		QueryHuotiResultRequest request = new QueryHuotiResultRequest();
		// The huoti type is sent as the source of the query.
		request.setSource(huotiType);
		// QueryHuotiResultModel.class is the reply type, and the outcome is left to handleResponse
		// with no code check in this class.
		client.postSerializable(ApiUrls.queryLivingStatusNewUrl, request,
				QueryHuotiResultModel.class, new BizHttpCallback(callback) {

					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						handleResponse(response);
					}
				});
	}

	@Override
	public void queryLoanAuthInfo(final BizCallback callback) {
		queryCertification("loan",callback);
	}

	@Override
	public void securityAuth(String idNum, final BizCallback callback) {
		SecurityAuthRequest request = new SecurityAuthRequest();
		// idNum is set exactly as passed in, without the EncryptUtil step that saveIdCard applies
		// to its idNum. On SUCCESS the extra info goes under "extra".
		request.setIdNum(idNum);
		client.postSerializable(ApiUrls.securityAuthUrl, request,
				null, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(Object t) {
						XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if(ResponseCode.SUCCESS.isEquals(response.getRespCode())){
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra", response.getExtraInfo());
							callback.onSuccess(bundle);
						}else{
							notifyFailure(response, callback);
						}
					}
				});

	}

	@Override
	public void queryMyAuthInfo(final BizCallback callback) {
		final QueryCertificationInfoRequest request = new QueryCertificationInfoRequest();
		request.setSource("my");
		client.postSerializable(ApiUrls.queryAuthInfoUrl, request,
				CertificationInfoInfoModelV4_4.class, new BizHttpCallback(
						callback) {

					@Override
					public void onSuccess(Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("extra",
									response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void fetchMoneyRates(final BizCallback callback) {
		// No field is set on the rate request before it is posted; the reply type is JDHRateModel.
		final QueryJDHRateRequest request = new QueryJDHRateRequest();
		client.postSerializable(ApiUrls.fetchMoneyRatesUrl, request,
				JDHRateModel.class, new BizHttpCallback(callback) {
			@Override
			public void onSuccess(Object t) {
				final XBaseResponse response = (XBaseResponse) t;
				processResponse(response);
			}

			public void processResponse(XBaseResponse response) {
				Log.e("",response.toString());
				// The code is compared with SUCCESS only after the reply has been logged. The
				// Bundle and failure shape match queryCertification.
				if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("extra",
							response.getExtraInfo());
					callback.onSuccess(bundle);
				} else {
					notifyFailure(response, callback);
				}
			}
		});
	}

	@Override
	public void reQueryAuthInfo(final BizCallback callback) {
		// Sends a bare BaseRequest with the same CertificationInfoInfoModelV4_4 reply type as
		// queryCertification, but leaves the outcome to handleResponse rather than a SUCCESS
		// check.
		client.postSerializable(ApiUrls.reQueryAuthInfoUrl, new BaseRequest(),
				CertificationInfoInfoModelV4_4.class, new BizHttpCallback(
						callback) {
					@Override
					public void onSuccess(Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						this.handleResponse(response);
					}
				});
	}

	@Override
	public void queryBorrowers(final BizCallback callback) {
		// The reply type is the nested CommonBorrowerModel.CommonBorrowerModelW class. The bare
		// request has no fields set, and handleResponse decides the outcome.
		client.postSerializable(ApiUrls.queryBorrowersUrl, new BaseRequest(),
				CommonBorrowerModel.CommonBorrowerModelW.class, new BizHttpCallback(
						callback) {
					@Override
					public void onSuccess(Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(XBaseResponse response) {
						this.handleResponse(response);
					}
				});
	}
}
