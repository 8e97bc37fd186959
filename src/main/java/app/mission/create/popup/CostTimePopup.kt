/*
 * Lets the user pick an estimated duration on a wheel and writes each pick into
 * viewModel.estimatedTimeData. setupListeners loads the items and styles the wheel. Each
 * showAsDropDown marks viewModel.popupShowing true and, while selectedDuration is null, moves the
 * wheel to the view model's value. Dismissing sets popupShowing back to false.
 */
package app.mission.create.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import app.base.fragment.BasePopupWindow
import app.databinding.AbstractWheelPickerBinding
import app.grid.picker.NumberPickerItem
import com.welranex.cognition.business_main.R
import com.welranex.cognition.business_main.mission.create.CreateMissionViewModel
import com.contrarywind.listener.OnItemSelectedListener
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class CostTimePopup(context: Context, private val viewModel: CreateMissionViewModel) :
    BasePopupWindow<AbstractWheelPickerBinding>(context) {

    /**
     * Filled in setupListeners. While it is null, setupWheel leaves the wheel at index 3 and a
     * pick writes 30.
     */
    private var items: ArrayList<NumberPickerItem>? = null
    private var selectedDuration: Int? = null

    private var itemSelectedListener: OnItemSelectedListener? = null

    init {
        itemSelectedListener = OnItemSelectedListener { index -> onCostItemSelected(index) }
    }

    private fun onPopupDismissed() {
        viewModel.popupShowing.value = false
    }

    /**
     * Maps the wheel index to that item's value. When items or the value is null, 30 is written,
     * so this path never puts null into estimatedTimeData.
     */
    private fun onCostItemSelected(index: Int) {
        selectedDuration = items?.get(index)?.value
        viewModel.estimatedTimeData.value = selectedDuration ?: 30
    }

    override fun setupListeners() {
        setOnDismissListener { onPopupDismissed() }
        items = CreateMissionViewModel.getNumberItems()
        binding.wheelView.setCyclic(false)
        binding.wheelView.setAlphaGradient(true)
        binding.wheelView.setItemsVisibleCount(5)
        binding.wheelView.setDividerColor(Color.TRANSPARENT)
        binding.wheelView.setNearbyPositionSameCenter(true)
        binding.wheelView.adapter = ArrayWheelAdapter(items)
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_mission_cost_time_layout
    }

    private fun setupWheel() {
        // Runs only while selectedDuration is null, so later shows keep the wheel where the user
        // left it. Example: estimatedTimeData 45 with an item of value 45 at index 5 puts the
        // wheel at 5. With no matching value the wheel stays at index 3.
        if (selectedDuration == null) {
            selectedDuration = 30
            val data = viewModel.estimatedTimeData.value
            if (data != null) {
                selectedDuration = data
            }

            var target = 3
            items?.forEachIndexed { index, item ->
                if (selectedDuration != null && selectedDuration == item.value) {
                    target = index
                }
            }
            binding.wheelView.currentItem = target
            binding.wheelView.setOnItemSelectedListener(itemSelectedListener)
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        viewModel.popupShowing.value = true
        setupWheel()
    }

}
