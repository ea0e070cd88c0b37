/*
 * Lets a component hand out its RxPermissions instance to code that needs runtime permission
 * requests.
 */
package com.lorrinex.staging.ui;

import com.tbruyelle.rxpermissions.RxPermissions;

public interface RXPermissionProvider {

    RxPermissions getRxPermissions();
}
