// Stand-in for the SenseTime card SDK's size value (com.sensetime.senseid.sdk.card.common.type.Size).
package com.sensetime.senseid.sdk.card.common.type;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
