/*
 * Lookup table from bank code to a BankInfo holding the display name and three drawable resource
 * ids. The static initializer pairs supportBanks row 0 (codes) with row 1 (names) by index and
 * resolves each icon by name. The class therefore must not be loaded before
 * AppBootstrap.appContext is set.
 */
package com.lorrinex.staging.util;

import com.lorrinex.staging.AppBootstrap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BankUtils implements Serializable {

    public static class BankInfo implements Serializable {
        String code;
        String name;
        int small;
        int middle;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getSmall() {
            return small;
        }

        public int getMiddle() {
            return middle;
        }

        public int getLargeMark() {
            return largeMark;
        }

        int largeMark;
    }

    /**
     * The two rows must stay the same length and order, because entry i of the names row belongs
     * to code i.
     */
    private static String[][] supportBanks = new String[][]{{
            "ccb", "boc", "ceb", "cib", "cmb", "cmbc", "psbc", "abc", "icbc", "bcm", "cncb", "gdb", "hxb",
    }, {
            "建设银行", "中国银行", "光大银行", "兴业银行", "招商银行", "民生银行", "中国邮政储蓄银行", "中国农业银行", "工商银行", "交通银行", "中信银行", "广发银行", "华夏银行"
    }};

    private static Map<String, BankInfo> iconMap = new HashMap<>();

    static {
        for (int i = 0; i < supportBanks[0].length; i++) {
            BankInfo bankInfo = new BankInfo();
            String bankCode = supportBanks[0][i];
            bankInfo.code = bankCode;
            bankInfo.name = supportBanks[1][i];
            // For code "cmb" the three lookups are icon_cmb, icon_cmb_1 and icon_cmb_mark; a
            // missing drawable yields id 0.
            bankInfo.small = AppBootstrap.appContext.getResources().getIdentifier(String.format("icon_%s", bankCode), "drawable", AppBootstrap.appContext.getPackageName());
            bankInfo.middle = AppBootstrap.appContext.getResources().getIdentifier(String.format("icon_%s_1", bankCode), "drawable", AppBootstrap.appContext.getPackageName());
            bankInfo.largeMark = AppBootstrap.appContext.getResources().getIdentifier(String.format("icon_%s_mark", bankCode), "drawable", AppBootstrap.appContext.getPackageName());
            iconMap.put(bankCode, bankInfo);
        }
    }

    /**
     * Returns null for a code not in the table; codes are matched case-sensitively.
     */
    public static BankInfo getBankInfo(String code) {
        return iconMap.get(code);
    }
}
