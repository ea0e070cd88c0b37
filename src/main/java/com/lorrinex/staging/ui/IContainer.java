/*
 * Contract for loading dialogs, alerts and toasts; ContainerImp implements it and
 * FlowContainerActivity delegates to it.
 */
package com.lorrinex.staging.ui;

import rx.functions.Action0;

public interface IContainer {

    void alertDialog(String msg, Action0 callback);

    void dismissAll();

    void hideLoading();

    void showLoading();

    void showLoading(String msg);

    void showToast(int strId);

    void showToast(String msg);
}
