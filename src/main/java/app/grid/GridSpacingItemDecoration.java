/*
 * Sets per-item offsets in a grid so cells in a row get graded left insets and rows after the
 * first in a run get a top gap. For each child, getItemOffsets takes its adapter position, shifts
 * it back by one when a header is present, and calls updateSpanState, which fills the shared
 * spanState with the column index and first, last and row-above flags. getItemOffsets then reads
 * those flags back to set top and left; right and bottom are never assigned here. Because
 * spanState is one reused instance, each call must finish reading it before the next update.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int edgeSpacing;
    public boolean includeEdge = false;
    public boolean hasHeader = false;

    /**
     * Reused scratch state: each updateSpanState call resets and refills it for one item.
     */
    public SpanState spanState = new SpanState();

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    public final void updateSpanState(int position, GridLayoutManager manager, int itemCount) {
        // Any exception from the span lookup is swallowed, leaving spanState at its reset values:
        // index 0 and every flag false.
        try {
            spanState.reset();
            if (position == 0) {
                spanState.setFirst(true);
                return;
            }

            // An item spanning the full width, or one directly after such an item, counts as the
            // first cell of a row.
            int pos_span = manager.getSpanSizeLookup().getSpanSize(position);
            boolean spanSizeChanged = pos_span == spanCount;
            // From here position holds the previous index, so position + 1 below is the item being
            // placed.
            position -= 1;
            pos_span = position >= 0 ? manager.getSpanSizeLookup().getSpanSize(position) : 0;
            spanSizeChanged |= position >= 0 && pos_span == spanCount;
            if (spanSizeChanged) {
                spanState.setFirst(true);
                return;
            }

            int rowStart = 0;
            // find row start
            for (int i = position; i >= 0; --i) {
                int row_span = manager.getSpanSizeLookup().getSpanSize(i);
                if (row_span == spanCount) {
                    rowStart = i + 1;
                    break;
                }
            }
            // Example: spanCount 3 with no full-width items, item 4 gives (4 - 0) % 3 = 1, a
            // middle column, and 4 / 3 = 1 sets rowAbove.
            int spanIndex = (position + 1 - rowStart) % spanCount;
            boolean spanFirst = (spanIndex == 0);
            boolean spanLastColumn = (spanCount == spanIndex + 1);
            // (position + 1 - rowStart) / spanCount记录第一行是0，因此当第二行开始时会>0
            boolean spanRowAbove = (position + 1 - rowStart) / spanCount > 0;
            spanState.setSpanIndex(spanIndex);
            spanState.setFirst(spanFirst);
            spanState.setLastColumn(spanLastColumn);
            spanState.setRowAbove(spanRowAbove);
        } catch (Exception e) {
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // With a header, the header itself becomes -1 and gets no offsets, and later items count
        // from 0.
        if (hasHeader) {
            position--;
        }
        if (position < 0) {
            return;
        }
        // Fills spanState for this item; the top offset is then edgeSpacing only when rowAbove is
        // set, otherwise 0.
        updateSpanState(position, layoutManager, itemCount);

        // includeEdge also forces the first and last flags from the plain position modulo
        // spanCount, which ignores full-width rows.
        boolean spanFirst = SpanState.getFirst(spanState) || (includeEdge && position % spanCount == 0);
        boolean spanLastColumn = SpanState.getLastColumn(spanState) || (includeEdge && spanCount - 1 == (position % spanCount));

        //top
        outRect.top = SpanState.getRowAbove(spanState) ? edgeSpacing : 0;

        //left
        if (spanFirst) {
            outRect.left = 0;
        } else if (spanLastColumn) {
            // The last column gets the full spacing, e.g. 30 when spacing is 30.
            outRect.left = spacing;
        } else {
            // Middle columns step evenly: spanCount 3, spacing 30 and spanIndex 1 give 30 / 2 * 1
            // = 15; the division truncates before multiplying.
            outRect.left = spacing / (spanCount - 1) * SpanState.getSpanIndex(spanState);
        }
    }

    /**
     * Mutable holder for one item's grid placement, read through static accessors that take the
     * instance as an argument.
     */
    public static class SpanState {
        public int spanIndex;
        public boolean first;
        public boolean lastColumn;
        public boolean rowAbove;

        public static int getSpanIndex(SpanState spanState) {
            return spanState.spanIndex;
        }

        public static boolean getFirst(SpanState spanState) {
            return spanState.first;
        }

        public static boolean getLastColumn(SpanState spanState) {
            return spanState.lastColumn;
        }

        public static boolean getRowAbove(SpanState spanState) {
            return spanState.rowAbove;
        }

        public void reset() {
            this.spanIndex = 0;
            this.first = false;
            this.lastColumn = false;
            this.rowAbove = false;
        }

        public void setSpanIndex(int spanIndex) {
            this.spanIndex = spanIndex;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setLastColumn(boolean lastColumn) {
            this.lastColumn = lastColumn;
        }

        public void setRowAbove(boolean rowAbove) {
            this.rowAbove = rowAbove;
        }
    }

}
