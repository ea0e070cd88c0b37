/*
 * Runs the bank card binding screen. The view collects the card number, phone, card area, bank and
 * agreement consent, and passes each input and click to the injected presenter. The presenter
 * calls back through the update and show methods, and most of these post their work to the UI
 * thread through AppBootstrap. The card number comes from typing or from a scan activity, whose
 * result is decoded and handed to the presenter. When the "className" extra equals this class's
 * simple name, the screen switches to a change-main-card mode. In that mode the number field is
 * locked, the save button is relabelled, and both the query and the SMS submit go to different
 * presenter calls.
 */
package com.lorrinex.staging.ui.bankCard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.BankCardScanAct;
import com.lorrinex.staging.databinding.BankCardBindBinding;
import com.lorrinex.staging.proto.entity.EntrustContractsResponse;
import com.lorrinex.staging.proto.model.BankTypeModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;
import com.lorrinex.staging.tracking.CodeCountdown;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.IdNumberMasker;
import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡页面(可以编辑银行名称和所在地区)
 */
public class BankCardBindAct extends AbstractContainerActivity
        implements DialogHelper.AreaSelectDialog.OnAreaSelectListener {

    /**
     * Request code that matches the scan activity's result back up in onActivityResult.
     */
    private static final int REQUEST_SCAN_BANK_CARD = 1;

    /**
     * Set in onCreate by DataBindingUtil, so it is null before onCreate runs.
     */
    BankCardBindBinding binding;
    /**
     * Filled in by the dependency component in onCreate, and must not be used before injection.
     */
    BankCardBindPresenter presenter;

    /**
     * Built once by initSelectAreaDialog and reused after that; show and hide do nothing while it
     * is null.
     */
    private DialogHelper.AreaSelectDialog selectAreaDialog;
    /**
     * Built on the first showBankCardBelongDialog call, with an adapter that keeps the list object
     * passed at that moment.
     */
    private DialogHelper.WheelSelectDialog selectBankCardBelongDialog;
    /**
     * Bank choices for the wheel dialog; while this is null, showBankCardBelongDialog does
     * nothing.
     */
    public ArrayList<BankTypeModel> mSupportBankList;

    private SelectBankNameAdapter mSelectBankNameAdapter;
    /**
     * One translucent dialog, created in onCreate and given new content by every showSmsDialog
     * call.
     */
    private Dialog dialog;

    public void setmSupportBankList(ArrayList<BankTypeModel> mSupportBankList) {
        this.mSupportBankList = mSupportBankList;
    }

    /**
     * Latest trimmed phone input; it is used for the SMS request and shown masked in the SMS
     * dialog.
     */
    private String phoneNum;
    private String mainCardNum; //主卡卡号
    /**
     * Trimmed card field text with inner spaces kept, unlike the value mBankCardNumberInputWatcher
     * passes on.
     */
    private String bankNum;
    /**
     * The "className" intent extra; equality with this class's simple name selects the
     * change-main-card mode.
     */
    private String whereComing;

    /**
     * Passes the wheel position index to the presenter, which maps it to an entry of the bank
     * list.
     */
    private DialogHelper.WheelSelectDialog.OnSelectedListener mOnSelectBankCardBelongListener = new
            DialogHelper.WheelSelectDialog.OnSelectedListener() {

                @Override
                public void onSelected(int position) {
                    presenter.onSelectedBankCardBelong(position);
                }
            };

    /**
     * Observable flag the layout reads through getIsShowAuth; updateEntrustState sets it to false.
     */
    ObservableBoolean isShowAuth = new ObservableBoolean();


    public ObservableBoolean getIsShowAuth() {
        return isShowAuth;
    }

    private TextWatcher mBankCardNumberInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removes every space, so "6222 0212 3456" reaches the presenter as "622202123456".
            String cardNumber = s.toString().replace(" ", "").trim();
            presenter.onInputBankCardNumber(cardNumber);
        }
    };

    /**
     * 启用或禁用"设定为主卡"按钮
     *
     * @param enable 状态
     */
    public void enableSaveBankCard(final boolean enable) {
        // The presenter may call this off the UI thread, so the change is posted; the equality
        // check skips calls that would change nothing.
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 启用或禁用"设定为主卡"按钮
                if (binding.btnSaveBankCard.isEnabled() != enable) {
                    binding.btnSaveBankCard.setEnabledClick(enable);
                }
            }
        });
    }

    /**
     * Returns the field text as the widget holds it, with no spaces removed.
     */
    public String getInputBankCardNumber() {
        return binding.inputBankCardNumber.getInputText();
    }


    public void hideBankCardBelongDialog() {
        if (selectBankCardBelongDialog != null) {
            selectBankCardBelongDialog.hide();
        }
    }


    public void hideSelectAreaDialog() {
        if (selectAreaDialog != null) {
            selectAreaDialog.hide();
        }
    }

    /**
     * Only the first call builds the dialog, with loading shown around the synchronous build;
     * registering this activity routes choices to onSelect.
     */
    public void initSelectAreaDialog(ProvinceDataPersistModel persistModel) {
        if (selectAreaDialog == null) {
            showLoading();
            selectAreaDialog = DialogHelper.createAreaDialog(this, persistModel);
            selectAreaDialog.setListener(this);
            hideLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (requestCode == REQUEST_SCAN_BANK_CARD && resultCode == RESULT_OK && data != null) {
            String cardNum = data.getStringExtra("extra_card_number");
            String bankName = data.getStringExtra("extra_bank_name");
            String cardType = data.getStringExtra("extra_card_type");
            String resultImagePath = data.getStringExtra("extra_card_result_image");
            // Decodes the saved scan image from its file path and Base64-encodes it at quality 100
            // before passing it on with the text fields.
            Bitmap result = BitmapFactory.decodeFile(resultImagePath);
            String bitmapBase64 = BitmapUtils.toBase64(result, 100);
            presenter.onScanCardResult(bankName, cardNum, cardType, bitmapBase64);
        }
    }

    /**
     * 点击设置为主卡按钮
     */
    public void onClickSaveBankCard() {
        // The presenter gets 2 in change-main-card mode and 1 otherwise.
        if (BankCardBindAct.class.getSimpleName().equals(whereComing)) {
            presenter.doQueryBankCard(2);
        } else {
            presenter.doQueryBankCard(1);
        }
    }

    /**
     * 点击扫描银行卡按钮
     */
    public void onClickScanBankCard() {
        // The scan result comes back through onActivityResult under REQUEST_SCAN_BANK_CARD.
        startActivityForResult(new Intent(BankCardBindAct.this, BankCardScanAct.class),
                REQUEST_SCAN_BANK_CARD);
    }

    /**
     * 点击选择银行卡所在地结果
     */
    public void onClickSelectBankCardArea() {
        presenter.doClickSelectBankCardArea();
    }

    /**
     * 点击选择银行卡归属行结果
     */
    public void onClickSelectBankCardBelong() {
        presenter.doOnShowSelectBankCardBelongDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义对话框
        dialog = new Dialog(BankCardBindAct.this, R.style.Translucent_NoTitle);
        binding = DataBindingUtil.setContentView(this, R.layout.lbcx_act_bank_card_bind);
        binding.setActivity(this);
        // Injection must come before setPresenter and the presenter calls below, because presenter
        // is null until this line.
        StagingApplication.from(this).getBizComponent().bankCardBindComponent(new BankCardBindModule(this)).inject(this);
        binding.setPresenter(presenter);
        // 初始化数据
        presenter.initData();
        // 加载所有可选银行列表
        presenter.queryBankTypes();

        // Read after initData and queryBankTypes have run, so those calls cannot depend on
        // whereComing.
        whereComing = getIntent().getStringExtra("className");

        // Change-main-card mode makes the field read-only and puts a prompt in it, so the number
        // can only arrive from a scan.
        if (BankCardBindAct.class.getSimpleName().equals(whereComing)) {
            binding.btnSaveBankCard.setText("设定为主卡");
            binding.inputBankCardNumber.setEnableEdit(false);
            binding.inputBankCardNumber.setInputText("点击扫描银行卡");
        }
        // 输入银行卡号监听
        binding.inputBankCardNumber.addTextChangedListener(mBankCardNumberInputWatcher);
        // 返回
        binding.titleBar.setOnGoBackListener(v -> {
            finish();
        });
        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the toggle to the tracking agent, then has the presenter recompute
                // whether saving is allowed.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                presenter.updateSaveBankCardEnable();
            }
        });

        binding.tvAuthorization.setOnClickListener(v -> {
            presenter.onClickTvAuthorization();
        });

        // Keeps phoneNum current and lets the presenter react to each phone edit.
        binding.inputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNum = s.toString().trim();
                presenter.onInputPhoneNumber(phoneNum);
            }
        });

        // A second watcher on the card field; it only records bankNum for the SMS request.
        binding.inputBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bankNum = s.toString().trim();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher that forwards card numbers, so the presenter gets no calls after
        // destruction.
        binding.inputBankCardNumber.removeTextChangeListener(mBankCardNumberInputWatcher);
    }

    @Override
    public void onSelect(String province, String city, String district) {
        // Only the province is shown in the item, but all three levels go to the presenter.
        binding.itemBankCardArea.setValue(province);
        /** 选择完银行卡所在地后回传结果 */
        presenter.onSelectedCardArea(province, city, district);
    }

    public void setBankCard(String bankCard) {
        binding.tvBankCard.setText(bankCard);
    }

    /**
     * 显示选择银行卡归属支行(银行名称)列表对话框
     */
    public void showBankCardBelongDialog(final int currIndex) {
        // Does nothing until the bank list has been set.
        if (mSupportBankList != null) {
            if (selectBankCardBelongDialog == null) {
                mSelectBankNameAdapter = new SelectBankNameAdapter(getApplicationContext(),
                        mSupportBankList);
                selectBankCardBelongDialog = DialogHelper.createWheelDialog(this, "请选择归属行",
                        mSelectBankNameAdapter,
                        mOnSelectBankCardBelongListener);
            }
            // Preselects currIndex on every opening, so the wheel starts at the index the caller
            // passes in.
            selectBankCardBelongDialog.setSelectedIndex(currIndex);
            selectBankCardBelongDialog.show();
        }
    }

    public void showSelectAreaDialog() {
        if (selectAreaDialog != null) {
            selectAreaDialog.show();
        }
    }


    public void showSmsDialog() {

        // Fresh content is inflated on every call, replacing the views and listeners from earlier
        // openings.
        View view = LayoutInflater.from(BankCardBindAct.this).inflate(R.layout.dialog_sms_code, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        /*
         * 获取对话框的窗口对象及参数对象以修改对话框的布局设置, 可以直接调用getWindow(),表示获得这个Activity的Window
         * 对象,这样这可以以同样的方式改变这个Activity的属性.
         */
        Window dialogWindow = dialog.getWindow();
        //设置显示位置
        dialogWindow.setGravity(Gravity.END | Gravity.BOTTOM);
        // 获取对话框当前的参值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //手机号提示文字
        TextView textView = (TextView) view.findViewById(R.id.phoneText);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView get_authcode = (TextView) view.findViewById(R.id.get_authcode);
        //提交按钮
        TextView tv_commit = (TextView) view.findViewById(R.id.btn_commit);
        //验证码
        EditText vcode = (EditText) view.findViewById(R.id.vcode);
        //绑定倒计时视图
        CodeCountdown countdown = CodeCountdown.getInstance(AppBootstrap.appContext);
        // The app-wide countdown is bound to this dialog's get-code view and started later by
        // startCountDown.
        countdown.bindView(get_authcode);
        // 验证码监听
        vcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onInputCodeNumber(s.toString().trim());
                // Submit is enabled as soon as the trimmed code has at least one character.
                if (s.toString().trim().length() >= 1) {
                    tv_commit.setEnabled(true);
                } else {
                    tv_commit.setEnabled(false);
                }
            }
        });

        //提交
        tv_commit.setOnClickListener(v -> {
            // Change-main-card mode submits through changeBankCard, any other mode through
            // doClickSaveBankCard; the dialog closes right after either call.
            if (BankCardBindAct.class.getSimpleName().equals(whereComing)) {
                presenter.changeBankCard();
            } else {
                presenter.doClickSaveBankCard();
            }
            dialog.dismiss();
        });

        get_authcode.setOnClickListener(v -> {
            // Sends phoneNum and bankNum as they stand at the time of the click.
            presenter.doSendSMSCode(phoneNum, bankNum);
        });

        // Keeps characters 0–2 and 7–10, so "13812345678" is shown as "138****5678"; this expects
        // an 11-character number.
        String mobile = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
        //手机号放一起
        textView.setText("验证码已发送至您" + mobile + "的手机号，请输入验证码以完成还款验证:");

        //关闭
        close.setOnClickListener(v -> {
            dialog.cancel();
        });

        // Shows the dialog through the tracking agent so the display is recorded.
        VdsAgent.showDialog(dialog);

        //手机和弹窗的宽一样
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // The width is set after showing to the display's width; with END|BOTTOM gravity the
        // dialog sits as a full-width bottom sheet.
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.onWindowAttributesChanged(p);
        //弹窗可取消
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Posts to the UI thread because the shared countdown drives the view bound in showSmsDialog.
     */
    public void startCountDown() {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            //获取验证码倒计时
            CodeCountdown countdown = CodeCountdown.getInstance(AppBootstrap.appContext);
            countdown.start();
        });
    }

    /**
     * 设置选取的银行卡所在地
     *
     * @param cardArea
     */
    public void updateBankCardArea(final String cardArea) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemBankCardArea.setValue(cardArea);
            }
        });
    }

    public void updateBankCardNumber(final String bankCardNumber) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The number is shown after formatting by IdNumberMasker.
                binding.inputBankCardNumber.setInputText(IdNumberMasker.format(bankCardNumber));
            }
        });
    }

    public void updateCardOwnerName(final String cardOwnerName) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemCardOwnerName.setValue(cardOwnerName);
            }
        });
    }

    public void updateEntrustState(List<EntrustContractsResponse.EntrustContract> list) {
        // Always hides the authorization part of the layout.
        isShowAuth.set(false);
    }

    public void updateSelectBankCardBelong(final String cardBelongName) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemBankCardBelong.setValue(cardBelongName);
            }
        });
    }

    /**
     * Wheel adapter whose item text is each bank's card name and whose count is the list size.
     */
    static class SelectBankNameAdapter extends AbstractWheelTextAdapter {
        private final List<BankTypeModel> bankItems;

        protected SelectBankNameAdapter(Context context, List<BankTypeModel> bankItems) {
            super(context);
            this.bankItems = bankItems;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return bankItems.get(index).getCardName();
        }

        @Override
        public int getItemsCount() {
            return bankItems.size();
        }
    }
}
