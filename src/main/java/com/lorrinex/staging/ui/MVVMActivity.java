/*
 * Activity base that keeps two lists: view models to destroy with the activity, and callbacks that
 * receive each activity result. addBaseViewModel puts a view model in both, so it gets
 * onActivityResult calls and one onDestroy call. Each result is wrapped in an ActivityResultModel
 * and passed to every subscriber in the order added. It then goes to handleActivityResult, which
 * subclasses override because onActivityResult is final.
 */
package com.lorrinex.staging.ui;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MVVMActivity extends AbstractContainerActivity {

    /**
     * Both lists are created on first add, so either stays null if nothing is registered; the null
     * checks below cover that.
     */
    private List<BaseViewModel> baseViewModels;
    private List<Action1<ActivityResultModel>> resultSubscribers;

    protected void addActivityResultSubscriber(BaseViewModel baseViewModel){
        addActivityResultSubscriber(baseViewModel::onActivityResult);
    }

    protected void addActivityResultSubscriber(Action1<ActivityResultModel> subscriber){
        if(resultSubscribers == null){
            resultSubscribers = new ArrayList<>();
        }
        synchronized (resultSubscribers){
            resultSubscribers.add(subscriber);
        }
    }

    protected void addBaseViewModel(BaseViewModel baseViewModel){
        addActivityResultSubscriber(baseViewModel);
        if(baseViewModels == null){
            baseViewModels = new ArrayList<>();
        }
        synchronized (baseViewModels){
            baseViewModels.add(baseViewModel);
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultSubscribers != null){
            ActivityResultModel activityResultModel = new ActivityResultModel(requestCode, resultCode, data);
            synchronized (resultSubscribers){
                for (int i = 0; i < resultSubscribers.size(); i++) {
                    Action1<ActivityResultModel> subscriber = resultSubscribers.get(i);
                    subscriber.call(activityResultModel);
                }
            }
        }
        // Runs after all subscribers, and also when none were registered.
        handleActivityResult(requestCode, resultCode, data);
    }

    static class ActivityResultModel {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        /**
         * Private, so only the enclosing activity creates these; subscribers only read them.
         */
        private ActivityResultModel(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // View models are destroyed after super.onDestroy, in the order they were added.
        if(baseViewModels != null){
            synchronized (baseViewModels){
                for (int i = 0; i < baseViewModels.size(); i++) {
                    BaseViewModel baseViewModel = baseViewModels.get(i);
                    baseViewModel.onDestroy();
                }
            }
        }
    }
}
