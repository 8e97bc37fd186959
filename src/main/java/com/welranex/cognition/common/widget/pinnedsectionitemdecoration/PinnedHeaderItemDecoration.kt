/*
 * Draws a copy of the current section's header over the top of a RecyclerView. onDrawOver finds
 * the nearest header at or above the first visible row and gets a laid-out view for it from
 * headerView. It shifts that view up when the next header reaches it. headerView keeps one holder
 * and rebinds it only when the header position changes or the adapter reports a change through
 * dataObserver.
 */
package com.welranex.cognition.common.widget.pinnedsectionitemdecoration

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row of the section at the top of the list pinned while its rows scroll under
 * it; the next header pushes it up. Headers are the rows of the given view type.
 */
class PinnedHeaderItemDecoration private constructor(private val headerType: Int) : RecyclerView.ItemDecoration() {

    class Builder(private val headerType: Int) {
        fun create() = PinnedHeaderItemDecoration(headerType)
    }

    /**
     * One holder is created lazily and reused for every header. boundPosition records the adapter
     * position it shows, and NO_POSITION means it must be rebound.
     */
    private var holder: RecyclerView.ViewHolder? = null
    private var boundPosition = RecyclerView.NO_POSITION
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Any data change may move or alter headers, so every callback forces a rebind on the next
     * draw.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { boundPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { boundPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { boundPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { boundPosition = RecyclerView.NO_POSITION }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { boundPosition = RecyclerView.NO_POSITION }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // If there are no children, nothing is drawn.
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
        var headerPosition = first
        // Walks back from the first visible row. If no row at or above it has the header type, the
        // position ends below 0 and nothing is pinned.
        while (headerPosition >= 0 && adapter.getItemViewType(headerPosition) != headerType) headerPosition--
        if (headerPosition < 0) return
        val header = headerView(parent, adapter, headerPosition)
        var top = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // The next header pushes the pinned one up once its top is within the header's height.
            // For example, a header height of 48 and a next-header top of 30 give a top of -18.
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                && adapter.getItemViewType(position) == headerType && child.top < header.height) {
                top = child.top - header.height
                break
            }
        }
        canvas.save()
        canvas.translate(0f, top.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun headerView(parent: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int): View {
        // A new adapter gets the observer in place of the old one, and its header is bound afresh.
        if (adapter !== observedAdapter) {
            observedAdapter?.unregisterAdapterDataObserver(dataObserver)
            adapter.registerAdapterDataObserver(dataObserver)
            observedAdapter = adapter
            boundPosition = RecyclerView.NO_POSITION
        }
        val viewHolder = holder ?: adapter.createViewHolder(parent, headerType).also { holder = it }
        if (boundPosition != position) {
            adapter.onBindViewHolder(viewHolder, position)
            boundPosition = position
            val view = viewHolder.itemView
            // The header is measured at exactly the list's width and any height. It is laid out at
            // 0,0, so after the canvas translation it draws at the list's top.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return viewHolder.itemView
    }
}
