// Stand-in for the SenseTime liveness SDK's result holder
// (com.sensetime.liveness.motion.MotionLivenessImageHolder): the images of the last liveness check.
package com.sensetime.liveness.motion;

import java.util.List;

public class MotionLivenessImageHolder {

    private static volatile List<byte[]> imageData;

    private MotionLivenessImageHolder() {
    }

    /** The JPEG images of the last passed check, or null when none has passed. */
    public static List<byte[]> getImageData() {
        return imageData;
    }

    static void setImageData(List<byte[]> data) {
        imageData = data;
    }
}
