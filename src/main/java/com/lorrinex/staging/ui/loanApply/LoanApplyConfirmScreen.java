/*
 * Drives the last step of a loan application. It shows order, fee and contract data, tracks three
 * agreement checkboxes plus an upload-confirmation flag, and enables the submit button only when
 * all four are true. onCreate must inject the presenter before onCreateBind asks it to load
 * repayment details, order info and co-borrower info. The public methods onInflateOrderInfo,
 * updateFee and updateCommonBorrowerInfo take loaded data and render it. One shared Dialog is
 * reused for the order summary, the contract list and the occupation chooser. The "pstSign"
 * preference decides whether the co-borrower section shows and whether submission needs a
 * co-borrower name.
 */
package com.lorrinex.staging.ui.loanApply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ScreenLoanApplyConfirm2Binding;
import com.lorrinex.staging.proto.entity.QueryContractLinkResponse;
import com.lorrinex.staging.proto.entity.QueryRepayDetailsResponse;
import com.lorrinex.staging.proto.model.CommonBorrowerModel;
import com.lorrinex.staging.ui.loanApply.adapter.ContractLinkAdapter;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyConfirmModule;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyConfirmPresenter;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Map;

import javax.inject.Inject;

/**
 * Typed to LoanApplyAct so onCreate can reach the activity's loan-apply component for injection,
 * and so startActivityForResult results come back through onActivityResult.
 */
public class LoanApplyConfirmScreen extends FlowScreen<LoanApplyAct> {

    @Inject
    LoanApplyConfirmPresenter presenter;

    /**
     * Assigned in onCreateBind and null before then, which is why updateUploadConfirmationPicState
     * checks it before touching any view.
     */
    private ScreenLoanApplyConfirm2Binding mBinding;
    /**
     * Bound as the loan model; onCreateBind marks it visible, and its complete flag mirrors
     * isIsuploadIDCard.
     */
    public ItemViewModel confirmPicItemViewModel;
    /**
     * Bound as the fee model; its visibility follows the enable argument of
     * updateCommonBorrowerInfo, and its right-hand texts receive the masked co-borrower details.
     */
    public ItemViewModel commonBorrowerItemViewModel;
    /**
     * Request code for the co-borrower editor; onActivityResult reacts to it whatever the result
     * code, so a cancelled edit also triggers a re-query.
     */
    public static final int REQUEST_COMMON_LOANER = 2;
    /**
     * Set when the editor returns and read by the next updateCommonBorrowerInfo, which then clears
     * it; while true, a known name keeps the occupation chooser closed.
     */
    private boolean fromEdit = false;
    private boolean loanCheck = false; // 借款协议是否勾选中
    private boolean feeCheck = false;    // 服务费协议是否勾选中
    private boolean feeCheck1 = false;  // 保障计划协议是否勾选中
    private String loan_amount;          // 借款总额
    private QueryRepayDetailsResponse mData;
    /**
     * Which agreement row last opened the contract list: 1 loan, 2 service fee, 3 protection plan.
     * The contract dialog's OK button switches on this field.
     */
    private int click_position = 0;
    /**
     * Select-all state of the contract dialog; it persists across openings and only the select-all
     * row changes it, not the adapter callback.
     */
    private boolean isCheckAll = false; // 是否全选
    /**
     * Occupation chooser choice: 0 nothing picked, 1 student, 2 the other option. It is not reset
     * when the chooser is opened again.
     */
    private int selectPosition = 0;
    public static String LOAN = "9"; // 借款协议
    public static String FEE = "10"; // 服务费协议
    private String loan_nper;      // 借款分期数
    private ContractLinkAdapter adapter;
    private Dialog dialog;
    private boolean firstLoad;
    /**
     * Copy of the enable argument of updateCommonBorrowerInfo; when true and pstSign is "1", the
     * commit click requires a co-borrower name.
     */
    private boolean flag = false;
    /**
     * Confirmation-picture flag, the fourth condition that updateCommitButtonState requires before
     * submit is enabled.
     */
    private boolean isIsuploadIDCard = false;

    public void clickOpenAgreement() {
        presenter.doOpenAgreement();
    }

    public void clickConfirmInstallOrder() {

        presenter.doConfirmInstallOrder();
    }

    public void clickUploadConfirmationPicture() {
        presenter.doStartUploadConfirmationPicture();
    }

    /**
     * The editor's result is handled in onActivityResult under REQUEST_COMMON_LOANER, which
     * re-queries the co-borrower and sets fromEdit.
     */
    public void editCommonBorrowerInfo() {
        Intent intent = new Intent(activity, CommonLoanerEditAct.class);
        activity.startActivityForResult(intent, REQUEST_COMMON_LOANER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from startUploadConfirmationPicture; only a successful result that
        // carries data forwards the loan id returned by the upload screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            presenter.onUploadConfirmationSucc(data.getStringExtra("extra_loan_id"));
        }

        // Runs for any result code. fromEdit makes the next updateCommonBorrowerInfo skip the
        // occupation chooser when a name is present.
        if (requestCode == REQUEST_COMMON_LOANER) {
            presenter.queryCommonBorrowerInfo(true);
            fromEdit = true;
        }
    }

    @Override
    protected void onCreate(LoanApplyAct activity) {
        super.onCreate(activity);

        // Injection has to finish here, because onCreateBind calls the presenter straight away.
        activity
                .getLoanApplyComponent()
                .newLoanApplyConfirmComponent(new LoanApplyConfirmModule(this))
                .inject(this);


        // 默认未上传确认授权
        dialog = new Dialog(getOwnerActivity(), R.style.Translucent_NoTitle);
        // mBinding is still null at this point, so only the flag and the view model's complete
        // state are reset; no view is touched.
        updateUploadConfirmationPicState(false);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);

        mBinding = (ScreenLoanApplyConfirm2Binding) binding;
        mBinding.setScreen(this);
        mBinding.titleBar.setOnGoBackListener(view -> {
            presenter.doOnGoBack();
        });

        // Starts the loads. The agreement checkboxes ignore clicks until updateFee has stored
        // mData.
        presenter.queryRepayDetails();
        presenter.inflateOrderInfo();

        //查询共同借款人信息
        presenter.queryCommonBorrowerInfo(false);
        mBinding.setFeeModel(commonBorrowerItemViewModel);

        // pstSign defaults to "2" when unset; only "2" hides the co-borrower section, so any other
        // stored value shows it.
        if (PreferenceStore.getDefault().getString("pstSign", "2").equals("2")) {
            mBinding.commonBorrowLayout.setVisibility(View.GONE);
        } else {
            mBinding.commonBorrowLayout.setVisibility(View.VISIBLE);
        }

        mBinding.commitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name check applies only when co-borrowing is enabled and the student option
                // ("1") was stored. The placeholder "未提供" that updateCommonBorrowerInfo writes
                // counts as missing, as does blank text; any other case goes straight to the
                // presenter.
                if (flag && PreferenceStore.getDefault().getString("pstSign", "2").equals("1")) {
                    if (TextUtils.isEmpty(mBinding.borrowName.getText().toString().trim()) || mBinding.borrowName.getText().toString().trim().equals("未提供")) {

                        ToastUtil.showToast("请完善共同借款人！");

                    } else {
                        presenter.doConfirmInstallOrder();
                    }
                } else {
                    presenter.doConfirmInstallOrder();
                }
            }
        });
        mBinding.setLoanModel(confirmPicItemViewModel);
        confirmPicItemViewModel.visible.set(true);
        // 设置提示
        mBinding.tipText.setText(Html.fromHtml(activity.getString(R.string.confirm_text)));
        // 借款协议
        mBinding.loanCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without mData no contract data exists yet, so the tap neither flips the flag nor
                // refreshes the submit button.
                if (mData != null) {
                    if (loanCheck) {
                        loanCheck = false;
                        mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_normal);
                    } else {
                        loanCheck = true;
                        mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_selected);
                    }
                    // Each toggle re-evaluates all four submit conditions, not only this flag.
                    updateCommitButtonState();
                }
            }
        });
        // 服务费协议
        mBinding.feeCheckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    if (feeCheck) {
                        feeCheck = false;
                        mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_normal);
                    } else {
                        feeCheck = true;
                        mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_selected);
                    }
                    updateCommitButtonState();
                }
            }
        });
        // 保障计划服务协议
        mBinding.feeCheckImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    if (feeCheck1) {
                        feeCheck1 = false;
                        mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_normal);
                    } else {
                        feeCheck1 = true;
                        mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_selected);
                    }
                    updateCommitButtonState();
                }
            }
        });
        // 服务费专款协议详情
        mBinding.feePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 2 and 3 both request the FEE contract type; only the position tells
                // showLoanProDialog which checkbox flag the dialog will control.
                click_position = 2;
                presenter.queryContractLink(FEE, click_position);
            }
        });
        // 服务费保障计划专款协议详情
        mBinding.feePro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_position = 3;
                presenter.queryContractLink(FEE, click_position);
            }
        });
        // 借款专款协议详情
        mBinding.loanPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_position = 1;
                presenter.queryContractLink(LOAN, click_position);
            }
        });
        // 服务费详情
        mBinding.feeDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is passed as it is, null if details have not loaded yet; the "type" extra
                // picks the fee section, while the loan handler below sends "loan".
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtra("type", "fee"); // 服务费详情还是借款详情
                bundle.putSerializable("data", mData);
                intent.putExtras(bundle);
                intent.setClass(getOwnerActivity(), LoanOrderDetailActivity.class);
                getOwnerActivity().startActivity(intent);
            }
        });
        // 借款详情
        mBinding.loanDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getOwnerActivity(), LoanOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                intent.putExtra("type", "loan"); // 服务费详情还是借款详情
                intent.putExtras(bundle);
                getOwnerActivity().startActivity(intent);
            }
        });
    }

    /**
     * Caches the amount and the number of periods for showCommitDialog, and writes the same total
     * into both the loan and the fee sections.
     */
    public void onInflateOrderInfo(String title,
                                   String subTitle,
                                   String product_name,
                                   String stage_scheme,
                                   String stage_total_money,
                                   String stage_number,
                                   String stage_first_date,
                                   String nper,
                                   String product_logo) {
        loan_amount = stage_total_money;
        loan_nper = nper;
        mBinding.productName.setText(product_name);
        mBinding.stageScheme.setText(stage_scheme);
        mBinding.stageTotalMoney.setText("￥" + stage_total_money); // 将分期金额丢进去
        mBinding.stageNumber.setText(stage_number);
        mBinding.feeStageScheme.setText(stage_scheme);
        mBinding.feePersonal.setText(stage_number);
        mBinding.loanLogo.setImageURI(product_logo);
        mBinding.loanFee.setText("￥" + stage_total_money);
    }

    @Override
    public void onStop(View view) {
        super.onStop(view);
    }

    @Override
    public int screenLayout() {

        return R.layout.screen_loan_apply_confirm2;
    }

    /**
     * Shows a fixed notice with one agree button whose callback is empty, so agreeing only closes
     * the alert.
     */
    public void showBorrowInfo() {
        String type = "不同意";
        SpannableStringBuilder builder = new SpannableStringBuilder(type);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff999999"));
        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogHelper.showConfirmAlert(getOwnerActivity(), "根据国家监管要求，您不能作为申请借款的主体，但可经您的父母授权，由您的父亲或者母亲作为主借款人进行申请，由您本人继续操作，我司后续会与您的父亲或母亲核实确认", "同意", () -> {

        });
    }
    // 展示借款订单弹框
    public void showCommitDialog() {
        // Setting a new content view on the shared dialog replaces whatever the previous dialog
        // built, including its listeners.
        View view = LayoutInflater.from(getOwnerActivity()).inflate(R.layout.dialog_commit_order, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        TextView dialog_loan_amount = (TextView) view.findViewById(R.id.dialog_loan_amount);
        TextView dialog_loan_nper = (TextView) view.findViewById(R.id.dialog_loan_nper);
        TextView dialog_fee_amount = (TextView) view.findViewById(R.id.dialog_fee_amount);
        TextView dialog_fee_nper = (TextView) view.findViewById(R.id.dialog_fee_nper);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView order_commit = (TextView) view.findViewById(R.id.order_commit);
        // Amount and period count come from onInflateOrderInfo; the fee amount is filled only once
        // updateFee has stored mData, otherwise the layout's own text stays.
        dialog_loan_amount.setText("￥" + loan_amount);
        dialog_loan_nper.setText(loan_nper + "期");
        if (mData != null) {
            dialog_fee_amount.setText("￥" + mData.getFeeDetail().getServConsumFee());
        }
        dialog_fee_nper.setText(loan_nper + "期");
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // 确认下单接口
        order_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placing the order is left to the presenter; this handler does not close the
                // dialog.
                presenter.doInstallOrder();
            }
        });
        // Full screen width with wrapped height, combined with the centred gravity set above; x =
        // 0 removes any horizontal offset.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }
    }
    // 展示查看协议弹框
    public void showLoanProDialog(QueryContractLinkResponse response, final int clickP) {
        View view = LayoutInflater.from(getOwnerActivity()).inflate(R.layout.dialog_proto, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.END | Gravity.BOTTOM);
        final TextView ok = (TextView) view.findViewById(R.id.btn_ok);
        ListView listView = (ListView) view.findViewById(R.id.listview);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.all_check_layout);
        final ImageView all_check = (ImageView) view.findViewById(R.id.all_check);
        // 填充数据
        if (response != null) {
            // The adapter reports the checked state of every contract. A single false clears the
            // flag for clickP, disables OK and unticks select-all; otherwise the flag is set and
            // OK enabled. An empty map holds no false, so it counts as all checked.
            adapter = new ContractLinkAdapter(getOwnerActivity(), response, new ContractLinkAdapter.OnSelectedItemChanged() {
                @Override
                public void getSelectedItem(Map<Integer, Boolean> checkedItems) {
                    if (checkedItems.containsValue(false)) {// 任意没选中
                        switch (clickP) {
                            case 1:
                                loanCheck = false;
                                mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_normal);
                                break;
                            case 2:
                                feeCheck = false;
                                mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_normal);
                                break;
                            case 3:
                                feeCheck1 = false;
                                mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_normal);
                                break;
                        }
                        updateCommitButtonState();
                        ok.setEnabled(false);
                        ok.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.wait_color));
                        all_check.setImageResource(R.drawable.radio_btn_normal);
                    } else {
                        switch (clickP) {
                            case 1:
                                loanCheck = true;
                                mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_selected);
                                break;
                            case 2:
                                feeCheck = true;
                                mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_selected);
                                break;
                            case 3:
                                feeCheck1 = true;
                                mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_selected);
                                break;
                        }
                        updateCommitButtonState();
                        ok.setEnabled(true);
                        ok.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.textColorPrimary));
                        all_check.setImageResource(R.drawable.radio_btn_selected);
                    }
                }
            });
        }
        // A null response skips building a new adapter, so the list receives whatever adapter an
        // earlier call left in the field.
        listView.setAdapter(adapter);
        // 已勾选过的协议默认全选
        switch (clickP) {
            case 1:
                if (loanCheck) {
                    adapter.selectAll();
                }
                break;
            case 2:
                if (feeCheck) {
                    adapter.selectAll();
                }
                break;
            case 3:
                if (feeCheck1) {
                    adapter.selectAll();
                }
                break;
        }
        // 填充数据点击跳至h5
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The position indexes response.getContractList() directly, so the adapter rows
                // must follow that list's order. An empty url only shows a toast and opens no
                // page.
                String url = response.getContractList().get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // 跳转 H5
                    Intent intent = new Intent(getOwnerActivity(), WebPageAct.class);
                    intent.putExtra("extra_load_url", url);
                    intent.putExtra("extra_title", "合同信息");
                    getOwnerActivity().startActivity(intent);
                } else {
                    ToastUtil.showToast("合同加载有误，请稍后重试!");
                }
            }
        });
        // Flips isCheckAll and moves the flag for clickP and every adapter item together, then
        // refreshes the rows. Because isCheckAll is shared, the first tap after reopening follows
        // the previous dialog's state.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckAll) { // 取消全选
                    switch (clickP) {
                        case 1:
                            loanCheck = false;
                            mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_normal);
                            break;
                        case 2:
                            feeCheck = false;
                            mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_normal);
                            break;
                        case 3:
                            feeCheck1 = false;
                            mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_normal);
                            break;
                    }
                    updateCommitButtonState();
                    isCheckAll = false;
                    adapter.selectNone();
                } else {
                    switch (clickP) {
                        case 1:
                            loanCheck = true;
                            mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_selected);
                            break;
                        case 2:
                            feeCheck = true;
                            mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_selected);
                            break;
                        case 3:
                            feeCheck1 = true;
                            mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_selected);
                            break;
                    }
                    updateCommitButtonState();
                    isCheckAll = true;
                    adapter.selectAll();
                }
                adapter.notifyDataSetChanged();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches on the click_position field rather than clickP; the detail clicks set
                // both to the same value before this dialog opens.
                switch (click_position) {
                    case 1:
                        loanCheck = true;
                        mBinding.loanCheckImg.setImageResource(R.drawable.radio_btn_selected);
                        updateCommitButtonState();
                        break;
                    case 2:
                        feeCheck = true;
                        mBinding.feeCheckImg.setImageResource(R.drawable.radio_btn_selected);
                        updateCommitButtonState();
                        break;
                    case 3:
                        feeCheck1 = true;
                        mBinding.feeCheckImg2.setImageResource(R.drawable.radio_btn_selected);
                        updateCommitButtonState();
                        break;
                }
                // The dialog closes only after the flag and the submit button are updated.
                dialog.cancel();
            }
        });

        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }
        // The width is applied after show(): 60% of the display width, so a 1080 px wide display
        // gives a 648 px dialog, anchored bottom-end by the gravity set above.
        Display d = getOwnerActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.6); // 宽度为屏幕60%
        dialog.onWindowAttributesChanged(lp);
        // Unlike the occupation chooser, a tap outside closes this dialog, with no flag change.
        dialog.setCanceledOnTouchOutside(true);
    }
    // 展示职业选项  selectPosition：0未选择 1选择学生 2选择社会
    public void showProDialog() {
        View view = LayoutInflater.from(getOwnerActivity()).inflate(R.layout.dialog_professional_choose, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        final LinearLayout stuLayout = (LinearLayout) view.findViewById(R.id.stu_layout);
        final LinearLayout socLayout = (LinearLayout) view.findViewById(R.id.soc_layout);
        final LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.go_to_apply_layout);
        final TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        final ImageView stuImg = (ImageView) view.findViewById(R.id.stu_img);
        final ImageView socImg = (ImageView) view.findViewById(R.id.soc_img);
        final TextView tvStu = (TextView) view.findViewById(R.id.tv_stu);
        final TextView tvSoc = (TextView) view.findViewById(R.id.tv_soc);
        final TextView tvApply = (TextView) view.findViewById(R.id.go_to_apply);
        final TextView btnClick = (TextView) view.findViewById(R.id.btn_commit);

        // Choosing student writes pstSign "1" at once, before the button is pressed, and reveals
        // the link for adding a co-borrower.
        stuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = 1;
                stuLayout.setBackgroundResource(R.drawable.professional_selected);
                stuImg.setImageResource(R.drawable.stu_selected);
                tvStu.setTextColor(getOwnerActivity().getResources().getColor(R.color.theme_color_primary));
                socLayout.setBackgroundResource(R.drawable.professional_unselected);
                socImg.setImageResource(R.drawable.society_unselected);
                tvSoc.setTextColor(getOwnerActivity().getResources().getColor(R.color.text_color_666666));
                tvApply.setVisibility(View.VISIBLE);
                tvTip.setText(Html.fromHtml(activity.getString(R.string.pro_selected_stu)));
                btnClick.setText("我知道了");
                PreferenceStore.getDefault().putString("pstSign", "1");
            }
        });

        // The other option writes pstSign "2" right away, hides the co-borrower link and relabels
        // the button to continue.
        socLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = 2;
                stuLayout.setBackgroundResource(R.drawable.professional_unselected);
                stuImg.setImageResource(R.drawable.stu_unselected);
                tvStu.setTextColor(getOwnerActivity().getResources().getColor(R.color.text_color_666666));
                socLayout.setBackgroundResource(R.drawable.professional_selected);
                socImg.setImageResource(R.drawable.society_selected);
                tvSoc.setTextColor(getOwnerActivity().getResources().getColor(R.color.theme_color_primary));
                tvApply.setVisibility(View.GONE);
                tvTip.setText(Html.fromHtml(activity.getString(R.string.pro_unchecked)));
                btnClick.setText("继续申请");
                PreferenceStore.getDefault().putString("pstSign", "2");
            }
        });

        // Opens the co-borrower editor; its result returns through onActivityResult under
        // REQUEST_COMMON_LOANER.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCommonBorrowerInfo();
                dialog.dismiss();
            }
        });

        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cases 0 and 1 both leave through onBackPressed and show the co-borrower section;
                // only case 2 stays on this screen with the section hidden. selectPosition can
                // carry over from an earlier opening.
                switch (selectPosition) {
                    case 0:
                        dialog.dismiss();
                        getOwnerActivity().onBackPressed();
                        mBinding.commonBorrowLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        dialog.dismiss();
                        getOwnerActivity().onBackPressed();
                        mBinding.commonBorrowLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mBinding.commonBorrowLayout.setVisibility(View.GONE);
                        dialog.dismiss();
                        break;
                }
            }
        });
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Outside taps cannot close it, so the user has to answer through the button or the
        // co-borrower link.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }

    }

    /**
     * Request code 1 must match the check in onActivityResult, which forwards the returned loan id
     * to the presenter.
     */
    public void startUploadConfirmationPicture(String loanID) {
        Intent intent = new Intent(activity, LearnLoanConfirmPicUpLoadAct.class);
        intent.putExtra("extra_loan_id", loanID);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 根据协议勾选和确认图片上传状态更新提交按钮
     */
    public void updateCommitButtonState() {
        // Loan, service-fee and protection-plan agreements must all be ticked and the picture
        // uploaded; any false disables submit and gives it the waiting colour.
        if (loanCheck && feeCheck && feeCheck1 && isIsuploadIDCard) {// 三个协议都打钩且已上传
            mBinding.commitOrder.setEnabled(true);
            mBinding.commitOrder.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.c_3080ff));
        } else {
            mBinding.commitOrder.setEnabled(false);
            mBinding.commitOrder.setBackgroundColor(getOwnerActivity().getResources().getColor(R.color.wait_color));
        }
    }

    /**
     * Shows or hides the co-borrower row from enable and fills it from model with masked phone and
     * id numbers. It may open the occupation chooser, resets pstSign to "2" when disabled, and
     * always clears fromEdit.
     */
    public void updateCommonBorrowerInfo(boolean enable, CommonBorrowerModel
            model) {
        commonBorrowerItemViewModel.visible.set(enable);
        this.flag = enable;
        // A null model or an empty name shows the placeholder text that the commit click treats as
        // missing.
        if (model == null || TextUtils.isEmpty(model.getName())) {
            mBinding.borrowName.setText("未提供");
        } else {
            String phone = model.getRelationPhone();
            String cardId = model.getIdNum();
            // Phones longer than 7 characters keep the first 3 and everything from index 7, so
            // 12345678901 becomes 123****8901; shorter phones are shown unmasked.
            if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
                StringBuilder sb = new StringBuilder();
                sb.append(phone.substring(0, 3)).append("****").append(phone.substring(7, phone.length()));
                phone = sb.toString();
            }
            if (!TextUtils.isEmpty(cardId)) {
                // Keeps the first 6 and the last 4 characters with eight stars between, so
                // 123456789012345678 becomes 123456********5678. Values shorter than 6 characters
                // make substring throw StringIndexOutOfBoundsException; an empty id leaves
                // rightStr2 as it was.
                String text3 = cardId.substring(0, 6) + "********" + cardId.substring(cardId.length() - 4, cardId.length());
                commonBorrowerItemViewModel.rightStr2.setText(model.getRealName() + "\n" + text3);
            }

            commonBorrowerItemViewModel.rightStr.setText(model.getName() + "\n" + phone);
            mBinding.borrowName.setText(model.getName() + "\n" + phone);
        }
        // The submit state is refreshed even though none of its four flags changed here.
        updateCommitButtonState();

        // The occupation chooser opens when co-borrowing is enabled and either no name is known or
        // this update did not follow a return from the editor.
        if (enable && (model == null || TextUtils.isEmpty(model.getName()) || !fromEdit)) {
            showProDialog();
            firstLoad = false;
        }
        // 未启用共同借款人时重置选择
        if (!enable) {
            // Disabled co-borrowing forces pstSign back to "2", so the commit click skips the name
            // check and the next bind hides the section.
            PreferenceStore.getDefault().putString("pstSign", "2");
        }
        // Cleared on every call, so only the first update after an edit is affected.
        fromEdit = false;
    }

    // 查看详情填充数据
    public void updateFee(QueryRepayDetailsResponse data) {
        // Storing mData unlocks the three agreement checkboxes, the fee amount in the commit
        // dialog and the data passed to the detail screens.
        mData = data;
        mBinding.loanPro.setText(data.getOrDetail().getContractMsg());
        mBinding.feePro.setText(data.getFeeDetail().getContractMsg_1());
        mBinding.feePro2.setText(data.getFeeDetail().getContractMsg_2());
        // 借款订单数据
        mBinding.totalMoney.setText("￥" + data.getTotalMoney());
        // 服务费订单数据
        mBinding.feeAmount.setText("￥" + data.getFeeDetail().getServConsumFee());
        mBinding.fee2.setText("网贷信息中介服务费  ￥" + data.getFeeDetail().getMediservFee());
        mBinding.fee3.setText("保障计划专款  ￥" + data.getFeeDetail().getSecurityFee());
        // 服务费详情数据
        mBinding.serviceFee.setText("￥" + data.getFeeDetail().getServConsumFee());
        // Rates are shown as received with a percent sign appended; no scaling is applied.
        mBinding.loanRate.setText(data.getOrDetail().getContranctMIr() + "%");
        mBinding.loanReveal.setText(data.getOrDetail().getRevealYIr() + "%");
        mBinding.feeContract.setText(data.getFeeDetail().getContranctMIr() + "%");
        mBinding.feeReveal.setText(data.getFeeDetail().getRevealYIr() + "%");
    }

    public void updateUploadConfirmationPicState(boolean actived) {
        isIsuploadIDCard = actived;
        confirmPicItemViewModel.complete.set(actived);
        // When onCreate calls this, mBinding is still null, so the visibility swap and the button
        // refresh are skipped.
        if (mBinding != null) {
            if (actived) {
                mBinding.goToUpload.setVisibility(View.GONE);
                mBinding.uploadSuccess.setVisibility(View.VISIBLE);
            } else {
                mBinding.goToUpload.setVisibility(View.VISIBLE);
                mBinding.uploadSuccess.setVisibility(View.GONE);
            }
            updateCommitButtonState();
        }

    }
}
