/*
 * Supplies a ViewPager2 with one MissionListFragment per tab title and keeps each created fragment
 * in a SparseArray keyed by pager position, so fragments can be found by list key. createFragment
 * fills this cache lazily, and hasLoadedList and indexOfList scan it. updateTabs takes new titles
 * from a map's keys, rebuilds the cache by matching list keys, and notifies the pager.
 */
package app.mission.tab

import android.text.TextUtils
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.util.CollectionUtils
import app.mission.detail.MissionListFragment
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo
import java.util.LinkedList

class MissionTabAdapter<VIEW_MODEL : MissionViewModel>(
    fragment: Fragment,
    listTabs: List<String>,
    private val viewModelClass: Class<VIEW_MODEL>
) : FragmentStateAdapter(fragment) {

    private var tabTitles: List<String> = listTabs
    /**
     * Null until the first createFragment call; clear() empties it but keeps the same instance.
     */
    private var fragmentCache: SparseArray<MissionListFragment<VIEW_MODEL>>? = null
    fun clear() {
        fragmentCache?.clear()
    }
    override fun createFragment(position: Int): Fragment {
        // The initial capacity is the tab count at the first call.
        fragmentCache = fragmentCache ?: SparseArray(itemCount)
        var fragment = fragmentCache?.get(position, null)
        if (fragment == null) {
            // A new fragment is made only for positions never created, or emptied by clear() or
            // updateTabs; otherwise the cached one for this position is returned.
            fragment = MissionListFragment.newInstance(tabTitles[position], viewModelClass)
            fragmentCache?.append(position, fragment)
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return CollectionUtils.sizeOfList(tabTitles)
    }

    override fun getItemId(position: Int): Long {
        // The id is the title's hash, so two tabs with the same title get the same id.
        return (tabTitles[position].hashCode()).toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A view cache as large as the tab count lets detached page views be held rather than
        // rebound.
        recyclerView.setItemViewCacheSize(itemCount)
    }
    override fun containsItem(itemId: Long): Boolean {
        return false
    }

    /**
     * True only when a cached fragment with this list key also reports an unchecked item; an empty
     * or never-created cache gives false.
     */
    fun hasLoadedList(listKey: String): Boolean {
        if (fragmentCache?.size() == 0) return false
        val cacheSize = fragmentCache?.size() ?: 0
        if (cacheSize <= 0) return false
        for (i: Int in 0 until cacheSize) {
            val key = fragmentCache?.keyAt(i) ?: 0
            val fragment = fragmentCache?.valueAt(i) ?: continue
            if (TextUtils.equals(fragment.getListKey(), listKey) && fragment.hasUncheckedItem()) return true
        }
        return false
    }

    /**
     * Returns the pager position the fragment was stored under, not its index inside the cache; -1
     * when no cached fragment has this key.
     */
    fun indexOfList(listKey: String): Int {
        if (fragmentCache?.size() == 0) return -1
        val cacheSize = fragmentCache?.size() ?: 0
        if (cacheSize <= 0) return -1
        for (i: Int in 0 until cacheSize) {
            val key = fragmentCache?.keyAt(i) ?: 0
            val fragment = fragmentCache?.valueAt(i) ?: continue
            if (TextUtils.equals(fragment.getListKey(), listKey)) return key
        }
        return -1
    }

    fun updateTabs(tabs: Map<String, LinkedList<MissionListItemBo>>) {
        val cache = fragmentCache ?: return
        // Returns early when nothing is cached yet or when the cache already holds as many
        // fragments as there are tabs; in both cases tabTitles keeps its old value.
        if(cache.size() == 0 || cache.size() == tabs.size) return
        tabTitles = tabs.keys.toList()
        val newCache = SparseArray<MissionListFragment<VIEW_MODEL>>(tabs.size)
        var hasNewFragment = false
        // For each new key in order, the cached fragment with that list key moves to the key's new
        // index; keys with no match get no entry and are built later by createFragment. Example:
        // cache {0:A, 1:B} and keys [B, C, A] give {0:B, 2:A}, and C at index 1 is created on
        // demand.
        tabs.keys.forEachIndexed { index, s ->
            for(i: Int in 0 until cache.size()) {
                val k = cache.keyAt(i)
                val fragm = cache.valueAt(i)
                if(TextUtils.equals(fragm.getListKey(), s)) {
                    newCache.append(index, fragm)
                    return@forEachIndexed
                }
                // any cached fragment passed over marks the cache as changed
                hasNewFragment = true
            }
        }
        // The cache is replaced and the pager refreshed when any lookup skipped a cached fragment
        // or the rebuilt cache differs in size.
        if(hasNewFragment || newCache.size() != cache.size()) {
            fragmentCache?.clear()
            fragmentCache = newCache
            notifyDataSetChanged()
        }
    }


}
