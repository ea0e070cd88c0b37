/*
 * Fills in the user's profile through the real screens under Robolectric against a stub server,
 * logging in before each test. Photos are faked by answering the camera intent with a small JPEG
 * written to a temporary folder. Pick lists are answered by clicking an item in the latest
 * AlertDialog. The review test uploads identity and work through screens and posts the card and
 * contacts directly, then commits and checks the credit lines. The area test writes the area tree
 * to the app's file, walks the card, province and city screens, and feeds each result back by
 * hand.
 */
package com.lorrinex.activity;

import static com.lorrinex.activity.V1Server.post;
import static com.lorrinex.activity.V1Server.waitFor;
import static com.lorrinex.activity.V1Server.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lorrinex.camera.MyCamera;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.staging.proto.model.DistrictDataModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * The user's data: identity with three photos (IdenActivity), work (WorkActivity), then the
 * commit for review (UserresActivity) that gives the credit lines; the area pickers
 * (ProvinceActivity, CityActivity) for the card's city.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static final String PHONE = "13800001502";

    /**
     * Holds the JPEG files returned as camera results; the folder is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubServer server;
    /**
     * userName and token as key-value pairs. They are passed as the field list to post, and concat
     * puts them in front of other fields.
     */
    private String[] session;

    @Before
    public void setUp() throws Exception {
        server = V1Server.start();
        // logIn returns the token that goes into the session pairs.
        session = new String[]{"userName", PHONE, "token", V1Server.logIn(server, PHONE, "abc123")};
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the field's pick list and picks the item. */
    private static void pick(Activity activity, int id, int item) {
        activity.findViewById(id).performClick();
        // item is an index into the dialog's list, counting from 0.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Takes a photo for the image view: the camera (MyCamera) hands back a JPEG file and its preview bytes. */
    private void photo(IdenActivity screen, int id, String name) throws Exception {
        screen.findViewById(id).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper so the camera start below has happened before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen must open MyCamera for a result.
        assertEquals(MyCamera.class.getName(), camera.getComponent().getClassName());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 8×8 JPEG, so decoding the preview bytes yields a bitmap.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        File file = folder.newFile(name + ".jpg");
        Files.write(file.toPath(), jpeg.toByteArray());
        // The reply the screen reads from the camera: code 20, the file path, the same bytes as
        // the preview, and flag false.
        shadowOf(screen).receiveResult(camera, 20, new Intent()
                .putExtra("path", file.getPath()).putExtra("data", jpeg.toByteArray()).putExtra("flag", false));
    }

    @Test
    public void fillIdentityAndWorkThenCommitForReview() throws Exception {
        IdenActivity iden = Robolectric.buildActivity(IdenActivity.class).setup().get();
        // The test waits until the submit button shows before typing into the form.
        waitFor("identity form editable", () -> iden.findViewById(R.id.iden_layout_submit).getVisibility() == View.VISIBLE);
        type(iden, R.id.iden_layout_name, "张三");
        // The ID ends in an upper-case X, and below it is read back with a lower-case x.
        type(iden, R.id.iden_layout_id, "11010519491231002X");
        type(iden, R.id.iden_layout_addr, "上海市 上海市 徐汇区");
        type(iden, R.id.iden_layout_addr2, "示例路1号");
        photo(iden, R.id.iden_layout_image1, "head");
        photo(iden, R.id.iden_layout_image2, "front");
        photo(iden, R.id.iden_layout_image3, "back");
        iden.findViewById(R.id.iden_layout_submit).performClick();
        // The screen finishes once the fields and all three photos are uploaded, and only then is
        // the toast checked.
        waitFor("identity and photos uploaded", iden::isFinishing);
        assertEquals("上传成功", V1Server.toast());
        // idencont reads back what the server stored.
        JsonObject saved = post(server, "idencont", session);
        assertEquals("张三", saved.get("idName").getAsString());
        assertEquals("11010519491231002x", saved.get("idNum").getAsString());

        WorkActivity work = Robolectric.buildActivity(WorkActivity.class).setup().get();
        waitFor("work form editable", () -> work.findViewById(R.id.work_layout_submit).getVisibility() == View.VISIBLE);
        type(work, R.id.work_layout_compname, "示例公司");
        // Pick lists take item indexes, not values.
        pick(work, R.id.work_layout_comptype, 2);
        type(work, R.id.work_layout_jobtit, "工程师");
        pick(work, R.id.work_layout_salary, 2);
        type(work, R.id.work_layout_telephone, "021-12345678");
        pick(work, R.id.work_layout_worktime, 1);
        type(work, R.id.work_layout_jointime, "2015-3");
        pick(work, R.id.work_layout_degree, 2);
        work.findViewById(R.id.work_layout_submit).performClick();
        waitFor("work uploaded", work::isFinishing);
        assertEquals("上传成功", V1Server.toast());

        // The card and contacts are posted directly rather than through screens; the bank,
        // province and city fields are left blank.
        post(server, "cardupload", concat("cardNum", "6222020200112233445", "cardBank", "", "cardProv", "", "cardCity", "", "bankName", "ICBC"));
        // Three contacts with relations 1 to 3, their names sent percent-encoded.
        post(server, "linkupload", concat("relShip1", "1", "phone1", "13900000001", "name1", "%E6%9D%8E%E5%9B%9B",
                "relShip2", "2", "phone2", "13900000002", "name2", "%E7%8E%8B%E4%BA%94",
                "relShip3", "3", "phone3", "13900000003", "name3", "%E8%B5%B5%E5%85%AD"));

        UserresActivity userres = Robolectric.buildActivity(UserresActivity.class).setup().get();
        Button submit = (Button) userres.findViewById(R.id.userres_layout_submit);
        // The commit button is enabled only after the screen has loaded complete data.
        waitFor("data complete, commit enabled", submit::isEnabled);
        ((RadioButton) userres.findViewById(R.id.userres_layout_not_student)).setChecked(true);
        submit.performClick();
        waitForToast("资料已经提交，工作人员正在努力审批，请耐心等待");
        // Approval shows as infoFins "2", where a new account had "1".
        waitFor("approved", () -> "2".equals(StagingManager.getInfoFins()));

        JsonObject account = post(server, "useracct", session);
        assertEquals("3000.00", account.getAsJsonObject("freeCredAcct").get("creditLine").getAsString());
        assertEquals("30000.00", account.getAsJsonObject("sepCredAcct").get("creditLine").getAsString());
    }

    /** The area tree main's WelcomeAct keeps on the device (AreaDataLoader's file). */
    private static void areaData(Activity activity) throws Exception {
        // Two provinces, of which only 上海市 has a city (itself) with a single district.
        ProvinceDataPersistModel model = new ProvinceDataPersistModel();
        model.setProvinceList(Arrays.asList("北京市", "上海市"));
        Map<String, List<String>> cities = new HashMap<>();
        cities.put("上海市", Arrays.asList("上海市"));
        model.setCityMap(cities);
        DistrictDataModel district = new DistrictDataModel();
        district.setAddress("徐汇区");
        Map<String, List<DistrictDataModel>> districts = new HashMap<>();
        districts.put("上海市", Arrays.asList(district));
        model.setDistrictMap(districts);
        // Mode 0 is MODE_PRIVATE; the file name and the serialised model are what this test relies
        // on the area screens reading.
        try (ObjectOutputStream out = new ObjectOutputStream(activity.openFileOutput("area_data", 0))) {
            out.writeObject(model);
        }
    }

    @Test
    public void pickTheCardsCityFromTheAreaTree() throws Exception {
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The card's saved province and city, read on opening, would overwrite a pick made before.
        waitFor("the saved card read", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Written only after the card's first load and before the picker opens.
        areaData(card);
        card.findViewById(R.id.card_layout_city).performClick();
        // The city field starts ProvinceActivity for a result, and that intent is reused to build
        // the province screen.
        Intent toProvince = shadowOf(card).getNextStartedActivityForResult().intent;
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class, toProvince).setup().get();
        ListView provinces = (ListView) province.findViewById(R.id.addr_layout_listview);
        // Position 1 is 上海市, the second province.
        provinces.performItemClick(null, 1, 1);
        Intent toCity = shadowOf(province).getNextStartedActivityForResult().intent;
        // The province screen's intent builds the city screen, where position 0 picks the only
        // city.
        CityActivity city = Robolectric.buildActivity(CityActivity.class, toCity).setup().get();
        ((ListView) city.findViewById(R.id.addr_layout_listview)).performItemClick(null, 0, 0);
        // The city screen answers 20 on a pick.
        assertEquals(20, shadowOf(city).getResultCode());
        // Each result is passed back by hand, since the activities were built separately.
        shadowOf(province).receiveResult(toCity, 20, null);
        // The province screen passes the pick on with code 10.
        assertEquals(10, shadowOf(province).getResultCode());
        shadowOf(card).receiveResult(toProvince, 10, null);
        // The field shows the province and the city separated by a space.
        assertEquals("上海市 上海市", ((EditText) card.findViewById(R.id.card_layout_city)).getText().toString());
    }

    private String[] concat(String... fields) {
        // Puts the session pairs first, then the given fields; for the card post, 4 session
        // entries plus 10 card entries make 14.
        String[] all = new String[session.length + fields.length];
        System.arraycopy(session, 0, all, 0, session.length);
        System.arraycopy(fields, 0, all, session.length, fields.length);
        return all;
    }
}
