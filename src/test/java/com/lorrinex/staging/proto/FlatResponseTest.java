package com.lorrinex.staging.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrinex.staging.proto.entity.LoadBannerResponse;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.QueryEachRepaymentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Answers are one flat JSON object: envelope fields beside the payload, no wrapper. */
@RunWith(RobolectricTestRunner.class)
public class FlatResponseTest {

    @Test
    public void envelopeAndPayloadComeFromTheSameObject() {
        String json = "{\"respCode\":\"000\",\"respMesg\":\"ok\","
                + "\"payment\":[{\"nper\":\"3\",\"retAmt\":\"340.01\",\"bpcId\":\"17\"}]}";

        XBaseResponse response = XBaseResponse.XParseFrom(json, QueryEachRepaymentModel.class);

        assertTrue(response.success());
        QueryEachRepaymentModel payload = (QueryEachRepaymentModel) response.getExtraInfo();
        assertEquals("340.01", payload.getPayment().get(0).getRetAmt());
        assertEquals("17", payload.getPayment().get(0).getBpcId());
    }

    @Test
    public void bannerListIsReadBesideTheCode() {
        String json = "{\"respCode\":\"000\",\"bannerList\":[{\"bannerImg\":\"https://h/static/b1.png\",\"bannerUrl\":\"https://h/p\"}]}";

        LoadBannerResponse response = BaseProto.parseFrom(json, LoadBannerResponse.class);

        assertEquals("000", response.getRespCode());
        assertEquals("https://h/static/b1.png", response.getBannerList().get(0).getBannerImg());
        assertEquals("https://h/p", response.getBannerList().get(0).getBannerUrl());
    }
}
