package com.lorrinex.staging.ui;

import rx.b.a;

/**
 * What a screen needs from its host: alerts, one loading indicator and toasts.
 */
public interface IContainer {

    void alertDialog(String msg, a callback);

    void dismissAll();

    void hideLoading();

    void showLoading();

    void showLoading(String msg);

    void showToast(int strId);

    void showToast(String msg);
}
