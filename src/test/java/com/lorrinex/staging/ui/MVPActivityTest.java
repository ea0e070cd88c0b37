package com.lorrinex.staging.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * An MVP screen injects its presenter in onCreate and hands it every lifecycle step and every
 * activity result: presenters reload on resume and act on the result of the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MVPActivityTest {

    public static class RecordingPresenter extends BaseActivityPresenter<ScreenAct> {
        final List<String> calls = new ArrayList<>();

        RecordingPresenter(ScreenAct activity) {
            super(activity);
        }

        @Override
        public void onCreate(Bundle bundle) {
            calls.add("create");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("result " + requestCode + " " + resultCode);
        }
    }

    public static class ScreenAct extends MVPActivity<RecordingPresenter> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void inject() {
            presenter = new RecordingPresenter(this);
        }

        void deliverResult(int requestCode, int resultCode) {
            onActivityResult(requestCode, resultCode, null);
        }
    }

    @Test
    public void presenterFollowsTheActivity() {
        ActivityController<ScreenAct> controller = Robolectric.buildActivity(ScreenAct.class).setup();
        ScreenAct activity = controller.get();
        activity.deliverResult(1, Activity.RESULT_OK);
        controller.pause().stop().destroy();

        assertEquals("[create, resume, result 1 -1, pause, destroy]", activity.presenter.calls.toString());
    }
}
