// Stand-in for the SenseTime motion-liveness screen (com.sensetime.liveness.motion.MotionLivenessActivity).
// There is no camera: the screen hands back the face images given in the intent that opened it
// (JPEG bytes under "com.sensetime.liveness.image0", "...image1", ...) with RESULT_OK, keeping them
// in MotionLivenessImageHolder and writing them as image0.jpg, image1.jpg, ... to the liveness
// folder on external storage, where the SDK leaves its pictures. With none given it shows a plain
// screen that only cancels. Nothing is made up.
package com.sensetime.liveness.motion;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MotionLivenessActivity extends Activity {

    private static final String KEY_IMAGE = "com.sensetime.liveness.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<byte[]> images = new ArrayList<>();
        for (byte[] image; (image = getIntent().getByteArrayExtra(KEY_IMAGE + images.size())) != null; ) {
            images.add(image);
        }
        if (!images.isEmpty()) {
            MotionLivenessImageHolder.setImageData(images);
            saveImages(images);
            setResult(RESULT_OK);
            finish();
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("活体检测: 没有可用的相机");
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

    private void saveImages(List<byte[]> images) {
        File folder = new File(Environment.getExternalStorageDirectory(), "liveness");
        folder.mkdirs();
        for (int i = 0; i < images.size(); i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "image" + i + ".jpg"))) {
                out.write(images.get(i));
            } catch (IOException e) {
                Log.w("MotionLiveness", "cannot write liveness image " + i, e);
            }
        }
    }
}
