// Stand-in for the SenseTime bank-card scan callback (com.sensetime.senseid.sdk.card.bank.OnlineOnBankCardScanListener).
package com.sensetime.senseid.sdk.card.bank;

import com.sensetime.senseid.sdk.card.common.type.ResultCode;

public interface OnlineOnBankCardScanListener {

    void onOnlineCheckBegin();

    void onSuccess(BankCardInfo info);

    void onError(ResultCode code);
}
