package com.lorrinex.staging.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.biz.account.AreaDataLoader;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * The background reports. Each request is started the way the app starts it (the
 * ActionService.request* intents); the service reports the location (1), the phone book (2) and the
 * push id (4) to the server and keeps the server's area tree on the device (8).
 */
@RunWith(RobolectricTestRunner.class)
public class ActionServiceJobTest {

    /** The phone book of the device: two contacts. */
    public static final class PhoneBook extends InfoJobs.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "13700003802"});
            cursor.addRow(new Object[]{"李四", "13700003803"});
            return cursor;
        }
    }

    @Test
    public void theServiceReportsLocationContactsAndPushIdAndKeepsTheAreaData() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13700003801");
        Application app = RuntimeEnvironment.getApplication();
        app.deleteFile("area_data");
        // The device: location and contacts allowed, a GPS fix, two contacts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);

        ActionService.requestReport(app);
        ActionService.requestStats(app);
        ActionService.requestRegistration(app, "reg-3801");
        ActionService.requestUnregister(app);
        ServiceController<ActionService> service = Robolectric.buildService(ActionService.class).create();
        Intent request;
        for (int startId = 1; (request = shadowOf(app).getNextStartedService()) != null; startId++) {
            service.withIntent(request).startCommand(0, startId);
        }

        AppRun.until("location, contacts, push id and area data reported", () -> user.location != null
                && user.phoneBook != null && user.registrationId != null
                && PreferenceStore.getDefault().getBoolean("key_push_registration_uploaded", false)
                && AreaDataLoader.readAreaData() != null && reportsOver().size() == 3);
        assertEquals(121.4737, user.location.get("longitude").getAsDouble(), 1e-6);
        assertEquals(31.2304, user.location.get("latitude").getAsDouble(), 1e-6);
        assertEquals(2, user.phoneBook.size());
        assertEquals("张三", user.phoneBook.get(0).name);
        assertEquals("13700003803", user.phoneBook.get(1).phone);
        assertEquals("reg-3801", user.registrationId);
        ProvinceDataPersistModel area = AreaDataLoader.readAreaData();
        assertTrue(area.getProvinceList().contains("北京市"));
        assertTrue(area.getDistrictMap().containsKey("北京市"));
        assertTrue(reportsOver().containsAll(Arrays.asList(1, 2, 8)));
    }

    /** The types of the report_over broadcasts sent so far. */
    private static List<Integer> reportsOver() {
        List<Integer> types = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.lorrinex.com.lorrinex.staging.action.report_over".equals(intent.getAction())) {
                types.add(intent.getIntExtra("report_action_type", -1));
            }
        }
        return types;
    }
}
