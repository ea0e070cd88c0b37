/*
 * Keeps the SocialInfoScreen passed to the constructor and returns that same instance each time it
 * is provided.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;

public class SocialInfoScreenModule {

    private final SocialInfoScreen socialInfoScreen;

    public SocialInfoScreenModule(SocialInfoScreen socialInfoScreen) {
        this.socialInfoScreen = socialInfoScreen;
    }

    public SocialInfoScreen provideSocialInfoScreen(){
        return socialInfoScreen;
    }
}
