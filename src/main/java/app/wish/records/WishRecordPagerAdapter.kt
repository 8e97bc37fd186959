/*
 * A two-page ViewPager2 adapter whose page position becomes the record type of a
 * WishRecordListFragment; each created fragment is kept in a sparse array by position.
 */
package app.wish.records

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

class WishRecordPagerAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Lazily sized to itemCount, which is 2.
     */
    private val cache: SparseArray<Fragment> by lazy { SparseArray(itemCount) }

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new page; the latest instance for a position is stored.
        val fragment = WishRecordListFragment.newInstance(position)
        cache.put(position, fragment)
        return fragment
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A cache size equal to the page count lets both page views stay cached off-screen.
        recyclerView.setItemViewCacheSize(itemCount)
    }
}
