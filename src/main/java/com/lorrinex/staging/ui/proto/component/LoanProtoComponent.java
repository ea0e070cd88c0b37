package com.lorrinex.staging.ui.proto.component;

import com.lorrinex.staging.ui.proto.LoanProtoAct;

/**
 * 合同页面组件
 */
public interface LoanProtoComponent {
    /**
     * 注入.
     */
    LoanProtoAct inject(LoanProtoAct proAct);
}
