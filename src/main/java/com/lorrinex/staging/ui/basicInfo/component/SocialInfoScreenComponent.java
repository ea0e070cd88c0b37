/*
 * Declares injection of SocialInfoScreen's dependencies; used from SocialInfoScreen.onCreate.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;

public interface SocialInfoScreenComponent {

    SocialInfoScreen inject(SocialInfoScreen screen);
}
