/*
 * Covers the delegate activity for the liveness check. With camera and storage granted, it starts
 * the liveness activity for a result, and feeding that result back finishes the delegate. The
 * result screen then uploads the pictures and shows success. When the camera is refused, the
 * delegate finishes without starting the check.
 */
package com.lorrinex.staging.ui.huoti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.Store;

/**
 * The liveness check hands its face pictures to the result screen, which uploads three of
 * them and shows the check passed once the server has them.
 */
@RunWith(RobolectricTestRunner.class)
public class HuoTiJobTest {

    @Test
    public void theFacePicturesAreUploadedAndTheCheckPasses() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002701");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HuoTiDelegateAct delegate = Robolectric.buildActivity(HuoTiDelegateAct.class).setup().get();
        Intent check = shadowOf(delegate).getNextStartedActivityForResult().intent;
        assertEquals(MotionLivenessActivity.class.getName(), check.getComponent().getClassName());
        // The liveness screen (the SDK stand-in) passes with the face pictures it took.
        for (int i = 0; i < 4; i++) {
            // Four pictures, face0 to face3, go into the intent as byte arrays under indexed keys
            // before the liveness activity is built from it.
            check.putExtra("com.sensetime.liveness.image" + i, Files.readAllBytes(Paths.get(InfoJobs.picture("face" + i + ".jpg"))));
        }
        MotionLivenessActivity liveness = Robolectric.buildActivity(MotionLivenessActivity.class, check).setup().get();
        // Whatever result code the liveness activity set is handed back to the delegate with the
        // same intent, and that finishes the delegate.
        shadowOf(delegate).receiveResult(check, shadowOf(liveness).getResultCode(), null);
        assertEquals(true, delegate.isFinishing());

        HuoTiResultActivity result = AppRun.next(HuoTiResultActivity.class);
        View root = result.getWindow().getDecorView();
        AppRun.until("the check passed", () -> InfoJobs.texts(root).contains("认证成功"));
        // Only three of the four pictures reach the stored user.
        assertEquals(3, user.livingPhotos.size());
        InfoJobs.tap(root, "返回");
        assertEquals(true, result.isFinishing());
    }

    @Test
    public void theLivenessCheckWaitsForTheCamera() throws Exception {
        AppRun.begin();
        InfoJobs.logIn("13900002702");

        // Both permissions are asked for; the user allows storage and refuses the camera.
        HuoTiDelegateAct delegate = Robolectric.buildActivity(HuoTiDelegateAct.class).setup().get();
        String[] asked = shadowOf(delegate).getLastRequestedPermission().requestedPermissions;
        // Storage is the first permission asked, so the results given below mean storage granted
        // and camera denied.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The launch made at setup is consumed here, so the later null proves nothing new starts
        // after the refusal.
        shadowOf(delegate).getNextStartedActivityForResult();
        delegate.onRequestPermissionsResult(0, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(delegate).getNextStartedActivityForResult());
        assertTrue(delegate.isFinishing());
    }
}
