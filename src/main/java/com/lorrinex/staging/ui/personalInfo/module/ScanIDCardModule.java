/*
 * Holds the ScanIDCardScreen given at construction and returns it from provideScanIDCardScreen, so
 * the screen can be supplied as a dependency.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;

public class ScanIDCardModule {

    private final ScanIDCardScreen scanIDCardScreen;

    public ScanIDCardModule(ScanIDCardScreen scanIDCardScreen) {
        this.scanIDCardScreen = scanIDCardScreen;
    }

    public ScanIDCardScreen provideScanIDCardScreen() {
        return scanIDCardScreen;
    }
}
