/*
 * Binds one medal item in a multi-type list. It reads the item's bean as MedalItemBo and loads its
 * level icon into the medal picture view, with the default medal icon as the fallback argument.
 */
package app.medal.detail

import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.MedalItemBinding
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.medal.MedalItemBo

/**
 *  徽章详情样式
 */


open class MedalDetailProvider<T : NodeBo<Any>> : DataBindingItemProvider<T, MedalItemBinding>() {

    override fun getItemTypeId(): Int = 1001

    override fun getLayoutResId(): Int = R.layout.item_medal_detail_layout

    override fun convert(helper: BaseViewHolder, item: T, s: MedalItemBinding?) {
        // Throws if bean is null or is not a MedalItemBo.
        val bo = item.bean as MedalItemBo

        ImageLoader.loadObject(context,s?.ivMedalPic,bo.levelIconPath,R.mipmap.medal_default_icon)


    }
}
