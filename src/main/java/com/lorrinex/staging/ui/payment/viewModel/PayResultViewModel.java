/*
 * Drives a repayment result screen. updateWithPayResultModel copies a result into the fields, and
 * setStatus maps its status code to the button text, the icon and the status line. When the status
 * is waiting, startLoop polls queryActivePay every 10 seconds through a Handler while a 60-second
 * CountDownTimer shows the time left. A final status or stopLoop ends the polling, and when the
 * timer runs out the activity is closed. The looping flag is the shared switch that the query
 * callbacks check before they reschedule.
 */
package com.lorrinex.staging.ui.payment.viewModel;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.model.PayResultModel;
import com.lorrinex.staging.ui.payment.PayResultActivity;
import com.lorrinex.staging.util.ErrorUtil;
import com.lorrinex.staging.widget.DImageView;

public class PayResultViewModel extends ObservableModel implements ISerializable {

    private String tipMsg;
    private String buttonText;
    private String icon;
    private ObservableString statusText=new ObservableString();
    private String status;
    /**
     * Filled by onTick with a two-digit seconds value, e.g. 45 gives 还款处理中(00:45).
     */
    private final String formatUnderVerify="还款处理中(00:%s)";
    String businessId;
    String money;
    public String orderId;
    private PayResultStatus payResultStatus;

    private IOrderBiz mOrderBiz;
    private PayResultActivity payResultActivity;
    public PayResultViewModel(PayResultActivity payResultActivity, IOrderBiz orderBiz){
        this.payResultActivity=payResultActivity;
        mOrderBiz=orderBiz;
    }

    public String getButtonText() {
        return buttonText;
    }

    public ObservableString getStatusText() {
        return statusText;
    }

    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }

    public String getTipMsg() {
        return tipMsg;
    }


    /**
     * An unrecognised code leaves the button, icon and status text unchanged. The waiting case
     * sets no status text because the countdown writes it.
     */
    public void setStatus(String status) {
        this.status = status;
        payResultStatus=PayResultStatus.getStatus(status);
        if(payResultStatus!=null) {
            switch (payResultStatus){
                case waiting:
                    buttonText="返回";
                    icon= DImageView.getResUri(R.drawable.bg_pay_result_wating);
                    break;
                case success:
                    statusText.setText("还款成功");
                    buttonText="继续还款";
                    icon= DImageView.getResUri(R.drawable.bg_pay_result_success);
                    break;
                case failed:
                    statusText.setText("还款失败");
                    buttonText="再试一次";
                    icon= DImageView.getResUri(R.drawable.bg_pay_result_fail);
                    break;
            }
        }
    }


    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public boolean isSuccess(){
        return PayResultStatus.success ==payResultStatus;
    }

    /**
     * notifyChange is called once, after every field is set, so bound views refresh together.
     */
    public void updateWithPayResultModel(PayResultModel model){
        setMoney(model.getPayMoney());
        setStatus(model.getRetStatus());
        setTipMsg(model.getReqMsg());
        setOrderId(model.getOrderId());
        setBusinessId(model.getBusinessId());
        notifyChange();
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the view model,
     * and the delayed runs of runnable happen there.
     */
    Handler handler=new Handler();
    /**
     * volatile so that a write by stopLoop or onFinish is seen by a query callback running on
     * another thread.
     */
    private volatile boolean looping;

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            queryPayResult();
        }
    };

    private void queryPayResult(){
        mOrderBiz.queryActivePay(businessId, new AbstractBizCallback() {
            @Override
            public void onFail(String resultCode, String msg, Bundle data) {
                ErrorUtil.error(resultCode);
                // A failed query is retried every 10 seconds for as long as looping stays set.
                if(looping) handler.postDelayed(runnable,10000);
            }

            @Override
            public void onSuccess(Bundle data) {
                PayResultModel model= (PayResultModel) data.getSerializable("extra");
                // The view model's own money, order id and business id are written into the
                // response, so updateWithPayResultModel keeps these values instead of taking the
                // response's.
                model.setPayMoney(money);
                model.setOrderId(orderId);
                model.setBusinessId(businessId);
                PayResultStatus status=PayResultStatus.getStatus(model.getRetStatus());
                // An unrecognised status neither reschedules nor calls stopLoop. Polling therefore
                // ends while the countdown keeps running until onFinish.
                if(status!=null){
                    if(status==PayResultStatus.waiting){
                        if(looping) handler.postDelayed(runnable, 10000);
                    }else{
                        stopLoop();
                    }
                    // Bound fields are changed on the UI thread through AppBootstrap.runOnUiThread.
                    AppBootstrap.getInstance().runOnUiThread(() -> updateWithPayResultModel(model));
                }
            }
        });
    }

    /**
     * Runs for 60 seconds with one tick each second. onTick turns the remaining milliseconds into
     * whole seconds, e.g. 9400 ms gives 9, which is padded to 09.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int sec= (int) (millisUntilFinished/1000);
            String str=String.valueOf(sec);
            if(sec<10){
                str="0"+str;
            }
            statusText.setText(String.format(formatUnderVerify,str));
        }

        @Override
        public void onFinish() {
            // looping is cleared before the pending query is removed, so a callback still in
            // flight does not post a new query after the activity closes.
            looping=false;
            handler.removeCallbacks(runnable);
            payResultActivity.finish();
        }
    };

    /**
     * Only a waiting status starts any work: one query now, later queries every 10 seconds from
     * the callbacks, and the countdown started alongside them.
     */
    public void startLoop(){
        if(payResultStatus==PayResultStatus.waiting){
            looping=true;
            queryPayResult();
            countDownTimer.start();
        }
    }

    public void stopLoop(){
        looping=false;
        handler.removeCallbacks(runnable);
        countDownTimer.cancel();
    }

    public enum PayResultStatus{
        waiting("2"),
        success("0"),
        failed("1");

        private String code;
        PayResultStatus(String code){
            this.code=code;
        }

        /**
         * Checks retStatus against each code in turn. Null or unmatched input returns null, which
         * setStatus and queryPayResult both treat as no change.
         */
        public static PayResultStatus getStatus(String retStatus){
            int count=PayResultStatus.values().length;
            for(int index=0;index<count;index++){
                if(values()[index].code.equals(retStatus)){
                    return values()[index];
                }
            }
            return null;
        }
    }
}
