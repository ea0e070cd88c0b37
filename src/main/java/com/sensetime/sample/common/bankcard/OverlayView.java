/*
 * Draws a scan overlay: four dark strips around a centred card frame, plus a white border on the
 * frame. getCardRect computes the frame from the current size and orientation. onDraw uses the
 * same rect, so a caller asking for the frame gets exactly what is drawn.
 */
package com.sensetime.sample.common.bankcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描框：在预览上方遮暗卡片框之外的区域并描出卡片框。卡片框按银行卡的宽高比(85.6:54)居中，
 * 竖卡时宽高互换。
 */
public class OverlayView extends View {
    /**
     * Width over height of a landscape card, about 1.585.
     */
    private static final float CARD_RATIO = 85.6F / 54F;
    /**
     * The frame takes at most 80% of each dimension.
     */
    private static final float CARD_SCALE = 0.8F;

    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsVertical = false;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 0x99 out of 0xFF.
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels, converted to pixels.
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIsVerticalCard(boolean isVertical) {
        mIsVertical = isVertical;
        // Redraws so the frame turns right away.
        invalidate();
    }

    /**
     * 卡片框在本视图中的位置；视图尚未布局时为空矩形。
     */
    public Rect getCardRect() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return new Rect();
        }
        float ratio = mIsVertical ? 1 / CARD_RATIO : CARD_RATIO;
        int cardWidth = (int) (width * CARD_SCALE);
        // Worked case for a 1000×600 landscape view: width 800 gives height 504, which exceeds 480
        // (80% of 600). Height therefore becomes 480 and width 760, centred at left 120 and top
        // 60.
        int cardHeight = (int) (cardWidth / ratio);
        if (cardHeight > height * CARD_SCALE) {
            cardHeight = (int) (height * CARD_SCALE);
            cardWidth = (int) (cardHeight * ratio);
        }
        int left = (width - cardWidth) / 2;
        int top = (height - cardHeight) / 2;
        return new Rect(left, top, left + cardWidth, top + cardHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect card = getCardRect();
        int width = getWidth();
        int height = getHeight();
        // The four strips never overlap: the top and bottom strips span the full width, and the
        // side strips cover only the card's height.
        canvas.drawRect(0, 0, width, card.top, mMaskPaint);
        canvas.drawRect(0, card.bottom, width, height, mMaskPaint);
        canvas.drawRect(0, card.top, card.left, card.bottom, mMaskPaint);
        canvas.drawRect(card.right, card.top, width, card.bottom, mMaskPaint);
        // The stroke is centred on the frame's edge, half inside and half outside.
        canvas.drawRect(card, mBorderPaint);
    }
}
