// Stand-in for the Android-PickerView fork (not served by any registry here).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

/**
 * A bottom panel with cancel and confirm above the wheels, shown in a dialog or over the
 * activity's content.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout wheels;
    private final FrameLayout rootView;
    private final LinearLayout container;
    private final Dialog dialog;
    private final View.OnClickListener cancelListener;

    protected BasePickerView(Context context, boolean isDialog, View.OnClickListener cancelListener) {
        this.context = context;
        this.cancelListener = cancelListener;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("Cancel", v -> {
            if (this.cancelListener != null) this.cancelListener.onClick(v);
            dismiss();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = button("Confirm", v -> {
            onConfirm(v);
            dismiss();
        });
        confirm.setGravity(Gravity.END);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(bar);
        wheels = new LinearLayout(context);
        container.addView(wheels);
        rootView = new FrameLayout(context);
        rootView.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
        } else {
            dialog = null;
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        view.setOnClickListener(listener);
        return view;
    }

    protected WheelView addWheel(int visibleCount, float lineSpacing, boolean alphaGradient) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setItemsVisibleCount(visibleCount);
        wheel.setLineSpacingMultiplier(lineSpacing);
        wheel.setAlphaGradient(alphaGradient);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void onConfirm(View confirm);

    /** Null unless built as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel of buttons and wheels inside the picker's frame. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null && context instanceof Activity) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(rootView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Shows and removes the panel at once; the library's picker animates in and out and removes
     * its view only when the exit animation ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
