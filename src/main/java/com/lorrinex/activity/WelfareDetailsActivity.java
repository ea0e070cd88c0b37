/*
 * Shows the details of a WelfareItem passed as the "item" extra. Name, amount and both dates are
 * always filled in. packStatus then chooses the background, the seal image and which blocks are
 * shown: "1" (unused) and "4" (expired) show the product label and the explanation, while "3"
 * (used) shows the seal, use date and use description instead. If the extra is missing, every view
 * keeps its layout defaults.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.model.WelfareItem;
import com.lorrinex.staging.R;

public class WelfareDetailsActivity extends BasicActivity {

    private LinearLayout packAmt_ll, prodType_ll, packDesc_ll, explain;
    private TextView packName, packAmt, createDate, effeEndDate, prodType, packDesc, useDate;
    private ImageView packStatus;// 已使用、过期、可使用

    private WelfareItem item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHome(false);

        setTopTile("说明");

        setContent(R.layout.welfare_details_layout);

        packAmt_ll = (LinearLayout) findViewById(R.id.welfare_details_layout_packAmt_ll);
        prodType_ll = (LinearLayout) findViewById(R.id.welfare_details_layout_prodType_ll);
        packDesc_ll = (LinearLayout) findViewById(R.id.welfare_details_layout_packDesc_ll);

        explain = (LinearLayout) findViewById(R.id.welfare_details_layout_explain);

        packName = (TextView) findViewById(R.id.welfare_details_layout_packName);
        packAmt = (TextView) findViewById(R.id.welfare_details_layout_packAmt);
        createDate = (TextView) findViewById(R.id.welfare_details_layout_createDate);
        effeEndDate = (TextView) findViewById(R.id.welfare_details_layout_effeEndDate);
        prodType = (TextView) findViewById(R.id.welfare_details_layout_prodType);
        packDesc = (TextView) findViewById(R.id.welfare_details_layout_packDesc);
        useDate = (TextView) findViewById(R.id.welfare_details_layout_useDate);
        packStatus = (ImageView) findViewById(R.id.welfare_details_layout_packStatus);

        // The extra is read twice, once for this check and once for the cast below.
        if (getIntent().getSerializableExtra("item") != null) {
            item = (WelfareItem) getIntent().getSerializableExtra("item");

            packName.setText(item.getPackName());
            packAmt.setText(item.getPackAmt());
            createDate.setText(item.getCreateDate());
            effeEndDate.setText(item.getEffeEndDate());

            // Only "1", "3" and "4" are handled. Any other status, such as "5", gets just the four
            // fields set above and the layout's default visibility.
            switch (item.getPackStatus()) {
                case "1":// 未使用
                    // An unused packet gets no seal and a red background.
                    packStatus.setVisibility(View.GONE);// 红章
                    packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_red_style_backgroud);
                    explain.setVisibility(View.VISIBLE);

                    prodType_ll.setVisibility(View.VISIBLE);
                    packDesc_ll.setVisibility(View.GONE);

                    // An unknown product code leaves the label unchanged. PROD10002 is shown here
                    // as "自由借".
                    switch (item.getProdType()) {
                        case "PROD10001":// 教育类
                            prodType.setText("教育类");
                            break;
                        case "PROD10002":// 随借随还
                            prodType.setText("自由借");
                            break;
                        case "PROD10003":// 3C产品
                            prodType.setText("3C类");
                            break;
                    }

                    break;
                case "3":// 已使用
                    // A used packet shows the used seal, and the use date and use description take
                    // the place of the product label.
                    packStatus.setVisibility(View.VISIBLE);
                    packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_red_style_backgroud);
                    packStatus.setImageResource(R.drawable.seal_used);
                    prodType_ll.setVisibility(View.GONE);
                    packDesc_ll.setVisibility(View.VISIBLE);
                    useDate.setText(item.getUseDate());
                    packDesc.setText(item.getUseDesc());
                    explain.setVisibility(View.GONE);
                    break;
                case "4":// 已过期
                    // An expired packet gets the grey background and the expired seal, but still
                    // shows the product label and the explanation as an unused one does.
                    packStatus.setVisibility(View.VISIBLE);
                    packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_grey_style_background2);
                    packStatus.setImageResource(R.drawable.seal_expired);
                    prodType_ll.setVisibility(View.VISIBLE);
                    packDesc_ll.setVisibility(View.GONE);
                    explain.setVisibility(View.VISIBLE);

                    switch (item.getProdType()) {
                        case "PROD10001":// 教育类
                            prodType.setText("教育类");
                            break;
                        case "PROD10002":// 随借随还
                            prodType.setText("自由借");
                            break;
                        case "PROD10003":// 3C产品
                            prodType.setText("3C类");
                            break;
                    }
                    break;
            }
        }
    }

}
