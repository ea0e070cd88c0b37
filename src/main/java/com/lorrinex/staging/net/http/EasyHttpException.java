/*
 * Checked exception that loadImage wraps each Volley error in before passing it to
 * ImageCallback.onError; its constructors only forward to Exception.
 */
package com.lorrinex.staging.net.http;

public class EasyHttpException extends Exception {
    public EasyHttpException() {
        super();
    }

    public EasyHttpException(String detailMessage) {
        super(detailMessage);
    }

    public EasyHttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EasyHttpException(Throwable throwable) {
        super(throwable);
    }
}
