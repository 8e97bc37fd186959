/*
 * Resolves which binding class to build for a data-bound layout, and which layout a root view tag
 * names. getDataBinder turns the layout resource id into a small internal index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the one expected for that layout,
 * and constructs the matching binding. getLayoutId goes the other way through
 * InnerLayoutIdLookup.sKeys. The two tables and the switch cases list the same fifteen layouts,
 * and they must stay in step, or one direction returns 0 or null for a layout the other accepts.
 * collectDependencies names three further mappers.
 */
package com.welranex.cognition.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.MobileCodeItemBinding;
import app.ui.binding2.UpgradeDialogBinding;
import app.ui.binding2.WebViewBinding;
import app.ui.binding2.CountryCodeListBinding;
import app.ui.binding2.VideoDetailBinding;
import app.ui.binding2.UpgradeDialogAltBinding;
import app.ui.binding2.IconDialogBinding;
import app.ui.binding2.AlertDialogBinding;
import app.ui.binding2.QrCodeBinding;
import app.ui.binding2.ShareCardBinding;
import app.ui.binding2.MedalDetailBinding;
import app.ui.binding2.PotentialDetailBinding;
import app.ui.binding2.PotentialShareCardBinding;
import app.ui.binding2.ItemCodeBinding;
import app.ui.binding2.TwoButtonDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices run from 1 to 15 with no gap. Index 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not one of these
   * layouts.
   */
  private static final int LAYOUT_ACTIVITYAPPUPGRADELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYBASEWEBVIEWLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCOUNTRYCODELISTLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYLAYOUT = 4;

  private static final int LAYOUT_DIALOGAPPUPGRADELAYOUT = 5;

  private static final int LAYOUT_DIALOGCOMMON2LAYOUT = 6;

  private static final int LAYOUT_DIALOGCOMMONLAYOUT = 7;

  private static final int LAYOUT_DIALOGDOWNLOADPARENTGUIDELAYOUT = 8;

  private static final int LAYOUT_DIALOGMEDALSHAREMISSIONLAYOUT = 9;

  private static final int LAYOUT_DIALOGMEDALWINLAYOUT = 10;

  private static final int LAYOUT_DIALOGPOTENTIALUPGRADELAYOUT = 11;

  private static final int LAYOUT_DIALOGSHAREPOTENTIALLAYOUT = 12;

  private static final int LAYOUT_ITEMCOUNTRYCODELAYOUT = 13;

  private static final int LAYOUT_ITEMCOUNTRYCODETITLELAYOUT = 14;

  private static final int LAYOUT_VIEWNOTIFYMSGLAYOUT = 15;

  /**
   * Keyed by R.layout resource id. The initial capacity of 15 equals the number of put calls
   * below, and the table is filled once, when the class is initialized.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_upgrade_layout, LAYOUT_ACTIVITYAPPUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_webview_layout, LAYOUT_ACTIVITYBASEWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_code_list_layout, LAYOUT_ACTIVITYCOUNTRYCODELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play_layout, LAYOUT_ACTIVITYVIDEOPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_upgrade_layout, LAYOUT_DIALOGAPPUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_2_layout, LAYOUT_DIALOGCOMMON2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_layout, LAYOUT_DIALOGCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_parent_guide_layout, LAYOUT_DIALOGDOWNLOADPARENTGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_share_mission_layout, LAYOUT_DIALOGMEDALSHAREMISSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medal_win_layout, LAYOUT_DIALOGMEDALWINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_potential_upgrade_layout, LAYOUT_DIALOGPOTENTIALUPGRADELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_potential_layout, LAYOUT_DIALOGSHAREPOTENTIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code_layout, LAYOUT_ITEMCOUNTRYCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code_title_layout, LAYOUT_ITEMCOUNTRYCODETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notify_msg_layout, LAYOUT_VIEWNOTIFYMSGLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the mappers added. Each returned mapper covers its own module's
    // layouts, so a layout id that this class maps to 0 may still be resolved by one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welranex.cognition.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id that was not put above yields 0, the check below fails, and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException here, before any case is chosen, while any other
      // mismatch throws IllegalArgumentException inside its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form layout/<name>_0, so a tag for the
      // same layout with another suffix, such as _1, is rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPUPGRADELAYOUT: {
          if ("layout/activity_app_upgrade_layout_0".equals(tag)) {
            return new UpgradeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEWEBVIEWLAYOUT: {
          if ("layout/activity_base_webview_layout_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_webview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTRYCODELISTLAYOUT: {
          if ("layout/activity_country_code_list_layout_0".equals(tag)) {
            return new CountryCodeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_country_code_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYLAYOUT: {
          if ("layout/activity_video_play_layout_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPGRADELAYOUT: {
          if ("layout/dialog_app_upgrade_layout_0".equals(tag)) {
            return new UpgradeDialogAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON2LAYOUT: {
          if ("layout/dialog_common_2_layout_0".equals(tag)) {
            return new IconDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLAYOUT: {
          if ("layout/dialog_common_layout_0".equals(tag)) {
            return new AlertDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPARENTGUIDELAYOUT: {
          if ("layout/dialog_download_parent_guide_layout_0".equals(tag)) {
            return new QrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_parent_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALSHAREMISSIONLAYOUT: {
          if ("layout/dialog_medal_share_mission_layout_0".equals(tag)) {
            return new ShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medal_share_mission_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALWINLAYOUT: {
          if ("layout/dialog_medal_win_layout_0".equals(tag)) {
            return new MedalDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medal_win_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOTENTIALUPGRADELAYOUT: {
          if ("layout/dialog_potential_upgrade_layout_0".equals(tag)) {
            return new PotentialDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_potential_upgrade_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREPOTENTIALLAYOUT: {
          if ("layout/dialog_share_potential_layout_0".equals(tag)) {
            return new PotentialShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_potential_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYCODELAYOUT: {
          if ("layout/item_country_code_layout_0".equals(tag)) {
            return new ItemCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRYCODETITLELAYOUT: {
          if ("layout/item_country_code_title_layout_0".equals(tag)) {
            return new MobileCodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTIFYMSGLAYOUT: {
          if ("layout/view_notify_msg_layout_0".equals(tag)) {
            // This is the only binding built from a View array. Wrapping the single root in a
            // one-element array reuses the same constructor that the multi-view overload below
            // calls.
            return new TwoButtonDialogBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_notify_msg_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known index either
    // returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWNOTIFYMSGLAYOUT: {
          if ("layout/view_notify_msg_layout_0".equals(tag)) {
            return new TwoButtonDialogBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_notify_msg_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys maps each tag string that getDataBinder accepts back to its R.layout id; for example,
    // layout/dialog_common_layout_0 maps to R.layout.dialog_common_layout. An unknown tag gives
    // null, which is returned as 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested class, so its static table is built only when getLayoutId first uses it, not when the
   * outer class is initialized.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 15 matches the fifteen tags put below, one per entry in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_app_upgrade_layout_0", R.layout.activity_app_upgrade_layout);
      sKeys.put("layout/activity_base_webview_layout_0", R.layout.activity_base_webview_layout);
      sKeys.put("layout/activity_country_code_list_layout_0", R.layout.activity_country_code_list_layout);
      sKeys.put("layout/activity_video_play_layout_0", R.layout.activity_video_play_layout);
      sKeys.put("layout/dialog_app_upgrade_layout_0", R.layout.dialog_app_upgrade_layout);
      sKeys.put("layout/dialog_common_2_layout_0", R.layout.dialog_common_2_layout);
      sKeys.put("layout/dialog_common_layout_0", R.layout.dialog_common_layout);
      sKeys.put("layout/dialog_download_parent_guide_layout_0", R.layout.dialog_download_parent_guide_layout);
      sKeys.put("layout/dialog_medal_share_mission_layout_0", R.layout.dialog_medal_share_mission_layout);
      sKeys.put("layout/dialog_medal_win_layout_0", R.layout.dialog_medal_win_layout);
      sKeys.put("layout/dialog_potential_upgrade_layout_0", R.layout.dialog_potential_upgrade_layout);
      sKeys.put("layout/dialog_share_potential_layout_0", R.layout.dialog_share_potential_layout);
      sKeys.put("layout/item_country_code_layout_0", R.layout.item_country_code_layout);
      sKeys.put("layout/item_country_code_title_layout_0", R.layout.item_country_code_title_layout);
      sKeys.put("layout/view_notify_msg_layout_0", R.layout.view_notify_msg_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept.
    return null;
  }
}
