/*
 * Request that replaces the inherited signing. It stamps reqTime with the current time and signs
 * the MD5 of the channel type followed by that time formatted to the second.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.util.Md5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QueryADInfoRequest extends BaseRequest {

    @Override
    protected void doSign() {
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        reqTime = new Date();
        setSign(Md5Utils.md5(getChanType() + smf.format(reqTime)));
    }
}
