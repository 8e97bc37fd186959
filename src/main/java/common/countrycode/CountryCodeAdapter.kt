/*
 * Binds country rows (item type 1002) in the country code list and keeps a single row checked.
 * Tapping a row clears isChecked on every item in the adapter, checks the tapped one and refreshes
 * the affected rows. It then hands the country to CountryCodeListViewModel. convert colors both
 * texts by isChecked, so the refresh is what makes the new selection visible.
 */
package common.countrycode

import androidx.core.content.ContextCompat
import app.base.adapter.binding.DataBindingItemProvider
import app.ui.binding2.ItemCodeBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.R
import com.welranex.cognition.common.country_code.CountryCodeListViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mobile_code.CountryBo

class CountryCodeAdapter<T : NodeBo<Any>>(viewModel: CountryCodeListViewModel) :
    DataBindingItemProvider<T, ItemCodeBinding>() {

    val mViewModel: CountryCodeListViewModel? = viewModel

    /**
     * While clearing, only items that were checked are refreshed, and then the tapped row at
     * helper.layoutPosition is refreshed. For example, with row 3 checked, tapping row 7 refreshes
     * row 3 and then row 7.
     */
    fun selectItem(bo: T?,helper: BaseViewHolder?) {
       getAdapter()?.data?.forEachIndexed { index, item ->
           item?.let {
               if (it.isChecked) {
                   it.isChecked = false
                   helper?.bindingAdapter?.notifyItemChanged(index)
               } else {
                   it.isChecked = false
               }
           }

       }
        bo?.isChecked = true
        helper?.bindingAdapter?.notifyItemChanged(helper.layoutPosition)
    }

    fun bindCountry(
        helper: BaseViewHolder,
        bo: T?,
        binding: ItemCodeBinding?
    ) {
        val result = bo?.bean
        // A bean that is not a CountryBo gets no text and no new click listener.
        if (result is CountryBo) {
            binding?.tvItem?.text = result.area_name
            binding?.tvItemCode?.text = result.areaCodeWithPlus
            binding?.root?.setOnClickListener {
                selectItem(bo,helper)
                // The view model calls run in this order: store the selection, post the country
                // event, then show loading.
                mViewModel?.setSelectedCountry(result)
                mViewModel?.postCountryEvent()
                mViewModel?.showLoading()
            }
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: T,
        binding: ItemCodeBinding?
    ) {
        bindCountry(helper, item, binding)
        // checked item is highlighted
        val textColor = if (item.isChecked) {
            ContextCompat.getColor(context, R.color.color_217f72)
        } else {
            ContextCompat.getColor(context, R.color.color_333333)
        }
        binding?.tvItem?.setTextColor(textColor)
        binding?.tvItemCode?.setTextColor(textColor)
    }


    override fun getLayoutResId(): Int = R.layout.item_country_code_layout

    override fun getItemTypeId(): Int = 1002
}
