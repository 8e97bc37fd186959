/*
 * Adapts View.OnClickListener to a position-aware callback: each instance keeps one fixed position
 * and forwards every click, with that position and the clicked view, to its OnItemClickCallback.
 */
package app.client.core.common.adapter.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final int position;
    public final OnItemClickCallback callback;


    public ClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {

        void onItemClick(int positionInAdapter, View view);
    }
}
