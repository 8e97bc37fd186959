/*
 * On each draw, paints a dashed white rounded rectangle inset by the corner stroke width. Over it
 * go four white L-shaped corner marks on the same rectangle, with arms a sixth of the view's
 * smaller side. Nothing is filled, so whatever lies behind the view shows through.
 */
package com.welranex.cognition.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A guide frame: a rounded rectangle outline with its corners marked, drawn around the part of the
 * screen a guide points at; the inside stays clear.
 */
public class GuideHollowCornerView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path corners = new Path();

    public GuideHollowCornerView(Context context) {
        this(context, null);
    }

    public GuideHollowCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        // Dashes are 6 dp long with 4 dp gaps, starting at phase 0.
        linePaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        linePaint.setColor(0xFFFFFFFF);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset is the full 4 dp corner stroke. This keeps the outer half of the thick stroke
        // and its round caps inside the view bounds.
        float inset = cornerPaint.getStrokeWidth();
        float radius = 12 * getResources().getDisplayMetrics().density;
        // Example: a 300 x 180 px view gets 30 px arms. Each 180 px side then carries 60 px of
        // marks, leaving its middle open.
        float arm = Math.min(getWidth(), getHeight()) / 6f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, linePaint);
        // The path is reused across draws, so it is cleared first. Without the reset, each draw
        // would add four more marks to the old ones.
        corners.reset();
        // Each mark is its own moveTo plus two lines, running along one side into the corner and
        // out along the other. The marks have square corners, while the dashed outline is rounded
        // with a 12 dp radius.
        corners.moveTo(rect.left, rect.top + arm);
        corners.lineTo(rect.left, rect.top);
        corners.lineTo(rect.left + arm, rect.top);
        corners.moveTo(rect.right - arm, rect.top);
        corners.lineTo(rect.right, rect.top);
        corners.lineTo(rect.right, rect.top + arm);
        corners.moveTo(rect.right, rect.bottom - arm);
        corners.lineTo(rect.right, rect.bottom);
        corners.lineTo(rect.right - arm, rect.bottom);
        corners.moveTo(rect.left + arm, rect.bottom);
        corners.lineTo(rect.left, rect.bottom);
        corners.lineTo(rect.left, rect.bottom - arm);
        canvas.drawPath(corners, cornerPaint);
    }
}
