package com.lorrinex.staging.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.util.LogUtil2;

/**
 * Runs report, statistics, push registration and unregister requests in the background. Each
 * request is an Intent whose report_action_type picks the work: 1, 2, 4 or 8. The static request
 * methods build these intents.
 */
public class ActionService extends Service {

    public IInitBiz reporter;
    public IListBiz registration;

    private ServiceHandler handler;

    /**
     * Action type 8. When updateAreaData ends, it broadcasts type 8 and stops this start id.
     */
    private void unregisterPush(final int startId) {
        registration.updateAreaData(new AbstractBizCallback() {
            @Override
            public void onFail(String errorId, String errorType, Bundle errorMessage) {
                sendReportOver(8);
                ActionService.this.stopSelf(startId);
            }

            @Override
            public void onSuccess(Bundle successData) {
                sendReportOver(8);
                // stopSelf(startId) stops the service only if no newer start request has arrived.
                // Requests still in flight are therefore not cut short.
                ActionService.this.stopSelf(startId);
            }
        });
    }

    private void uploadRegistration(final int startId, String registrationId) {
        reporter.saveRegistration(registrationId, new AbstractBizCallback() {
            @Override
            public void onFail(String errorId, String errorType, Bundle errorMessage) {
                ActionService.this.stopSelf(startId);
            }

            @Override
            public void onSuccess(Bundle successData) {
                ActionService.this.stopSelf(startId);
                // Set only on success, so a failed upload leaves key_push_registration_uploaded
                // unset. This path sends no report_over broadcast.
                PreferenceStore.getDefault().putBoolean("key_push_registration_uploaded", true);
            }
        });
    }

    /**
     * Action type 1, handled by uploadReport.
     */
    public static final void requestReport(Context context) {
        Intent intent = new Intent(context, ActionService.class);
        intent.putExtra("report_action_type", 1);
        context.startService(intent);
    }

    /**
     * 上传推送注册ID
     */
    public static final void requestRegistration(Context context, String registrationId) {
        // Action type 4. The registration id travels as a string extra and is passed to the
        // reporter as received.
        Intent intent = new Intent(context, ActionService.class);
        intent.putExtra("report_action_type", 4);
        intent.putExtra("registrationId", registrationId);
        context.startService(intent);
    }

    private void dispatchIntent(Intent reportIntent, int startId) {
        // A missing extra yields -1. Like 3 or any other unlisted value, it matches no case, so
        // nothing runs for that start id.
        int actionType = reportIntent.getIntExtra("report_action_type", -1);
        LogUtil2.log("start report : " + actionType);

        switch (actionType) {
            case 1:
                uploadReport(startId);
                break;
            case 2:
                uploadSummary(startId);
                break;
            case 4:
                String regId = reportIntent.getStringExtra("registrationId");
                uploadRegistration(startId, regId);
                break;
            case 8:
                unregisterPush(startId);
                break;
        }
    }

    /**
     * Action type 1. When saveLocation ends, it broadcasts type 1 and stops this start id.
     */
    private void uploadReport(final int startId) {
        reporter.saveLocation(new AbstractBizCallback() {
            @Override
            public void onFail(String errorId, String errorType, Bundle errorMessage) {
                sendReportOver(1);
                ActionService.this.stopSelf(startId);
            }

            @Override
            public void onSuccess(Bundle successData) {
                sendReportOver(1);
                ActionService.this.stopSelf(startId);
            }
        });
    }

    /**
     * Action type 2, handled by uploadSummary.
     */
    public static final void requestStats(Context context) {
        Intent intent = new Intent(context, ActionService.class);
        intent.putExtra("report_action_type", 2);
        context.startService(intent);
    }

    /**
     * Action type 2. When saveContacts ends, it broadcasts type 2 and stops this start id.
     */
    private void uploadSummary(final int startId) {
        reporter.saveContacts(new AbstractBizCallback() {
            @Override
            public void onFail(String errorId, String errorType, Bundle errorMessage) {
                sendReportOver(2);
                ActionService.this.stopSelf(startId);
            }

            @Override
            public void onSuccess(Bundle successData) {
                sendReportOver(2);
                ActionService.this.stopSelf(startId);
            }
        });
    }

    /**
     * Action type 8, handled by unregisterPush.
     */
    public static final void requestUnregister(Context context) {
        Intent intent = new Intent(context, ActionService.class);
        intent.putExtra("report_action_type", 8);
        context.startService(intent);
    }

    /**
     * Receivers read report_action_type to tell which request finished: 1, 2 or 8.
     */
    private final void sendReportOver(int type) {
        Intent intent = new Intent("com.lorrinex.com.lorrinex.staging.action.report_over");
        intent.putExtra("report_action_type", type);
        sendBroadcast(intent);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Must run before any request is dispatched, because the upload methods use reporter and
        // registration. onCreate always precedes onStartCommand.
        StagingApplication.from(this).getBizComponent().appService().inject(this);
        // Uses the main looper, so requests are dispatched one at a time, in arrival order, on the
        // main thread.
        handler = new ServiceHandler(Looper.getMainLooper());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Drops requests still queued, so none is dispatched after the service is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override public void onStart(Intent intent, int startId) {
        // Queues the request instead of running it inline. The startId rides in arg1 so the
        // matching stopSelf can be issued when the work ends.
        Message message = handler.obtainMessage();
        message.obj = intent;
        message.arg1 = startId;
        handler.sendMessage(message);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        onStart(intent, startId);
        return START_NOT_STICKY | START_REDELIVER_INTENT;
    }


    // Handles start requests one by one on the main looper.
    private final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            dispatchIntent((Intent) msg.obj, msg.arg1);
        }
    }
}
