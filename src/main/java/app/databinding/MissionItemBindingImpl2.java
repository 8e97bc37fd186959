/*
 * Concrete mission row binding that shows the task name of a MissionDetailBo in tvTitle.
 * setVariable and setMissionDetail store the bean, set dirty bit 0x1 and request a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes a snapshot of the bits and clears them
 * under the lock, then writes the title if either bit was set. The other views are located only so
 * callers can reach them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.welranex.cognition.business_main.R;
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import com.welranex.cognition.BR;

public class MissionItemBindingImpl2 extends MissionItemBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tvTitle at slot 1 and the root at slot 0 are not in this table; mapBindings fills those
    // slots from their layout tags.
    sViewsWithIds.put(R.id.guidelinePercent, 2);
    sViewsWithIds.put(R.id.vLineTop, 3);
    sViewsWithIds.put(R.id.ivStatus, 4);
    sViewsWithIds.put(R.id.vLineBottom, 5);
    sViewsWithIds.put(R.id.ivBg, 6);
    sViewsWithIds.put(R.id.ivItem, 7);
    sViewsWithIds.put(R.id.tvSection, 8);
    sViewsWithIds.put(R.id.tvStatus, 9);
  }

  public long mDirtyFlags = -1;

  public MissionItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public MissionItemBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Guideline) bindings[2], (ShapeableImageView) bindings[6],
            (ShapeableImageView) bindings[7], (ImageView) bindings[4], (LinearLayout) bindings[0],
            (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (View) bindings[5],
            (View) bindings[3]);

    this.rootLayout.setTag(null);
    // Tags used during mapping are cleared on the two tag-found views, then the root is tagged
    // with this binding.
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything and is kept apart from the variable bit 0x1, although
      // executeBindings treats both the same.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id other than missionDetail is rejected with false and changes nothing.
    if (BR.missionDetail == variableId){
      setMissionDetail((MissionDetailBo)variable);
      return true;
    } else {
      return false;
    }
  }
  // 更新Binding成员变量并绑定
  public void setMissionDetail(MissionDetailBo missionDetail) {
    this.mMissionDetail = missionDetail;
    synchronized (this) {
      // OR keeps a pending full invalidate: for example, flags 2 become 3, and the next pass still
      // runs.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners registered on this binding; this is separate from the rebind
    // request that follows.
    notifyPropertyChanged(BR.missionDetail);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // 局部变量保存、置空
    MissionDetailBo missionDetail = mMissionDetail;
    java.lang.String missionDetailTaskName = null;

    // Mask 3 covers both bits: after setMissionDetail the flags are 1, after invalidateAll they
    // are 2, and 3 & either is nonzero.
    if ((3L & dirtyFlags) != 0) {
      // A null bean leaves the name null, so tvTitle is given null text rather than being skipped.
      if (missionDetail != null) {
        missionDetailTaskName = missionDetail.getTaskName();
      }
    }
    if ((3L & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(tvTitle, missionDetailTaskName);
    }
  }
}
