/*
 * Runs the lookup that follows code entry. isOpenAccount queries the signing state and either
 * shows the activity's sign dialog or proceeds to checkCode. checkCode queries the business info
 * for the code, caches it in PreferenceStore and opens the next screen. Both calls show loading on
 * the shared container before the request and hide it in each success and failure callback. The
 * activity field is used for strings, preferences, navigation and the dialog, so it must be
 * non-null for either query.
 */
package com.lorrinex.staging.ui.orgcode.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.entity.IsOpenAccountResponse;
import com.lorrinex.staging.proto.model.QueryBusinessInfoModel;
import com.lorrinex.staging.ui.ContainerImp;
import com.lorrinex.staging.ui.IContainer;
import com.lorrinex.staging.ui.bu.CommodityAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.orgcode.HandInputAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;

public class QRCodePresenter {
    /**
     * Points at the activity itself whenever one is given; loading indicators and toasts go
     * through it.
     */
    protected IContainer container;
    private IStatusBiz iBusinessBiz;
    private ITradeBiz mTradeBiz;
    protected HandInputAct activity;

    public QRCodePresenter(HandInputAct activity, IStatusBiz iBusinessBiz, ITradeBiz mTradeBiz) {
        this.activity = activity;
        this.iBusinessBiz = iBusinessBiz;
        this.mTradeBiz = mTradeBiz;

        if (activity != null) {
            container = activity;
        } else {
            container = new ContainerImp(activity);
        }
    }


    /**
     * 查询网点名称及其商品列表
     *
     */
    public final void checkCode(final String codeStr) {
        // Because activity.getString runs here, a null activity fails before any request is sent.
        container.showLoading(activity.getString(R.string.DIALOG_QUERY_ING_WAIT));
        iBusinessBiz.queryBusinessInfo(codeStr, new AbstractBizCallback() {

            @Override
            public void onSuccess(Bundle bizResp) {
                container.hideLoading();
                // The model is read from the "extra" key, and every field below is cached before
                // any navigation happens.
                QueryBusinessInfoModel businessInfoModel = (QueryBusinessInfoModel) bizResp.get("extra");
                // 写入缓存
                PreferenceStore pref = PreferenceStore.getInstance(activity);
                pref.putString("store_id",
                        businessInfoModel.getId());
                // Only the first commodity is cached; with three commodities, the first one's id
                // and cName are stored and the other two travel only inside the model passed to
                // CommodityAct.
                if (!businessInfoModel.getlCommodities().isEmpty()) {
                    pref.putString("lcommodities_id",
                            businessInfoModel.getlCommodities().get(0).getId());
                    pref.putString("lcommodities_cname",
                            businessInfoModel.getlCommodities().get(0).getcName());
                }
                pref.putString("org_short_name", businessInfoModel.getOrgShortName());
                pref.putString("remark", businessInfoModel.getRemark());
                pref.putString("org_addr_detailed",
                        businessInfoModel.getOrgAddrDetailed());
                pref.putString("business_type",
                        businessInfoModel.getBusinessType());
                pref.putString("LOW_LOAN_MONEY", businessInfoModel.getLowLoanmoney());
                pref.putString("org_name", businessInfoModel.getOrgName());
                //加入网点商品logo
                PreferenceStore.getDefault().putString("lcommodities_icon", businessInfoModel.getIcon());

                Intent intent = new Intent();
                // One commodity goes straight to LoanApplyAct, while two or more go to
                // CommodityAct with the code and the whole model, and both close this screen; an
                // empty list leaves the user here with loading already hidden.
                if (businessInfoModel.getlCommodities().size() == 1 ) {// 如果商品只有一个
                    intent.setClass(activity, LoanApplyAct.class);
                    activity.startActivity(intent);
                    activity.finish();

                } else if (!businessInfoModel.getlCommodities().isEmpty()) {// 如果商品不只一个
                    intent.putExtra("etQRcode", codeStr);
                    intent.setClass(activity, CommodityAct.class);
                    intent.putExtra("key_commodity_data", businessInfoModel);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onFail(String resultCode, String resultMsg, Bundle parameter) {
                // Hides loading before handing the result code and extra parameters to
                // ErrorHandler.
                container.hideLoading();
                ErrorHandler.handle(activity, resultCode, parameter);
            }
        });
    }

    /**
     * 查询网点是否开户
     */
    public void isOpenAccount(final String codeStr) {
        container.showLoading(activity.getString(R.string.DIALOG_QUERY_ING_WAIT));
        // The query takes no code; codeStr is kept in the callback only for the later checkCode
        // call.
        this.mTradeBiz.queryIsOpenAccount(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bizResp) {
                container.hideLoading();
                final IsOpenAccountResponse isOpenAccountCallBack = (IsOpenAccountResponse) bizResp.getSerializable("response");
                // The response checks and the resulting dialog or query run inside runOnUiThread,
                // since they touch views and start activities.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    if (isOpenAccountCallBack == null) {
                        ToastUtil.show("获取数据异常，请稍后重试!");
                        return;
                    }

                    String isOpenAccountStr = isOpenAccountCallBack.getIsSign();
                    String status = isOpenAccountCallBack.getStatus();
                    if (TextUtils.isEmpty(isOpenAccountStr) || TextUtils.isEmpty(status)) {
                        ToastUtil.show("获取数据异常，请稍后重试!");
                        return;
                    }

                    // A status of "2" goes to checkCode whatever isSign holds. Otherwise an isSign
                    // of "0" opens the sign dialog with the open-account URL, and any other value
                    // continues to checkCode.
                    if (status.equals("2")) {
                        checkCode(codeStr);
                        return;
                    }
                    // 0：未授权
                    if (isOpenAccountStr.equals("0")) {
                        activity.showSignDialog(isOpenAccountCallBack.getOpenAccUrl());
                    } else {
                        checkCode(codeStr);
                    }

                });
            }

            @Override
            public void onFail(String resultCode, String resultMsg, Bundle parameter) {
                container.hideLoading();
                ErrorHandler.handle(activity, resultCode, parameter);
            }
        });
    }
}
