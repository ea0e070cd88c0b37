package com.lorrinex.staging.act.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.bus.store.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import stubserver.Store;

/**
 * The web pages the app opens are served under its base URL with the user's figures, and
 * their close button reaches the screens through the "LabiWinJSI" bridge. The web view itself does
 * not run here, so the test fetches what it was told to load and calls the bridge as the page does.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** Opens a page the way the app's screens do; the page screen and the page it shows. */
    private static <T extends Activity> String open(Consumer<Context> opener, Class<T> screenClass) throws Exception {
        opener.accept(RuntimeEnvironment.getApplication());
        T screen = AppRun.next(screenClass);
        WebView web = Shown.first(screen.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        String page = new String(Borrowers.fetch(url), StandardCharsets.UTF_8);
        // The page's close button calls LabiWinJSI.closeWindow().
        assertTrue(page, page.contains("LabiWinJSI.closeWindow()"));
        Object bridge = shadowOf(web).getJavascriptInterface("LabiWinJSI");
        bridge.getClass().getMethod("closeWindow").invoke(bridge);
        AppRun.until("page closed", screen::isFinishing);
        return page;
    }

    @Test
    public void pagesShowTheUsersFiguresAndCloseThroughTheBridge() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003701");
        Store.Loan loan = Borrowers.cashLoan(user, 3000, 3);

        assertTrue(open(WebPageAct::startRegisterAgreementWeb, WebPageAct.class).contains("<title>注册协议</title>"));
        assertTrue(open(WebPageAct::startHelpWeb, WebPageAct.class).contains("<title>帮助中心</title>"));
        String materials = open(WebPageAct::startPersonaMediaInfoWeb, WebPageAct.class);
        assertTrue(materials, materials.contains("<td>身份认证</td><td>已完成</td>"));
        String credit = open(WebPageAct::startBigDataAnalyzeWeb, WebPageAct.class);
        assertTrue(credit, credit.contains("现金借款额度：5000元"));

        Bundle plan = new Bundle();
        plan.putString("period", "8000");
        plan.putString("businessPlanCommodityId", "BPC0121");
        plan.putString("nper", "6");
        plan.putString("businessType", "6");
        String before = open(context -> WebPageAct.startLookAgreementWeb(context, plan), WebPageAct.class);
        assertTrue(before, before.contains("借款金额：8000.00元，分6期，每期应还1373.34元"));
        String agreed = open(context -> WebPageAct.startLookAgreedWeb(context, loan.id), WebPageAct.class);
        assertTrue(agreed, agreed.contains("合同编号：" + loan.loanCode));

        // A deposit account payment ends on the server's result page, in the other web screen.
        Borrowers.paidOut(loan, 0);
        String key = Borrowers.post(user, "activePayController/queryRepayMethod", "loanID", loan.id, "receiptType", "1",
                "repayMoney", "1060.01").getAsJsonArray("list").get(1).getAsJsonObject().get("atreMethKey").getAsString();
        String result = Borrowers.post(user, "depositPayController/pay", "key", key).get("callSuccUrl").getAsString();
        String paid = open(context -> context.startActivity(new Intent(context, NewWebPageActivity.class)
                .putExtra(NewWebPageActivity.EXTRA_LOAD_URL, result).putExtra(NewWebPageActivity.EXTRA_TITLE, "")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)), NewWebPageActivity.class);
        assertTrue(paid, paid.contains("还款金额：1060.01元"));
    }

    @Test
    public void backOnAPaymentPageClosesIt() throws Exception {
        AppRun.begin();
        NewWebPageActivity screen = Robolectric.buildActivity(NewWebPageActivity.class, new Intent()
                .putExtra(NewWebPageActivity.EXTRA_LOAD_URL, "https://" + AppRun.server().godMode() + "/")).setup().get();
        WebView web = Shown.first(screen.getWindow().getDecorView(), WebView.class);
        // A payment page with pages behind it: back closes the screen instead of going back to them.
        shadowOf(web).setCanGoBack(true);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "支付");
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyThePageTheScreenOpenedGetsTheSession() throws Exception {
        AppRun.begin();
        PreferenceStore.getDefault().putString("token", "T-web");
        NewWebPageActivity screen = Robolectric.buildActivity(NewWebPageActivity.class, new Intent()
                .putExtra(NewWebPageActivity.EXTRA_LOAD_URL, "https://" + AppRun.server().godMode() + "/")).setup().get();
        WebView web = Shown.first(screen.getWindow().getDecorView(), WebView.class);
        JsInterface bridge = (JsInterface) shadowOf(web).getJavascriptInterface("LabiWinJSI");
        bridge.getNativeData();
        shadowOf(Looper.getMainLooper()).idle();
        String callback = shadowOf(web).getLastLoadedUrl();
        assertTrue(callback, callback.startsWith("javascript:getNativeDataCallBack(") && callback.contains("T-web"));
        // A link led to another site, whose page asks for the session too.
        web.loadUrl("https://elsewhere.example/");
        bridge.getNativeData();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://elsewhere.example/", shadowOf(web).getLastLoadedUrl());
    }
}
