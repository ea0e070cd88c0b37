package com.lorrinex.staging.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public class DImageView extends SimpleDraweeView{

    public static final String RES_URI = "res://com.lorrinex.staging/%d";
    public static final String ASSET_URI = "asset:///%s";



    public DImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public DImageView(Context context) {
        super(context);
    }

    public DImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static String getAssetUri(String fileName) {
        return String.format(ASSET_URI, fileName);
    }

    public static String getResUri(int resId) {
        return String.format(Locale.getDefault(), RES_URI, resId);
    }

    /**
     * 设置asset文件下的文件为背景
     * @param assetName
     */
    public void setAssetImage(String assetName) {
        setImageURI(getAssetUri(assetName));
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    @Override
    public void setImageResource(int resId) {
        // Sends resource ids through Fresco's URI loading instead of the ImageView resource path,
        // so resource images load through the drawee controller just as assets do.
        setImageURI(getResUri(resId));
    }
}
