/*
 * Payment screen that reads a PaymentModel from its intent, binds it with the presenter and this
 * activity, then has the presenter load bank card info and query repayment methods. When
 * updateRepayMethod receives a non-empty list, it stores the response and preselects the first
 * method. type, key and payUrl hold the current selection: the list dialog can change it, and
 * doPay and the tip dialog's pay button read it. A single Dialog serves both the method list and
 * the pay tip, and each show replaces its content.
 */
package com.lorrinex.staging.ui.payment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.PaymentBinding;
import com.lorrinex.staging.proto.entity.QueryRepayMethodResponse;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.loanApply.adapter.RepayMethodAdapter;
import com.lorrinex.staging.ui.payment.module.PaymentModule;
import com.lorrinex.staging.ui.payment.presenter.PaymentPresenter;
import com.lorrinex.staging.ui.payment.viewModel.PaymentModel;
import com.lorrinex.staging.utils.ToastUtil;

/**
 * @see PaymentBinding
 */
public class PaymentActivity extends MVPActivity<PaymentPresenter> {
    private PaymentBinding binding;
    /**
     * Code of the selected method; null until a method list arrives or a row is clicked, and doPay
     * does nothing while it is null.
     */
    private String type;
    /**
     * Key of the selected method, passed to isFirstPay in doPay and to custodyPay from the tip
     * dialog.
     */
    private String key;
    private String payUrl;
    /**
     * Shared by showRepayMethod and showTip, so opening one replaces the other's content.
     */
    private Dialog dialog;
    /**
     * Last non-empty method response; showRepayMethod is given this field as it is at click time.
     */
    private QueryRepayMethodResponse data;

    @Override
    protected void inject() {
        StagingApplication.from(this)
                .getBizComponent()
                .paymentComponent(new PaymentModule(this))
                .inject(this);
    }

    public static final String KEY_PAYMENT_INFO = "payment_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentModel rawData = (PaymentModel) getIntent().getSerializableExtra(KEY_PAYMENT_INFO);
        // Without the payment extra the screen closes before any binding or dialog is created, so
        // binding stays null.
        if(rawData == null){
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        dialog = new Dialog(this, R.style.Translucent_NoTitle);
        binding.setActivity(this);
        binding.setModel(rawData);
        binding.setPresenter(presenter);

        // init view
        presenter.loadBankCardInfo();

        presenter.queryRepayMethod();



        // controller
        binding.repayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRepayMethod(data);
            }
        });


    }


    /**
     * Fills the shared dialog with the method list for data and shows it at the bottom of the
     * screen at full width.
     */
    public void showRepayMethod(final QueryRepayMethodResponse data) {
        // 加载布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_case, null);
        // 设置样式
        dialog.setContentView(popupView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        /** 设置窗口的相关属性 */
        window.setGravity(Gravity.BOTTOM); //设置靠底部弹出
        // 初始化控件
        ListView listView = (ListView) popupView.findViewById(R.id.listView);
        ImageView close = (ImageView) popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        RepayMethodAdapter adapter = new RepayMethodAdapter(this, data);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's code and key replace the current selection, which doPay and
                // the tip's pay button read later.
                type = data.getList().get(position).getAtreMethCode();
                key = data.getList().get(position).getAtreMethKey();
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("3")) {
                        payUrl = data.getList().get(position).getAtreMethUrl() + "?atreMethKey=" + key;
                    } else {
                        payUrl = data.getList().get(position).getAtreMethUrl();
                    }
                }

                binding.repayMethodView.setText(data.getList().get(position).getAtreMethMsg());
                payUrl = data.getList().get(position).getAtreMethUrl();
                dialog.dismiss();
            }
        });
        /*布局自适应宽度*/
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Full width and content height, applied before show so the sheet spans the screen bottom.
        p.x = 0;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(p);
        dialog.show();
    }


    /**
     * Shows a centered confirmation in the shared dialog; its button closes the dialog and pays by
     * custody with the current key.
     */
    public void showTip() {

        // 加载布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_repay_tip, null);
        // 设置样式
        dialog.setContentView(popupView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        /** 设置窗口的相关属性 */
        window.setGravity(Gravity.CENTER);
        // 初始化控件
        TextView payBtn = (TextView) popupView.findViewById(R.id.order_commit);
        TextView txt_pay = (TextView) popupView.findViewById(R.id.txt_pay);
        // The tip string resource holds HTML markup, which Html.fromHtml turns into styled text.
        txt_pay.setText(Html.fromHtml(getString(R.string.repay_tip)));

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.custodyPay(key);

            }
        });
        /*布局自适应宽度*/
        WindowManager.LayoutParams lp = window.getAttributes();  //获取对话框当前的参数值
        lp.x = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.show();


    }

    /**
     * A null list shows a toast and an empty list returns silently; in both cases the earlier data
     * and selection stay unchanged, so type may remain null.
     */
    public void updateRepayMethod(QueryRepayMethodResponse data) {
        if (data.getList() == null) {
            ToastUtil.show("获取数据异常，请稍后重试!");
            return;
        }

        if (data.getList().size() == 0) {
            return;
        }

        // The first item becomes the default selection, including its payUrl.
        this.data = data;
        this.binding.repayMethodView.setText(data.getList().get(0).getAtreMethMsg());
        this.type = data.getList().get(0).getAtreMethCode();
        this.key = data.getList().get(0).getAtreMethKey();
        this.payUrl = data.getList().get(0).getAtreMethUrl();

    }

    /**
     * Null when onCreate closed the screen because the payment extra was missing.
     */
    public PaymentBinding getBinding() {
        return binding;
    }



    /**
     * Code "3" goes through isFirstPay with the key. Any other code pays with payUrl of the
     * selected method. Nothing happens until a method is known.
     */
    public void doPay() {
        if (type == null) {
            return;
        }
        if (type.equals("3")) {
            presenter.isFirstPay(key);
        } else {
            presenter.doPay(payUrl);
        }
    }


}
