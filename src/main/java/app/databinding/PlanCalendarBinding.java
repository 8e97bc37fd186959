/*
 * Abstract binding for the plan calendar screen that exposes a back button, left and right
 * FrameLayout containers and a percent guideline, plus the PlanCalendarViewModel variable. The
 * view fields are set once by the subclass. mViewModel is read by the subclass's click handler
 * each time the button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welranex.cognition.business_main.mission.calendar.PlanCalendarViewModel;

public abstract class PlanCalendarBinding extends ViewDataBinding {
  public final AppCompatImageButton btnBack;

  public final FrameLayout flLeft;

  public final FrameLayout flRight;

  public final Guideline guidelinePercent;

  /**
   * Assign this through setViewModel so the dirty bit and the property listeners are updated.
   */
  public PlanCalendarViewModel mViewModel;

  public PlanCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLeft, FrameLayout flRight, Guideline guidelinePercent,
      AppCompatImageButton btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.guidelinePercent = guidelinePercent;
    this.btnBack = btnBack;
  }
}
