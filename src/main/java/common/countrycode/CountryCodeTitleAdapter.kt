/*
 * Binds group title rows (item type 1001) in the country code list. Each row's text is set to the
 * groupKey of its MobileCodeBo bean.
 */
package common.countrycode

import app.base.adapter.binding.DataBindingItemProvider
import app.ui.binding2.MobileCodeItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.common.R
import com.welranex.cognition.common.country_code.CountryCodeListViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.mobile_code.MobileCodeBo

class CountryCodeTitleAdapter<T : NodeBo<Any>>(private val mViewModel: CountryCodeListViewModel) :
    DataBindingItemProvider<T, MobileCodeItemBinding>() {

    fun bindTitle(
        helper: BaseViewHolder,
        bo: T?,
        binding: MobileCodeItemBinding?
    ) {
        // A bean of any other type sets nothing, so the text already in the view stays.
        val result = bo?.bean
        if (result is MobileCodeBo) {
            binding?.tvItem?.text = result.groupKey
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        item: T,
        binding: MobileCodeItemBinding?
    ) {
        bindTitle(helper, item, binding)
    }

    override fun getLayoutResId(): Int = R.layout.item_country_code_title_layout

    override fun getItemTypeId(): Int = 1001
}
