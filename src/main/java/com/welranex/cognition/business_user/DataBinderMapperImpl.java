/*
 * Maps this module's layout resource ids to their data-binding classes and maps root-view tags
 * back to layout ids. A static table turns each R.layout id into a small local constant.
 * getDataBinder switches on that constant, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * a tag string to a resource id, through InnerLayoutIdLookup. collectDependencies supplies the
 * mappers of other modules so they can resolve ids this table lacks. The only shared state is the
 * two static tables, filled once when the classes load.
 */
package com.welranex.cognition.business_user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AboutBindingImpl;
import app.databinding2.FragmentProfileLayoutBinding;
import app.databinding2.FigureFragmentBinding;
import app.databinding2.LoginBindingImpl;
import app.databinding2.LoginPwdFragmentBinding;
import app.databinding2.LoginQrCodeBinding;
import app.databinding2.LoginSmsBinding;
import app.databinding2.PotentialBindingImpl;
import app.databinding2.PotentialImageBindingImpl;
import app.databinding2.PotentialSkillBindingImpl;
import app.databinding2.ProfilesBindingImpl;
import app.databinding2.ProfilesEditBindingImpl;
import app.databinding2.SettingFragmentBinding;
import app.databinding2.TitleBarBindingImpl;
import app.databinding2.UserItemBindingImpl;
import app.databinding2.UserSwitchFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 16 in alphabetical order of layout name. They must stay positive and
   * distinct, because getDataBinder reads 0, SparseIntArray's default for a missing key, as "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYPOTENTIALIMAGELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYPROFILESEDITLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYPROFILESLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYPROTOCOLWEBVIEWLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYSETTINGLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYUSERSWITCHLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTFIGURELAYOUT = 9;

  private static final int LAYOUT_FRAGMENTLOGINPWDLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTLOGINQRCODELAYOUT = 11;

  private static final int LAYOUT_FRAGMENTLOGINSMSLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTPROFILELAYOUT = 13;

  private static final int LAYOUT_ITEMDEFAULTPOTENTIALIMAGELAYOUT = 14;

  private static final int LAYOUT_ITEMPOTENTIALIMAGELAYOUT = 15;

  private static final int LAYOUT_ITEMUSERSWITCHLAYOUT = 16;

  /**
   * Keyed by R.layout resource id and valued by the local id. The initial capacity of 16 matches
   * the sixteen entries put in the block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_layout, LAYOUT_ACTIVITYABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_potential_image_layout, LAYOUT_ACTIVITYPOTENTIALIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profiles_edit_layout, LAYOUT_ACTIVITYPROFILESEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profiles_layout, LAYOUT_ACTIVITYPROFILESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol_web_view_layout, LAYOUT_ACTIVITYPROTOCOLWEBVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_layout, LAYOUT_ACTIVITYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_switch_layout, LAYOUT_ACTIVITYUSERSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_figure_layout, LAYOUT_FRAGMENTFIGURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd_layout, LAYOUT_FRAGMENTLOGINPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_qr_code_layout, LAYOUT_FRAGMENTLOGINQRCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_sms_layout, LAYOUT_FRAGMENTLOGINSMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_layout, LAYOUT_FRAGMENTPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_potential_image_layout, LAYOUT_ITEMDEFAULTPOTENTIALIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_potential_image_layout, LAYOUT_ITEMPOTENTIALIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_switch_layout, LAYOUT_ITEMUSERSWITCHLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with new mapper instances on each call. The capacity of 4 matches the four
    // mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welranex.cognition.base.DataBinderMapperImpl());
    result.add(new com.welranex.cognition.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that belongs to another module is not a key here, so get returns 0, the check
    // below fails and the method returns null. For example, an id from the base module gives 0 and
    // then null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any layout of this module whose root has no tag
      // throws RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag of its own layout. Any other tag throws
      // IllegalArgumentException with the received tag in the message, even a valid tag of another
      // layout in this table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTLAYOUT: {
          if ("layout/activity_about_layout_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLAYOUT: {
          if ("layout/activity_login_layout_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOTENTIALIMAGELAYOUT: {
          if ("layout/activity_potential_image_layout_0".equals(tag)) {
            return new PotentialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_potential_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESEDITLAYOUT: {
          if ("layout/activity_profiles_edit_layout_0".equals(tag)) {
            return new ProfilesEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profiles_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESLAYOUT: {
          if ("layout/activity_profiles_layout_0".equals(tag)) {
            return new ProfilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profiles_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOLWEBVIEWLAYOUT: {
          if ("layout/activity_protocol_web_view_layout_0".equals(tag)) {
            // The protocol web view layout is bound with TitleBarBindingImpl, but the tag checked
            // is still the protocol web view's own tag.
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol_web_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLAYOUT: {
          if ("layout/activity_setting_layout_0".equals(tag)) {
            return new SettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSWITCHLAYOUT: {
          if ("layout/activity_user_switch_layout_0".equals(tag)) {
            return new UserSwitchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_switch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIGURELAYOUT: {
          if ("layout/fragment_figure_layout_0".equals(tag)) {
            return new FigureFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_figure_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPWDLAYOUT: {
          if ("layout/fragment_login_pwd_layout_0".equals(tag)) {
            return new LoginPwdFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pwd_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINQRCODELAYOUT: {
          if ("layout/fragment_login_qr_code_layout_0".equals(tag)) {
            return new LoginQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_qr_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSMSLAYOUT: {
          if ("layout/fragment_login_sms_layout_0".equals(tag)) {
            return new LoginSmsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_sms_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELAYOUT: {
          if ("layout/fragment_profile_layout_0".equals(tag)) {
            return new FragmentProfileLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTPOTENTIALIMAGELAYOUT: {
          if ("layout/item_default_potential_image_layout_0".equals(tag)) {
            // The two potential image item layouts build different classes,
            // PotentialImageBindingImpl here and PotentialSkillBindingImpl below, so the order of
            // the cases matters.
            return new PotentialImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_potential_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOTENTIALIMAGELAYOUT: {
          if ("layout/item_potential_image_layout_0".equals(tag)) {
            return new PotentialSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_potential_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSWITCHLAYOUT: {
          if ("layout/item_user_switch_layout_0".equals(tag)) {
            return new UserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_switch_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. All sixteen local ids
    // have a case, and each case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts only the first view's tag is checked. No case builds a binding
    // from several roots, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_login_layout_0" yields R.layout.activity_login_layout. The
    // same name without the "_0" suffix gets null from the map, so the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Its keys are exactly the tag strings checked in getDataBinder. A new layout needs an entry
   * here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a local constant and a switch case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_layout_0", R.layout.activity_about_layout);
      sKeys.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
      sKeys.put("layout/activity_potential_image_layout_0", R.layout.activity_potential_image_layout);
      sKeys.put("layout/activity_profiles_edit_layout_0", R.layout.activity_profiles_edit_layout);
      sKeys.put("layout/activity_profiles_layout_0", R.layout.activity_profiles_layout);
      sKeys.put("layout/activity_protocol_web_view_layout_0", R.layout.activity_protocol_web_view_layout);
      sKeys.put("layout/activity_setting_layout_0", R.layout.activity_setting_layout);
      sKeys.put("layout/activity_user_switch_layout_0", R.layout.activity_user_switch_layout);
      sKeys.put("layout/fragment_figure_layout_0", R.layout.fragment_figure_layout);
      sKeys.put("layout/fragment_login_pwd_layout_0", R.layout.fragment_login_pwd_layout);
      sKeys.put("layout/fragment_login_qr_code_layout_0", R.layout.fragment_login_qr_code_layout);
      sKeys.put("layout/fragment_login_sms_layout_0", R.layout.fragment_login_sms_layout);
      sKeys.put("layout/fragment_profile_layout_0", R.layout.fragment_profile_layout);
      sKeys.put("layout/item_default_potential_image_layout_0", R.layout.item_default_potential_image_layout);
      sKeys.put("layout/item_potential_image_layout_0", R.layout.item_potential_image_layout);
      sKeys.put("layout/item_user_switch_layout_0", R.layout.item_user_switch_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept.
    return null;
  }
}
