// Stand-in for the SenseTime card SDK's error codes (com.sensetime.senseid.sdk.card.common.type.ResultCode).
// The stand-in recognizer reports no errors of its own, so there are no codes.
package com.sensetime.senseid.sdk.card.common.type;

public enum ResultCode {
}
