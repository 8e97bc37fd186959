package app.message.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.CollectionUtils
import app.message.list.MessageListFragment
import com.welranex.cognition.common.http.bean.message.MessageCenterBo

class MessageTabAdapter(private val messages: List<MessageCenterBo?>?, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * At most three tabs. With five messages, only the first three get a page.
     */
    private val fragmentCache by lazy { SparseArray<Fragment>(Math.min(3, CollectionUtils.sizeOfList<MessageCenterBo?>(messages))) }
    override fun createFragment(position: Int): Fragment {
        // Returns the fragment already built for this position, so each position keeps one
        // instance.
        var fragment = fragmentCache[position, null]
        if (fragment == null) {
            val bo = messages?.get(position)
            fragment = MessageListFragment.newInstance(position, bo?.msgVeiwType)
            fragmentCache.append(position, fragment)
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return Math.min(3, CollectionUtils.sizeOfList<MessageCenterBo?>(messages))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The view cache holds as many views as there are tabs, so no page has to rebind off
        // screen.
        recyclerView.setItemViewCacheSize(Math.min(3, CollectionUtils.sizeOfList<MessageCenterBo?>(messages)))
    }



}
