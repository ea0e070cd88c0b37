/*
 * Builds a full-window pop-up around a pager of ad pictures, creating the whole view tree in the
 * constructor, so a caller only creates it, sets a listener and calls show. The inner adapter
 * reads the ad list held by the pop-up and wires each page's tap to onAdClicked. onAdClicked
 * dismisses first and then forwards the ad. The listener is optional; without it a tap only closes
 * the pop-up.
 */
package com.lorrinex.staging.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lorrinex.staging.proto.model.POPADModel;

import java.util.ArrayList;

/**
 * Pop-up ad over the whole window: the ad pictures in a pager, 80% of the screen wide in 3:4,
 * with a close button below. A tap on a picture dismisses the pop-up and hands its POPADModel to
 * the listener; the close button and the back key only dismiss.
 */
public class ADView extends PopupWindow {

    /**
     * The adapter reads this list for both the page count and each page's model, so its order is
     * the page order.
     */
    private final ArrayList<POPADModel> mAds;
    private OnADClickedListener mOnADClickedListener;

    public ADView(Activity activity, ArrayList<POPADModel> ads) {
        super(activity);
        mAds = ads;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Integer math truncates. On a 1080 px wide screen this gives 864 px, and the pager below
        // is 864 * 4 / 3 = 1152 px high.
        int pictureWidth = metrics.widthPixels * 4 / 5;

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new AdPagerAdapter());

        ImageView closeView = new ImageView(activity);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Closing only dismisses; the listener is never told.
        closeView.setOnClickListener(v -> dismiss());

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(pager, new LinearLayout.LayoutParams(pictureWidth, pictureWidth * 4 / 3));
        content.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(activity);
        // Alpha 0x99 over black dims everything behind the centred content, since the root fills
        // the pop-up.
        root.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setContentView(root);
        // Matching the parent in both directions makes the dimmed root cover the whole window, so
        // taps outside the content land on it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the pop-up take key events, the back key included.
        setFocusable(true);
        // A background lets the back key dismiss the pop-up.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnADClickedListener(OnADClickedListener onADClickedListener) {
        mOnADClickedListener = onADClickedListener;
    }

    /**
     * Shown centred with no offset; the parent view only supplies the window to attach to.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void onAdClicked(POPADModel ad) {
        // Dismissed before the listener runs, whether or not a listener is set.
        dismiss();
        if (mOnADClickedListener != null) {
            mOnADClickedListener.onADClicked(ad);
        }
    }

    private class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The position indexes mAds directly; getCount keeps it in range.
            POPADModel ad = mAds.get(position);
            DImageView picture = new DImageView(container.getContext());
            // With no URL the picture stays empty but still takes taps.
            if (ad.getAdPicUrl() != null) {
                picture.setImageURI(Uri.parse(ad.getAdPicUrl()));
            }
            // The lambda captures this page's model, so a tap reports the ad on that page rather
            // than looking up the pager position.
            picture.setOnClickListener(v -> onAdClicked(ad));
            container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view itself is the page key, matching the identity check in isViewFromObject.
            return picture;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnADClickedListener {
        /**
         * The argument is the POPADModel of the tapped page, passed as Object; a receiver casts it
         * back.
         */
        void onADClicked(Object item);
    }
}
