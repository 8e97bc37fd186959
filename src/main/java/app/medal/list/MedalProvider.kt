/*
 * Binds a medal row with an icon, a title made of the medal name followed by its level, and a
 * subtitle. For the subtitle, the obtained count is placed into a string resource and drawn in its
 * own color.
 */
package app.medal.list

import androidx.core.content.ContextCompat
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.ImageTextBinding2
import app.image.ImageLoader
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.medal.MedalItemBo

/**
 *  成就样式
 */


open class MedalProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, ImageTextBinding2>() {

    override fun getItemTypeId(): Int = 1001

    override fun getLayoutResId(): Int = R.layout.item_medal_layout

    override fun convert(helper: BaseViewHolder, item: T, u: ImageTextBinding2?) {
        val bo = item.bean as MedalItemBo

        ImageLoader.loadObject(context,u?.icon,bo.levelIconPath,R.mipmap.medal_default_icon)
        // Name and level are joined with no separator.
        u?.titleText?.text = bo.medalName + bo.medalLevel


        // 获得人数部分着色
        val spannableStringBuilder = ResSpanUtils.buildSpan(
                ResSpanUtils.getResString(R.string.medal_win_people_desc),
                object : SpanSegmentCallback() {

                    // This override is the only one supplied, so only the segment passed here gets
                    // the color; the argument given to buildSpan is bo.obtainedCount turned into
                    // text.
                    override fun onArgSegment(str: String, i: Int, spanUtils: SpanUtils) {
                        spanUtils.setForegroundColor(ContextCompat.getColor(context, R.color.color_f18059))

                    }
                },
                bo.obtainedCount.toString()
        )

        // create() produces the styled text that the subtitle shows.
        val stringBuilder = spannableStringBuilder.create()
        u?.subtitleText?.text = stringBuilder


    }
}
