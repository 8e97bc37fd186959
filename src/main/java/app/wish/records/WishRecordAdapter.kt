/*
 * Binds wish-record rows: each item's bean is read as a WishRecordBo, which fills the name, the
 * formatted time, a rounded cover image and a signed change value. The owning fragment sets
 * showCover to choose between the record's cover image and an icon model from MissionIconUtils.
 */
package app.wish.records

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.wish.WishRecordBo
import app.manager.AppInitializer
import app.common.util.AppUtils
import app.image.ImageLoader
import app.databinding.AbstractRecordItemBinding
import app.mission.icon.MissionIconUtils
import app.util.DateUtils
import app.ui.binding.BaseBindingAdapter

class WishRecordAdapter<T : NodeBo<Any>>(
    list: MutableList<T>,
) : BaseBindingAdapter<T, AbstractRecordItemBinding>(list) {

    override fun getLayoutId(): Int{
        return R.layout.item_wish_record_layout
    }

    override fun getBindingVariables(): Array<Int> {
        return emptyArray()
    }

    /**
     * Computed once per adapter from the application context: 10dp converted to pixels, then
     * passed as the last argument of every loadObjectRounded call.
     */
    private val imageSize: Int = AppUtils.dp2pxInContext(AppInitializer.application, 10F)

    /**
     * When true, rows load the record's cover image with the wish default icon as fallback;
     * otherwise they load the mission icon model with no fallback resource.
     */
    var showCover = false

    override fun bindItem(
        helper: BaseViewHolder,
        item: T,
        binding: AbstractRecordItemBinding
    ) {
        // The cast throws ClassCastException if a node wraps anything other than a WishRecordBo.
        val bo = item.bean as WishRecordBo
        binding?.wishNameText?.text = bo.viewDesc
        // The first pattern is passed before the yyyy-prefixed one, and the choice between them is
        // left to formatWithYearCheck.
        binding?.wishTimeText?.text =
            DateUtils.formatWithYearCheck(bo.createTime,"MM.dd HH:mm","yyyy.MM.dd HH:mm")

        val context = binding?.root?.context
        if (showCover) {
            ImageLoader.loadObjectRounded(context,binding?.coverImage,bo.provideWishCoverImage(),R.mipmap.wish_default_icon,imageSize)
        } else {
            ImageLoader.loadObjectRounded(context,binding?.coverImage,MissionIconUtils.getWishIconModel(bo),0,imageSize)
        }

        // "ADD" maps to "+", "REDUCE" to "-", and any other type, including null, adds no sign.
        val c = when(bo.efChangeType){
            "ADD" -> "+"
            "REDUCE" -> "-"
            else -> ""
        }
        // For example, REDUCE with value 5 shows "-5", and ADD with a null value shows "+0".
        binding?.efNumText?.text = c + (bo.efChangeValue ?: "0")
    }

}
