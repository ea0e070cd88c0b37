package com.lorrinex.staging.proto;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrinex.staging.proto.entity.LoginRequest;
import com.lorrinex.staging.proto.entity.ModifyPassWordRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Every body is signed with md5(loginPhone + reqTime); passwords leave the app only as MD5. */
@RunWith(RobolectricTestRunner.class)
public class RequestSignTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void loginSendsThePasswordAsMd5AndSignsPhoneAndTime() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setLoginPhone("13800000001");
        request.setPassWord("secret1");

        JsonObject body = JsonParser.parseString(request.toJson()).getAsJsonObject();

        assertEquals("13800000001", body.get("loginPhone").getAsString());
        assertEquals(md5("secret1"), body.get("passWord").getAsString());
        assertEquals(md5("13800000001" + body.get("reqTime").getAsString()), body.get("sign").getAsString());
    }

    @Test
    public void passwordChangeSendsBothPasswordsAsMd5() throws Exception {
        ModifyPassWordRequest request = new ModifyPassWordRequest();
        request.setOldPwd("old-pw");
        request.setNewPwd("new-pw");

        JsonObject body = JsonParser.parseString(request.toJson()).getAsJsonObject();

        assertEquals(md5("old-pw"), body.get("oldPwd").getAsString());
        assertEquals(md5("new-pw"), body.get("newPwd").getAsString());
    }
}
