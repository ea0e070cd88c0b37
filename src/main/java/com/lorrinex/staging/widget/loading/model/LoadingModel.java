/*
 * Observable holder for empty and loading flags. Each setter calls notifyChange even when the
 * value is unchanged, so observers refresh on every set.
 */
package com.lorrinex.staging.widget.loading.model;

import com.lorrinex.staging.observable.ObservableModel;

public class LoadingModel extends ObservableModel {
    private boolean empty;
    private boolean loading;

    public boolean isEmpty() {
        return empty;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyChange();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

}
