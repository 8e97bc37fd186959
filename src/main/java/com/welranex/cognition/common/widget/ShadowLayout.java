/*
 * Draws a blurred rounded-rectangle shadow behind a frame's children and reserves room for it as
 * padding. The side flags and mShadowLimit feed updatePadding, which sets mShadowLimit on each
 * shown side and 0 on the others. dispatchDraw then draws the shadow around the padded inner area
 * before the children. Offset, radius and colour only change the drawing, so their setters just
 * invalidate.
 */
package com.welranex.cognition.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow around its content on the chosen sides. The shadow takes
 * mShadowLimit of padding on each shown side; mDx/mDy offset it; a colour of 0 hides it.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shadowRect = new RectF();
    private boolean leftShow = true, topShow = true, rightShow = true, bottomShow = true;
    private int mShadowColor = 0x2A000000;
    private int mShadowLimit;
    private int mCornerRadius;
    private int mDx, mDy;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The shadow comes from setShadowLayer on a paint that draws a shape, so the view draws on
        // a software layer, where such shadows are rendered.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Defaults are in dp: at density 2.0 the limit is 10 px and the corner radius is 16 px.
        // Padding follows these values only once a side setter or the limit setter calls
        // updatePadding.
        mShadowLimit = (int) (5 * getResources().getDisplayMetrics().density);
        mCornerRadius = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLeftShow(boolean show) {
        leftShow = show;
        updatePadding();
    }

    public void setTopShow(boolean show) {
        topShow = show;
        updatePadding();
    }

    public void setRightShow(boolean show) {
        rightShow = show;
        updatePadding();
    }

    public void setBottomShow(boolean show) {
        bottomShow = show;
        updatePadding();
    }

    public void setMDx(int dx) {
        mDx = dx;
        invalidate();
    }

    public void setMDy(int dy) {
        mDy = dy;
        invalidate();
    }

    public void setmShadowLimit(int shadowLimit) {
        mShadowLimit = shadowLimit;
        updatePadding();
    }

    public void setmCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidate();
    }

    public void setmShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        invalidate();
    }

    private void updatePadding() {
        setPadding(leftShow ? mShadowLimit : 0, topShow ? mShadowLimit : 0,
                rightShow ? mShadowLimit : 0, bottomShow ? mShadowLimit : 0);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mShadowColor != 0 && mShadowLimit > 0) {
            // The shape is the padded inner area: a 200×100 view with 10 px of padding on every
            // side gives the rect 10, 10, 190, 90.
            shadowRect.set(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            // The shape's own fill is fully transparent, so only its shadow shows. The blur radius
            // is half the limit, 5 px for a limit of 10.
            shadowPaint.setColor(0x00FFFFFF);
            shadowPaint.setShadowLayer(mShadowLimit / 2f, mDx, mDy, mShadowColor);
            canvas.drawRoundRect(shadowRect, mCornerRadius, mCornerRadius, shadowPaint);
        }
        // The children are drawn after the shadow, so they cover the shape.
        super.dispatchDraw(canvas);
    }
}
