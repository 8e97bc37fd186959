/*
 * Image view that clips what it draws to a rounded rectangle. The corner radius comes from the
 * roundRadius attribute or a constructor argument and is expanded into an eight-value radii array.
 * onSizeChanged records the view bounds, and onDraw builds a path from the bounds and radii, clips
 * the canvas to it and lets the image draw inside. When no radii array was built, drawing is not
 * clipped.
 */
package com.welranex.cognition.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.welranex.cognition.common.R

class RoundRectImageView : androidx.appcompat.widget.AppCompatImageView {
    /**
     * 圆角大小
     */
    private var mCornerRadius = 0

    /**
     * 圆角大小
     */
    private var rids: FloatArray? = null


    private var paintFlagsDrawFilter: PaintFlagsDrawFilter? = null
    private lateinit var mRoundedRectPath: Path
    private lateinit var mRectF: RectF


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView)
            mCornerRadius =
                array.getDimensionPixelSize(R.styleable.RoundRectImageView_roundRadius, 2)
            rids = FloatArray(8)
            rids!!.forEachIndexed { index, fl ->
                rids!![index] = mCornerRadius.toFloat()
            }
            array.recycle()
        }
        paintFlagsDrawFilter =
            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mRoundedRectPath = Path()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Covers the full view bounds; onDraw reads this, so a size change must happen before the
        // first draw.
        mRectF = RectF(0F,0F, w.toFloat(),h.toFloat())
    }

    /**
     * @param context      the context
     * @param cornerRadius the corner radius
     */
    constructor(context: Context, cornerRadius: Int) : super(context, null, 0) {
        mCornerRadius = cornerRadius
        rids = FloatArray(8)
        rids!!.forEachIndexed { index, fl ->
            rids!![index] = mCornerRadius.toFloat()
        }
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init(context, attrs)
    }

    /**
     * Passes null attrs, so no radii array is built and the image draws unclipped.
     */
    constructor(context: Context) : this(context, null, 0)

    public override fun onDraw(canvas: Canvas?) {
        if (rids != null) {
            mRoundedRectPath.reset()
            mRoundedRectPath.addRoundRect(mRectF, rids!!, Path.Direction.CW)
            canvas?.drawFilter = paintFlagsDrawFilter
            // Saving before the clip and restoring after super.onDraw keep the clip limited to
            // this view's own image drawing.
            canvas?.save()
            canvas?.clipPath(mRoundedRectPath)
        }
        super.onDraw(canvas)
        if (rids != null) {
            canvas?.restore()
        }
    }
}
