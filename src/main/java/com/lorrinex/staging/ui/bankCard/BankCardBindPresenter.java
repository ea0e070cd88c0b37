/*
 * Backs the bank-card binding screen by holding the user's card, bank, phone and SMS-code inputs
 * in fields and driving the activity's views and dialogs through mActivity. initData starts three
 * independent requests: area data, the owner's verified name and any already-bound card. Each
 * input handler stores its value and calls updateSaveBankCardEnable to recompute the save button.
 * On save, doQueryBankCard asks the trade service whether signing is needed, then either sends an
 * SMS code or directly saves or changes the card. Card scans are matched against the
 * supported-bank list held by the activity and then trigger an entrust-contracts query.
 */
package com.lorrinex.staging.ui.bankCard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.ChangeBankCardRequest;
import com.lorrinex.staging.proto.entity.EntrustContractsResponse;
import com.lorrinex.staging.proto.entity.QueryBankTypesResponse;
import com.lorrinex.staging.proto.model.BankTypeModel;
import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;
import com.lorrinex.staging.proto.model.QueryBankCardByPhoneModel;
import com.lorrinex.staging.proto.model.QuerySignRelationModel;
import com.lorrinex.staging.proto.model.SaveUserBankCardModel;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.AuthorizationActivity;
import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.util.Validator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@ActivityScope
public class BankCardBindPresenter {

  /**
   * Package-private reference through which every view update goes; the activity also owns
   * mSupportBankList, which several methods here read by index.
   */
  final BankCardBindAct mActivity;
  private final IListBiz mResourceBiz;
  private final IPersonalInfoBiz mBasicInfoBiz;
  private final ITradeBiz mTradeBiz;

  private ICallbackBiz mAccountBiz;

  private String mBankCardNumber;
  private String mBankAreaId;
  private String mBankCardOwnerName;
  private String mBankTypeCode;
  /**
   * Index into mActivity.mSupportBankList of the chosen bank; passed to the picker dialog so the
   * current choice is preselected.
   */
  private int mCurrentCardIndex;
  private String mAccount;
  private String mInvitationCode;
  private String mCode;

  private ProvinceDataPersistModel provinceData;
  /**
   * One flag per startup request, set on both success and failure so the loading indicator can be
   * hidden once all three have returned.
   */
  private boolean mInitAreaDataOver;
  private boolean mInitNameDataOver;
  private boolean mInitBankCardDataOver;

  /**
   * Last entrust-contracts response, kept for onClickTvAuthorization; it stays null until
   * getEntrustContracts succeeds.
   */
  private EntrustContractsResponse response;
  private List<EntrustContractsResponse.EntrustContract> entrustContractList;

  /**
   * Photo and card type come only from a scan; the photo is sent only by changeBankCard, and the
   * type only by getEntrustContracts.
   */
  private String bankCardImg;
  private String mBankCardType;

  public BankCardBindPresenter(BankCardBindAct activity, IListBiz resourceBiz, IPersonalInfoBiz basicInfoBiz,
      ITradeBiz tradeBiz, ICallbackBiz accountBiz) {
    this.mActivity = activity;
    this.mResourceBiz = resourceBiz;
    this.mBasicInfoBiz = basicInfoBiz;
    this.mTradeBiz = tradeBiz;
    this.mAccountBiz = accountBiz;
  }

  /**
   * Each startup callback calls this, and only the last one to arrive hides loading, whatever
   * order the three complete in.
   */
  private void hideInitLoading() {
    if (mInitAreaDataOver && mInitNameDataOver && mInitBankCardDataOver) {
      mActivity.hideLoading();
    }
  }

  /**
   * Builds one comma-separated message of every supported bank name, for example "…A, B" for banks
   * A and B; the null second argument gives the dialog no follow-up action.
   */
  private void alertSupportBankDialog(String bankName, ArrayList<BankTypeModel> mSupportBankList) {

    StringBuilder sb = new StringBuilder(30);
    sb.append("暂不支持");
    sb.append(bankName);
    sb.append(", 请选择如下银行: ");
    for (int index = 0; index < mSupportBankList.size(); index++) {
      if (index != 0) {
        sb.append(", ");
      }
      BankTypeModel item = mSupportBankList.get(index);
      sb.append(item.getCardName());
    }

    mActivity.alertDialog(sb.toString(), null);
  }

  /**
   * The finish action closes the screen when the dialog is dismissed, because the save button
   * needs a verified owner name.
   */
  private void doShowIDCardAuthDialog() {
    mActivity.alertDialog("请先完善身份证信息,才能继续绑定银行卡", () -> mActivity.finish());
  }

  /**
   * Reached from doQueryBankCard when result is not 1 and no signing is needed; it sends the
   * current field values, including the SMS code and the scanned photo.
   */
  public void changeBankCard() {
    mActivity.showLoading();

    ChangeBankCardRequest request = new ChangeBankCardRequest();
    request.setBankType(mBankTypeCode);
    request.setCardNo(mBankCardNumber);
    request.setOpenaccAddr("111");
    request.setBankCardPhoto(bankCardImg);
    request.setReservedPhone(mAccount);
    request.setVerfiyCode(mCode);

    mTradeBiz.changeBankCard(request, new AbstractBizCallback() {
      @Override public void onSuccess(Bundle data) {
        mActivity.hideLoading();

        BaseResponse response =
            (BaseResponse) data.getSerializable("response");

        mActivity.showToast(response.getRespMesg());

        Intent intent = new Intent();
        // With CLEAR_TOP, if BankCardDisplayAct is already in the task, the activities above it
        // are removed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mActivity ,
            BankCardDisplayAct.class);

        mActivity.startActivity(intent);

      }

      @Override public void onFail(String message, String code, Bundle data) {
        mActivity.hideLoading();
        mActivity.showToast(message);
      }
    });

  }

  /**
   * Reached from doQueryBankCard with result 1 when no signing is needed; on success it returns
   * RESULT_OK to the caller and closes the screen.
   */
  public void doClickSaveBankCard() {
    mActivity.showLoading();

    SaveUserBankCardModel model = new SaveUserBankCardModel();
    model.setBankType(mBankTypeCode);
    model.setCardNo(mBankCardNumber);
    model.setOpenaccAddr("111");
    model.setCardType("00");
    model.setReservedPhone(mAccount);
    model.setVerfiyCode(mCode);

    mTradeBiz.saveBankCard(model, new AbstractBizCallback() {
      @Override public void onSuccess(final Bundle data) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
          @Override public void run() {
            mActivity.hideLoading();

            // The null check guards only the toast; the result is still set and the screen still
            // finishes.
            if (data != null) {
              BaseResponse response =
                  (BaseResponse) data.getSerializable("response");

              mActivity.showToast(response.getRespMesg());
            }

            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
          }
        });
      }

      @Override public void onFail(String message, String code, Bundle data) {
        mActivity.hideLoading();

        ErrorHandler.handle(mActivity, message, data);
      }
    });
  }

  public void doClickSelectBankCardArea() {
    // provinceData stays null if the area load failed or has not yet returned.
    if (provinceData != null) {
      mActivity.initSelectAreaDialog(provinceData);
      mActivity.showSelectAreaDialog();
    } else {
      mActivity.showToast("加载省市县信息失败,请稍后重试");
    }
  }

  public void doOnShowSelectBankCardBelongDialog() {
    mActivity.showBankCardBelongDialog(mCurrentCardIndex);
  }

  /**
   * Needs a non-empty phone that passes Validator. An isSign of "1" means an SMS code must be sent
   * first. For example, result 1 with isSign "0" calls doClickSaveBankCard, and result 2 with
   * isSign "1" calls doSendSMSCode.
   */
  public void doQueryBankCard(final int result) { // 1 binds a new card, any other value changes the current card
    if (!TextUtils.isEmpty(mAccount) && Validator.isValidPhone(mAccount)) {
      mActivity.showLoading();

      QuerySignRelationModel model = new QuerySignRelationModel();
      model.setBankType(mBankTypeCode);
      model.setCardNo(mBankCardNumber);
      model.setOpenaccAddr("111");
      model.setCardType("00");
      model.setReservedPhone(mAccount);

      mTradeBiz.querySignRelation(model, new AbstractBizCallback() {
        @Override public void onSuccess(Bundle data) {
          mActivity.hideLoading();

          String authock = data.getString("isSign");

          if (result == 1) {
            if (authock.equals("1")) {
              doSendSMSCode(mAccount, mBankCardNumber);
            } else {
              doClickSaveBankCard();
            }
          } else if (authock.equals("1")) {
            doSendSMSCode(mAccount, mBankCardNumber);
          } else {
            changeBankCard();
          }
        }

        @Override public void onFail(String message, String code, Bundle data) {
          mActivity.hideLoading();
          mActivity.showToast(message);
        }
      });
    } else {
      mActivity.showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
    }
  }

  public void doSendSMSCode(String account, String bankCardNumber) {

    mAccount = account;
    // The request uses the mBankCardNumber field. On success the countdown starts and the SMS
    // dialog is shown on the UI thread.
    mResourceBiz.sendBankCardCode(mAccount, mBankCardNumber, new AbstractBizCallback() {
      @Override public void onSuccess(Bundle data) {
        mActivity.hideLoading();

        mActivity.startCountDown();

        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
          @Override public void run() {
            mActivity.showSmsDialog();
          }
        });
      }

      @Override public void onFail(String message, String code, Bundle data) {
        mActivity.hideLoading();
        ErrorHandler.handle(mActivity, message, data);
      }

      // For other statuses, SendSmsInvalid shows the server's validation message; loading is
      // hidden for any status.
      @Override public void onCallback(BizStatus status, Bundle data) {
        if (status == BizStatus.SendSmsInvalid) {
          String message = data.getString("data_sms_validate_result_msg");
          ErrorHandler.handle(mActivity, message, data);
        }

        mActivity.hideLoading();
      }
    });
  }

  public void getEntrustContracts() {
    mActivity.showLoading();

    // Uses the card number and type stored by the last scan; the response is cached so the
    // authorization screen can receive it.
    mTradeBiz.entrustContracts(mBankCardNumber, mBankCardType,
        new AbstractBizCallback() {
          @Override public void onSuccess(Bundle bundle) {
            response = (EntrustContractsResponse)
                bundle.getSerializable("response");

            entrustContractList = response.getEntrustContracts();

            mActivity.updateEntrustState(entrustContractList);

            mActivity.hideLoading();
          }

          @Override public void onFail(String message, String code, Bundle bundle) {
            mActivity.hideLoading();
            mActivity.showToast(message);
          }
        });
  }

  /**
   * The three requests run independently, and each callback sets only its own flag.
   */
  public void initData() {

    mActivity.showLoading();

    mResourceBiz.loadAreaData(new AbstractBizCallback() {
      @Override public void onSuccess(Bundle data) {
        provinceData = (ProvinceDataPersistModel) data.getSerializable("data_province_data");

        mInitAreaDataOver = true;
        hideInitLoading();
      }

      @Override public void onFail(String message, String code, Bundle data) {
        mInitAreaDataOver = true;
        hideInitLoading();
        ErrorHandler.handle(mActivity, message, data);
      }
    });

    // 获取用户真实名字
    mBasicInfoBiz.queryBasicByPhone(new AbstractBizCallback() {

      @Override public void onFail(String message, String code, Bundle data) {
        mInitNameDataOver = true;
        hideInitLoading();
        ErrorHandler.handle(mActivity, message, data);
      }

      @Override public void onSuccess(Bundle data) {
        IDCardBasicInfoModel basicInfo = (IDCardBasicInfoModel)
            data.getSerializable("data_basic_info");

        // Only identity state "1" sets the owner name. Otherwise the name becomes null, which
        // keeps saving disabled, and the dialog closes the screen.
        if (basicInfo.getIdentityState().equals("1")) {
          mBankCardOwnerName = basicInfo.getIdName();
          mActivity.updateCardOwnerName(basicInfo.getIdName());
        } else {
          mBankCardOwnerName = null;
          mActivity.updateCardOwnerName("");
          doShowIDCardAuthDialog();
        }

        mInitNameDataOver = true;
        hideInitLoading();
      }
    });

    // 查询用户绑定银行卡信息
    mTradeBiz.queryUserBankByPhone(new AbstractBizCallback() {
      @Override public void onFail(String message, String code, Bundle data) {
        mInitBankCardDataOver = true;
        hideInitLoading();
        ErrorHandler.handle(mActivity, message, data);
      }

      @Override public void onSuccess(Bundle data) {
        QueryBankCardByPhoneModel queryBankCardByPhoneModel = (QueryBankCardByPhoneModel) data
            .getSerializable("data_query_bank_card_by_phone");

        // Only a bind status of "B03" prefills the bank, number and area from the existing card;
        // any other status leaves the form empty.
        if ("B03".equals(queryBankCardByPhoneModel.getBindStatus())) {
          // The code is looked up in mActivity.mSupportBankList, so that list must already have
          // been set by queryBankTypes.
          onQueryCardResult(queryBankCardByPhoneModel.getBank(),
              queryBankCardByPhoneModel.getCardNo());

          mBankAreaId = queryBankCardByPhoneModel.getOpenaccAddrCode();
          mActivity.updateBankCardArea(queryBankCardByPhoneModel.getOpenaccAddr());

          updateSaveBankCardEnable();
        }

        mInitBankCardDataOver = true;
        hideInitLoading();
      }
    });
  }

  /**
   * Passes the cached contracts response, which is null if getEntrustContracts has not succeeded.
   */
  public void onClickTvAuthorization() {
    Intent intent = new Intent();
    intent.setClass(mActivity, AuthorizationActivity.class);
    intent.putExtra("response", response);
    mActivity.startActivity(intent);
  }

  /**
   * The TextWatcher-style parameters after s are unused; only the full text is stored.
   */
  public void onCodeChanged(CharSequence s, int start, int before, int count) {
    mCode = s.toString();
    updateSaveBankCardEnable();
  }

  public void onInputBankCardNumber(String value) {
    mBankCardNumber = value;
    updateSaveBankCardEnable();
  }

  public void onInputCodeNumber(String code) {
    mCode = code;
    updateSaveBankCardEnable();
  }

  public void onInputPhoneNumber(String account) {
    mAccount = account;
    updateSaveBankCardEnable();
  }

  public void onPhoneChanged(CharSequence s, int start, int before, int count) {
    mAccount = s.toString();
    updateSaveBankCardEnable();
  }

  /**
   * Matches bankTypeCode case-insensitively against getCardShort and stores the list's own
   * spelling, so "icbc" against an item "ICBC" stores "ICBC". The finally block re-evaluates the
   * save button on a match, a miss or an empty code.
   */
  public void onQueryCardResult(String bankTypeCode, String value) {
    try {
      if (!TextUtils.isEmpty(bankTypeCode)) {
        ArrayList<BankTypeModel> mSupportBankList = mActivity.mSupportBankList;
        for (int index = 0; index < mSupportBankList.size(); index++) {
          BankTypeModel item = mSupportBankList.get(index);
          if (item.getCardShort().equalsIgnoreCase(bankTypeCode)) {
            mCurrentCardIndex = index;
            mBankTypeCode = item.getCardShort();
            mBankCardNumber = value;
            mActivity.updateSelectBankCardBelong(item.getCardName());
            mActivity.updateBankCardNumber(value);
            return;
          }
        }
      }
      // Reached when the code is empty or no list item matches; the fields keep their previous
      // values.
      mActivity.showToast("暂不支持当前银行卡");
    } finally {
      updateSaveBankCardEnable();
    }
  }

  /**
   * A card type of "贷记卡" clears the number and bank code so saving stays disabled. Any other type
   * is matched by substring in either direction, so a scanned "Example" matches a list name
   * "Example Bank".
   */
  public void onScanCardResult(String mBankNo, String mCardNumber, String mCardType,
      String photo) {
    mBankCardType = mCardType;
    if (mBankCardType.equals("贷记卡")) {
      ToastUtil.show("暂不支持信用卡");
      mBankCardNumber = "";
      mBankTypeCode = "";
      mActivity.updateBankCardNumber(mBankCardNumber);
      mActivity.updateSelectBankCardBelong("请选择");
    } else {
      String bankName = mBankNo;
      try {

        ArrayList<BankTypeModel> mSupportBankList = mActivity.mSupportBankList;
        if (!TextUtils.isEmpty(bankName)) {
          if (mSupportBankList != null) {
            for (int index = 0; index < mSupportBankList.size(); index++) {
              BankTypeModel item = mSupportBankList.get(index);
              if (item.getCardName().contains(bankName) ||
                  bankName.contains(item.getCardName())) {
                mCurrentCardIndex = index;
                mBankTypeCode = item.getCardShort();
                mBankCardNumber = mCardNumber;
                bankCardImg = photo;
                mActivity.updateSelectBankCardBelong(item.getCardName());
                mActivity.updateBankCardNumber(mCardNumber);

                // Contracts are fetched only after a successful match, so mBankCardNumber and
                // mBankCardType refer to the scanned card.
                getEntrustContracts();

                return;
              }
            }
          } else {
            ToastUtil.show("银行卡列表加载错误!");
          }
        }

        // Reached on an empty bank name or no match; the supported-bank dialog is shown whenever
        // the list exists.
        if (mSupportBankList != null) {
          alertSupportBankDialog(bankName, mSupportBankList);
        }
      } finally {
        updateSaveBankCardEnable();
      }
    }
  }

  /**
   * which is a position in mActivity.mSupportBankList, the same index space as mCurrentCardIndex.
   */
  public void onSelectedBankCardBelong(int which) {
    mCurrentCardIndex = which;
    BankTypeModel item = mActivity.mSupportBankList.get(which);
    mBankTypeCode = item.getCardShort();
    mActivity.updateSelectBankCardBelong(item.getCardName());
    updateSaveBankCardEnable();
  }

  /**
   * Stores the district name as mBankAreaId and shows only the province name; the area is not part
   * of the save-button check.
   */
  public void onSelectedCardArea(String provinceName, String cityName, String districtName) {
    mBankAreaId = districtName;

    mActivity.updateBankCardArea(provinceName);
    updateSaveBankCardEnable();
  }

  /**
   * Converts each JSON element to a BankTypeModel in server order, so list positions line up with
   * the indices used by the picker and mCurrentCardIndex.
   */
  public void queryBankTypes() {
    mActivity.showLoading();

    mTradeBiz.queryBankTypes(new AbstractBizCallback() {
      @Override public void onSuccess(Bundle data) {
        mActivity.hideLoading();

        final QueryBankTypesResponse response = (QueryBankTypesResponse) data
            .getSerializable("response");

        JsonArray bankTypesJson = response.getBankTypesJson();

        Gson gson = new Gson();
        ArrayList<BankTypeModel> mSupportBankList = new ArrayList<BankTypeModel>();
        for (JsonElement item : bankTypesJson) {
          Type type = new TypeToken<BankTypeModel>() {
          }.getType();
          BankTypeModel bankTypeModel = gson.fromJson(item, type);
          mSupportBankList.add(bankTypeModel);
        }
        // The list is handed to the activity before the message is posted, so later lookups
        // through mActivity.mSupportBankList see it.
        mActivity.setmSupportBankList(mSupportBankList);

        Runnable runnable = new Runnable() {
          @Override public void run() {
            mActivity.setBankCard(response.getWarmMesg());
          }
        };
        AppBootstrap.getInstance().runOnUiThread(runnable);
      }

      @Override public void onFail(String message, String code, Bundle data) {
        mActivity.showToast(message);
        mActivity.hideLoading();
      }
    });
  }

  /**
   * Saving is enabled only if all four hold: NameValidator accepts the card number, a bank code is
   * set, the phone is non-empty and a verified owner name exists. Full phone validity is checked
   * later, in doQueryBankCard.
   */
  public void updateSaveBankCardEnable() {
    boolean enable = true;
    enable &= NameValidator.isValidCardNumber(mBankCardNumber);
    enable &= !TextUtils.isEmpty(mBankTypeCode);
    enable &= !TextUtils.isEmpty(mAccount);
    enable &= !TextUtils.isEmpty(mBankCardOwnerName);

    mActivity.enableSaveBankCard(enable);
  }
}
