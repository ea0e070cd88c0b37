// Stand-in for the SenseTime liveness sample's settings (com.sensetime.liveness.motion.util.Settings):
// no settings screen exists here, so it answers fixed defaults (difficulty 2, motion sequence 0-3),
// which the stand-in liveness screen does not use.
package com.sensetime.liveness.motion.util;

import android.content.Context;

public enum Settings {
    INSTANCE;

    private static final int DIFFICULTY_NORMAL = 2;
    private static final int[] DEFAULT_SEQUENCES = {0, 1, 2, 3};

    public int getDifficulty(Context context) {
        return DIFFICULTY_NORMAL;
    }

    public int[] getSequencesInt(Context context) {
        return DEFAULT_SEQUENCES.clone();
    }
}
