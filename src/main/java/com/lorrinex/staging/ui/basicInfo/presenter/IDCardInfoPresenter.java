/*
 * Drives the ID card step of the basic-info flow. It receives front and back scan results, keeps
 * the decoded images and recognized fields, checks on load whether the identity is already
 * verified, and submits the collected data. onScanIDCardResult fills the bitmaps and string
 * fields, and doSaveIDCard later reads them to build a SaveIDCardInfoModel on an IO thread before
 * calling the biz layer. Verification state lives in mIsIDCardVerifyPass, and setting it also
 * toggles name editing and the scan area. Loading indicators, toasts and back navigation go
 * through the shared BasicInfoInputPresenter, and biz results reach the screen through Runnables
 * posted to runOnUiThread.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.proto.model.SaveIDCardInfoModel;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;
import com.lorrinex.staging.utils.SystemUtil;
import com.lorrinex.staging.util.IdNumberMasker;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.util.NameValidator;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 身份证信息的输入与管理
 */
public class IDCardInfoPresenter {

    private final IDCardInfoScreen mIDCardScreen;
    private final BasicInfoInputPresenter mBasicInfoInputActPresenter;

    //身份证正反面的bitmap
    private Bitmap idCardFrontBitmap;
    private Bitmap idCardBackBitmap;

    private IPersonalInfoBiz mBasicInfoBiz;
    /**
     * A front scan fills the number, address, name and nation; a back scan fills the authority and
     * validity. Each field stays null until its side has been scanned, and every rescan of that
     * side overwrites it.
     */
    private String mIdNumber;
    private String mIdAddress;
    private String mIdAuthority;
    private String mIdValidity;
    private String mIdName;
    private String mNation;

    /**
     * Volatile so that a write made inside a posted Runnable is visible to a later read in
     * loadUserBasicInfo, on whichever thread calls it.
     */
    private volatile boolean mIsIDCardVerifyPass;

    private SaveIDCardInfoModel mPrevSaveIDCard;

    public IDCardInfoPresenter(BasicInfoInputPresenter basicInfoInputPresenter,
                               IDCardInfoScreen idCardInfoScreen,
                               IPersonalInfoBiz basicInfoBiz) {
        mBasicInfoInputActPresenter = basicInfoInputPresenter;
        mIDCardScreen = idCardInfoScreen;
        mBasicInfoBiz = basicInfoBiz;
    }

    /**
     * The identity counts as verified only when getIdentityState() is exactly "1". Any other
     * value, including null, leaves name editing and scanning available. For a verified user, the
     * stored name and masked number are shown before the flag is set. The loading indicator
     * started by loadUserBasicInfo is hidden in the same Runnable.
     */
    private void doOnLoadBasicInfoSucc(final IDCardBasicInfoModel idCardBasicInfoModel) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                boolean isIDInfoVerified = "1".equals(idCardBasicInfoModel.getIdentityState());
                if (isIDInfoVerified) {
                    mIDCardScreen.updateNameAndIdNum(idCardBasicInfoModel.getIdName
                            (), IdNumberMasker.maskIdNumber(idCardBasicInfoModel
                            .getIdNum()));
                }
                setIDCardVerifyPass(isIDInfoVerified);
                mBasicInfoInputActPresenter.doHideLoading();
            }
        };
        AppBootstrap.getInstance().runOnUiThread(runnable);
    }

    /**
     * Undoes what doOnSubscribe in doSaveIDCard changed. It hides loading, re-enables the name
     * field and scan area via setIDCardVerifyPass(false), and turns the button back into an
     * enabled save button, then toasts errMsg. It is used both for biz failures and for errors
     * thrown while building the model.
     */
    private void doSaveIDCardFail(final String errMsg) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mBasicInfoInputActPresenter.doHideLoading();
                setIDCardVerifyPass(false);
                mBasicInfoInputActPresenter.doShowToast(errMsg);
                mIDCardScreen.updateCompleteBtn(true, "保存");
            }
        };
        AppBootstrap.getInstance().runOnUiThread(runnable);
    }

    /**
     * Closes the owner activity with RESULT_OK so the caller can tell the ID card was saved. The
     * loading indicator is not hidden here.
     */
    private void doSaveIDCardSuccess() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mIDCardScreen.getOwnerActivity().setResult(Activity.RESULT_OK);
                mIDCardScreen.getOwnerActivity().finish();
            }
        };
        AppBootstrap.getInstance().runOnUiThread(runnable);
    }

    private boolean isIDCardVerifyPass() {
        return mIsIDCardVerifyPass;
    }

    /**
     * Keeps the flag and the screen in step. A verified identity locks the name field and hides
     * the scan entry, while an unverified one enables both. Because it touches views, callers in
     * this class run it inside the posted Runnables.
     */
    private void setIDCardVerifyPass(boolean value) {
        mIsIDCardVerifyPass = value;
        mIDCardScreen.setNameEditEnable(!mIsIDCardVerifyPass);
        mIDCardScreen.showIDCardClickScanLayout(!mIsIDCardVerifyPass);
    }

    /**
     * Both sides must be scanned first. A missing bitmap, including one BitmapFactory could not
     * decode, stops here with a toast. The name comes from the editable field, not from the scan,
     * and must pass NameValidator.
     */
    public void doSaveIDCard() {
        if (idCardFrontBitmap == null || idCardBackBitmap == null) {
            mBasicInfoInputActPresenter.doShowToast("身份证识别结果异常,请重试");
            return;
        }

        final String inputName = mIDCardScreen.getInputNameText();
        //校验输入的中文姓名
        if (TextUtils.isEmpty(inputName) || !NameValidator.isValidName(inputName)) {
            mBasicInfoInputActPresenter.doShowToast("请输入真实中文姓名");
            return;
        }

        // The first subscribeOn applies to this source, so the model is built and both images are
        // base64-encoded on Schedulers.io(), off the main thread.
        Observable.create(new Observable.OnSubscribe<SaveIDCardInfoModel>() {
            @Override
            public void call(Subscriber<? super SaveIDCardInfoModel> subscriber) {
                try {
                    SaveIDCardInfoModel saveIDCardInfoModel = new SaveIDCardInfoModel();
                    saveIDCardInfoModel.setIdName(inputName);
                    saveIDCardInfoModel.setIdNum(mIdNumber);
                    saveIDCardInfoModel.setLocationidenDetail(mIdAddress);
                    int imgQuality = 30;

                    String fontBase64 = BitmapUtils.toBase64(idCardFrontBitmap, imgQuality);
                    saveIDCardInfoModel.setPositiveIDcardImg(fontBase64);
                    saveIDCardInfoModel.setIssuOrganiz(mIdAuthority);
                    saveIDCardInfoModel.setNegativeIDcardImg(BitmapUtils.toBase64(idCardBackBitmap,
                            imgQuality));
                    saveIDCardInfoModel.setValidityPeriod(mIdValidity);
                    saveIDCardInfoModel.setNation(mNation);
                    saveIDCardInfoModel.setCardSource("1");

                    mPrevSaveIDCard = saveIDCardInfoModel;
                    subscriber.onNext(saveIDCardInfoModel);
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            // Runs when subscription starts, and the later subscribeOn(mainThread) puts that start
            // on the main thread. So the loading indicator, the locked name field and the disabled
            // in-progress button appear before the IO work begins.
            @Override
            public void call() {
                mBasicInfoInputActPresenter.doShowLoading();
                mIDCardScreen.setNameEditEnable(false);
                mIDCardScreen.updateCompleteBtn(false, "认证中");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SaveIDCardInfoModel>() {
                    @Override
                    public void call(SaveIDCardInfoModel saveIDCardInfoModel) {
                        mBasicInfoBiz.saveIdCard(saveIDCardInfoModel, new AbstractBizCallback() {
                            @Override
                            public void onFail(String errCode, String errMsg, Bundle context) {
                                doSaveIDCardFail(errMsg);
                            }

                            @Override
                            public void onSuccess(Bundle context) {
                                doSaveIDCardSuccess();
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        doSaveIDCardFail("保存失败请重试");
                    }
                });
    }

    /**
     * Shows the name and number from the latest front scan, with the number masked. Both fields
     * are null until a front scan has succeeded.
     */
    public void doShowNameAndNum() {
        mIDCardScreen.updateNameAndIdNum(mIdName, IdNumberMasker
                .maskIdNumber(mIdNumber));
    }

    /**
     * Only writes a debug log and prepares no state, so no other method here depends on it having
     * run.
     */
    public void init() {
        LogUtil2.debug("---init....");
    }

    /**
     * 载入基本信息,判断身份证信息是否已经认证通过
     */
    public void loadUserBasicInfo() {
        // Skipped once the identity is verified, so returning to this step does not query again.
        // On failure only the loading indicator is hidden and the flag stays false, so the next
        // call retries. The elapsed time since start is logged in both branches.
        if (isIDCardVerifyPass()) {
            return;
        }
        mBasicInfoInputActPresenter.doShowLoading();
        final long start = System.currentTimeMillis();
        mBasicInfoBiz.queryBasicByPhone(new AbstractBizCallback() {
            @Override
            public void onFail(String errCode, String errMsg, Bundle context) {
                SystemUtil.logElapsed(start);
                mBasicInfoInputActPresenter.doHideLoading();
            }

            @Override
            public void onSuccess(Bundle context) {
                // The success Bundle carries the model under "data_basic_info", and the cast
                // assumes that key holds an IDCardBasicInfoModel.
                final IDCardBasicInfoModel idCardBasicInfoModel = (IDCardBasicInfoModel)
                        context.getSerializable("data_basic_info");
                SystemUtil.logElapsed(start);
                doOnLoadBasicInfoSucc(idCardBasicInfoModel);
            }
        });
    }

    /**
     * Back navigation is left entirely to the shared input presenter.
     */
    public void onClickGoBack() {
        mBasicInfoInputActPresenter.doOnGoBack();
    }

    /**
     * Recycles both bitmaps if they are still live. The isRecycled checks make a repeated call
     * harmless.
     */
    public final void onDestroy() {
        if (idCardFrontBitmap != null && !idCardFrontBitmap.isRecycled()) {
            idCardFrontBitmap.recycle();
        }
        if (idCardBackBitmap != null && !idCardBackBitmap.isRecycled()) {
            idCardBackBitmap.recycle();
        }
    }

    /**
     * Handles the result of a scan for one side. isFrontImage picks which bitmap and which fields
     * are replaced, so the two sides can be scanned in either order and rescanned independently.
     */
    public void onScanIDCardResult(int resultCode, Intent data, boolean isFrontImage) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (isFrontImage) {
                    // The previous bitmap is recycled before the new one is decoded, so only one
                    // bitmap per side is held at a time.
                    if (idCardFrontBitmap != null && !idCardFrontBitmap.isRecycled()) {
                        idCardFrontBitmap.recycle();
                    }
                    // decodeFile returns null if the path is missing or the file cannot be
                    // decoded. doSaveIDCard then refuses to save.
                    idCardFrontBitmap = BitmapFactory.decodeFile(data.getStringExtra
                            ("extra_front_result_image"));
                    mIdNumber = data.getStringExtra("extra_number");
                    mIdAddress = data.getStringExtra("extra_address");
                    mIdName = data.getStringExtra("extra_name");
                    mNation = data.getStringExtra("extra_nation");
                    mIDCardScreen.updateFrontIDCardImg(idCardFrontBitmap);

                } else {
                    if (idCardBackBitmap != null && !idCardBackBitmap.isRecycled()) {
                        idCardBackBitmap.recycle();
                    }
                    Bitmap currentBitmap = BitmapFactory.decodeFile
                            (data.getStringExtra
                                    ("extra_back_result_image"));
                    mIdAuthority = data.getStringExtra("extra_authority");
                    mIdValidity = data.getStringExtra("extra_timelimit");
                    idCardBackBitmap = currentBitmap;
                    mIDCardScreen.updateBackIDCardImg(currentBitmap);
                }
                break;
            // 0 is the value of Activity.RESULT_CANCELED, so a cancelled scan shows nothing.
            case 0:
                break;
            // Every other listed code shows one of three messages, with the code appended in
            // parentheses. Code 2 asks for camera permission. Codes 3, 5, 9, 10, 14, 15, 16, 19,
            // 20 and 21 ask to try another angle. Codes 4, 6, 7, 8, 11, 12, 13, 17 and 18 report a
            // program error. For example, code 9 yields the retry message ending in "(9)".
            case 2:
                mBasicInfoInputActPresenter.doShowToast("请您进入手机的权限设置界面，允许星河访问您的相机(" +
                        resultCode + ")");
                break;
            case 3:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 4:
                mBasicInfoInputActPresenter.doShowToast(
                        "糟糕，程序出错了，快去通知一下星河的客服MM吧(" + resultCode + ")");
                break;
            case 5:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 6:
                mBasicInfoInputActPresenter.doShowToast(
                        "糟糕，程序出错了，快去通知一下星河的客服MM吧(" + resultCode + ")");
                break;
            case 7:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 8:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 9:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 10:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 11:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 12:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 13:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 14:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 15:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 16:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 17:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 18:
                mBasicInfoInputActPresenter.doShowToast("糟糕，程序出错了，快去通知一下星河的客服MM吧(" +
                        resultCode + ")");
                break;
            case 19:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 20:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            case 21:
                mBasicInfoInputActPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" +
                        resultCode + ")");
                break;
            // Any code not listed, such as 1 or 22, shows an unknown-result toast with the code
            // appended.
            default:
                mBasicInfoInputActPresenter.doShowToast("未知结果:" + resultCode);
        }
    }
}
