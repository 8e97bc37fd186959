package app.message.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.base.adapter.binding.DataBindingItemProvider
import app.databinding.MessageItemBinding
import app.util.DateUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.message.MessageBo

 open class MessageAdapter<T : NodeBo<Any>> : DataBindingItemProvider<T, MessageItemBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.item_notification_msg_layout
    }

    /**
     * Returns false when there is no adapter or no data. Returns true at the first unread
     * MessageBo. Items with other bean types are skipped.
     */
    fun hasUnreadMessage(): Boolean {
        if (getAdapter() == null || getAdapter()!!.data.isNullOrEmpty()) {
            return false
        }
        for (item in getAdapter()!!.data) {
            val messageBo = item!!.bean
            if (messageBo is MessageBo) {
                if (messageBo.isMsgUnRead) {
                    return true
                }
            }
        }
        return false
    }

    override fun convert(helper: BaseViewHolder, item: T, binding: MessageItemBinding?) {
        // Every item given to this provider must hold a MessageBo; any other bean makes this cast
        // throw.
        val bo = item.bean as MessageBo
        binding?.tvMsgTitle?.text = bo.msgTitle
        binding?.tvMsgContent?.text = bo.msgContent
        // Shows a four-digit year, dot-separated date and a 24-hour time.
        binding?.tvMsgTime?.text = DateUtils.convertPattern(bo.createTime, "yyyy.MM.dd HH:mm")
        // GONE rather than INVISIBLE, so read messages leave no space for the dot.
        binding?.viewUnreadDot?.visibility=if (bo.isMsgUnRead) View.VISIBLE else  View.GONE
    }

    override fun getItemTypeId(): Int {
        return 1001;
    }


}
