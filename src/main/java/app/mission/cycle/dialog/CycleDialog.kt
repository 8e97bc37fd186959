/*
 * Shows a top-anchored, full-height dialog where the user picks weekdays for a repeating mission
 * and an end date, then writes both back to CreateMissionViewModel. showDialog loads the end date,
 * builds one selectable cell per weekday constant, then shows the dialog. A tap on a cell flows
 * through onWeekToggled to setWeekChecked, updateSelection and refreshText, which keep the cell
 * state, selectedWeeks and the summary text in step. End dates arrive as EventBus DateHolder
 * events. Nothing reaches cycleData or endDateData until textView4 is tapped.
 */
package app.mission.cycle.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.CollectionUtils
import app.common.util.AppUtils
import app.databinding.FlexBoxBaseBinding
import app.grid.CycleUtils
import app.mission.create.popup.EndDatePopup
import app.base.fragment.BaseDialog
import app.client.core.common.event.general.DateHolder
import app.util.DateUtils
import app.util.ProfileCache
import app.text.span.ResSpanUtils
import app.text.span.SpanSegmentCallback
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.google.android.flexbox.FlexboxLayout
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.welranex.cognition.common.http.bean.common.ConstantItemBean
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class CycleDialog(context: Context, private val viewModel: CreateMissionViewModel) : BaseDialog<FlexBoxBaseBinding>(context, 0, Gravity.TOP) {

    /**
     * Working copy of the picked weekdays. It outlives a dismissal and reaches the view model only
     * as a copy on confirm.
     */
    val selectedWeeks: ArrayList<ConstantItemBean> by lazy { ArrayList() }

    val presenter by lazy { EndDatePopup(context, viewModel) }

    /**
     * Date chosen in this dialog. initEndDate reloads it from the view model on each showDialog.
     */
    private var endDate: Date? = null

    fun showDialog() {
        // The end date is loaded first so that the refreshText call inside buildWeekViews formats
        // it.
        initEndDate()
        buildWeekViews()
        show()
    }

    override fun setupViews() {
        // Paired with the unregister in the dismiss listener below.
        EventBus.getDefault().register(this)
        binding.horizontalLine.setOnClickListener {
            val value = viewModel.cycleData.value
            // With no committed cycle, the local picks and cells are discarded and an empty list
            // is posted. With one, local toggles stay in selectedWeeks unposted. Emptying flexBox
            // lets buildWeekViews rebuild on the next show.
            if (value.isNullOrEmpty()) {
                selectedWeeks.clear()
                binding.flexBox.removeAllViews()
                viewModel.cycleData.postValue(ArrayList(selectedWeeks))
            }
            this.dismiss()
        }
        binding.textView4.setOnClickListener {
            // A copy is posted, so later toggles in selectedWeeks do not change the value the view
            // model holds.
            viewModel.cycleData.postValue(ArrayList(selectedWeeks))
            viewModel.endDateData.postValue(endDate)
            this.dismiss()
        }
        binding.containerLayout.setOnClickListener {
            presenter.showPopup(endDate, binding.containerLayout, -(AppUtils.dp2pxInt(364)), -(AppUtils.dp2pxInt(28)), 5)
        }
        setOnDismissListener { EventBus.getDefault().unregister(this) }
    }

    override fun getLayoutId(): Int { return R.layout.dialog_mission_cycle_layout }

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    fun initEndDate() {
        endDate = viewModel.endDateData.value
        // A stored end date is dropped when no weekdays are committed, so a fresh cycle defaults
        // to DateUtils.plusOneMonth of now.
        if (CollectionUtils.isListEmpty(viewModel.cycleData.value)) endDate = null
        if (null == endDate) {
            endDate = DateUtils.plusOneMonth(Date())
        }
        binding.textView6.text = DateUtils.formatMillis(endDate?.time, "yyyy年MM月dd日")
    }

    fun buildWeekViews() {
        // Builds once. On ContextCompat later show, existing views are kept and selectedWeeks is not refilled,
        // which avoids duplicates.
        if (binding.flexBox.childCount > 0) return
        // Committed weekdays are matched to cells by id, not by bean.
        val selectedIds = HashSet<Long>()
        (viewModel.cycleData.value as ArrayList<ConstantItemBean>?)?.map {
            selectedWeeks.add(it)
            selectedIds.add(it.id)
        }
        // Called before the cells exist, because the text depends only on selectedWeeks, endDate
        // and the start date.
        refreshText()
        binding.flexBox.removeAllViews()
        val itemWidth = AppUtils.dp2pxInt(88)
        val itemHeight = AppUtils.dp2pxInt(38)
        val weekDays = mutableListOf<ConstantItemBean>()
        // The "task_once" entry is not ContextCompat weekday, so it gets no cell.
        ProfileCache.loadCommonConstants()?.task?.weeklist?.map { week ->
            if (!TextUtils.equals("task_once", week.confKey))
            weekDays.add(week)
        }
        // index equals the cell's child position in flexBox, which onWeekToggled relies on. The
        // trailing Space is added after all cells and is never indexed.
        weekDays.forEachIndexed { index, week ->
            val itemView = ConstraintLayout(binding.flexBox.context)
            // The background follows isSelected, so setWeekChecked only sets the flag and swaps
            // the icon.
            val backgroundSelector = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), itemView.context.getDrawable(R.drawable.shape_fill_f5f5f5_stroke_f18059_10_corner_bg))
                addState(intArrayOf(-android.R.attr.state_selected), itemView.context.getDrawable(R.drawable.shape_fill_f5f5f5_10_corner_bg))
            }
            itemView.background = backgroundSelector
            itemView.isSelected = selectedIds.contains(week.id)
            val titleTextView = TextView(itemView.context).apply {
                id = R.id.tv_level
                text = "每${week.confValue}"
                textSize = 15f
                setTextColor(-0xcccccd)
                typeface= Typeface.DEFAULT_BOLD
                maxLines = 1
                setEllipsize(TextUtils.TruncateAt.END)
                gravity = Gravity.CENTER
            }
            titleTextView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = 0
                bottomToBottom = 0
                leftToLeft = 0
                leftMargin = AppUtils.dp2pxIntInContext(titleTextView.context, 9)
            }
            itemView.addView(titleTextView)
            val switchImageView = ImageView(itemView.context).apply {
                id = R.id.image_switch
                setImageResource(if (selectedIds.contains(week.id)) R.mipmap.icon_check_checked else R.mipmap.icon_check_normal)
            }
            val dimen = AppUtils.dp2pxIntInContext(switchImageView.context, 20)
            switchImageView.layoutParams = ConstraintLayout.LayoutParams(dimen, dimen).apply {
                topToTop = 0
                bottomToBottom = 0
                rightToRight = 0
                rightMargin = AppUtils.dp2pxIntInContext(switchImageView.context, 8)
            }
            itemView.addView(switchImageView)
            itemView.setOnClickListener { onWeekToggled(index, week) }
            val lp = FlexboxLayout.LayoutParams(itemWidth, itemHeight).apply {
                // Indices 0 to 3 form the first group with no top margin. Index 5 gives 5/4 = 1
                // and an 8 dp margin.
                topMargin = if (index/4 == 0) 0 else {
                    AppUtils.dp2pxIntInContext(binding.flexBox.context, 8)
                }
            }
            binding.flexBox.addView(itemView, lp)
        }
        // A blank cell-sized Space follows the cells. With seven weekdays this makes eight slots,
        // or two groups of four.
        if (weekDays.isNotEmpty()) {
            val dummy = Space(binding.flexBox.context)
            val lp = FlexboxLayout.LayoutParams(itemWidth, itemHeight).apply {
                topMargin = AppUtils.dp2pxIntInContext(binding.flexBox.context, 8)
            }
            binding.flexBox.addView(dummy, lp)
        }
    }

    fun onWeekToggled(index: Int, bean: ConstantItemBean?) {
        // The new state is the opposite of the cell's current isSelected, so the view decides the
        // direction of a tap.
        val next = !binding.flexBox.getChildAt(index).isSelected
        setWeekChecked(index, next)
        updateSelection(next, bean)
        refreshText()
    }

    fun setWeekChecked(index: Int, checked: Boolean) {
        binding.flexBox.getChildAt(index).isSelected = checked
        val iv = (binding.flexBox.getChildAt(index) as ViewGroup).findViewById<ImageView>(R.id.image_switch)
        iv?.setImageResource(if (checked) R.mipmap.icon_check_checked else R.mipmap.icon_check_normal)
    }

    fun updateSelection(select: Boolean, bean: ConstantItemBean?) {
        bean ?: return
        val idx = selectedWeeks.contains(bean)
        // Removes in every other case. viewModel.selectedCycleKeys holds weekdayIndex as ContextCompat string,
        // which is "-1" for unknown keys.
        if (select && !idx) {
            // New picks are appended in tap order. describeWeekly later reorders the list by id.
            selectedWeeks.add(bean)
            viewModel.selectedCycleKeys.add(CycleUtils.weekdayIndex(bean).toString())
        } else {
            selectedWeeks.remove(bean)
            viewModel.selectedCycleKeys.remove(CycleUtils.weekdayIndex(bean).toString())
        }
    }

    fun refreshText() {
        val textView = binding.textView5
        // isWeekSelected is true when nothing is picked, which chooses mission_cycle_date_text_2.
        val isWeekSelected = selectedWeeks.isNullOrEmpty()
        // Passing selectedWeeks to describeWeekly sorts it by id in place, so a confirm after this
        // posts it in id order.
        val text = ResSpanUtils.buildSpan(ResSpanUtils.getResString(if (isWeekSelected) R.string.mission_cycle_date_text_2 else R.string.mission_cycle_date_text),  object : SpanSegmentCallback() {
            // Runs for each argument segment, applying R.color.color_f18059. The arguments are
            // start date, weekday summary and end date, and ContextCompat missing date falls back to now.
            override fun onArgSegment(str: String, index: Int, spanUtils: SpanUtils) {
                spanUtils.setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.color_f18059))
            }
        }, DateUtils.formatMillis(viewModel.startDateData.value?.time ?: System.currentTimeMillis(), "yyyy年MM月dd日"), CycleUtils.describeWeekly(selectedWeeks), DateUtils.formatMillis(endDate?.time ?: System.currentTimeMillis(), "yyyy年MM月dd日"))
        textView.text = text.create()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEndDateSelectEvent(event: DateHolder) {
        // Events without ContextCompat date are ignored. Handled on the main thread.
        val date = event.date?:return
        // The date stays local until confirm posts it. After a dismiss without confirm,
        // initEndDate replaces it on the next show.
        endDate = date
        binding.textView6.text = DateUtils.formatMillis(endDate?.time, "yyyy年MM月dd日")
        refreshText()
    }
}
