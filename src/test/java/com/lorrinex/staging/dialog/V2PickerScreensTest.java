/*
 * Drives the bank card screen under Robolectric against a stub server: the bank and the city where
 * the card was opened are chosen through picker dialogs, and the card is saved and then bound.
 * setUp logs in a fresh user of type 2 and writes an area tree to the device file the city picker
 * reads. The test then checks the picked values on screen, in the saved card on the server, and in
 * the screen started after binding.
 */
package com.lorrinex.staging.dialog;

import static com.lorrinex.staging.V2Screens.choose;
import static com.lorrinex.staging.V2Screens.post;
import static com.lorrinex.staging.V2Screens.started;
import static com.lorrinex.staging.V2Screens.type;
import static com.lorrinex.staging.V2Screens.waitFor;
import static com.lorrinex.staging.V2Screens.waitForToast;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrinex.staging.R;
import com.lorrinex.staging.V2Screens;
import com.lorrinex.staging.activity.BankCardActivity;
import com.lorrinex.staging.activity.BindBankCardActivity;
import com.lorrinex.staging.activity.MySignActivity;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/**
 * The picker dialogs (staging/dialog) hand their choice back to the screen that opened them: the
 * bank and the city where the card was opened, which the bank card screen then binds.
 */
@RunWith(RobolectricTestRunner.class)
public class V2PickerScreensTest {

    /**
     * A new phone number for each test instance, so this test's user has no bank card yet.
     */
    private final String phone = V2Screens.newPhone();
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = V2Screens.start();
        token = V2Screens.logIn(server, phone, "abc123", "2");
        // the area data the main screens keep on the device (biz/account/AreaDataLoader)
        ProvinceDataPersistModel areas = new ProvinceDataPersistModel();
        areas.setProvinceList(Arrays.asList("广东省", "北京市"));
        areas.setCityMap(Collections.singletonMap("广东省", Arrays.asList("广州市", "深圳市")));
        // The file is written with Java serialisation in mode 0. Only the province list and city
        // map are set, with no districts, so the picked address ends at the city.
        try (ObjectOutputStream out = new ObjectOutputStream(RuntimeEnvironment.getApplication().openFileOutput("area_data", 0))) {
            out.writeObject(areas);
        }
    }

    /**
     * Turns the checked reflection exception into an unchecked one, so the read can be used inside
     * a waitFor lambda.
     */
    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(BankCardActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theBankAndCityPickedAreBoundWithTheCard() throws Exception {
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        View save = bank.findViewById(R.id.lb_btn_bank_save);
        // The card answer shows nothing for a user with no card yet, and would clear a bank picked before it.
        Field cardRead = BankCardActivity.class.getDeclaredField("bankCardInfoBean");
        cardRead.setAccessible(true);
        waitFor("card state and card read", () -> save.getVisibility() == View.VISIBLE && read(cardRead, bank) != null);
        bank.findViewById(R.id.lb_bank_suoshu_bank).performClick();
        // The picker is confirmed without any choice being made, so the bank set on the screen is
        // the picker's default.
        choose(bank, ShowDialogActivity.class, picker -> picker.findViewById(R.id.lb_rb_confirm).performClick());
        assertEquals("工商银行", text(bank, R.id.lb_bank_suoshu_bank));
        bank.findViewById(R.id.lb_bank_kaihu_address).performClick();
        choose(bank, CityPickerDialogActivity.class,
                picker -> picker.findViewById(R.id.lb_rb_citypicker_confirm).performClick());
        // The address is the province and city joined with no separator and no district: 广东省 +
        // 深圳市.
        assertEquals("广东省深圳市", text(bank, R.id.lb_bank_kaihu_address));
        type(bank, R.id.lb_bank_card_number, "6222020200000000001");
        save.performClick();
        waitFor("card saved", bank::isFinishing);
        assertEquals(BindBankCardActivity.class.getName(), started(bank));
        JsonObject card = post(server, token, phone, "user/getbankInfo");
        assertEquals("工商银行", card.get("bankName").getAsString());
        // The server must hold the same bank name and the same joined address, under the
        // banklocation key as the server spells it.
        assertEquals("广东省深圳市", card.get("banklocation").getAsString());

        // The bind screen is built on its own after the save. It has to show the success toast and
        // start the sign screen.
        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class).setup().get();
        waitForToast("绑定成功");
        assertEquals(MySignActivity.class.getName(), started(bind));
    }
}
