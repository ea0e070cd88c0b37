/*
 * Turns account actions into posts through one shared HttpClient, each aimed at an ApiUrls
 * endpoint and answered through the caller's callback. Each method builds a request entity and
 * hands the client a BizHttpCallback wrapping that callback. Its onSuccess casts the reply to
 * XBaseResponse and passes it to processResponse. Most processResponse bodies compare the reply
 * code with a ResponseCode specific to the call; on a match they give the caller a Bundle holding
 * the reply's extra info under the key "extra". Failures go out in two shapes, notifyFailure
 * without a Bundle or notifyFailureWithBundle with one, and logout leaves the outcome to
 * handleResponse instead.
 */
package com.lorrinex.staging.biz.account;

import android.os.Bundle;
import android.text.TextUtils;

import com.misarel.everisk.shell.RiskStubShell;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.LoginNotPwdRequest;
import com.lorrinex.staging.proto.entity.LoginRequest;
import com.lorrinex.staging.proto.entity.ModifyPassWordRequest;
import com.lorrinex.staging.proto.entity.QueryUserInfoRequest;
import com.lorrinex.staging.proto.entity.RegisterRequest;
import com.lorrinex.staging.proto.entity.RetrievePassWordRequest;
import com.lorrinex.staging.proto.entity.SetLoginPwdRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.UserInfoModule;

/**
 * 用户相关业务实现类
 * 
 */
public class AccountBiz extends BaseBiz implements ICallbackBiz {

	/**
	 * The only state of the class, set once by the constructor; every request from every method
	 * goes through this same client.
	 */
	private final HttpClient<BaseRequest, BaseResponse> client;

	/**
	 * Sends each ICallbackBiz call to an account endpoint. logout logs out, queryUserInfo reads
	 * the user info, setLoginPwd sets the login password, login logs in, retrievePassword
	 * retrieves the password, register registers, queryPhoneState reads the phone state,
	 * loginWithCode logs in without a password and modifyPassword changes the password.
	 */
	public AccountBiz(HttpClient<BaseRequest, BaseResponse> client) {
		this.client = client;
	}

	@Override
	public void logout(final AbstractBizCallback callback) {
		// Logout sends an empty BaseRequest and expects a plain BaseResponse. No ResponseCode is
		// compared here, so whether the caller hears of success or failure rests entirely on
		// handleResponse.
		client.postSerializable(ApiUrls.loginOutUrl, new BaseRequest(),
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						// The cast assumes postSerializable hands an XBaseResponse to onSuccess;
						// any other type throws ClassCastException.
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						handleResponse(response);
					}
				});
	}

	@Override
	public void queryUserInfo(final BizCallback callback) {
		final QueryUserInfoRequest request = new QueryUserInfoRequest();
		// Unlike the other account calls, this passes UserInfoModule.class rather than
		// BaseResponse.class as the expected reply type, and its callback is a plain BizCallback.
		client.postSerializable(ApiUrls.queryHandImgAndNikeNameUrl, request,
				UserInfoModule.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						// Only the generic SUCCESS code builds the Bundle. Any other code reaches
						// notifyFailure with the reply alone, so failure handlers get no "extra"
						// here.
						if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
							final Bundle bundle = new Bundle();
							bundle.putSerializable("extra", response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}


	@Override
	public void setLoginPwd(final String newPwd, final AbstractBizCallback callback) {
		// Only the new password is put on the request. Success is judged by SET_LOGIN_PWD_SUCCESS
		// rather than the generic SUCCESS code, and failures carry no Bundle.
		final SetLoginPwdRequest request = new SetLoginPwdRequest();
		request.setNewPwd(newPwd);
		client.postSerializable(ApiUrls.installPwdUrl, request,
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						if (ResponseCode.SET_LOGIN_PWD_SUCCESS.isEquals(response.getRespCode())) {
							final Bundle bundle = new Bundle();
							bundle.putSerializable("extra", response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});
	}

	@Override
	public void login(final String phone, final String password,
			final AbstractBizCallback callback) {
		final LoginRequest request = new LoginRequest();
		request.setLoginPhone(phone);
		request.setPassWord(password);
		client.postSerializable(ApiUrls.loginUrl, request, BaseResponse.class,
				new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						// The Bundle is filled before the code check so both paths can use it:
						// onSuccess on LOGIN_SUCCESS, and notifyFailureWithBundle on any other
						// code, which lets failure handlers read "extra" as well.
						final Bundle bundle = new Bundle();
						bundle.putSerializable("extra", response.getExtraInfo());
						if (ResponseCode.LOGIN_SUCCESS.isEquals(response.getRespCode())) {
							callback.onSuccess(bundle);
						} else {
							notifyFailureWithBundle(response, bundle, callback);
						}
					}
				});
	}

	@Override
	public void retrievePassword(final String phone, final String newPwd,
			final String dnyCode, final AbstractBizCallback callback) {
		// Phone, new password and dnyCode travel in one request. As in login, the extra info
		// reaches the caller on failure too, and only RETRIEVE_PASSWORD_SUCCESS counts as success.
		final RetrievePassWordRequest request = new RetrievePassWordRequest();
		request.setLoginPhone(phone);
		request.setNewPwd(newPwd);
		request.setDnyCode(dnyCode);
		client.postSerializable(ApiUrls.findBackPwdNewUrl, request,
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						final Bundle bundle = new Bundle();
						bundle.putSerializable("extra", response.getExtraInfo());
						if (ResponseCode.RETRIEVE_PASSWORD_SUCCESS.isEquals(response.getRespCode())) {
							callback.onSuccess(bundle);
						} else {
							notifyFailureWithBundle(response, bundle, callback);
						}
					}
				});
	}

	@Override
	public void register(final String phone, final String password,
			final String dnyCode, final String recCode, final AbstractBizCallback callback) {
		final RegisterRequest request = new RegisterRequest();
		request.setLoginPhone(phone);
		request.setPasswd(password);
		request.setDnyCode(dnyCode);
		// TextUtils.isEmpty is true for both null and "", so in either case setRecCode is skipped
		// and the request keeps the recCode it was constructed with. A value such as "A1" is set
		// as given.
		if (!TextUtils.isEmpty(recCode)) {
			request.setRecCode(recCode);
		}
		client.postSerializable(ApiUrls.registeredUrl, request,
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						final Bundle bundle = new Bundle();
						bundle.putSerializable("extra", response.getExtraInfo());
						// Success needs REGISTER_SUCCESS; as with login, the Bundle built above
						// goes to the caller whichever way the check falls.
						if (ResponseCode.REGISTER_SUCCESS.isEquals(response.getRespCode())) {
							callback.onSuccess(bundle);
						} else {
							notifyFailureWithBundle(response, bundle, callback);
						}
					}
				});
	}

	@Override
	public void queryPhoneState(final String phone, final AbstractBizCallback callback) {
		// A bare BaseRequest with only the phone set is the whole request; no dedicated request
		// entity is used.
		final BaseRequest request = new BaseRequest();
		request.setLoginPhone(phone);
		client.postSerializable(ApiUrls.phoneStateUrl, request,
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						final Bundle bundle = new Bundle();
						bundle.putSerializable("extra", response.getExtraInfo());
						// No ResponseCode is compared here: a non-null reply goes to onSuccess
						// whatever its code, so callers must judge the phone state from the
						// "extra" value themselves.
						if (response != null) {
							callback.onSuccess(bundle);
						} else {
							notifyFailureWithBundle(response, bundle, callback);
						}
					}
				});
	}

	@Override
	public void loginWithCode(final String phone, final String dnyCode,
			final AbstractBizCallback callback) {
		final LoginNotPwdRequest request = new LoginNotPwdRequest();
		request.setLoginPhone(phone);
		// uuid is taken from GetUdidIAPSDK on the imported shell class at the moment of each call,
		// then sent along with the phone and dnyCode.
		request.setUuid(RiskStubShell.GetUdidIAPSDK());
		request.setDnyCode(dnyCode);
		client.postSerializable(ApiUrls.loginNotPwdUrl, request,
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						final Bundle bundle = new Bundle();
						bundle.putSerializable("extra", response.getExtraInfo());
						// Uses the same LOGIN_SUCCESS code and failure-with-Bundle shape as
						// password login, so callers can treat both login paths alike.
						if (ResponseCode.LOGIN_SUCCESS.isEquals(response.getRespCode())) {
							callback.onSuccess(bundle);
						} else {
							notifyFailureWithBundle(response, bundle, callback);
						}
					}
				});
	}

	@Override
	public void modifyPassword(final String oldPwd, final String newPwd,
			final AbstractBizCallback callback) {
		final ModifyPassWordRequest request = new ModifyPassWordRequest();
		request.setOldPwd(oldPwd);
		request.setNewPwd(newPwd);
		client.postSerializable(ApiUrls.updatePwdUrl, request,
				BaseResponse.class, new BizHttpCallback(callback) {
					@Override
					public void onSuccess(final Object t) {
						final XBaseResponse response = (XBaseResponse) t;
						processResponse(response);
					}

					public void processResponse(final XBaseResponse response) {
						// Only MODIFY_PASSWORD_SUCCESS builds the Bundle; any other code goes to
						// notifyFailure without one, as in setLoginPwd and queryUserInfo.
						if (ResponseCode.MODIFY_PASSWORD_SUCCESS.isEquals(response.getRespCode())) {
							final Bundle bundle = new Bundle();
							bundle.putSerializable("extra", response.getExtraInfo());
							callback.onSuccess(bundle);
						} else {
							notifyFailure(response, callback);
						}
					}
				});

	}
}
