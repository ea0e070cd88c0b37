/*
 * Injector, handed out by PersonalInfoComponent.newScanIDCardComponent, that fills a
 * ScanIDCardScreen's injectable members.
 */
package com.lorrinex.staging.ui.personalInfo.component;

import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;

public interface ScanIDCardComponent {
    ScanIDCardScreen inject(ScanIDCardScreen screen);
}
