/*
 * Holds the display state for one loan order card and, when displayDetail is false, handles the
 * settlement certificate PDF. update stores a LoanInfoList, and updateValues turns it into plain
 * fields read through getters plus data-binding observables. It chooses texts and colours from the
 * business type, the order status and displayDetail. The download path runs clickDownload, which
 * checks a daily limit of two stored in preferences and opens a saved copy if one exists.
 * Otherwise it queries the server and then calls downloadAttest to fetch and save the bytes.
 * Download and PDF methods use the activity and biz set by the two-argument constructor; the
 * no-argument constructor leaves both null.
 */
package com.lorrinex.staging.ui.home.order.viewModel;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.entity.OrderStatus;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.util.FileStorage;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.DImageView;

import java.io.File;
import java.util.Calendar;

public class HomeOrderItemModel extends ObservableModel {
    private String orderId;
    private String icon;
    private String loanMoney;
    private String arrivalTime;
    private String moneyLoanTime;
    private String contractYIr;
    private String orderCreateTime;
    private String status;
    private String title;
    private String bottomLeftImage;
    private String bottomTextLeft;
    private String bottomTextRight;
    private String bottomRightDownLoad;

    /**
     * Observables bound by the layout and set in updateValues, unlike the private String fields
     * above, which are read through getters.
     */
    public ObservableString contractMIr = new ObservableString();
    public ObservableString revealYIr = new ObservableString();
    public ObservableString personalNper = new ObservableString();
    public ObservableString planName = new ObservableString();

    public ObservableString title_3 = new ObservableString();
    public ObservableString content_3 = new ObservableString();
    public ObservableBoolean in_paying = new ObservableBoolean();
    public ObservableString bottom_left_image = new ObservableString();
    public ObservableString bottom_left_text = new ObservableString();
    public ObservableString bottom_right_text = new ObservableString();
    public ObservableString total_period = new ObservableString();
    public ObservableString total_loan_money = new ObservableString();
    public ObservableString bottom_right_download = new ObservableString();

    public ObservableBoolean showBottomTab = new ObservableBoolean();
    public ObservableBoolean showBottomLeftImage = new ObservableBoolean();
    public ObservableBoolean showRightText = new ObservableBoolean();

    private int bottomRightTextColor;
    private boolean loanOrArrival;
    private boolean displayOrderTime;
    private int statusColor;
    private String retMsg;
    private LoanInfoList mLoanInfo;

    /**
     * Application context used for string and colour lookups, so display work does not need the
     * activity.
     */
    private Context mContext = AppBootstrap.appContext;
    private IOrderBiz mOrderBiz;
    /**
     * True by default. When set false before update, finished orders show the certificate row and
     * other non-paying orders hide the bottom tab.
     */
    private boolean displayDetail = true;
    /**
     * Today's download count. ifCanDownload loads it from preferences, and downloadAttest
     * increments and stores it after a successful download.
     */
    private long downloadTimes;
    /**
     * Folder under external storage where fileIsExists and openPdf look up certificate files by
     * name.
     */
    public static File lorrinexFile = new File(Environment.getExternalStorageDirectory(),"/lorrinex/download");
    OrderDetailAct activity;

    public HomeOrderItemModel(){

    }

    /**
     * Needed for the download flow: the activity shows toasts and loading and starts the PDF
     * viewer, and the biz fetches the certificate.
     */
    public HomeOrderItemModel(OrderDetailAct activity,IOrderBiz mOrderBiz) {
        this.activity = activity;
        this.mOrderBiz = mOrderBiz;
    }

    /**
     * 判断是否可以下载
     */

    private  boolean ifCanDownload(){
        // Allows at most two downloads per calendar day by comparing the stored day_of_year with
        // today. On the same day, a count of 2 or more refuses with a toast; on another day, or
        // with no stored day (-1), the count resets to 0. Example: count 2 stored on day 150
        // returns false on day 150, but resets and returns true on day 151. Only the day number is
        // compared, so the same day number in another year counts as the same day.
        PreferenceStore store = PreferenceStore.getDefault();
        Calendar ca = Calendar.getInstance();

        downloadTimes = store.getLong("a_day_download_times", 0);
        long timeOfYear = store.getLong("day_of_year", -1);
        int nowDayOfYear = ca.get(Calendar.DAY_OF_YEAR);
        if (downloadTimes >= 2&&timeOfYear==nowDayOfYear) {
             activity.showToast("今日下载次数已达上限");
            return false;
        }else if(downloadTimes < 2&&timeOfYear==nowDayOfYear){

            // Rewrites the same day value and leaves the count as loaded.
            store.putLong("day_of_year", nowDayOfYear);
        }else{
            downloadTimes = 0;
            store.putLong("a_day_download_times", downloadTimes);
            store.putLong("day_of_year", nowDayOfYear);
        }
        return true;
    }

    private  void openPdf(String fileName){
        // Asks for any viewer of application/pdf for the saved file. On success the detail
        // activity is finished; when no viewer exists, the exception is swallowed and the activity
        // stays open.
        File file = new File(lorrinexFile,fileName);
        if(file!=null) {
            Uri path = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(path, "application/pdf");
            try {
                activity.startActivity(intent);
                activity.finish();
            } catch (ActivityNotFoundException e) {
                // no app available to view the PDF
            }
        }
    }

    private void updateValues() {

        // Rebuilds every display value from mLoanInfo, so update must have supplied it first.
        // JieDianHuan orders get a fixed title string; others use cName.
        title = IOrderBiz.BusinessType.JieDianHuan.toString().equals(mLoanInfo.getBusinessType()) ? mContext.getString(R.string.TEXT_JIE_DIAN_HUA) : mLoanInfo.getcName();
        status = mLoanInfo.getRetMsg();

        // Falls back to the bundled logo resource when no org image path is given.
        icon = TextUtils.isEmpty(mLoanInfo.getOrgImgPath()) ? DImageView.getResUri(R.drawable.logo) : mLoanInfo.getOrgImgPath();

        loanMoney = mLoanInfo.getLoanMoney();

        //参考利率
        contractMIr.setText(mLoanInfo.getContranctMIr() + "%");
        //年化收益率
        revealYIr.setText(mLoanInfo.getRevealYIr() + "%");
        //个人还款期数
        personalNper.setText(mLoanInfo.getPersonalNper() + "期");

        planName.setText(mLoanInfo.getPlanName() + "期");

        orderId = mLoanInfo.getLoanCode();
        moneyLoanTime = mLoanInfo.getLoanTime();
        arrivalTime = mLoanInfo.getArrivalTime();
        orderCreateTime = mLoanInfo.getCreateDate();

        // loanOrArrival means an arrival time exists. displayOrderTime is true only for
        // JieDianHuan orders that have a loan time or an arrival time.
        loanOrArrival = !TextUtils.isEmpty(arrivalTime);
        displayOrderTime = (IOrderBiz.BusinessType.JieDianHuan.toString().equals(mLoanInfo.getBusinessType()) && !TextUtils.isEmpty(moneyLoanTime))
                || (IOrderBiz.BusinessType.JieDianHuan.toString().equals(mLoanInfo.getBusinessType()) && !TextUtils.isEmpty(arrivalTime));
        retMsg = mLoanInfo.getRetMsg();

        OrderStatus orderStatus = OrderStatus.getOrderStatus(mLoanInfo.getRetStatus());

        // Gray for CANCELED, red for OVERDUE or REFUSED, orange for WAITING_CONFIRM, and blue for
        // every other status.
        statusColor = orderStatus == OrderStatus.CANCELED ? AppBootstrap.appContext.getResources().getColor(R.color.text_disable_gray) :
                orderStatus == OrderStatus.OVERDUE || orderStatus == OrderStatus.REFUSED ?
                        AppBootstrap.appContext.getResources().getColor(R.color.text_color_red) :
                        orderStatus == OrderStatus.WAITING_CONFIRM ?
                                AppBootstrap.appContext.getResources().getColor(R.color.stand_orange) :
                                AppBootstrap.appContext.getResources().getColor(R.color.home_blue);


        bottomRightTextColor = orderStatus == OrderStatus.PAY_OFF ?
                AppBootstrap.appContext.getResources().getColor(R.color.home_blue) :
                AppBootstrap.appContext.getResources().getColor(R.color.text_color_red);

        // PAYING and OVERDUE both count as in payment. This switches the third column to the next
        // repayment date and the bottom row to the current amount due.
        in_paying.set(OrderStatus.PAYING == orderStatus || OrderStatus.OVERDUE == orderStatus);

        total_period.setText(mLoanInfo.getContractYIr() + "%");

        total_loan_money.setText(mContext.getString(R.string.format_string_order_money, mLoanInfo.getLoanMoney()));

        // Reset on every call, so a false set during an earlier PAY_OFF refresh does not carry
        // over to a different status.
        showRightText.set(true);

        // The two business-type branches differ only in the third column when not paying:
        // JieDianHuan shows the per-period amount, while others show the personal number of
        // periods.
        if (IOrderBiz.BusinessType.JieDianHuan.toString().equals(mLoanInfo.getBusinessType())) {

            if (in_paying.get()) {
                title_3.setText("下一还款日");
                content_3.setText(mLoanInfo.getRetAmtDate());
                bottom_left_text.setText("当前应还(元)：");
                bottom_right_text.setText(mContext.getString(R.string.format_string_order_money, mLoanInfo.getTotalRetAmt()));
                showBottomTab.set(true);
            } else {
                title_3.setText("每期应还(元)");
                content_3.setText(mContext.getString(R.string.format_string_order_money, mLoanInfo.getRetAmt()));
                bottom_left_text.setText("查看详情");
                // With displayDetail true, a finished order keeps the bottom tab but hides the
                // right text and image. With it false, the certificate row appears, labelled
                // download or view depending on whether the PDF is already saved.
                if (OrderStatus.PAY_OFF == orderStatus){
                    if(!displayDetail){
                        showBottomTab.set(true);
                        showBottomLeftImage.set(true);
                        showRightText.set(false);
                        bottom_left_text.setText("结清证明");
                        if(!fileIsExists(mLoanInfo.getLoanCode()+"结清证明.pdf")){
                            bottom_right_download.setText("  下载  ");
                        }else{
                            bottom_right_download.setText("  查看  ");
                        }
                    }else{
                        showBottomTab.set(true);
                        showBottomLeftImage.set(false);
                        showRightText.set(false);
                    }
                }else{
                    if(!displayDetail){
                        showBottomTab.set(false);
                    }else{
                        showBottomTab.set(true);
                    }
                }
            }

        } else {

            if (in_paying.get()) {
                title_3.setText("下一还款日");
                content_3.setText(mLoanInfo.getRetAmtDate());
                bottom_left_text.setText("当前应还(元)：");
                bottom_right_text.setText(mContext.getString(R.string.format_string_order_money, mLoanInfo.getTotalRetAmt()));
                showBottomTab.set(true);
            } else {
                title_3.setText("个人还款期数");
                content_3.setText(mContext.getString(R.string.format_string_order_period, mLoanInfo.getPersonalNper()));
                bottom_left_text.setText("查看详情");
                if (OrderStatus.PAY_OFF == orderStatus){
                    if(!displayDetail){
                        showBottomTab.set(true);
                        showBottomLeftImage.set(true);
                        showRightText.set(false);
                        bottom_left_text.setText("结清证明");
                        if(!fileIsExists(mLoanInfo.getLoanCode()+"结清证明.pdf")){
                            bottom_right_download.setText("  下载  ");
                        }else{
                            bottom_right_download.setText("  查看  ");
                        }
                    }else{
                        showBottomTab.set(true);
                        showBottomLeftImage.set(false);
                        showRightText.set(false);
                    }
                }else{
                   if(!displayDetail){
                       showBottomTab.set(false);
                   }else{
                       showBottomTab.set(true);
                   }
                }
            }
        }
        notifyChange();
    }

    /**
     * 下载按钮
     */

    public void clickDownload(){

            // Does nothing once today's limit is reached. A PDF already saved is opened without
            // contacting the server and without counting toward the limit; otherwise
            // querySettleCertify runs first, and only its success leads to a download.
            if(ifCanDownload()){

                final  String loanId = mLoanInfo.getId();

                final  String fileName = mLoanInfo.getLoanCode()+"结清证明.pdf";

                activity.showLoading();

                if(fileIsExists(fileName)){
                     openPdf(fileName);
                          activity.hideLoading();
                }else{
                    mOrderBiz.querySettleCertify(loanId, new AbstractBizCallback(){


                        @Override
                        public void onFail(String errorCode, String retMsg, Bundle data) {

                             activity.hideLoading();
                             ToastUtil.show(errorCode);
                        }

                        @Override
                        public void onSuccess(Bundle data) {

                             activity.hideLoading();
                             // Checked again after the asynchronous query; this also reloads
                             // downloadTimes from preferences before downloadAttest increments it.
                             if(ifCanDownload()){
                                 downloadAttest(loanId,fileName);

                             }


                        }
                    });

                }

            }

    }

    public void downloadAttest(String loanId, final String fileName){

        // Reads the certificate bytes from the key attest, saves them, refreshes the card, then
        // raises and stores the daily count.
        activity.showLoading("下载中...");
        mOrderBiz.downloadAttest(loanId, new AbstractBizCallback() {


            @Override
            public void onFail(String errorCode, String retMsg, Bundle data) {
                //下载失败

                activity.hideLoading();
                ToastUtil.show(errorCode);
            }

            @Override
            public void onSuccess(Bundle data) {
                final byte[] attest = data.getByteArray("attest");

                            // Saving runs on a separate thread, and the rest of this callback does
                            // not wait for it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileStorage.saveToDownload(attest,fileName);
                                }
                            }).start();

                           activity.hideLoading();
                           updateValues();

                           // Incremented from the value ifCanDownload loaded; for example, 1
                           // becomes 2, and the next same-day check then refuses.
                           downloadTimes++;

                          PreferenceStore store = PreferenceStore.getDefault();
                          store.putLong("a_day_download_times", downloadTimes);
                          ToastUtil.show("下载完成");

            }
        });
    }

    /**
     * 判断文件是否已经存在
     */
    public  boolean fileIsExists(String fileName){
        // Creates the folder when missing, even when called from updateValues for finished orders,
        // then reports whether the named file is present.
        if(!lorrinexFile.exists()) {
            lorrinexFile.mkdirs();
        }
        File file;
        file = new File(lorrinexFile,fileName);
        return file.exists();

    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBottomImageLeft() {
        return bottomLeftImage;
    }

    public int getBottomRightTextColor() {
        return bottomRightTextColor;
    }

    public String getBottomTextLeft() {
        return bottomTextLeft;
    }

    public String getBottomTextRight() {
        return bottomTextRight;
    }

    public String getIcon() {
        return icon;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getMoneyLoanTime() {
        return moneyLoanTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisplayOrderTime() {
        return displayOrderTime;
    }

    public boolean isLoanOrArrival() {
        return loanOrArrival;
    }

    /**
     * Takes effect only at the next update or updateValues call.
     */
    public void setDisplayDetail(boolean displayDetail) {
        this.displayDetail = displayDetail;
    }

    /**
     * Replaces the source data and recomputes all display state; nothing else refreshes these
     * fields when the order changes.
     */
    public void update(LoanInfoList data) {
        mLoanInfo = data;
        updateValues();
    }
}
