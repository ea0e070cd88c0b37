/*
 * Request that signs according to login state. When logged in it uses the inherited doSign.
 * Otherwise it stamps reqTime with the current time and signs the MD5 of the channel type followed
 * by that time formatted to the second.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.util.Md5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryJDHRateRequest extends BaseRequest {

    @Override
    protected void doSign() {
        if (StagingApplication.from(AppBootstrap.appContext).isLoggedIn()) {
            super.doSign();
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            reqTime = new Date();
            setSign(Md5Utils.md5(getChanType() + simpleDateFormat.format(reqTime)));
        }
    }
}
