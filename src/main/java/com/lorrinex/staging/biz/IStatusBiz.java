package com.lorrinex.staging.biz;

/**
 * The organisation and its commodities for a QR code. The result arrives through an
 * AbstractBizCallback.
 */
public interface IStatusBiz {

    void queryBusinessInfo(String qrCode, AbstractBizCallback callback);
}
