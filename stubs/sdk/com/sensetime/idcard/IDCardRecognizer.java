// Stand-in for the SenseTime ID-card recognizer's side setting (com.sensetime.idcard.IDCardRecognizer.Mode).
package com.sensetime.idcard;

public class IDCardRecognizer {

    private IDCardRecognizer() {
    }

    public enum Mode {
        FRONT, BACK
    }
}
