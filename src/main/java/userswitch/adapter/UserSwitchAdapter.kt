/*
 * Binds one user row and, on tap, makes that user the current child of the logged-in user, saves
 * the session and moves the checked flag to the tapped row. The badge follows each node's
 * isChecked, so switchUser clears the flag on every node, rebinds the nodes that were checked and
 * sets the flag on the tapped node before that row is rebound.
 */
package userswitch.adapter

import androidx.core.view.isVisible
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding2.UserBinding
import app.util.UserSession
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welranex.cognition.BR
import com.welranex.cognition.base.http.bean.UserBean
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.profiles.user_switch.UserSwitchViewModel
import com.welranex.cognition.common.http.bean.base.NodeBo

class UserSwitchAdapter<T : NodeBo<Any>>(viewModel: UserSwitchViewModel) :
    DataBindingItemProvider<T, UserBinding>() {
    var viewModel: UserSwitchViewModel? = viewModel

    override fun getLayoutResId(): Int {
        return R.layout.item_user_switch_layout
    }

    override fun getItemTypeId(): Int {
        return 1001
    }

    override fun convert(helper: BaseViewHolder, item: T, dataBinding: UserBinding?) {
        val userInfo = item.bean
        // Items whose bean is not a UserBean get no bean variable and no click handler, yet still
        // show the badge according to isChecked.
        if (userInfo is UserBean) {
            dataBinding?.setVariable(BR.bean, userInfo)
            bindItemClick(helper, userInfo, item, dataBinding)
        }
        dataBinding?.badgeImage?.isVisible = item.isChecked
    }

    fun bindItemClick(helper: BaseViewHolder, userInfo: UserBean, item: T, dataBinding: UserBinding?) {
        //用户点击
        dataBinding?.infoLayout?.setOnClickListener {
            switchUser(userInfo, item, helper)
            helper.bindingAdapter?.notifyItemChanged(helper.layoutPosition)
            viewModel?.switchUser(userInfo)
        }
    }

    fun switchUser(userInfo:UserBean,item: T, helper: BaseViewHolder?) {
        // With no logged-in user the let block is skipped and no flags change, though the click
        // handler still rebinds the row and calls viewModel.switchUser.
        var loginUser = UserSession.getLoginUser()
        loginUser?.setCurrentChild(userInfo)
        //保持数据
        loginUser?.let {
            UserSession.saveUserInfo(it)
            getAdapter()?.data?.mapIndexed { i, bean ->
                val checkedBean = bean as NodeBo<Any>?
                if (checkedBean?.isChecked == true) {
                    //用户列表中展示的选中状态数据重置状态
                    checkedBean?.isChecked = false
                    helper?.bindingAdapter?.notifyItemChanged(i)
                } else {
                    checkedBean?.isChecked = false
                }
            }
            // The tapped node is also written back into the view model's userList at the row's
            // position.
            item.isChecked = true
            (viewModel?.userList?.value as MutableList<NodeBo<Any>>?)?.set(helper!!.layoutPosition, item)
        }
    }
}
