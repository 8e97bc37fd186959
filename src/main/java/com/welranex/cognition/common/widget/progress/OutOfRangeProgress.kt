/*
 * Draws a horizontal rounded progress bar that can also show a value beyond its maximum.
 * setNormalProgressMax only stores the scale, so it must come before setProgress. setProgress
 * clamps the in-range value, works out how many whole maximums the value spans, and invalidates.
 * Each onDraw then rebuilds every rectangle from the padded view bounds. Past the maximum, the
 * normal fill shrinks to the width divided by that multiple and a second colored fill covers the
 * overflow, with optional thin strips laid over both fills; onSizeChanged sets their spacing.
 */
package com.welranex.cognition.common.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.welranex.cognition.common.R

import com.blankj.utilcode.util.ConvertUtils

//自定义超长进度条 （如果超过了进度条最大值，但是要显示超过的进度）
class OutOfRangeProgress @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    //超长进度,当前值
    private var outOfRangeCurrentProgressValue = 0L
    //普通进度,当前值
    private var normalCurrentProgressValue = 0L
    //背景及进度条容器的property
    private var backgroundProgressRect = RectF()
    //保存背景
    private var bgViewRect = RectF()
    //背景的圆形半径，默认的为10dp
    private var backgroundProgressRadius = ConvertUtils.dp2px(10f).toFloat()
    //背景画笔对象
    private var backgroundProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_4f9d71)
    }

    //普通进度条
    //普通进度条容器的属性
    private var normalProgressRect = RectF()
    //普通进度条View
    private var normalProgressViewRect = RectF()
    //背景与进度之间，最外层的padding值
    private var bgAndProgressPadding = ConvertUtils.dp2px(4f)
    //普通进度画笔
    private var normalProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_74dcb3)  }
    //是否使用虚线模拟多进度显示
    private var mEnableDashed = false

    //虚线容器
    private var dashedProgressRect = RectF()
    private var dashedProgressViewRect = RectF()
    //虚线画笔
    private var dashedProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_61aea8); style = Paint.Style.FILL  }

    //虚线gap容器：数组的第一位存放的是容器 & 灰色容器的gap; 第二位则是有效值容器proxy--rect 和 虚线容器的宽度
    private var dashedGaps = floatArrayOf(0f, 0f)

    //超出进度 - 范围(当前进度超出普通进度的最大值的多倍)
    private var outOfRangeProgressRect = RectF()
    private var outOfRangeProgressViewRect = RectF()
    private var outOfRangeProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_f4ce5b); isAntiAlias = true  }

    //普通进度容器max值
    private var normalProgressMaxValue = 1L
    //超过进度容器max值（超过进度容器的容器最大值：与超过最大值的倍数有关，是超过normal最大值的倍数的函数）
    private var outOfRangeProgressMaxValue = 1L

    //ooo进度和普通进度条的倍数关系
    private var outOfRangeMultiple = 1L

    //超出范围时普通进度的终点位置
    @JvmField
    var mOutOfRangeNormalPos = 0f

    /**
     * Paints back to front: background, then the overflow fill and its strips, then the normal
     * fill and its strips, so the normal fill covers the left part of the overflow fill.
     */
    private fun drawProgress(canvas: Canvas?) {
        setBg()
        // relativeWidth is the content width less one corner diameter, and baseUnitWidth is the
        // width of one unit of the maximum. Example: content 320 px and radius 10 px give 300;
        // with max 10 each unit is 30, so a value of 4 fills 120.
        val relativeWidth = (width - paddingLeft - paddingRight).toFloat() - 2*backgroundProgressRadius
        val baseUnitWidth = relativeWidth / normalProgressMaxValue
        //普通进度最终宽度（是否超过最大值需要后续判定（无论超没超过最大值，都是在这个基础上做的重新布局））
        val normalProgressWidth = (normalCurrentProgressValue * baseUnitWidth)
        //最外层padding值
        val baseStartPadding = bgAndProgressPadding + paddingLeft
        //普通进度view的容器绘制
        if (outOfRangeCurrentProgressValue > normalProgressMaxValue) {
            // In overflow the normal fill ends at width / multiple, but never nearer the left than
            // the inner left edge plus one corner diameter, so both rounded ends fit. Example:
            // width 340 and multiple 3 give about 113.3. The result stays in the public
            // mOutOfRangeNormalPos after each draw.
            mOutOfRangeNormalPos = (width.toFloat() / outOfRangeMultiple).run {
                if (this < (paddingLeft + bgAndProgressPadding.toFloat() + 2*backgroundProgressRadius)) paddingLeft + bgAndProgressPadding.toFloat() + 2*backgroundProgressRadius else this
            }
            normalProgressViewRect.set(paddingLeft + bgAndProgressPadding.toFloat(),paddingTop + bgAndProgressPadding.toFloat(), mOutOfRangeNormalPos, height - paddingBottom - bgAndProgressPadding.toFloat())
        } else {
            // Within range the right edge is the inner left edge plus normalProgressWidth, clamped
            // to the inner right edge.
            normalProgressViewRect.set(paddingLeft + bgAndProgressPadding.toFloat(), paddingTop + bgAndProgressPadding.toFloat(),
                    if (paddingLeft + bgAndProgressPadding.toFloat() + normalProgressWidth > width - paddingRight - bgAndProgressPadding.toFloat()) width - paddingRight - bgAndProgressPadding.toFloat() else (paddingLeft + bgAndProgressPadding.toFloat() + normalProgressWidth), height - paddingBottom - bgAndProgressPadding.toFloat())
        }
        //默认初始进度条有对应的容器值，不需要单独位置进行变换
        //初始化进度条容器容器 + 画笔surface：第一个有效容器
        initializeProgressRectFs()
        // backgroundProgressRect only changes when initializeProgressRectFs finds non-empty
        // bounds, so a zero-size view redraws its last bounds.
        canvas?.drawRoundRect(backgroundProgressRect, backgroundProgressRadius, backgroundProgressRadius, backgroundProgressPaint)

        if (outOfRangeCurrentProgressValue > normalProgressMaxValue) {
            // The overflow fill starts at relativeWidth / multiple, and its end is scaled by how
            // far the value reaches into its last maximum. Example: max 10 and value 25 give
            // multiple 3 and overflow max 30; with relativeWidth 300 and width 340, start is 100
            // and end is 100 + (340 − 100) / 10 × (10 − (30 − 25)) = 220.
            val outOfRangeProgressValueInitializeStart = relativeWidth / outOfRangeMultiple
            //超长进度的起点容器归一&终点容器计算
            val outOfRangeProgressValueInitializeEnd = outOfRangeProgressValueInitializeStart + (width - outOfRangeProgressValueInitializeStart) / normalProgressMaxValue * (normalProgressMaxValue - (outOfRangeProgressMaxValue.toFloat() - outOfRangeCurrentProgressValue))
            //超长进度的起点容器绘制
            outOfRangeProgressViewRect.set(paddingLeft + bgAndProgressPadding.toFloat(), paddingTop + bgAndProgressPadding.toFloat(), if(outOfRangeProgressValueInitializeStart <(paddingLeft + bgAndProgressPadding.toFloat() + backgroundProgressRadius)) (paddingLeft + bgAndProgressPadding.toFloat() + backgroundProgressRadius) else outOfRangeProgressValueInitializeStart,  height - paddingBottom - bgAndProgressPadding.toFloat())
            // This first rect runs from the inner left edge to start, and is at least one radius
            // wide, so the overflow fill is anchored under the normal fill.
            outOfRangeProgressRect.set(outOfRangeProgressViewRect)
            canvas?.drawRoundRect(outOfRangeProgressRect, backgroundProgressRadius, backgroundProgressRadius, outOfRangeProgressPaint)
            //超长进度的终点容器绘制
            outOfRangeProgressViewRect.set(if(outOfRangeProgressValueInitializeStart < (paddingLeft + bgAndProgressPadding.toFloat() + 2*backgroundProgressRadius)) (paddingLeft + bgAndProgressPadding.toFloat()) else (outOfRangeProgressValueInitializeStart - 2*backgroundProgressRadius), paddingTop + bgAndProgressPadding.toFloat(),  if(outOfRangeProgressValueInitializeEnd > (width-paddingRight-bgAndProgressPadding.toFloat())) (width-paddingRight-bgAndProgressPadding.toFloat()) else(outOfRangeProgressValueInitializeEnd),  height - paddingBottom - bgAndProgressPadding.toFloat())
            // The second rect begins one corner diameter before start, or at the inner left edge
            // when start is that close, so it overlaps the first. It ends at end, clamped to the
            // inner right edge.
            outOfRangeProgressRect.set(outOfRangeProgressViewRect)
            canvas?.drawRoundRect(outOfRangeProgressRect, backgroundProgressRadius, backgroundProgressRadius,outOfRangeProgressPaint)
            //增加间隙
            if (mEnableDashed) {
                // Strips step by dashedGaps[0] and are dashedGaps[1] wide, shifted one step left
                // of those over the normal fill. A strip is kept only when its left side is past
                // start and its right side does not pass end.
                for (i in 0 until gapNumberOfDashed) {
                    val progressDashedRectViewRightEdge = backgroundProgressRadius + baseStartPadding + i * dashedGaps[0] - dashedGaps[0]
                    val progressDashedRectViewLeftEdge = dashedGaps[1] + progressDashedRectViewRightEdge
                    if (progressDashedRectViewLeftEdge > outOfRangeProgressValueInitializeEnd) continue
                    if (progressDashedRectViewRightEdge <= outOfRangeProgressValueInitializeStart) continue
                    dashedProgressViewRect.set(progressDashedRectViewRightEdge, paddingTop + bgAndProgressPadding.toFloat(), progressDashedRectViewLeftEdge,  height - paddingBottom - bgAndProgressPadding.toFloat())
                    dashedProgressRect.set(dashedProgressViewRect)
                    // Strips use a zero radius, so their corners are square.
                    canvas?.drawRoundRect(dashedProgressRect, 0f, 0f, dashedProgressPaint)
                }
            }
        }
        canvas?.drawRoundRect(normalProgressRect, backgroundProgressRadius, backgroundProgressRadius, normalProgressPaint)
        if (mEnableDashed) {
            if (outOfRangeCurrentProgressValue > normalProgressMaxValue) {
                // Over the shrunken normal fill, a strip is skipped once its right side, less one
                // step, passes width / multiple minus half a radius.
                for (i in 0 until gapNumberOfDashed) {
                    val progressDashedRectViewRightEdge = backgroundProgressRadius + baseStartPadding + i * dashedGaps[0]
                    val progressDashedRectViewLeftEdge = dashedGaps[1] + progressDashedRectViewRightEdge
                    if (progressDashedRectViewLeftEdge - dashedGaps[0] > (width.toFloat() / outOfRangeMultiple - backgroundProgressRadius / 2)) continue
                    dashedProgressViewRect.set(progressDashedRectViewRightEdge, paddingTop + bgAndProgressPadding.toFloat(), progressDashedRectViewLeftEdge,  height - paddingBottom - bgAndProgressPadding.toFloat())
                    dashedProgressRect.set(dashedProgressViewRect)
                    canvas?.drawRoundRect(dashedProgressRect, 0f, 0f, dashedProgressPaint)
                }
            } else {
                for (i in 0 until gapNumberOfDashed) {
                    val progressDashedRectViewRightEdge = baseStartPadding + backgroundProgressRadius + i * dashedGaps[0]
                    val progressDashedRectViewLeftEdge = dashedGaps[1] + progressDashedRectViewRightEdge
                    // Within range, a strip is skipped once its right side passes
                    // normalProgressWidth minus half a radius.
                    if (progressDashedRectViewLeftEdge > (normalProgressWidth - backgroundProgressRadius / 2)) continue
                    dashedProgressViewRect.set(progressDashedRectViewRightEdge, paddingTop + bgAndProgressPadding.toFloat(), progressDashedRectViewLeftEdge,  height - paddingBottom - bgAndProgressPadding.toFloat())
                    dashedProgressRect.set(dashedProgressViewRect)
                    canvas?.drawRoundRect(dashedProgressRect, 0f, 0f, dashedProgressPaint)
                }
            }
        }
    }
    /**
     * The strip count bounds every strip loop and also divides the inner width in onSizeChanged.
     */
    private val gapNumberOfDashed = 43

    private fun initializeProgressRectFs() {
        // An empty background rect or an inverted normal rect is not copied, so the drawn rect keeps its last bounds.
        if (bgViewRect.isEmpty) return
        backgroundProgressRect.set(bgViewRect)
        // An empty background returns before this point, so it also leaves the normal rect at its
        // old bounds.
        if (normalProgressViewRect.width() < 0f) return
        normalProgressRect.set(normalProgressViewRect)
    }

    private fun setBg() {
        // Only the view padding is removed here; bgAndProgressPadding insets just the fills, not
        // the background.
        bgViewRect.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only an EXACTLY spec gives the spec size. Otherwise the height is a fixed ConvertUtils.dp2px(75f)
        // plus vertical padding.
        val height =
                when (MeasureSpec.getMode(heightMeasureSpec)) {
                    MeasureSpec.EXACTLY -> {
                        //精确值模式。当我们将控件的layout_width或layout_height指定为具体数值时 or fill_parent或match_parent时，都是控件大小已经确定的情况，都是精确尺寸
                        MeasureSpec.getSize(heightMeasureSpec)
                    }
                    MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                        //最大值模式。当控件的layout_width或layout_height指定为wrap_content时，控件大小一般随着控件的子空间或内容进行变化，此时控件尺寸只要不超过父控件允许的最大尺寸即可。
                        ConvertUtils.dp2px(75f) + paddingTop + paddingBottom
                    }
                    else -> {
                        //不确定模式。一般用于系统内部，表示一种测量的状态。
                        ConvertUtils.dp2px(75f) + paddingTop + paddingBottom
                    }
                }
        // The width is always the spec size, whatever the width mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //虚线每段的步长及宽度
        val lineWidth = (width - paddingLeft - paddingRight - bgAndProgressPadding * 2).toFloat() / gapNumberOfDashed
        // The step is the width inside both bgAndProgressPadding insets divided by 43, and each
        // strip is 2 dp wide. Example: an inner width of 344 px gives a step of 8. These values
        // change only when the size does.
        val gapViewWidth = ConvertUtils.dp2px(2f)
        dashedGaps = floatArrayOf(lineWidth, gapViewWidth.toFloat())
    }

    /**
     * 重置data
     */
    fun reset() {
        // Progress is cleared while the old maximum still applies, and zero takes the in-range
        // branch. The draw runs later, so it already uses the maximum of 1.
        setProgress(0L)
        setNormalProgressMax(1L)
    }

    /**
     * 设置普通进度最大值
     */
    fun setNormalProgressMax(normalProgressMaxValue: Long) {
        // Only stores the value: nothing is invalidated and the multiple is not recomputed, so
        // call setProgress afterwards for a new maximum to take effect.
        this.normalProgressMaxValue = normalProgressMaxValue
    }

    /**
     * 重置当前普通进度
     */
    fun setProgress(currentValue: Long) {
        // The in-range value is capped at the maximum, so normalProgressWidth never exceeds
        // relativeWidth.
        normalCurrentProgressValue = if (currentValue < normalProgressMaxValue) currentValue else normalProgressMaxValue
        //超出最大值时，按向上取整的倍数计算超长进度的最大值
        if (currentValue == normalProgressMaxValue || currentValue == outOfRangeProgressMaxValue && outOfRangeProgressMaxValue != 0L || currentValue > normalProgressMaxValue) {
            // && binds before ||, so this branch runs when the value equals or exceeds the
            // maximum, or equals a non-zero stored overflow maximum. The multiple is the ceiling
            // of value / max. Example: max 10 and value 25 leave mod 5, so the multiple is 3 and
            // the overflow max is 30; value 20 gives 2 and 20.
            val mod = currentValue % normalProgressMaxValue
            outOfRangeMultiple = (currentValue / normalProgressMaxValue) + if (mod == 0L) 0 else 1
            outOfRangeProgressMaxValue = normalProgressMaxValue * outOfRangeMultiple
            // When the value equals the maximum, the multiple is 1 and this current equals the
            // maximum. drawProgress needs strictly greater, so no overflow fill is drawn.
            outOfRangeCurrentProgressValue = currentValue
        } else {
            // Below the maximum the overflow state returns to multiple 1, max 1 and current 0, so
            // only the normal fill is drawn.
            outOfRangeMultiple = 1L
            outOfRangeProgressMaxValue = 1L
            outOfRangeCurrentProgressValue = 0L
        }
        // The draw runs on a later onDraw, so it reads whatever maximum and values are set by
        // then.
        invalidate()
    }
}
