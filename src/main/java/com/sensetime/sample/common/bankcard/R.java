package com.sensetime.sample.common.bankcard;

/**
 * 银行卡识别界面使用的资源id。
 */
public final class R {

    public static final class id {
        public static final int camera_preview = 0x7f0e013a;
        public static final int img_back = 0x7f0e013c;
        public static final int overlay = 0x7f0e013b;
        public static final int pb_loading = 0x7f0e013d;
    }

    public static final class drawable {
        public static final int ic_back = 0x7f02010c;
    }

    public static final class layout {
        public static final int activity_bankcard = 0x7f04003a;
    }

    public static final class string {
        public static final int app_name = 0x7f0800b1;
        public static final int scan_tip = 0x7f080144;
    }
}
