/*
 * Adapts a view click into a call on a shared handler, passing the fixed position chosen when the
 * listener was built along with the clicked view.
 */
package app.core.lib.common.event.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ClickHandler handler;
    public final int position;

    public PositionClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    public static interface ClickHandler {
        void onItemClick(int position, View view);
    }

}
