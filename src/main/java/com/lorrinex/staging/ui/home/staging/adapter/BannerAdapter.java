/*
 * Pages through banners, one image view per BannerInfo. Each page stores its BannerInfo as the
 * view tag, so a single shared click listener reads the tag and opens that banner's URL. The page
 * view itself is the key object returned by instantiateItem, which is why isViewFromObject
 * compares identity and destroyItem casts the key back to a view to remove it.
 */
package com.lorrinex.staging.ui.home.staging.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.BannerInfo;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.widget.DImageView;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private final List<BannerInfo> mBannerList;
    private Context mContext = null;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WebPageAct.openUrl(mContext, ((BannerInfo) v.getTag()).getBannerUrl());
        }
    };

    public BannerAdapter(Context context, List<BannerInfo> bannerList) {
        mBannerList = bannerList;
        mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mBannerList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerInfo bannerInfo = mBannerList.get(position);
        // The view is inflated without attaching it, then added explicitly, because the pager
        // expects the adapter to add each page. The cast requires the layout root to be a
        // DImageView.
        DImageView imageView = (DImageView) LayoutInflater.from(mContext).inflate(R.layout.item_banner, container, false);
        imageView.setImageURI(bannerInfo.getBannerImg());
        imageView.setOnClickListener(onClickListener);
        // The click listener reads this tag to find the URL.
        imageView.setTag(bannerInfo);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
