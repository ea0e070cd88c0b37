package com.lorrinex.staging.biz.account;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.location.engine.LocationEngine;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.ContactsReportRequest;
import com.lorrinex.staging.proto.entity.ReportRegistrtionIdRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.entity.XRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 上报: saveRegistration sends the push registration id, saveLocation the device's location (one fix
 * from the location engine) and saveContacts the phone's contacts.
 */
public class ContactsReporter extends BaseBiz implements IInitBiz {

    private final HttpClient<BaseRequest, BaseResponse> httpClient;
    private final LocationEngine locationEngine;

    /**
     * The contacts of the last successful report. saveContacts sends nothing while the phone holds
     * the same contacts; forgetReportedContacts forgets them, so the next user's report sends the
     * whole list.
     */
    private volatile Set<ContactsReportRequest.ContactInfo> reportedContacts;

    public ContactsReporter(HttpClient<BaseRequest, BaseResponse> httpClient, LocationEngine locationEngine) {
        this.httpClient = httpClient;
        this.locationEngine = locationEngine;
    }

    @Override
    public void forgetReportedContacts() {
        reportedContacts = null;
    }

    @Override
    public void saveRegistration(String registrationId, AbstractBizCallback callback) {
        ReportRegistrtionIdRequest request = new ReportRegistrtionIdRequest();
        request.setRegistrationId(registrationId);
        httpClient.postSerializable(ApiUrls.saveRegistrationUrl, request, null, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                handleResponse(response);
            }
        });
    }

    @Override
    public void saveLocation(final BizCallback callback) {
        locationEngine.addListener(new LocationEngine.LocationListener() {
            @Override
            public void onLocationChanged(LocationEngine.LocationInfo locationInfo) {
                locationEngine.removeListener(this);
                if (locationInfo == null) {
                    // No engine got a fix (and none is left running): there is nothing to report.
                    callback.onFail(null, null, null);
                    return;
                }
                locationEngine.stopLocation();
                // The location's fields (address, longitude, latitude, ...) are merged into the
                // request.
                httpClient.postSerializable(ApiUrls.saveLocationUrl, new XRequest(locationInfo), null,
                        new BizHttpCallback<XBaseResponse>(callback) {
                            @Override
                            public void onSuccess(XBaseResponse response) {
                                handleResponse(response);
                            }
                        });
            }
        });
        locationEngine.init();
        locationEngine.startLocation();
    }

    @Override
    public void saveContacts(final BizCallback callback) {
        final Set<ContactsReportRequest.ContactInfo> contacts;
        try {
            contacts = readContacts();
        } catch (SecurityException e) {
            // The contacts permission is not granted.
            callback.onFail(e.getMessage(), e.getMessage(), null);
            return;
        }
        if (contacts.equals(reportedContacts)) {
            callback.onSuccess(null);
            return;
        }
        ContactsReportRequest request = new ContactsReportRequest();
        request.setContacts(new ArrayList<>(contacts));
        httpClient.postSerializable(ApiUrls.saveContactsUrl, request, null, new BizHttpCallback<XBaseResponse>(callback) {
            @Override
            public void onSuccess(XBaseResponse response) {
                if (response.success()) {
                    reportedContacts = contacts;
                }
                handleResponse(response);
            }
        });
    }

    /**
     * Every name and number of the phone's contacts, in the provider's order and without
     * repeats.
     */
    private static Set<ContactsReportRequest.ContactInfo> readContacts() {
        Set<ContactsReportRequest.ContactInfo> contacts = new LinkedHashSet<>();
        Cursor cursor = AppBootstrap.appContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    contacts.add(new ContactsReportRequest.ContactInfo(cursor.getString(0), cursor.getString(1)));
                }
            } finally {
                cursor.close();
            }
        }
        return contacts;
    }
}
