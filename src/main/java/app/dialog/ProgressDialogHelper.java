/*
 * Shows a small loading dialog created on demand. showDialog builds one ProgressDialog on its
 * first call, applies the remembered cancel flags, and reuses that dialog on later calls. The
 * setters store their flag and, once the dialog exists, apply it immediately, so they work whether
 * called before or after the first show. ProgressDialog inflates a fixed 60x60 dp layout in
 * onCreate and starts its loading indicator in show.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

import com.welranex.cognition.common.R;
import com.welranex.cognition.common.widget.load.AVLoadingIndicatorView;

public class ProgressDialogHelper {
    public Context context;
    public ProgressDialog dialog;
    /**
     * Both flags default to false, so until the setters change them the dialog cannot be dismissed
     * with Back or a touch outside it.
     */
    public boolean cancelable = false;
    public boolean canceledOnTouchOutside = false;

    public ProgressDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Does nothing before the first showDialog. After that it cancels but keeps the instance, so
     * the next showDialog reuses it.
     */
    public void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        if (dialog != null) dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        dialog.show();
    }

    public static class ProgressDialog extends AlertDialog {
        public AVLoadingIndicatorView indicator;

        public ProgressDialog(Context context) {
            this(context, R.style.ProgressDialogStyle);
        }

        public ProgressDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void cancel() {
            super.cancel();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Context context = getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_layout, null, false);
            setContentView(view, new ViewGroup.LayoutParams(AppUtils.dp2pxInContext(context, 60.0F), AppUtils.dp2pxInContext(context, 60.0F)));
            indicator = view.findViewById(R.id.mAviProgress);
        }

        @Override
        public void show() {
            super.show();
            // indicator is assigned in onCreate, which Dialog runs on the first show inside
            // super.show, so it is non-null by this line.
            indicator.show();
        }
    }
}
