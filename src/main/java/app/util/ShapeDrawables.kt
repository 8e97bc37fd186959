/*
 * Builds GradientDrawable rectangles with dp-based corner radii and strokes, and a
 * StateListDrawable that switches between two drawable resources on one state attribute.
 */
package app.util

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import app.manager.AppInitializer
import com.blankj.utilcode.util.SizeUtils

object ShapeDrawables {

    /**
     * 创建圆角矩形drawable
     *
     * @param strokeColor 描边颜色
     * @return GradientDrawable
     */
    @JvmStatic
    fun roundedRect(color: Int, tl: Float, tr: Float, bl: Float, br: Float, strokeWidth: Float, strokeColor: Int): GradientDrawable {
        val sd = GradientDrawable()
        sd.shape = GradientDrawable.RECTANGLE //矩形
        sd.setColor(color) // 默认
        // GradientDrawable reads eight values as x/y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left, which is why br comes before bl. Each dp value is
        // converted to pixels.
        val cornerRadii = floatArrayOf(SizeUtils.dp2px(tl).toFloat(), SizeUtils.dp2px(tl).toFloat(), SizeUtils.dp2px(tr).toFloat(), SizeUtils.dp2px(tr).toFloat(),
                SizeUtils.dp2px(br).toFloat(), SizeUtils.dp2px(br).toFloat(), SizeUtils.dp2px(bl).toFloat(), SizeUtils.dp2px(bl).toFloat())
        sd.cornerRadii = cornerRadii
        sd.setStroke(SizeUtils.dp2px(strokeWidth), strokeColor) //描边
        return sd
    }

    @JvmStatic
    fun selectorDrawable(pressedRid: Int, normalRid: Int, attr: Int): StateListDrawable {
        //创建 选择器
        val stateListDrawable = StateListDrawable()
        // The attr entry matches when the state is set and the negated entry when it is not, so
        // exactly one of the two drawables applies.
        stateListDrawable.addState(intArrayOf(attr), AppInitializer.getApplication().getDrawable(pressedRid))
        stateListDrawable.addState(intArrayOf(-attr), AppInitializer.getApplication().getDrawable(normalRid))
        return stateListDrawable
    }

    @JvmStatic
    fun solidRounded(color: Int, radius: Int, strokeWidth: Float, strokeColor: Int): GradientDrawable {
        val sd = GradientDrawable()
        sd.shape = GradientDrawable.RECTANGLE //矩形
        sd.setColor(color) // 默认
        // One radius, converted from dp, is applied to all four corners.
        sd.cornerRadius = SizeUtils.dp2px(radius.toFloat()).toFloat()
        sd.setStroke(SizeUtils.dp2px(strokeWidth), strokeColor) //描边
        return sd
    }
}
