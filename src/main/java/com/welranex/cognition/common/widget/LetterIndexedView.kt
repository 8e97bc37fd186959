/*
 * Draws a vertical column of short labels taken from a list of NodeBo beans, and turns touches on
 * that column into row selections. setLetters stores the list and asks for a redraw. onMeasure
 * sizes the view for a fixed 26 rows and fills rectBound, which onDraw later uses to place each
 * baseline. dispatchTouchEvent maps the finger's y to a row and stores it in mIndex, so onDraw
 * paints that row in chooseColor. It reports row changes and the final lift to the registered
 * listener, and mIndex goes back to -1 when the touch ends.
 */
package com.welranex.cognition.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.welranex.cognition.common.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 自定义字母索引View
 */
class LetterIndexedView : View {
    /**
     * Row currently highlighted, where -1 means none; every UP or CANCEL sets it back to -1.
     */
    private var mIndex = -1

    /**
     * 默认字母长度
     */
    companion object {
        const val DEFAULT_LETTER_COUNT = 26
    }

    /**
     * 触摸监听
     */
    private var onTouchLetterChangeListener: OnTouchLetterChangeListener? = null

    /**
     * 画笔 抗锯齿
     */
    private var paint = Paint()

    /**
     * 字母数据
     */
    private var mLetters: List<NodeBo<Any>>? = null

    /**
     * 设置字母数据
     */
    fun setLetters(letters: List<NodeBo<Any>>?) {
        // A null list is accepted and is treated as zero rows by both the touch code and the draw
        // code.
        mLetters = letters

        invalidate()
    }

    /**
     * Text size in pixels, read from android:textSize with an 18sp fallback; onMeasure and onDraw
     * both apply it to the paint.
     */
    var textSize = 0
    var defaultColor = Color.BLACK
    var chooseColor = Color.WHITE

    private var padding = 0

    /**
     * 文字边界
     */
    private var rectBound: Rect? = null

    constructor(context: Context) : this(context, null, 0, 0) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Reads the text size and both colours from the LetterIndexedView styleable, with fallbacks,
     * and creates the rectBound that onMeasure fills.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        padding = SizeUtils.dp2px(0f)
        rectBound = Rect()
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LetterIndexedView)
        textSize = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.LetterIndexedView_android_textSize,
            SizeUtils.sp2px(18f)
        )
        defaultColor = obtainStyledAttributes.getColor(R.styleable.LetterIndexedView_android_textColor,
            ContextCompat.getColor(context, R.color.color_217f72))
        chooseColor = obtainStyledAttributes.getColor(
            R.styleable.LetterIndexedView_LetterIndexedView_chooseTextColor,
            ContextCompat.getColor(context, R.color.color_217f72)
        )
        obtainStyledAttributes.recycle()
    }

    /**
     * 设置触摸监听
     */
    fun setOnTouchLetterChangeListener(onTouchLetterChangeListener: OnTouchLetterChangeListener?) {
        this.onTouchLetterChangeListener = onTouchLetterChangeListener
    }

    /**
     * @param measureSpec width or height
     * @param desiredSize 宽or高
     * @return
     */
    private fun measureHandler(measureSpec: Int, desiredSize: Int): Int {
        // EXACTLY takes the spec size, AT_MOST caps the desired size at the spec, and UNSPECIFIED
        // keeps the desired size; for example, a desired 600 under AT_MOST 500 gives 500.
        var mDesiredSize = desiredSize
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> mDesiredSize = size
            MeasureSpec.AT_MOST -> mDesiredSize = min(mDesiredSize, size)
            else -> {}
        }
        return mDesiredSize
    }

    private var isTouch = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Row is y over the view height times the row count, truncated toward zero; for example,
        // height 520, 26 rows and y 130 give 6.5, so row 6. A y just above the top still truncates
        // to row 0, and values outside 0 until size are rejected by the range checks below.
        val index = (event.y / height * (mLetters?.size ?: 0)).toInt()
        val lastIndex = mIndex

        when (event.action) {
            // DOWN only highlights the row; the listener hears nothing until a move changes the
            // row or the finger lifts.
            MotionEvent.ACTION_DOWN -> {
                isTouch = true
                if (index != lastIndex && index >= 0 && index < (mLetters?.size?: 0)) {
                    mIndex = index
                    invalidate()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                isTouch = true
                // The listener fires only when the row differs from the previous one, so moving
                // within one row sends no repeated callbacks.
                if (index != lastIndex && index >= 0 && index < (mLetters?.size ?: 0)) {
                    mIndex = index
                    if (onTouchLetterChangeListener != null) {
                        onTouchLetterChangeListener!!.onTouchLetterChange(isTouch, mLetters?.get(index), index)
                    }
                    invalidate()
                }
            }

            // UP and CANCEL report the row under the finger with isTouch false, even if it did not
            // change, then clear the highlight.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                if(index >= 0 && index < (mLetters?.size ?: 0))
                    if (onTouchLetterChangeListener != null) {
                        onTouchLetterChangeListener!!.onTouchLetterChange(isTouch, mLetters?.get(index), index)
                    }
                mIndex = -1
                invalidate()
            }
        }
        // Returning true consumes every event, including those outside any row, so this view keeps
        // receiving the whole gesture.
        return true
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //得到宽高
        val mWidth = width
        val mHeight = height
        //这是每一个字母所对应的高度
        val mLength = mHeight / max(1, mLetters?.size ?: 0)
        //循环绘制字母
        val size = mLetters?.size ?: 0
        if (size > 0) {
            for (i in 0 until size) {
                paint.setTypeface(Typeface.DEFAULT)
                paint.setTextAlign(Paint.Align.CENTER)
                paint.setAntiAlias(true)
                paint.setTextSize(textSize.toFloat())
                if (i == mIndex) {
                    paint.setColor(chooseColor)
                } else {
                    paint.setColor(defaultColor)
                }
                paint.setFakeBoldText(true)
                // Only a String bean yields a label; any other bean type draws an empty string.
                val content: Any? = mLetters?.get(i)?.bean
                var letter = ""
                var letter1 = ""
                if (content is String) {
                    letter1 = content
                }
                // Keeps at most the first two characters, so "ABC" becomes "AB" and "A" stays "A".
                letter = if (letter1.length > 1) {
                    letter1.substring(0, 2)
                } else if (letter1.length > 0) {
                    letter1.substring(0, 1)
                } else {
                    ""
                }
                // Text is centred horizontally at mWidth / 2. The baseline sits at the bottom of
                // row i, raised by half the "#" bounds height measured in onMeasure; for example,
                // row height 20 and bound height 14 put row 0's baseline at 13.
                canvas.drawText(
                    letter,
                    (mWidth / 2).toFloat(),
                    (mLength * (i + 1) - (rectBound?.height() ?: 0) / 2f).toFloat(),
                    paint
                )
                // reset clears every paint setting, which is why the loop sets all attributes
                // again at the start of each row.
                paint.reset()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Text size must be set before getTextBounds so that rectBound matches textSize, because
        // onDraw relies on that height.
        paint!!.textSize = textSize * 1f
        paint!!.getTextBounds("#", 0, 1, rectBound)
        // Width comes from the measured width of the two-character string "热门" plus padding.
        val textWidth = (padding + paint!!.measureText("热门")).toInt()
        val textHeight = padding + if (rectBound != null) rectBound!!.height() else 0
        val width = (textWidth + paddingLeft + paddingRight)
        // Height always reserves DEFAULT_LETTER_COUNT rows of the "#" height, whatever the list
        // size; for example, a bound height of 14 with no padding gives 364 before the spec is
        // applied.
        val height = (textHeight * DEFAULT_LETTER_COUNT + paddingTop + paddingBottom)
        setMeasuredDimension(
            measureHandler(
                widthMeasureSpec,
                width
            ), measureHandler(heightMeasureSpec, height)
        )
    }

    /**
     * 触摸字母变化监听
     */
    interface OnTouchLetterChangeListener {
        /**
         * isTouch is true for row changes during a move and false for lift or cancel; index is the
         * row position in the list passed to setLetters.
         */
        fun onTouchLetterChange(isTouch: Boolean, bo: NodeBo<Any>?, index: Int)
    }
}
