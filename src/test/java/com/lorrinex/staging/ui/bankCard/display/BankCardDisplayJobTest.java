/*
 * Covers the card list screen: changing the main card, masking a 15-digit ID number and deleting
 * another card. userWithTwoCards seeds a logged-in user with an identity and exactly two signed
 * cards, and cards() opens the list and waits until the first card shows by its full bank name.
 * The change flow passes through the main card screen, a notice, a security check with the ID
 * number and an SMS code to the login phone, and then the bind screen. Each of these screens is
 * reached through AppRun.next or InfoJobs.opened, not built by hand.
 */
package com.lorrinex.staging.ui.bankCard.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v7.app.AlertDialog;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.BankCardScanAct;
import com.lorrinex.staging.databinding.ActivityChangeCardNoticeBinding;
import com.lorrinex.staging.databinding.BankCardBindBinding;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardNoticeActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The card list shows the main card; changing it takes the ID number, an SMS code to the
 * login phone and a scan of the new card; another card is deleted with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardDisplayJobTest {

    /**
     * Both lists are cleared first, so the two cards added here are the only ones whatever logIn
     * left. Each card number also goes into signedCards, and each card's reserved phone is the
     * login phone.
     */
    private static Store.User userWithTwoCards(String phone) throws Exception {
        Store.User user = InfoJobs.logIn(phone);
        user.identity = new Store.Identity();
        user.identity.idName = "吴一";
        user.identity.idNum = "440304199501010123";
        user.cards.clear();
        user.signedCards.clear();
        // The order matters: the first card is the main card, and the second is the one later
        // listed among the other cards.
        for (String[] card : new String[][]{{"6222020200112233445", "ICBC"}, {"6228480012345678", "ABC"}}) {
            Store.Card saved = new Store.Card();
            saved.cardNo = card[0];
            saved.bankType = card[1];
            saved.cardType = "00";
            saved.reservedPhone = phone;
            user.cards.add(saved);
            user.signedCards.add(card[0]);
        }
        return user;
    }

    /**
     * Returns only after the list shows the full bank name for the first card's code, so callers
     * can click into the list at once.
     */
    private static BankCardDisplayAct cards() throws Exception {
        BankCardDisplayAct activity = Robolectric.buildActivity(BankCardDisplayAct.class).setup().get();
        View root = activity.getWindow().getDecorView();
        AppRun.until("the main card shown", () -> InfoJobs.texts(root).contains("中国工商银行"));
        return activity;
    }

    @Test
    public void theMainCardIsChanged() throws Exception {
        AppRun.begin();
        Store.User user = userWithTwoCards("13900002901");

        BankCardDisplayAct cards = cards();
        cards.provideDataBinding().rlBankCard.performClick();
        MyMainCardActivity main = AppRun.next(MyMainCardActivity.class);
        // The 18-digit ID number keeps only its first and last characters, with sixteen stars
        // between them.
        AppRun.until("the holder and the masked ID number shown", () -> InfoJobs.texts(main.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("吴一", "4****************3")));
        main.myMainCardBinding.btnChangeCard.performClick();

        ChangeCardNoticeActivity notice = AppRun.next(ChangeCardNoticeActivity.class);
        // The notice screen's binding is found through one of its views, tv_title.
        ActivityChangeCardNoticeBinding noticeScreen = DataBindingUtil.findBinding(notice.findViewById(R.id.tv_title));
        noticeScreen.changeCardText.performClick();

        ChangeCardSecurityCertifyActivity security = AppRun.next(ChangeCardSecurityCertifyActivity.class);
        assertEquals("吴一", security.binding.nameView.getText().toString());
        security.binding.idNumInput.setText("440304199501010123");
        security.binding.msgCodeButton.performClick();
        // The code goes to the login phone, so the next line reads it from the store under
        // 13900002901.
        AppRun.until("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        security.binding.codeInput.setText(AppRun.server().store().lastCode("13900002901"));
        security.binding.certifyButton.performClick();

        BankCardBindAct bind = InfoJobs.opened(BankCardBindAct.class);
        BankCardBindBinding card = DataBindingUtil.findBinding(bind.findViewById(R.id.lb_ttb_title_bar));
        AppRun.until("the bank list and the owner read", () -> !InfoJobs.waiting() && bind.mSupportBankList != null
                && InfoJobs.texts(card.itemCardOwnerName).contains("吴一"));
        // Before any scan, the number field shows its prompt text.
        assertEquals("点击扫描银行卡", card.inputBankCardNumber.getInputText());
        card.scanButton.performClick();
        Intent scan = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(BankCardScanAct.class.getName(), scan.getComponent().getClassName());
        // Here the scan screen is not built: its result is handed straight to the bind screen
        // under the scan screen's own extra keys, and the image extra is a file path from
        // InfoJobs.picture.
        shadowOf(bind).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra("extra_card_number", "6217000012345678901").putExtra("extra_bank_name", "建设银行")
                .putExtra("extra_card_type", "借记卡").putExtra("extra_card_result_image", InfoJobs.picture("card.jpg")));
        // The short scanned bank name is shown as the bank's full name.
        AppRun.until("the scanned bank shown", () -> InfoJobs.texts(card.itemBankCardBelong).contains("中国建设银行"));
        card.inputPhoneNumber.setText("13900002902");
        AppRun.until("save enabled", () -> !InfoJobs.waiting() && card.btnSaveBankCard.isEnabled());
        card.btnSaveBankCard.performClick();
        AppRun.until("the SMS code asked", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.vcode) != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.vcode)).setText(AppRun.server().store().lastCode("13900002902"));
        sms.findViewById(R.id.btn_commit).performClick();

        InfoJobs.opened(BankCardDisplayAct.class);
        // The new card takes first place as the main card and is stored under its bank code, while
        // both old cards stay, which gives three in all.
        assertEquals("6217000012345678901", user.cards.get(0).cardNo);
        assertEquals("CCB", user.cards.get(0).bankType);
        assertEquals(3, user.cards.size());
    }

    @Test
    public void aFifteenDigitIdNumberIsMaskedAndTheLoadingEnds() throws Exception {
        AppRun.begin();
        Store.User user = userWithTwoCards("13900002905");
        // A 15-digit number still masks to its first and last characters with the same sixteen
        // stars as an 18-digit one, so the mask does not show the length.
        user.identity.idNum = "440304950101012";

        cards().provideDataBinding().rlBankCard.performClick();
        MyMainCardActivity main = AppRun.next(MyMainCardActivity.class);
        // The wait also requires loading to have ended, which checks that handling the shorter
        // number does not leave the progress state on.
        AppRun.until("the masked ID number shown, loading over", () -> !InfoJobs.waiting()
                && InfoJobs.texts(main.getWindow().getDecorView()).contains("4****************2"));
    }

    @Test
    public void anotherCardIsDeleted() throws Exception {
        AppRun.begin();
        Store.User user = userWithTwoCards("13900002903");

        BankCardDisplayAct cards = cards();
        cards.provideDataBinding().tvOtherCard.performClick();
        OtherBankCardActivity others = AppRun.next(OtherBankCardActivity.class);
        ListView list = others.binding.lvBankCards;
        // Only the second seeded card is listed among the other cards, named by its full bank
        // name.
        AppRun.until("the other card shown", () -> InfoJobs.texts(list).contains("中国农业银行"));
        assertTrue(InfoJobs.texts(list).contains("6228480012345678"));

        View row = list.getChildAt(0);
        // The long-press listener is called directly with position 0, the only row.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After confirming, the list must be empty, and only the main card is left in the store.
        AppRun.until("the card deleted", () -> list.getAdapter().getCount() == 0);
        assertEquals(1, user.cards.size());
        assertEquals("6222020200112233445", user.cards.get(0).cardNo);
    }
}
