// Stand-in for the SenseTime sample's ID-card scan screen (com.sensetime.sample.common.idcard.IdCardActivity),
// which is not in the tree. There is no camera or recognizer: for the side asked in "extra_card_side"
// (1 front, 2 back) it hands back, with RESULT_OK, what the intent that opened it gives under the
// result keys of that side: the image file path ("extra_front_result_image" / "extra_back_result_image",
// required) and the fields ("extra_name", "extra_number", "extra_address", "extra_nation" /
// "extra_authority", "extra_timelimit"). With no image given it shows a plain screen that only
// cancels. Nothing is made up.
package com.sensetime.sample.common.idcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IdCardActivity extends Activity {

    private static final String[] FRONT_KEYS = {
            "extra_front_result_image", "extra_name", "extra_number", "extra_address", "extra_nation"};
    private static final String[] BACK_KEYS = {
            "extra_back_result_image", "extra_authority", "extra_timelimit"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent given = getIntent();
        String[] keys = given.getIntExtra("extra_card_side", 1) == 2 ? BACK_KEYS : FRONT_KEYS;
        if (given.getStringExtra(keys[0]) != null) {
            Intent result = new Intent();
            for (String key : keys) {
                if (given.hasExtra(key)) {
                    result.putExtra(key, given.getStringExtra(key));
                }
            }
            setResult(RESULT_OK, result);
            finish();
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("身份证扫描: 没有可用的相机");
        layout.addView(text);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(cancel);
        setContentView(layout);
    }
}
