/*
 * Binds one wish entry from a mixed list onto a card with a seek bar, a status line, a status mark
 * and an action button. convert casts the row's bean to WishDetailBo and then asks a set of
 * private helpers for each piece of UI. Each helper branches first on relType: "MEDAL" and
 * "FIGURE" use experience values from displayForDesireVo, and every other type uses EFB coins.
 * Most helpers then branch on desireStatus. Coin-based helpers read the child's total from
 * viewModel.childSummary at bind time, so a row only reflects a new total when it is rebound.
 * Pressing the button does not act on the wish directly but posts the row position to the view
 * model's page index.
 */
package app.mission.list2

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.SeekBarCardBaseBinding
import app.image.ImageLoader
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.wish.WishViewModel
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.wish.WishDetailBo
import kotlin.math.max
import kotlin.math.min

/**
 * @ClassName WishExchangeAdapter2
 * @Description  心愿兑换页面的心愿列表的adapter
 */
class WishExchangeAdapter2<T : NodeBo<Any>>(val viewModel: WishViewModel) :
    DataBindingItemProvider<T, SeekBarCardBaseBinding>() {

    /**
     * 等待确认文案
     */
    private val waitConfirmText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_status_wait_confirm)
    }

    /**
     * Shown as the status line for any Converted wish, whether it is experience-based or
     * coin-based.
     */
    private val exchangedText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_status_exchanged)
    }

    private val refusedText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_status_refused)
    }


    /**
     * Default button label for every status other than Refused, ToConfirm and Converted, including
     * Continuing and any unrecognised status.
     */
    private val clickExchangeText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_click_exchange)
    }

    private val ongoingText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_status_ing)
    }

    private val completeText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_status_complete)
    }
    /**
     * Button label for a Converted wish, while the status line above it shows exchangedText.
     */
    private val reCreateText: String by lazy {
        ResSpanUtils.getResString(R.string.wish_re_create)
    }

    override fun getLayoutResId(): Int = R.layout.item_wish_exchange_wish_layout

    override fun getItemTypeId(): Int = 1001

    override fun convert(viewHolder: BaseViewHolder, item: T, binding: SeekBarCardBaseBinding?) {
        // The cast throws ClassCastException if a row of this item type carries a bean that is not
        // a WishDetailBo; the binding calls below go through safe calls, so a null binding only
        // skips the view updates.
        item.bean.let {
            // 心愿数据实体
            val wishBean = it as WishDetailBo
            // 加载心愿图标
            ImageLoader.loadObject(
                context,
                binding?.rrIvMedal,
                wishBean.provideWishCoverImage(),
                R.mipmap.wish_default_icon
            )
            //设置心愿进度条资源图
            binding?.seekBar?.thumb = ContextCompat.getDrawable(context, getThumbIconRes(wishBean))
            //设置进度条的心愿名称
            binding?.textView30?.text = wishBean.desireName
            //设置当前心愿的抵扣规则文案
            binding?.textView29?.text = getRequirementText(wishBean)
            //设置进度条进度
            binding?.seekBar?.progress = getProgressPercent(wishBean).let {
                // The bar never looks empty: the raw percentage is shifted up by a fixed 10 and
                // capped at 100. A raw 0 shows 10, a raw 25 shows 35, and both a raw 95 and an
                // over-funded coin wish at 140 show 100.
                val progress = if (it == 0) {
                    10
                } else {
                    it + 10
                }
                return@let min(100, progress)
            }
            //禁止拖动进度条
            binding?.seekBar?.isEnabled = false
            //  更新状态文本
            binding?.textView31?.text = getStatusDescription(wishBean)
            // 更新状态图标
            val stateIcon = getStatusIconRes(wishBean.desireStatus)
            // A zero resource id from getStatusIconRes means no mark, so the divider and the icon
            // are hidden together; only Refused and Converted show them.
            binding?.line?.visibility = if (stateIcon > 0) View.VISIBLE else View.GONE
            binding?.editIcon?.visibility = if (stateIcon > 0) View.VISIBLE else View.GONE
            binding?.editIcon?.setImageResource(stateIcon)
            // 更新按钮文本
            binding?.textView28?.text = getStatusLabel(wishBean)
            // 更新按钮背景
            binding?.textView28?.setBackgroundResource(getButtonBackgroundRes(wishBean))

            // 设置兑换状态
            binding?.textView28?.isEnabled = isButtonEnabled(wishBean)
            // The listener is replaced on every bind, and the position is read from the holder at
            // click time rather than captured now, so a recycled or moved row reports its current
            // layout position.
            binding?.textView28?.setOnClickListener {
                onExchangeClick(viewHolder, it)
            }
        }

    }

    /**
     * 进度来源:
     * - MEDAL/FIGURE: (currentExp - startExp) / (destinationExp - startExp)
     * - 其他: realOwnEfb / requiredEfb
     */
    private fun getProgressPercent(wishDetailBo: WishDetailBo): Int {
        // Experience progress is measured within the band from startExp to destinationExp. For
        // example, start 100, current 150 and destination 300 give 50 / 200 * 100 = 25. Missing
        // display data turns all three values into 0, which takes the zero-range branch and yields
        // 0.
        if ("MEDAL" == wishDetailBo.relType) {
            val targetExp = wishDetailBo.displayForDesireVo?.destinationExp ?: 0
            val currentExp = wishDetailBo.displayForDesireVo?.currentExp ?: 0
            val startExp = wishDetailBo.displayForDesireVo?.startExp ?: 0
            // A Converted wish is shown as full regardless of the stored experience values.
            if ("Converted" == wishDetailBo.desireStatus) {
                return 100
            }
            return if (targetExp - startExp == 0) {
                0
            } else {
                // The max clamps a current value below startExp to 0; values past the destination
                // are not clamped here and are capped to 100 by convert.
                max(0, ((currentExp - startExp.toDouble()) / (targetExp - startExp.toDouble()) * 100).toInt())
            }
        } else if ("FIGURE" == wishDetailBo.relType) {
            val isCanExchange = "Converted" == wishDetailBo.desireStatus
            val targetExp = wishDetailBo.displayForDesireVo?.destinationExp ?: 0
            val currentExp = wishDetailBo.displayForDesireVo?.currentExp ?: 0
            val startExp = wishDetailBo.displayForDesireVo?.startExp ?: 0
            if ("Converted" == wishDetailBo.desireStatus) {
                return 100
            }
            return if (targetExp - startExp == 0) {
                0
            } else {
                max(0, ((currentExp - startExp.toDouble()) / (targetExp - startExp.toDouble()) * 100).toInt())
            }
        } else {
            // Coin progress compares what getRealOwnEFb derives from the child's total (0 while
            // the summary is not loaded) with requiredEfb. For example, 320 of 500 gives 64. A
            // requiredEfb of 0 or less gives 0 instead of dividing by zero.
            val realOwnEFB = wishDetailBo.getRealOwnEFb(
                viewModel.childSummary.value?.childOwnTotalEf ?: 0L
            )
            val requiredEfb = wishDetailBo.requiredEfb
            return if (requiredEfb > 0) {
                (realOwnEFB.toDouble() / requiredEfb * 100).toInt()
            } else {
                0
            }
        }
        return 0
    }

    /**
     * 抵扣方式:
     * - MEDAL: 显示 "dv电能换奖状"
     * - FIGURE: 显示 "还差%sGE可换"
     * - 非MEDAL: 显示 "N EFB电能可换"
     */
    private fun getRequirementText(wishDetailBo: WishDetailBo): String {
        val targetExp = wishDetailBo.displayForDesireVo?.destinationExp ?: 0
        val startExp = wishDetailBo.displayForDesireVo?.startExp ?: 0
        // The MEDAL text is the number followed directly by the quantity text, with no separator.
        // For example, destination 300 and start 100 give "200" plus the quantity while the wish
        // is not converted, and "300" plus the quantity once it is Converted.
        return if ("MEDAL" == wishDetailBo.relType) {
            // 兑换奖牌
            "${if ("Converted" == wishDetailBo.desireStatus) (targetExp) else (targetExp - startExp)}${wishDetailBo.displayForDesireVo?.quantity ?: ""}"
        } else if ("FIGURE" == wishDetailBo.relType) {
            //还差%sGE可换
            ResSpanUtils.getFormattedResString(
                R.string.wish_require_ge_text,
                if ("Converted" == wishDetailBo.desireStatus) {
                    targetExp
                } else {
                    targetExp - startExp
                }
            )
        } else {
            // 兑换其他
            ResSpanUtils.getFormattedResString(R.string.wish_how_many_coin, wishDetailBo.requiredEfb)
        }
    }

    /**
     * Chooses the seek bar thumb by relType alone; any type other than MEDAL and FIGURE gets the
     * coin thumb.
     */
    private fun getThumbIconRes(wishDetailBo: WishDetailBo): Int {
        return if ("MEDAL" == wishDetailBo.relType) {
            R.mipmap.wish_medal_thumb_icon
        } else if ("FIGURE" == wishDetailBo.relType) {
            R.mipmap.wish_potential_thumb_icon
        } else {
            R.mipmap.wish_coin_thumb_icon
        }
    }

    /**
     * 获取状态描述文本
     * 根据不同的心愿类型（获取MEDAL类型,获取非MEDAL类型）
     */
    private fun getStatusDescription(wishDetailBo: WishDetailBo): CharSequence? {
        // The returns inside the when leave the whole function with plain strings for Refused and
        // Converted. Only other statuses reach the span builders, and non-experience types are
        // handed to getNeedCoinText.
        return if (("MEDAL" == wishDetailBo.relType)) {
            when (wishDetailBo.desireStatus) {
                "Refused" -> {
                    return refusedText
                }

                "Converted" -> {
                    return exchangedText
                }

                else -> {
                    val targetExp = wishDetailBo.displayForDesireVo?.destinationExp ?: 0
                    val currentExp = wishDetailBo.displayForDesireVo?.currentExp ?: 0
                    // The three arguments fill the template in order: memo, remaining experience
                    // clamped at 0, and quantity. Only the first one, the memo, is colored. With
                    // destination 300 and current 260, the remaining value is 40.
                    ResSpanUtils.buildSpan(
                        ResSpanUtils.getResString(R.string.wish_need_condition_three_param_text),
                        object : SpanSegmentCallback() {
                            override fun onArgSegment(string: String, paramIndex: Int, spanUtils: SpanUtils) {
                            if (paramIndex == 0) {
                                spanUtils.setForegroundColor(ContextCompat.getColor(context, R.color.color_f18059))
                            }
                        }},
                        wishDetailBo.displayForDesireVo?.memo ?: "",
                        max(0, targetExp - currentExp).toString(),
                        wishDetailBo.displayForDesireVo?.quantity ?: ""
                    ).create()
                }
            }
        } else if ("FIGURE" == wishDetailBo.relType) {
            when (wishDetailBo.desireStatus) {
                "Refused" -> {
                    return refusedText
                }

                "Converted" -> {
                    return exchangedText
                }

                else -> {
                    val targetExp = wishDetailBo.displayForDesireVo?.destinationExp ?: 0
                    val currentExp = wishDetailBo.displayForDesireVo?.currentExp ?: 0
                    // The single argument is the remaining experience clamped at 0, and the
                    // callback colors every argument segment, which here is just that value.
                    ResSpanUtils.buildSpan(
                        ResSpanUtils.getResString(R.string.wish_need_mission_num_text),
                        object : SpanSegmentCallback() {
                            override fun onArgSegment(string: String, paramIndex: Int, spanUtils: SpanUtils) {
                            spanUtils.setForegroundColor(ContextCompat.getColor(context, R.color.color_f18059))
                        }},
                        max(0, targetExp - currentExp).toString()
                    ).create()
                }
            }
        } else {
            getNeedCoinText(
                viewModel.childSummary.value?.childOwnTotalEf ?: 0L,
                wishDetailBo
            )
        }
    }

    /**
     * 构建心愿进度条需求金币的文案
     */
    private fun getNeedCoinText(realOwnEFB: Long, wishDetailBo: WishDetailBo): CharSequence? {
        // Converted wins whatever requiredEfb is. The ToConfirm, Continuing and Refused texts are
        // used only when requiredEfb is exactly 0; a non-zero requirement in those statuses falls
        // through to the coin count.
        val requiredEFB = wishDetailBo.requiredEfb
        val desireStatus = wishDetailBo.desireStatus
        // 首先更具心愿状态判断是否需要显示金币或文案
        if (TextUtils.equals("Converted", desireStatus)) {
            // 已兑换状态
            return exchangedText
        } else if (0L == requiredEFB && TextUtils.equals("ToConfirm", desireStatus)) {
            // 待确认状态
            return waitConfirmText
        } else if (0L == requiredEFB && TextUtils.equals("Continuing", desireStatus)) {
            // 进行中状态
            return ongoingText
        } else if (0L == requiredEFB && TextUtils.equals("Refused", desireStatus)) {
            // 已拒绝状态
            return refusedText
        }
        // 需要兑换的金币数，如果需要兑换是0，表示已经完成
        val needCoinNum = requiredEFB - wishDetailBo.getRealOwnEFb(realOwnEFB)
        // With requiredEfb 500 and getRealOwnEFb returning 320, the colored span shows 180. A
        // result of 0 or below shows completeText instead.
        if (needCoinNum <= 0) return completeText
        val requiredEfbSpan = ResSpanUtils.buildSpan(
            ResSpanUtils.getResString(R.string.wish_need_coin),
            object : SpanSegmentCallback() {
                override fun onArgSegment(string: String, paramIndex: Int, spanUtils: SpanUtils) {
                spanUtils.setForegroundColor(ContextCompat.getColor(context, R.color.color_f18059))
            }},
            needCoinNum.toString()
        ).create()
        return requiredEfbSpan
    }

    /**
     * 获取按钮背景资源（用于显示状态的背景颜色）
     */
    private fun getButtonBackgroundRes(bean: WishDetailBo): Int {
        // Refused and Converted share the yellow background, and ToConfirm uses the waiting
        // background; every other status depends on the type below.
        val status = bean.desireStatus
        return if ("Refused" == status || "Converted" == status) {
            // 已拒绝和已兑换状态都是黄色背景
            CommonR.drawable.common_func_yellow_btn
        } else if ("ToConfirm" == status) {
            // 待确认状态使用待确认背景
            R.mipmap.wish_wait_confirm_btn_bg
        } else {
            if ("MEDAL" == bean.relType || "FIGURE" == bean.relType) {
                val targetExp = bean.displayForDesireVo?.destinationExp ?: 0
                // currentExp defaults to -1 while destinationExp defaults to 0, so a MEDAL or
                // FIGURE wish without display data never counts as reached and keeps the waiting
                // background.
                val currentExp = bean.displayForDesireVo?.currentExp ?: -1
                if (currentExp >= targetExp) {
                    // 经验已达标是橙色背景
                    CommonR.drawable.common_func_orange_btn
                } else {
                    // 经验未达标使用待确认背景
                    R.mipmap.wish_wait_confirm_btn_bg
                }
            } else {
                // Coin-based wishes in any remaining status get the orange background regardless
                // of the coin balance.
                CommonR.drawable.common_func_orange_btn
            }
        }
    }

    /**
     * 判断按钮是否可点击
     * @param bean 心愿实体
     * @return true-可点击, false-不可点击
     */
    private fun isButtonEnabled(bean: WishDetailBo): Boolean {
        // 进行中的MEDAL/FIGURE心愿需经验达标才可点击，其他情况都可点击
        if ("Continuing" == bean.desireStatus && ("MEDAL" == bean.relType || "FIGURE" == bean.relType)) {
            // Uses the same reached test as getButtonBackgroundRes, including the -1 default, so
            // for a Continuing experience wish the enabled state matches the orange background.
            val isCanExchange = (bean.displayForDesireVo?.currentExp
                ?: -1) >= (bean.displayForDesireVo?.destinationExp
                ?: 0)
            return isCanExchange
        }

        // Every other combination stays clickable, including Refused, ToConfirm, Converted and
        // coin-based wishes that are short of coins.
        return true
    }

    /**
     * 构建兑换状态小图标
     * @return 返回0表示没有图标，否则返回对应的图标资源
     */
    private fun getStatusIconRes(status: String): Int {
        // A return of 0 is the no-icon signal that convert checks with stateIcon > 0.
        return if ("Refused" == status) {
            R.mipmap.wish_refused_mark_icon
        } else if ("Converted" == status) {
            R.mipmap.wish_complete_mark_icon
        } else {
            // 其他状态返回0，不显示图标
            0
        }
    }
    /**
     * 根据心愿状态获取对应的兑换状态文案
     * @param bean 心愿实体
     * @return 对应状态的文案,如果状态不在预定义范围内,默认返回"去兑换"
     */
    private fun getStatusLabel(bean: WishDetailBo): String? {
        // 根据心愿状态返回对应的文案
        return when (bean.desireStatus) {
            "Refused" -> refusedText          // 已拒绝
            "ToConfirm" -> waitConfirmText       // 待确认
            "Converted" -> reCreateText       // 已兑换
            else -> clickExchangeText                   // 其他状态默认返回"去兑换"
        }
    }

    /**
     * 兑换按钮点击事件
     * 点击后把当前位置交给viewModel
     * @param holder ViewHolder实例
     * @param view 被点击的兑换按钮视图
     */
    private fun onExchangeClick(holder: BaseViewHolder, view: View) {

        // Only the layout position is passed on and the wish itself is not touched here, so any
        // action on it has to be derived from that position by whoever reads the page index.
        viewModel.getPageIndex().postValue(holder.layoutPosition)
    }
}
