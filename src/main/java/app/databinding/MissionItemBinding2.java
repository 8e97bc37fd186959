/*
 * Abstract binding for a mission list row. It holds the layout's ten views: the percent guideline,
 * top and bottom line views, background, item and status images, and the title, section and status
 * texts. It also holds the MissionDetailBo variable that the subclass binds. The view fields are
 * final and set once in the constructor; only mMissionDetail changes afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

public abstract class MissionItemBinding2 extends ViewDataBinding {
  public final Guideline guidelinePercent;

  public final ShapeableImageView ivBg;

  public final ShapeableImageView ivItem;

  public final ImageView ivStatus;

  public final LinearLayout rootLayout;

  public final TextView tvSection;

  public final TextView tvStatus;

  public final TextView tvTitle;

  public final View vLineBottom;

  public final View vLineTop;

  /**
   * Set through the subclass's setMissionDetail, which also marks it dirty and requests a rebind;
   * assigning the field directly skips both.
   */
  public MissionDetailBo mMissionDetail;

  public MissionItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelinePercent, ShapeableImageView ivBg, ShapeableImageView ivItem,
      ImageView ivStatus, LinearLayout rootLayout, TextView tvTitle, TextView tvSection,
      TextView tvStatus, View vLineBottom, View vLineTop) {
    // The parameter order differs from the field order (tvTitle comes before tvSection and
    // tvStatus), so a subclass must cast its slots to match the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelinePercent = guidelinePercent;
    this.ivBg = ivBg;
    this.ivItem = ivItem;
    this.ivStatus = ivStatus;
    this.rootLayout = rootLayout;
    this.tvSection = tvSection;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }
}
