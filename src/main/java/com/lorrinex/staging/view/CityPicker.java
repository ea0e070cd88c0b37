/*
 * Drives three linked wheel pickers for province, city and district, filled from AreaDataUtil. The
 * constructor loads the province list, then onFinishInflate builds the layout, fills the province
 * and city wheels for the first province and attaches end-of-selection listeners. A province
 * change reloads the city and district wheels, and a city change reloads districts using the
 * province index kept in postion. A district change only pulls an out-of-range index back to the
 * last entry. Each listener ignores empty text and a repeat of its own last index.
 */
package com.lorrinex.staging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;

import java.util.ArrayList;

/**
 * 城市选择控件
 *
 */
public class CityPicker extends LinearLayout {

    // 选中的城市索引值
    private int mCurrProvinceIndex = -1;
    /**
     * Set back to -1 by the province listener, so the first city pick in a new province is not
     * taken as a repeat.
     */
    private int mTemCityIndex = -1;
    private int mDistrictIndex = -1;
    private WheelView mProvincePicker, mCityPicker, mDistrictPicker;

    //获取地区数据
    private AreaDataUtil mAreaDataUtil;

    //地区列表
    private ArrayList<String> mProvinceList = new ArrayList<>();
    private static final int REFRESH_VIEW = 0x001;

    /**
     * Delegates with null attributes, so code-built and XML-built instances both load the
     * provinces.
     */
    public CityPicker(Context context) {
        this(context, null);
    }

    /**
     * Provinces are loaded here, before onFinishInflate hands them to the wheel.
     */
    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAreaInfo();
    }

    /**
     * Holds the district list last loaded by the province or city listener.
     */
    ArrayList<String> District = null;
    //选择的地级的索引
    private int postion = 0;

    /**
     * 获取地区
     */
    private void getAreaInfo() {
        //获取地区数据
        mAreaDataUtil = new AreaDataUtil();
        mProvinceList = mAreaDataUtil.getProvinces();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The wheels only exist after this inflate, so every findViewById and listener setup must
        // come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.lb_citypicker, this);
        mProvincePicker = (WheelView) findViewById(R.id.lb_province);
        mCityPicker = (WheelView) findViewById(R.id.lb_city);
        mDistrictPicker = (WheelView) findViewById(R.id.lb_district);
        mProvincePicker.setData(mProvinceList);
        mProvincePicker.setDefault(0);
        Log.e("DDD", mProvinceList.toString());
        // The city wheel starts with the cities of province 0, matching the province default
        // above.
        mCityPicker.setData(mAreaDataUtil.getCitysByProvince(0));
        mCityPicker.setDefault(1);
        Log.e("DDD", mCityPicker.getSelectedText());

        mProvincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                Log.e("DDD", "***********");
                if (text != null && !text.equals("")) {
                    // Ending on the same index again reloads nothing.
                    if (mCurrProvinceIndex == id) {

                    } else {
                        mCurrProvinceIndex = id;
                        // For example, if city 2 was picked in one province, the user moves to
                        // another province and picks city 2 again, the city listener would skip
                        // that pick without this reset.
                        mTemCityIndex = -1;

                        String selectProvince = mProvincePicker.getSelectedText();
                        if (selectProvince != null && !selectProvince.equals("")) {


                            postion = id;
                            ArrayList<String> citys = mAreaDataUtil.getCitysByProvince(id);
                            // Districts are loaded for the city preselected below. postion keeps
                            // the province so the city listener can look up districts for it.
                            District = mAreaDataUtil.getDistrictByProvince(postion, citys.size() > 1 ? 1 : 0);
                            // With no cities, the city and district wheels keep their old data.
                            if (citys.size() == 0) {

                            } else {
                                mCityPicker.setData(citys);
                                if (District != null) {
                                    mDistrictPicker.setData(District);
                                    if (District.size() > 1) {
                                        mDistrictPicker.setDefault(1);
                                    } else {
                                        mDistrictPicker.setDefault(0);
                                    }
                                }
                                // The city default mirrors the district lookup above: index 1 when
                                // there are at least two cities, otherwise 0.
                                if (citys.size() > 1) {
                                    mCityPicker.setDefault(1);
                                } else {
                                    mCityPicker.setDefault(0);
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        mCityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (text != null && !text.equals("")) {
                    if (mTemCityIndex == id) {

                    } else {
                        mTemCityIndex = id;

                        String selectCity = mCityPicker.getSelectedText();
                        if (selectCity != null && !selectCity.equals("")) {
                            // The district list depends on both the stored province index and this
                            // city index.
                            District = mAreaDataUtil.getDistrictByProvince(postion, id);
                            // A null or empty district list leaves the district wheel as it was.
                            if (District == null || District.size() == 0) {

                            } else {
                                if (District != null) {
                                    mDistrictPicker.setData(District);
                                    if (District.size() > 1) {
                                        mDistrictPicker.setDefault(1);
                                    } else {
                                        mDistrictPicker.setDefault(0);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        mDistrictPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (text != null && !text.equals("")) {
                    // Only a changed district index goes on to the range check below.
                    if (mDistrictIndex == id) {

                    } else {
                        mDistrictIndex = id;

                        String selectDistrict = mDistrictPicker.getSelectedText();
                        if (selectDistrict != null && !selectDistrict.equals("")) {
                            int listsize = Integer.valueOf(mDistrictPicker.getListSize());
                            // An index past the list size moves the selection to the last entry.
                            // For example, with 5 entries and id 7, it sets the default to 4.
                            if (id > listsize) {
                                mDistrictPicker.setDefault(listsize - 1);
                            }
                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

}
