/*
 * Lets the user pick a start hour and minute on two wheel pickers, or turn on all-day mode, which
 * disables the wheels, and stores the result in CreateMissionViewModel. On the first show it seeds
 * selectedTime from startDateData or from now, scrolls the wheels to that time and, in a posted
 * step, restores the all-day switch. Every wheel or switch change ends in saveSelection, which
 * rebuilds the date from both wheels' current items and posts wholeDayData and startDateData.
 * setupListeners must run before any of this, because hours and minutes are dereferenced with !!.
 */
package app.mission.create.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import app.base.fragment.BasePopupWindow
import app.databinding.TimePickerBinding
import app.grid.picker.HourMinutePickerItem
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import java.util.Calendar
import java.util.Date

class StartTimePopup(
    context: Context,
    private val viewModel: CreateMissionViewModel
):BasePopupWindow<TimePickerBinding>(context) {

    /**
     * Null until the first show; showAsDropDown uses this null check to seed the wheels only once,
     * so later shows keep the wheels where the user left them.
     */
    private var selectedTime: Date? = null
    private var hours: ArrayList<HourMinutePickerItem>? = null
    private var minutes: ArrayList<HourMinutePickerItem>? = null

    override fun setupListeners() {
        setOnDismissListener {
            clearLoadingFlag()
        }
        binding.switchAllTime.setOnSwitchListener {
            onSwitchChanged(it)
        }
        hours = CreateMissionViewModel.getHourItems()
        binding.hourOption.let {
            it.setCyclic(false)
            it.setAlphaGradient(true)
            it.setItemsVisibleCount(5)
            it.setDividerColor(Color.TRANSPARENT)
            it.setNearbyPositionSameCenter(true)
            it.setAdapter(ArrayWheelAdapter(hours))
            it.setOnItemSelectedListener {
                onHourSelected(it)
            }
        }
        minutes = CreateMissionViewModel.getMinuteItems()
        binding.minuteOption.let {
            it.setAdapter(ArrayWheelAdapter(minutes))
            it.setCyclic(false)
            it.setAlphaGradient(true)
            it.setItemsVisibleCount(5)
            it.setDividerColor(Color.TRANSPARENT)
            it.setNearbyPositionSameCenter(true)
            it.setOnItemSelectedListener {
                onMinuteSelected(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_mission_start_time_layout
    }

    private fun onSwitchChanged(isAllTime: Boolean) {
        setPickersEnabled(isAllTime)
        saveSelection()
    }
    private fun onHourSelected(it: Int) {
        // The moved wheel supplies its new index and the other wheel supplies its current item;
        // saveSelection then recomputes the time from both current items and posts it.
        applyTime(hours!![it].value, minutes!![binding.minuteOption.currentItem].value)
        saveSelection()
    }
    private fun onMinuteSelected(it: Int) {
        applyTime(hours!![binding.hourOption.currentItem].value, minutes!![it].value)
        saveSelection()
    }
    fun applyTime(hour: Int, minute: Int) {
        // Keeps the day from startDateData and replaces only hour and minute, so seconds and
        // milliseconds carry over: a stored 14:05:30 with hour 9 and minute 30 becomes 09:30:30 on
        // the same day.
        selectedTime = viewModel.startDateData.value ?: Date()
        selectedTime = Calendar.getInstance().run {
            time = selectedTime!!
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            time
        }
    }

    fun setPickersEnabled(isAllTime: Boolean) {
        // The argument means all-day, so true disables both wheels and hides the divider.
        binding.hourOption.isEnabled = !isAllTime
        binding.minuteOption.isEnabled = !isAllTime
        binding.viewDivider.visibility = if (isAllTime) View.GONE else View.VISIBLE
    }

    /**
     * Each wheel index is the position of the item whose value equals the hour or minute. If no
     * item matches, the index stays 0 and the wheel shows its first item; if several match, the
     * last one wins.
     */
    fun updatePickers(forceUpdate: Boolean = true) {
        val calendar = Calendar.getInstance().apply {
            time = selectedTime ?: Date()
        }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        var hourIndex = 0
        hours!!.forEachIndexed { index, item ->
            if (item.value == hour) hourIndex = index
        }
        var minuteIndex = 0
        minutes!!.forEachIndexed { index, item ->
            if (item.value == minute) minuteIndex = index
        }
        binding.hourOption.currentItem = hourIndex
        binding.minuteOption.currentItem = minuteIndex
        // The posted call runs restoreSwitch on a later pass of the switch's message queue rather
        // than during the show itself.
        if(forceUpdate) binding.switchAllTime.post{ restoreSwitch() }
    }

    fun saveSelection() {
        applyTime(hours!![binding.hourOption.currentItem].value, minutes!![binding.minuteOption.currentItem].value)
        // The switch state and the time are posted together, so in all-day mode the time from the
        // disabled wheels is still stored.
        viewModel.wholeDayData.postValue(binding.switchAllTime.isChecked)
        viewModel.startDateData.postValue(selectedTime)
    }

    fun restoreSwitch()  {
        // An unset wheelDay value counts as not all-day; the wheels' enabled state is then synced
        // to match the switch.
        val isAllDay = viewModel.wholeDayData.value ?: false
        binding.switchAllTime.setCheckedWithAnimation(isAllDay, false)
        setPickersEnabled(isAllDay)
    }

    private fun clearLoadingFlag() {
        viewModel.popupShowing.postValue(false)
    }
    override fun showAsDropDown(anchor: View?, xOffset: Int, yOff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xOffset, yOff, gravity)
        if(selectedTime == null) {
            // Only the first show seeds from the view model; updatePickers runs with forceUpdate
            // true, so the switch is restored as well.
            selectedTime = viewModel.startDateData.value ?: Date()
            updatePickers()
        }
        viewModel.popupShowing.postValue(true)
    }


}
