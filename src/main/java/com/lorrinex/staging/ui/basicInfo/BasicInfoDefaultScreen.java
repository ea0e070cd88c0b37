/*
 * Placeholder screen with an empty layout that, when created, reads the page type from the
 * activity intent and replaces the flow history with the matching input screen.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;

import flow.Direction;
import flow.Flow;

class BasicInfoDefaultScreen extends FlowScreen<BasicInfoInputAct> {

    private void toRealPage() {
        // A missing extra defaults to TYPE_ID_CARD, so the ID-card screen is shown.
        int pageType = activity.getIntent().getIntExtra(BasicInfoInputAct.KEY_TYPE, BasicInfoInputAct.TYPE_ID_CARD);
        FlowScreen nextScreen = null;
        if (pageType == BasicInfoInputAct.TYPE_ID_CARD) {
            nextScreen = new IDCardInfoScreen();
        } else if (pageType == BasicInfoInputAct.TYPE_SOCIAL) {
            nextScreen = new SocialInfoScreen();
        } else if (pageType == BasicInfoInputAct.TYPE_CONTACT) {
            nextScreen = new FamilyContactsInfoScreen();
        } else if (pageType == BasicInfoInputAct.TYPE_ADDRESS) {
            nextScreen = new AddressInfoScreen();
        }
        // A type matching none of the four branches leaves nextScreen null. REPLACE swaps out the
        // history, so this placeholder is not left behind it.
        Flow flowInstance = Flow.get(activity);
        flowInstance.replaceHistory(nextScreen, Direction.REPLACE);
    }

    @Override
    protected void onCreate(BasicInfoInputAct activity) {
        super.onCreate(activity);
        toRealPage();
    }

    @Override
    public int screenLayout() {
        return R.layout.layout_null;
    }
}
