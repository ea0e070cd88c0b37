/*
 * Runs the ID-card step of the personal-info flow: it takes the scanner's results, keeps the
 * decoded front and back images with the recognized fields, sends them with the typed name to
 * IPersonalInfoBiz, and shows the verification state on ScanIDCardScreen. loadUserBasicInfo asks
 * the server for the current state unless it is already verified. onScanIDCardResult fills the
 * fields and bitmaps, and doSaveIDCard checks them and then submits. Both the load and the save
 * callbacks post their UI work to the main thread and end in setIDCardVerifyPass, which toggles
 * the name input and the scan layout together. The presenter owns both bitmaps: it recycles one
 * before replacing it, and bitMapRecycle releases both.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.proto.model.SaveIDCardInfoModel;
import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.IdNumberMasker;
import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.utils.SystemUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ScanIDCardPresenter {
    /**
     * Owner presenter; this class shows the loading indicator, toasts and back navigation only
     * through it.
     */
    private final PersonalInfoPresenter mainPresenter;
    private final ScanIDCardScreen scanIDCardScreen;
    private IPersonalInfoBiz mBasicInfoBiz;

    /**
     * Recognized fields from the scanner extras: a front scan sets name, number, address and
     * nation, and a back scan sets authority and validity, so a complete save needs one scan of
     * each side.
     */
    private String mIdName;
    private String mIdNumber;
    private String mIdAddress;
    private String mIdValidity;
    private String mIdAuthority;
    private String mNation;

    /**
     * Both must be non-null before doSaveIDCard will submit; each is replaced only by a new scan
     * of the same side.
     */
    private Bitmap idCardFrontBitmap;
    private Bitmap idCardBackBitmap;
    // is id card verify pass?
    private volatile boolean mIsIDCardVerifyPass;

    // 上一次请求保存的身份证明信息
    private SaveIDCardInfoModel mPrevSaveIDCard;

    public ScanIDCardPresenter(
            PersonalInfoPresenter mainPresenter,
            ScanIDCardScreen scanIDCardScreen,
            IPersonalInfoBiz basicInfoBiz) {
        this.mainPresenter = mainPresenter;
        this.scanIDCardScreen = scanIDCardScreen;
        this.mBasicInfoBiz = basicInfoBiz;
    }

    /**
     * The work is posted to the UI thread because it touches views. When the state is not "1", the
     * displayed name and number are left unchanged, but setIDCardVerifyPass(false) re-enables the
     * name input and the scan layout.
     */
    private void doOnLoadBasicInfoSucc(final IDCardBasicInfoModel model) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 状态为"1"则表示认证已通过,更新姓名和身份证号,并隐藏“点击扫描身份证”布局
                final boolean idVerifyPass = "1".equals(model.getIdentityState());
                if (idVerifyPass) {
                    // update layout
                    scanIDCardScreen.updateNameAndIdNum(model.getIdName(),
                            IdNumberMasker.mask(model.getIdNum()));
                    // hide commit button
                    scanIDCardScreen.showCompleteBtn(false);
                }
                setIDCardVerifyPass(idVerifyPass);

                // 隐藏Loading
                mainPresenter.doHideLoading();
            }
        });
    }

    /**
     * Failure path shared by the server error and the local Rx error. It clears the verified flag
     * and re-enables the complete button that doOnSubscribe disabled, so the user can retry.
     */
    private void doSaveIDCardFail(final String message) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 隐藏Loading
                mainPresenter.doHideLoading();
                // 设置认证结果
                setIDCardVerifyPass(false);

                mainPresenter.doShowToast(message);
                scanIDCardScreen.updateCompleteBtn(true);
            }
        });
    }

    /**
     * Server success path. It is posted to the UI thread because the biz callback may arrive on
     * another thread.
     */
    private void doSaveIDCardSuccess() {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 隐藏Loading
                mainPresenter.doHideLoading();
                // 设置认证结果
                setIDCardVerifyPass(true);
                // 隐藏完成按钮,表示验证通过
                scanIDCardScreen.showCompleteBtn(false);
                mainPresenter.doShowToast("认证通过");
            }
        });
    }

    private boolean isIDCardVerifyPass() {
        return mIsIDCardVerifyPass;
    }

    /**
     * Keeps the flag and the two view states in step: pass=true locks the name input and hides the
     * scan prompt, and false does the reverse. All callers in this class invoke it on the UI
     * thread.
     */
    private void setIDCardVerifyPass(boolean pass) {
        this.mIsIDCardVerifyPass = pass;
        // 更新到页面中去
        scanIDCardScreen.setNameEditEnable(!pass);
        scanIDCardScreen.showIDCardClickScanLayout(!pass);
    }

    /**
     * The isRecycled checks make repeated calls harmless.
     */
    public void bitMapRecycle() {
        if (idCardFrontBitmap != null && !idCardFrontBitmap.isRecycled()) {
            idCardFrontBitmap.recycle();
        }
        if (idCardBackBitmap != null && !idCardBackBitmap.isRecycled()) {
            idCardBackBitmap.recycle();
        }
    }

    /**
     * Validation order is images first, then name; nothing async starts unless both pass.
     */
    public void doSaveIDCard() {
        // 如果有一个Bitmap为空,则提示错误信息
        if (idCardFrontBitmap == null || idCardBackBitmap == null) {
            mainPresenter.doShowToast("身份证识别结果异常,请重试");
            return;
        }

        // 判断姓名输入框
        final String inputName = scanIDCardScreen.getInputNameText();
        // isEmpty covers both null and "". Only then is the name checked by NameValidator.
        if (TextUtils.isEmpty(inputName) || !NameValidator.isValid(inputName)) {
            mainPresenter.doShowToast("请输入真实中文姓名");
            return;
        }

        // The body runs on the io scheduler because, in RxJava 1, the subscribeOn closest to the
        // source decides that. The Base64 encoding of both bitmaps therefore happens off the main
        // thread. Any exception goes to onError and then to the second Action1 below.
        Observable.create(new Observable.OnSubscribe<SaveIDCardInfoModel>() {
            @Override
            public void call(Subscriber<? super SaveIDCardInfoModel> subscriber) {
                try {
                    SaveIDCardInfoModel model = new SaveIDCardInfoModel();
                    model.setIdName(inputName);
                    model.setIdNum(mIdNumber);
                    model.setLocationidenDetail(mIdAddress);
                    // Both images are encoded with the same argument, 30, to BitmapUtils.toBase64.
                    model.setPositiveIDcardImg(BitmapUtils.toBase64(idCardFrontBitmap, 30));
                    model.setIssuOrganiz(mIdAuthority);
                    model.setNegativeIDcardImg(BitmapUtils.toBase64(idCardBackBitmap, 30));
                    model.setValidityPeriod(mIdValidity);
                    model.setNation(mNation);
                    model.setCardSource("1");
                    // Remembers the last submitted model before it is emitted.
                    mPrevSaveIDCard = model;

                    subscriber.onNext(model);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).doOnSubscribe(new Action0() {
            // Runs on the main thread because of the later subscribeOn(mainThread). The loading
            // indicator and the disabled inputs appear before the io work begins, which blocks
            // double submits.
            @Override
            public void call() {
                // 显示Loading
                mainPresenter.doShowLoading();
                // 禁用姓名输入框
                scanIDCardScreen.setNameEditEnable(false);
                // 更新点击过后,“完成”按钮的变化
                scanIDCardScreen.updateCompleteBtn(false);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1() {
            // Delivered on the main thread through observeOn. It hands the built model to
            // saveIdCard, whose callbacks route to doSaveIDCardFail or doSaveIDCardSuccess.
            @Override
            public void call(Object obj) {
                SaveIDCardInfoModel model = (SaveIDCardInfoModel) obj;
                mBasicInfoBiz.saveIdCard(model,
                        new AbstractBizCallback() {
                            @Override
                            public void onFail(String errorCode, String errorMsg, Bundle info) {
                                doSaveIDCardFail(errorMsg);
                            }

                            @Override
                            public void onSuccess(Bundle data) {
                                doSaveIDCardSuccess();
                            }
                        });
            }
        }, new Action1() {
            // Reached only when building or encoding the model threw. It shows a generic retry
            // message instead of the exception text.
            @Override
            public void call(Object obj) {
                doSaveIDCardFail("保存失败请重试");
            }
        });
    }

    /**
     * Shows the name from the last front scan, not the text typed into the name field, with the
     * number masked.
     */
    public void doShowNameAndNum() {
        scanIDCardScreen.updateNameAndIdNum(mIdName,
                IdNumberMasker.mask(mIdNumber));
    }

    /**
     * 加载用户身份证信息
     */
    public void loadUserBasicInfo() {
        // 如果验证不通过,则显示Loading并加载
        if (!isIDCardVerifyPass()) {
            // 显示Loading
            mainPresenter.doShowLoading();
            // Start time shared by both callbacks so logElapsed measures the full round trip.
            final long start = System.currentTimeMillis();
            mBasicInfoBiz.queryBasicByPhone(new AbstractBizCallback() {
                @Override
                public void onFail(String errorCode, String errorMsg, Bundle info) {
                    SystemUtil.logElapsed(start);
                    // ErrorHandler gets the owner activity and the error bundle. The verified flag
                    // is left unchanged, so a later call retries the query.
                    ErrorHandler.handle(scanIDCardScreen.getOwnerActivity(), errorCode, info);
                    mainPresenter.doHideLoading();
                }

                @Override
                public void onSuccess(Bundle data) {
                    // The payload is read from the "data_basic_info" key and cast to
                    // IDCardBasicInfoModel before being passed to doOnLoadBasicInfoSucc.
                    IDCardBasicInfoModel basicInfo = (IDCardBasicInfoModel)
                            data.getSerializable("data_basic_info");
                    SystemUtil.logElapsed(start);
                    doOnLoadBasicInfoSucc(basicInfo);
                }
            });
        }
    }

    public void onClickGoBack() {
        mainPresenter.doGoBack();
    }

    /**
     * isFront selects which side's extras are read on RESULT_OK. Other codes only produce a toast,
     * and every toast except the last appends the code. For example, resultCode 3 shows the retry
     * message ending in "(3)", and the stored images stay as they were.
     */
    public void onScanIDCardResult(int resultCode, Intent data, boolean isFront) {
        switch (resultCode) {
            // 扫描成功
            case Activity.RESULT_OK:
                if (isFront) {
                    // 因为可能会替换，所以需要释放上一次的Bitmap
                    if (idCardFrontBitmap != null && !idCardFrontBitmap.isRecycled()) {
                        idCardFrontBitmap.recycle();
                    }

                    // BitmapFactory.decodeFile returns null when the path is null or cannot be
                    // decoded. In that case the field stays null and doSaveIDCard later refuses to
                    // submit.
                    idCardFrontBitmap = BitmapFactory
                            .decodeFile(data.getStringExtra("extra_front_result_image"));
                    mIdNumber = data.getStringExtra("extra_number");
                    mIdAddress = data.getStringExtra("extra_address");
                    mIdName = data.getStringExtra("extra_name");
                    mNation = data.getStringExtra("extra_nation");
                    scanIDCardScreen.updateFrontIDCardImg(idCardFrontBitmap);
                } else {
                    if (idCardBackBitmap != null && !idCardBackBitmap.isRecycled()) {
                        idCardBackBitmap.recycle();
                    }
                    idCardBackBitmap = BitmapFactory
                            .decodeFile(data.getStringExtra("extra_back_result_image"));
                    mIdAuthority = data.getStringExtra("extra_authority");
                    mIdValidity = data.getStringExtra("extra_timelimit");
                    scanIDCardScreen.updateBackIDCardImg(idCardBackBitmap);
                }
                break;
            // 用户放弃识别时返回
            case Activity.RESULT_CANCELED:
                // A cancelled scan leaves earlier bitmaps and fields untouched.
                break;
            // 所需的相机权限在用户没有开启的情况下
            case 2:
                mainPresenter.doShowToast(
                        "请您进入手机的权限设置界面，允许示例应用访问您的相机(" + resultCode + ")");
                break;
            case 3:
                mainPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" + resultCode + ")");
                break;
            case 4:
                mainPresenter.doShowToast("糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")");
                break;
            case 5:
                mainPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" + resultCode + ")");
                break;
            case 6:
            case 7:
            case 8:
                mainPresenter.doShowToast("糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")");
                break;
            case 9:
            case 10:
                mainPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" + resultCode + ")");
                break;
            case 11:
            case 12:
            case 13:
                mainPresenter.doShowToast("糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")");
                break;
            case 14:
            case 15:
            case 16:
                mainPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" + resultCode + ")");
                break;
            case 17:
            case 18:
                mainPresenter.doShowToast("糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")");
                break;
            case 19:
            case 20:
            case 21:
                mainPresenter.doShowToast("还没成功吗，请换个角度再试一次吧(" + resultCode + ")");
                break;
            // Catches every code not listed above, shown as "未知结果:" followed by the number.
            default:
                mainPresenter.doShowToast("未知结果:" + resultCode);
                break;
        }
    }
}
