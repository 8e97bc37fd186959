package com.welranex.cognition.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.welranex.cognition.common.R;

/**
 * The footer of a paged list: SmartRefreshLayout pulls it up to load the next page, and it says
 * so when the last page has come.
 */
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {

    private final TextView label;

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(14);
        label.setTextColor(0xFF999999);
        label.setText(R.string.common_loading_more);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * context.getResources().getDisplayMetrics().density)));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        label.setText(noMoreData ? R.string.common_no_more : R.string.common_loading_more);
        return true;
    }
}
