package com.lorrinex.staging.ui.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;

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
 * Job 20: after the credit result ran out the user confirms the items again (ID card and bank card
 * are not asked again); "继续分期" is open once all are done and has the credit line calculated.
 */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class OverDueCertificationJobTest {

    @Test
    public void theItemsAreConfirmedAndTheCreditCalculatedAgain() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002001");
        user.identity = new Store.Identity();
        user.identity.idNum = "440304199501010042";
        user.address = "深南大道2号";
        user.familyContact = new Store.Contact();
        user.emergencyContacts.add(new Store.Contact());
        user.cards.add(new Store.Card());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverDueCertificationInfoActivity.class)
                .putExtra(OverDueCertificationInfoActivity.KEY_NEED_CALCULATE_CREDIT, true);
        OverDueCertificationInfoActivity activity = Robolectric.buildActivity(OverDueCertificationInfoActivity.class, intent)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        AppRun.until("the items shown", () -> InfoJobs.texts(root).contains("继续分期"));
        List<String> shown = InfoJobs.texts(root);
        int first = shown.indexOf("居住地址");
        assertEquals(Arrays.asList("居住地址", "必填", "已完成", "亲属联系人", "必填", "已完成", "紧急联系人", "必填", "已完成",
                "活体识别", "必填", "未完成", "继续分期"), shown.subList(first, first + 13));
        assertFalse(InfoJobs.find(root, "继续分期").isEnabled());

        InfoJobs.tap(root, "活体识别");
        Intent liveness = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HuoTiDelegateAct.class.getName(), liveness.getComponent().getClassName());
        user.livingPhotos.add("living.jpg");
        shadowOf(activity).receiveResult(liveness, Activity.RESULT_OK, null);
        AppRun.until("the list reloaded", () -> InfoJobs.find(root, "继续分期").isEnabled());

        InfoJobs.tap(root, "继续分期");
        AppRun.until("the credit calculated", activity::isFinishing);
        assertEquals(3, shadowOf(activity).getResultCode());
        assertNotNull(user.credit);
    }
}
