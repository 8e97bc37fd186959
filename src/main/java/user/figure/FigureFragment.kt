/*
 * Shows the selected figure's skill rates as stacked rows. Each resume calls the view model's
 * loadPotentialFigure. The figure-list observer picks a default figure and puts it in
 * selectedFigure. The selectedFigure observer passes the figure to the hosting ProfilesActivity
 * and rebuilds the skill rows in llChange. The three click handlers open the image-select route,
 * open that route after clearing the activity's figure, or show the share dialog with the current
 * figure.
 */
package user.figure

import android.view.View
import android.widget.LinearLayout
import app.base.fragment.BaseFragment
import app.databinding2.FigureFragmentBaseBinding
import app.share.dialog.ShareDialog
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.potential.PotentialSkillItemView
import com.welranex.cognition.business_user.profiles.ProfilesActivity
import com.welranex.cognition.business_user.profiles.figure.FigureFragmentViewModel
import com.welranex.cognition.common.http.bean.child.FigureBo
import com.blankj.utilcode.util.SizeUtils
import com.welranex.cognition.BR

class FigureFragment : BaseFragment<FigureFragmentBaseBinding, FigureFragmentViewModel>() {

    /**
     * The dialog is built lazily, so requireContext is called only on first use, after the
     * fragment is attached.
     */
    val skillView by lazy { ShareDialog(requireContext()) }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. If
        // figureList is null, no list observer is added.
        viewModel.figureList?.observe(viewLifecycleOwner) { dataList ->
            applyFigureList(dataList)
        }
        viewModel.selectedFigure.observe(viewLifecycleOwner) { figure ->
            showSkills(figure)
        }
    }

    private fun openImageSelect(view: View) {
        navigateTo("/user/potential/potential_image_select")
    }

    private fun resetAndOpenImageSelect(view: View) {
        // Passing null runs the activity's guide check with no figure before navigating.
        syncFigureToActivity(null)
        navigateTo("/user/potential/potential_image_select")
    }

    private fun onSaveClick(view: View) {
        val figure = viewModel.selectedFigure.value ?: return
        skillView.showWithData(figure)
    }
    private fun applyFigureList(list: List<FigureBo>) {
        // Setting this value fires the selectedFigure observer, which calls showSkills.
        viewModel.selectedFigure?.setValue(viewModel.pickDefaultFigure(list))
    }

    private fun showSkills(figure: FigureBo?) {
        // The activity is told about a null figure too, because this call comes before the null
        // return.
        syncFigureToActivity(figure)
        figure ?: return

        // Rows are cleared first so that each update does not stack a second set of rows.
        binding?.llChange?.removeAllViews()
        figure.skillRateVoList?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, skillRate ->
            val params = LinearLayout.LayoutParams(-1, -2).apply {
                // The first row gets a 24dp top margin and the rest get 2dp, so three skills give
                // 24, 2, 2. Each row is full width with wrap-content height.
                topMargin = SizeUtils.dp2px(if (index == 0) 24f else 2f)
            }
            binding?.llChange?.addView(PotentialSkillItemView(requireContext(), skillRate), params)
        }
    }

    fun syncFigureToActivity(figure: FigureBo?) {
        (activity as? ProfilesActivity)?.checkPotentialGuide(figure)
    }

    override fun initViews() {
        binding.tvChange.setOnClickListener { view ->
            openImageSelect(view)
        }
        binding.tvFigurePrice.setOnClickListener { view ->
            resetAndOpenImageSelect(view)
        }
        binding.tvFigureTips.setOnClickListener { view ->
            onSaveClick(view)
        }
    }

    override fun getViewModelClass(): Class<FigureFragmentViewModel> {
        return FigureFragmentViewModel::class.java
    }

    override fun getBindingVariable(): Int {
        return BR.figure
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_figure_layout
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list refreshes after the user comes back from image
        // select.
        viewModel.loadPotentialFigure()
    }

    companion object {
        fun newInstance(): FigureFragment {
            return FigureFragment()
        }
    }

}
