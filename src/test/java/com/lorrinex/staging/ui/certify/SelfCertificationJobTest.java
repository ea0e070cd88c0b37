/*
 * Checks the other-information list reached from the Mine page, reading item rows as one flat list
 * of texts. The social item opens the basic-info screen for a result and turns done once the
 * record has a qq value. The contacts-permission item opens a help web page.
 */
package com.lorrinex.staging.ui.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * The "other information" list of the Mine page shows each item with its state, opens the
 * item's own screen (or its help page) and shows the item done when the user comes back.
 */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class SelfCertificationJobTest {

    /** The texts shown from the item's name on. */
    private static List<String> item(View root, String name, int count) {
        List<String> shown = InfoJobs.texts(root);
        int first = shown.indexOf(name);
        // Returns at most count texts from the name on, clamped to the list's end. For example, 12
        // texts give four items of name, 选填 and state. A missing name makes indexOf return -1, and
        // subList then throws.
        return shown.subList(first, Math.min(first + count, shown.size()));
    }

    @Test
    public void theItemsOpenTheirScreensAndShowWhatIsDone() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002101");
        user.address = "深南大道3号";

        SelfCertificationInfoActivity activity = Robolectric.buildActivity(SelfCertificationInfoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        AppRun.until("the items shown", () -> InfoJobs.texts(root).contains("居住地址"));
        assertEquals(Arrays.asList("居住地址", "选填", "已完成", "亲属联系人", "选填", "未完成", "紧急联系人", "选填", "未完成",
                "社交信息", "选填", "未完成"), item(root, "居住地址", 12));

        InfoJobs.tap(root, "社交信息");
        Intent social = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BasicInfoInputAct.class.getName(), social.getComponent().getClassName());
        assertEquals(BasicInfoInputAct.TYPE_SOCIAL, social.getIntExtra(BasicInfoInputAct.KEY_TYPE, -1));
        // The qq value is set in the store before the result is delivered, so whatever the page
        // reads after RESULT_OK already sees it.
        user.qq = "10002";
        shadowOf(activity).receiveResult(social, Activity.RESULT_OK, null);
        AppRun.until("the social item done", () -> item(root, "社交信息", 3)
                .equals(Arrays.asList("社交信息", "选填", "已完成")));

        InfoJobs.tap(root, "通讯录授权");
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageAct.class.getName(), help.getComponent().getClassName());
        // The help address is checked only through the string form of the intent extras, which
        // also serves as the failure message.
        assertTrue(help.getExtras().toString(), help.getExtras().toString().contains("helpHome/authorHelp"));
    }
}
