/*
 * Exercises the About screen against the stub server: the shown version, the absence of a server
 * switch, and the update check. The check is run when the app is current and when the server
 * announces a newer version whose download exists or is missing. updateOffered edits the server's
 * version entry in place through reflection. The @After method writes the saved copy back, so each
 * test's changes to that shared entry are undone.
 */
package com.lorrinex.staging.ui.settings.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import stubserver.Catalog;
import stubserver.StubServer;

/** The About screen (opened from Mine without a log-in) and its update check. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The server's version entry, changed for one test and put back after it. */
    private JsonObject version;
    /**
     * Deep copy of the entry taken before any change; the restore reads from it.
     */
    private JsonObject original;

    private AboutAct open() {
        return Robolectric.buildActivity(AboutAct.class, new Intent(app, AboutAct.class)).setup().get();
    }

    @Test
    public void aboutShowsTheVersionAndHasNoServerSwitch() throws Exception {
        StubServer server = AppRun.begin();
        AboutAct about = open();

        assertEquals("v4.7.0", ((TextView) about.findViewById(R.id.lbcx_tv_app_version)).getText().toString());
        // The God Mode switch (five quick taps on the icon) is compiled out of this build.
        for (int i = 0; i < 5; i++) {
            about.findViewById(R.id.lbcx_img_app_icon).performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The GOD_MODE preference still holds the value the server reports, so the taps changed
        // nothing.
        assertEquals(server.godMode(), PreferenceStore.getDefault().getString("GOD_MODE", null));
    }

    /** The server announces a newer version, downloaded from the given path of its static files. */
    private Dialog updateOffered(AboutAct about, StubServer server, String downUrl) throws Exception {
        // The catalog has no accessor, so the private field is read by reflection.
        Field field = StubServer.class.getDeclaredField("catalog");
        field.setAccessible(true);
        version = ((Catalog) field.get(server)).get("app").getAsJsonObject("version");
        // Copied before the edits below so restoreTheServersVersion can put the entry back.
        original = version.deepCopy();
        // Raising versionCode by one makes the server's version newer than the app's.
        version.addProperty("versionCode", original.get("versionCode").getAsInt() + 1);
        version.addProperty("downURL", downUrl);
        // Storage write permission and a mounted external storage state are set on the shadows
        // before the check is started.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        about.findViewById(R.id.check_update).performClick();
        AppRun.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(version.get("message").getAsString(),
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        return dialog;
    }

    @After
    public void restoreTheServersVersion() {
        if (version != null) {
            // Each original value is written back into the same JsonObject, the one the catalog
            // holds, so the server sees the restored entry.
            for (String name : original.keySet()) {
                version.add(name, original.get(name));
            }
        }
    }

    @Test
    public void checkingForAnUpdateDownloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        StubServer server = AppRun.begin();
        AboutAct about = open();
        about.findViewById(R.id.check_update).performClick();
        // With the entry untouched, the first check only reports the app as current.
        AppRun.until("up to date", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Any file among the server's static files serves as the download; its bytes are compared
        // below.
        updateOffered(about, server, "static/banner1.png").findViewById(R.id.ok).performClick();
        AppRun.until("the installer asked for and About closed", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            // The installer intent and About finishing are awaited together, as both follow the
            // download.
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) && about.isFinishing();
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file handed to the installer holds exactly the bytes of the static file under
        // stubs/server/data.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/static/banner1.png").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aDownloadTheServerDoesNotHaveInstallsNothing() throws Exception {
        StubServer server = AppRun.begin();
        AboutAct about = open();
        updateOffered(about, server, "static/missing.apk").findViewById(R.id.ok).performClick();
        // A missing file ends with the failure toast and the progress dialog dismissed; nothing is
        // started and About stays open.
        AppRun.until("the failure shown", () -> "服务器连接失败".equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(about.isFinishing());
    }
}
