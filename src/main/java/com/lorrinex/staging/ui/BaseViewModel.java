package com.lorrinex.staging.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.util.LogUtil2;

import java.util.List;

/**
 * Base view model with overridable hooks for activity results and destruction.
 */
public class BaseViewModel extends ObservableModel {

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    final void onActivityResult(MVVMActivity.ActivityResultModel activityResultModel) {
        // Exceptions from a subclass's handler are logged and swallowed, so one failing handler
        // does not take down the activity.
        try {
            onActivityResult(activityResultModel.requestCode,
                    activityResultModel.resultCode,
                    activityResultModel.data);
        } catch (Exception e) {
            LogUtil2.logException(e);
        }
    }

    protected void onDestroy() {

    }

    void onDestroyInner() {
        onDestroy();
    }

    private static class BizCallBackWrapper extends AbstractBizCallback {

        List<AbstractBizCallback> bizCallbacks;

        @Override
        public void onFail(String errorId, String errorType, Bundle mid) {

        }

        @Override
        public void onSuccess(Bundle mid) {

        }

    }
}
