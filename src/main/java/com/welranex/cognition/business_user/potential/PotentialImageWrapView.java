/*
 * Lays out a list of item views in a grid of cols columns with fixed padding and a computed gap
 * between columns, and draws the focused child above the others. setData stores the list, and
 * populateItems rebuilds the children through ItemViewGetter and attaches listeners that forward
 * clicks to OnItemClickListener. onMeasure derives horizontalSpacing and itemHeight from the first
 * measured child and sums the row heights, and onLayout places the children with those values.
 * Both fields are set only while they are zero and are not reset when the children change.
 */
package com.welranex.cognition.business_user.potential;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.common.util.AppUtils;

import com.welranex.cognition.business_user.R;

import java.util.List;

public class PotentialImageWrapView extends ViewGroup {

    /**
     * Number of columns, used by both measure and layout. It must be at least 2, since onMeasure
     * divides by cols - 1.
     */
    public int cols = 4;

    /**
     * Measured height of the first child, cached while it is 0. onLayout uses it as the row pitch.
     */
    public int itemHeight = 0;


    public List items;

    public PotentialImageWrapView(Context context) {
        this(context, null);
    }

    public PotentialImageWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PotentialImageWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Padding and vertical spacing are converted from dp to px at construction.
        // horizontalSpacing stays 0 until onMeasure computes it.
        initMargins(context);
    }


    @Override
    public boolean isChildrenDrawingOrderEnabled() {
        return true;
    }

    private void dispatchConfirmClick(View parent, int pos, Object model, View view) {
        if (itemClickListener != null) {
            itemClickListener.onConfirmClick(parent, pos, model);
        }
    }

    private void dispatchItemClick(View parent, int pos, Object model, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, pos, model);
        }
    }


    /**
     * Removes all children first, so a null or empty list, or a missing getter, leaves the view
     * empty. If the getter returns null, IllegalStateException is thrown after the earlier items
     * have already been added.
     */
    public final <T> void populateItems() {
        removeAllViews();
        if (this.items == null || this.items.size() == 0 ||
                this.itemViewGetter == null) {
            return;
        }

        int i = 0;
        for (Object model : this.items) {
            View view = itemViewGetter.getItemView2(i, model);

            if (view == null) {
                throw new IllegalStateException("no implement getItemView() method.");
            }
            addView(view);
            bindClickListeners(view, model, i);

            ++i;
        }
    }

    public View getChildOrNull(int index) {
        return 0 <= index && index < getChildCount() ? getChildAt(index) : null;
    }

    public final void initMargins(Context context) {
        this.paddingTop = AppUtils.dp2pxIntInContext(context, 16);
        // The chained assignment gives vertical spacing and bottom padding the same 28dp. Top
        // padding is 16dp, and left and right padding are 60dp each.
        this.verticalSpacing = this.paddingBottom = AppUtils.dp2pxIntInContext(context, 28);

        this.paddingLeft = this.paddingRight = AppUtils.dp2pxIntInContext(context, 60);
    }

    public ItemViewGetter itemViewGetter;

    public int horizontalSpacing;
    public int verticalSpacing;

    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;

    // Draws the focused child last so it appears above its neighbours.
    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Example with childCount 5 and child 1 focused: drawing positions 0 to 4 map to children
        // 0, 2, 3, 4, 1, so child 1 is drawn last.
        int focusedIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildOrNull(i);
            if (childAt.isFocused()) {
                focusedIndex = i;
                break;
            }
        }
        if (focusedIndex != -1) {
            if (drawingPosition < focusedIndex) {
                return drawingPosition;
            }
            if (drawingPosition < childCount - 1) {
                return drawingPosition + 1;
            }
            return focusedIndex;
        }
        return drawingPosition;
    }

    public <T> void bindClickListeners(View itemView, T model, final int pos) {
        // The confirm button is optional. When the item layout contains R.id.tv_confirm_btn, a
        // click on it goes to onConfirmClick, and a click elsewhere on the item goes to
        // onItemClick.
        View confirm = itemView.findViewById(R.id.tv_confirm_btn);
        if (confirm != null) {
            confirm.setOnClickListener((view) -> dispatchConfirmClick(itemView, pos, model, view));
        }

        itemView.setOnClickListener((view) -> dispatchItemClick(itemView, pos, model, view));
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childrenLeft = 0;
        int childrenTop = 0;
        for (int i = 0; i < childCount; i++) {
            // With cols 4 and i 5, the child sits in column 1, row 1, so it is shifted by one
            // horizontalSpacing and one verticalSpacing.
            int childLeftOffset = i % this.cols * horizontalSpacing;
            int childTopOffset = i / this.cols * verticalSpacing;
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            childrenLeft += width;
            int height = view.getMeasuredHeight();
            if (itemHeight == 0) {
                itemHeight = height;
            }
            int offset;
            // In the first column, childrenLeft resets to one width and childrenTop grows by one
            // height per row. A focused child in another column sets childrenTop to its own
            // height, plus one itemHeight when it is below row 0.
            if (i % this.cols == 0) {
                childrenLeft = width;
                childrenTop += height;
            } else if (view.isFocused()) {
                offset = 0;
                if (i / this.cols > 0) {
                    offset = 0 + itemHeight;
                }
                childrenTop = height + offset;
            }
            // The left edge is column × width + spacing + paddingLeft, and the top is row ×
            // itemHeight + spacing + paddingTop. The right and bottom edges come from the running
            // totals.
            view.layout((i % cols) * width + childLeftOffset + paddingLeft, (i / cols) * itemHeight + childTopOffset + paddingTop, childLeftOffset + childrenLeft + paddingRight, childTopOffset + childrenTop + paddingTop);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int MeasureHeight = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        MeasureHeight += (this.paddingTop + this.paddingBottom);
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            // Example with 165 px side padding: a width of 1080 and 4 children of 180 give (1080 -
            // 720 - 330) / 3 = 10 px between columns.
            if (horizontalSpacing == 0) {
                horizontalSpacing = (width - this.cols * view.getMeasuredWidth() - this.paddingLeft - this.paddingRight) / (this.cols - 1);
            }
            int height2 = view.getMeasuredHeight();
            if (itemHeight == 0) {
                itemHeight = height2;
            }

            int margin = 0;

            if (i > 0) {
                margin = verticalSpacing;
            }

            // Only the first child of each row adds height, with verticalSpacing added for every
            // child except child 0. A focused child below row 0 replaces one itemHeight with its
            // own measured height.
            if (i % this.cols == 0) {
                MeasureHeight += (height2 + margin);
            } else if (view.isFocused() && i / this.cols > 0) {
                MeasureHeight = (MeasureHeight - itemHeight) + height2;
            }
        }
        setMeasuredDimension(width, MeasureHeight);
    }

    public interface ItemViewGetter<T> {
        View getItemView2(int position, T model);
    }


    /**
     * The children are rebuilt at once, so setOnGetView must be called before setData or no
     * children are created.
     */
    public <T> void setData(List<T> data) {
        this.items = data;
        populateItems();
    }

    public void setOnGetView(ItemViewGetter viewGetter) {
        this.itemViewGetter = viewGetter;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int pos, T model);

        void onConfirmClick(View view, int pos, T model);
    }

    /**
     * May be null; both dispatch methods check it before forwarding a click.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
