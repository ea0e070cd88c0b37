/*
 * Shows a full-screen popup with the overdue-fee rule layout, centred over a given view; its close
 * button dismisses it. The popup is built on the first show and reused afterwards, so the layout
 * is inflated only once per instance.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.lorrinex.staging.R;

public class OverDueFeeCalculateRuleView {

    private Context mContext;

    private PopupWindow mPopupWindow;

    public OverDueFeeCalculateRuleView(Context context) {
        mContext = context;
    }

    private void init() {
        if (mPopupWindow == null) {
            // -1 is MATCH_PARENT, so the popup fills the window in both directions.
            mPopupWindow = new PopupWindow(-1, -1);
            View root = LayoutInflater.from(mContext).inflate(R.layout.layout_overdue_fee_calculate_rule, null, false);
            root.findViewById(R.id.close).setOnClickListener(v -> mPopupWindow.dismiss());
            mPopupWindow.setContentView(root);
        }
    }

    public void show(View parent) {
        if (mPopupWindow == null)
            init();
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
