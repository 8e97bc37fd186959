/*
 * Maps this package's data-bound layouts to binding objects for the Android data binding library,
 * and maps root view tags back to layout ids. Two static tables cover the same 62 layouts:
 * layoutIds turns an R.layout resource id into a local index from 1 to 62, and
 * InnerLayoutIdLookup.sKeys turns a root view tag string into that resource id. getDataBinder
 * takes a resource id, finds its local index, requires a tag on the inflated view and hands off to
 * one of two group methods, whose switch on the index checks the exact tag and builds the matching
 * binding class. collectDependencies names the mappers of other packages that are used alongside
 * this one.
 */
package com.welranex.cognition.business_main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.AwardItemBindingImpl;
import app.databinding.CalendarFragmentBinding;
import app.databinding.CardBindingImpl2;
import app.databinding.CreateMissionBindingImpl;
import app.databinding.EfFragmentBinding;
import app.databinding.FlexBoxDialogBindingImpl;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.GuideDialogBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.TemplateItemBindingImpl2;
import app.databinding.MissionTypeBinding2;
import app.databinding.CardBindingImpl;
import app.databinding.PictureItemBindingImpl;
import app.databinding.SingleFrameBinding;
import app.databinding.WishItemBinding;
import app.databinding.RecordItemBinding;
import app.databinding.ListItemBinding;
import app.databinding.MedalBinding;
import app.databinding.MedalItemBindingImpl;
import app.databinding.MedalWinBinding;
import app.databinding.MediaItemBinding;
import app.databinding.MessageItemBindingImpl;
import app.databinding.MessageListBinding;
import app.databinding.MissionCalendarBindingImpl;
import app.databinding.MissionCardBinding;
import app.databinding.MissionCompleteBindingImpl;
import app.databinding.MissionCompleteBindingImpl2;
import app.databinding.MissionDetailBindingImpl;
import app.databinding.MissionDetailBinding4;
import app.databinding.MissionEvaluateBinding;
import app.databinding.MissionImageItemBindingImpl;
import app.databinding.MissionItemBindingImpl;
import app.databinding.MissionItemBindingImpl2;
import app.databinding.MissionItemBinding3;
import app.databinding.MissionListBindingImpl;
import app.databinding.MissionListBindingImpl2;
import app.databinding.MissionListBindingImpl3;
import app.databinding.MissionTemplateBindingImpl;
import app.databinding.MissionTimeItemBindingImpl;
import app.databinding.MissionTimelineItemBindingImpl;
import app.databinding.MissionVideoBinding;
import app.databinding.MissionVideoBindingImpl;
import app.databinding.NotificationTabsBindingImpl;
import app.databinding.PlanCalendarBindingImpl;
import app.databinding.MissionCostPickerBindingImpl;
import app.databinding.CalendarPageBindingImpl;
import app.databinding.CalendarBaseBindingImpl;
import app.databinding.TimePickerBindingImpl;
import app.databinding.MissionTypeBinding;
import app.databinding.RecordFragmentBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.ResultDialogBindingImpl;
import app.databinding.RoundImageBindingImpl;
import app.databinding.SelectEndDateBinding;
import app.databinding.SuccessDialogBindingImpl;
import app.databinding.TemplateItemBindingImpl;
import app.databinding.TypeItemBindingImpl;
import app.databinding.VideoItemBindingImpl;
import app.databinding.WishCreateBindingImpl;
import app.databinding.WishListBinding;
import app.databinding.WishListFragmentBinding;
import app.databinding.ActivityMedalDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the two static tables, so one instance can serve any
 * number of calls. Adding a layout needs an entry in layoutIds, a key in InnerLayoutIdLookup.sKeys
 * and a case in the group method its index falls into, and all three must use the same tag string
 * and layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued by the local index that the switch statements use.
   * The initial capacity of 62 equals the number of entries put in the static block.
   * SparseIntArray.get returns 0 for an absent key, which is why 0 is never used as an index and
   * why getDataBinder treats 0 as not belonging to this package.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(62);

  static {
    // Each index must be unique and within 1..62. Indices 1 to 50 are served by
    // createFirstGroupBinding and 51 to 62 by createSecondGroupBinding. A repeated index would
    // send two layouts to one case, where the tag check would reject the second. An index with no
    // case would reach no constructor and yield null.
    layoutIds.put(R.layout.activity_create_mission_layout, 1);
    layoutIds.put(R.layout.activity_create_mission_template_layout, 2);
    layoutIds.put(R.layout.activity_main_layout, 3);
    layoutIds.put(R.layout.activity_medal_detail_layout, 4);
    layoutIds.put(R.layout.activity_medal_wall_layout, 5);
    layoutIds.put(R.layout.activity_mission_complete_evaluate_layout, 6);
    layoutIds.put(R.layout.activity_mission_complete_layout, 7);
    layoutIds.put(R.layout.activity_mission_detail_layout, 8);
    layoutIds.put(R.layout.activity_notification_list_layout, 9);
    layoutIds.put(R.layout.activity_plan_calendar_layout, 10);
    layoutIds.put(R.layout.activity_wish_create_layout, 11);
    layoutIds.put(R.layout.activity_wish_exchange_layout, 12);
    layoutIds.put(R.layout.activity_wish_exchange_records_layout, 13);
    layoutIds.put(R.layout.dialog_check_list_layout, 14);
    layoutIds.put(R.layout.dialog_complete_award_ef_layout, 15);
    layoutIds.put(R.layout.dialog_complete_rating_layout, 16);
    layoutIds.put(R.layout.dialog_mission_cycle_layout, 17);
    layoutIds.put(R.layout.dialog_select_medal_layout, 18);
    layoutIds.put(R.layout.dialog_select_mission_layout, 19);
    layoutIds.put(R.layout.dialog_select_potential_layout, 20);
    layoutIds.put(R.layout.dialog_wish_exchange_ef_not_enough_mission_layout, 21);
    layoutIds.put(R.layout.dialog_wish_exchange_success_layout, 22);
    layoutIds.put(R.layout.dialog_wish_select_mission_layout, 23);
    layoutIds.put(R.layout.fragment_calendar_layout, 24);
    layoutIds.put(R.layout.fragment_detail_with_list_layout, 25);
    layoutIds.put(R.layout.fragment_detail_without_list_layout, 26);
    layoutIds.put(R.layout.fragment_mission_layout, 27);
    layoutIds.put(R.layout.fragment_mission_list_layout, 28);
    layoutIds.put(R.layout.fragment_msg_list_layout, 29);
    layoutIds.put(R.layout.fragment_wish_list_layout, 30);
    layoutIds.put(R.layout.fragment_wish_record_list_layout, 31);
    layoutIds.put(R.layout.item_add_mission_layout, 32);
    layoutIds.put(R.layout.item_ef_not_enough_mission_layout, 33);
    layoutIds.put(R.layout.item_history_mission_layout, 34);
    layoutIds.put(R.layout.item_image_video_grid_layout, 35);
    layoutIds.put(R.layout.item_medal_detail_layout, 36);
    layoutIds.put(R.layout.item_medal_layout, 37);
    layoutIds.put(R.layout.item_mission_complete_pic_layout, 38);
    layoutIds.put(R.layout.item_mission_create_add_image_layout, 39);
    layoutIds.put(R.layout.item_mission_create_image_layout, 40);
    layoutIds.put(R.layout.item_mission_create_layout, 41);
    layoutIds.put(R.layout.item_mission_evaluate_injunction_pic_video_layout, 42);
    layoutIds.put(R.layout.item_mission_evaluate_pic_layout, 43);
    layoutIds.put(R.layout.item_mission_list_layout, 44);
    layoutIds.put(R.layout.item_mission_pic_video_layout, 45);
    layoutIds.put(R.layout.item_mission_type_layout, 46);
    layoutIds.put(R.layout.item_normal_mission_layout, 47);
    layoutIds.put(R.layout.item_notification_msg_layout, 48);
    layoutIds.put(R.layout.item_plan_calendar_list_layout, 49);
    layoutIds.put(R.layout.item_select_mission_layout, 50);
    layoutIds.put(R.layout.item_template_layout, 51);
    layoutIds.put(R.layout.item_type_layout, 52);
    layoutIds.put(R.layout.item_wish_create_add_image_layout, 53);
    layoutIds.put(R.layout.item_wish_create_image_layout, 54);
    layoutIds.put(R.layout.item_wish_exchange_create_layout, 55);
    layoutIds.put(R.layout.item_wish_exchange_wish_layout, 56);
    layoutIds.put(R.layout.item_wish_record_layout, 57);
    layoutIds.put(R.layout.popup_mission_cost_time_layout, 58);
    layoutIds.put(R.layout.popup_mission_date_layout, 59);
    layoutIds.put(R.layout.popup_mission_end_date_layout, 60);
    layoutIds.put(R.layout.popup_mission_start_time_layout, 61);
    // Index 62 is the highest, so getDataBinder only ever computes group 0 or group 1; an index
    // above 100 would need a third group method.
    layoutIds.put(R.layout.popup_mission_type_layout, 62);
  }

  /**
   * Returns a new list on each call, holding five freshly built mapper instances: the androidx
   * base adapters mapper, one from com.chad.library and three from sibling welranex packages.
   * Layouts declared in those packages are resolved by their own mappers, since this mapper
   * returns null or 0 for ids and tags it does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the number of adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The list order is simply the order of these adds; each element is a new instance, so callers
    // holding the list do not share mappers with later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welranex.cognition.base.DataBinderMapperImpl());
    result.add(new com.welranex.cognition.common.DataBinderMapperImpl());
    result.add(new com.welranex.cognition.library_rtc.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single inflated root view, or null when layoutId is not one of this
   * package's 62 layouts, leaving it to other mappers. The work runs in three steps: translate the
   * resource id to a local index, require a non-null tag on the view, then dispatch by index to a
   * group method that compares the exact tag string and constructs the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from layoutIds gives 0, which skips the whole block and returns null without
    // reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Known ids carry indices from 1 to 62, so a value above 0 is the membership test.
    if(localizedLayoutId > 0) {
      // Read once here and passed down, so the group method compares this same object without
      // calling getTag again.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException here, unlike the IllegalArgumentException
      // the group methods throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50, one helper method per group
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Group 0 holds the 50 cases of createFirstGroupBinding.
      if (groupIndex == 0) {
        return createFirstGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 1 holds indices 51 to 62 in createSecondGroupBinding; any larger group index falls
      // through to the null return below.
      if (groupIndex == 1) {
        return createSecondGroupBinding(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids not in layoutIds and for any index outside both groups.
    return null;
  }

  /**
   * Builds the binding for local indices 1 through 50. Each case accepts exactly one tag string
   * and constructs one binding class from the component and view; any other tag value throws
   * IllegalArgumentException naming the expected layout and the tag received. The literal is
   * compared with String.equals, so a tag that is not an equal String never matches. Indices
   * outside 1..50 match no case and return null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch has no default branch; control leaves it through a return or throw inside a case,
    // or by matching no case.
    switch(localizedLayoutId) {
      // Every case is a braced block ending in either a return or a throw, so no case falls
      // through into the next.
      case  1: {
        if ("layout/activity_create_mission_layout_0".equals(tag)) {
          return new CreateMissionBindingImpl(bindingComponent, view);
        }
        // The message carries the received tag, which shows whether the view was inflated from a
        // different layout than the id that was requested.
        throw new IllegalArgumentException("The tag for activity_create_mission_layout is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_create_mission_template_layout_0".equals(tag)) {
          return new MissionTemplateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_mission_template_layout is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_main_layout_0".equals(tag)) {
          return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_medal_detail_layout_0".equals(tag)) {
          return new ActivityMedalDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_detail_layout is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_medal_wall_layout_0".equals(tag)) {
          return new MedalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_wall_layout is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_mission_complete_evaluate_layout_0".equals(tag)) {
          return new MissionCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_complete_evaluate_layout is invalid. Received: " + tag);
      }
      // Indices 6 and 7 build MissionCompleteBindingImpl and MissionCompleteBindingImpl2
      // respectively; the index and its tag, not the class name, decide which of the two is
      // constructed.
      case  7: {
        if ("layout/activity_mission_complete_layout_0".equals(tag)) {
          return new MissionCompleteBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_complete_layout is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_mission_detail_layout_0".equals(tag)) {
          return new FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mission_detail_layout is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_notification_list_layout_0".equals(tag)) {
          return new NotificationTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_list_layout is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_plan_calendar_layout_0".equals(tag)) {
          return new PlanCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_calendar_layout is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_wish_create_layout_0".equals(tag)) {
          return new WishCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_create_layout is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_wish_exchange_layout_0".equals(tag)) {
          return new EfFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_exchange_layout is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_wish_exchange_records_layout_0".equals(tag)) {
          return new RecordFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wish_exchange_records_layout is invalid. Received: " + tag);
      }
      // Indices 14, 19 and 21 build MissionListBindingImpl, MissionListBindingImpl2 and
      // MissionListBindingImpl3. Each index is tied to exactly one class, so swapping two of these
      // constructors would still pass the tag check and silently build a different binding.
      case  14: {
        if ("layout/dialog_check_list_layout_0".equals(tag)) {
          return new MissionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_list_layout is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_complete_award_ef_layout_0".equals(tag)) {
          return new AwardItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_award_ef_layout is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_complete_rating_layout_0".equals(tag)) {
          return new MissionEvaluateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_complete_rating_layout is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_mission_cycle_layout_0".equals(tag)) {
          return new SelectEndDateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mission_cycle_layout is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/dialog_select_medal_layout_0".equals(tag)) {
          return new GuideDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_medal_layout is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/dialog_select_mission_layout_0".equals(tag)) {
          return new MissionListBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_mission_layout is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/dialog_select_potential_layout_0".equals(tag)) {
          return new FlexBoxDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_potential_layout is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/dialog_wish_exchange_ef_not_enough_mission_layout_0".equals(tag)) {
          return new MissionListBindingImpl3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wish_exchange_ef_not_enough_mission_layout is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/dialog_wish_exchange_success_layout_0".equals(tag)) {
          return new SuccessDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wish_exchange_success_layout is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/dialog_wish_select_mission_layout_0".equals(tag)) {
          return new ResultDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wish_select_mission_layout is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_calendar_layout_0".equals(tag)) {
          return new CalendarFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_layout is invalid. Received: " + tag);
      }
      // Indices 25 and 26 build different classes, MissionDetailBindingImpl and
      // MissionDetailBinding4, each behind its own tag.
      case  25: {
        if ("layout/fragment_detail_with_list_layout_0".equals(tag)) {
          return new MissionDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_with_list_layout is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_detail_without_list_layout_0".equals(tag)) {
          return new MissionDetailBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_without_list_layout is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_mission_layout_0".equals(tag)) {
          return new MissionCalendarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mission_layout is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_mission_list_layout_0".equals(tag)) {
          return new RecyclerListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mission_list_layout is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_msg_list_layout_0".equals(tag)) {
          return new MessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_list_layout is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_wish_list_layout_0".equals(tag)) {
          return new WishListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_list_layout is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_wish_record_list_layout_0".equals(tag)) {
          return new WishListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish_record_list_layout is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/item_add_mission_layout_0".equals(tag)) {
          return new MissionTimeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_mission_layout is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/item_ef_not_enough_mission_layout_0".equals(tag)) {
          return new MissionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ef_not_enough_mission_layout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/item_history_mission_layout_0".equals(tag)) {
          return new TemplateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_history_mission_layout is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/item_image_video_grid_layout_0".equals(tag)) {
          return new VideoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_video_grid_layout is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_medal_detail_layout_0".equals(tag)) {
          return new MedalItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_detail_layout is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_medal_layout_0".equals(tag)) {
          return new MedalWinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_mission_complete_pic_layout_0".equals(tag)) {
          return new MissionImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_complete_pic_layout is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_mission_create_add_image_layout_0".equals(tag)) {
          return new MissionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_create_add_image_layout is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_mission_create_image_layout_0".equals(tag)) {
          return new RoundImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_create_image_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_mission_create_layout_0".equals(tag)) {
          return new CardBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_create_layout is invalid. Received: " + tag);
      }
      // MissionVideoBinding here at index 42 and MissionVideoBindingImpl at index 45 are separate
      // classes behind separate tags.
      case  42: {
        if ("layout/item_mission_evaluate_injunction_pic_video_layout_0".equals(tag)) {
          return new MissionVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_evaluate_injunction_pic_video_layout is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_mission_evaluate_pic_layout_0".equals(tag)) {
          return new MediaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_evaluate_pic_layout is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_mission_list_layout_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_list_layout is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_mission_pic_video_layout_0".equals(tag)) {
          return new MissionVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_pic_video_layout is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_mission_type_layout_0".equals(tag)) {
          return new TypeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mission_type_layout is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_normal_mission_layout_0".equals(tag)) {
          return new MissionTimelineItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_mission_layout is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_notification_msg_layout_0".equals(tag)) {
          return new MessageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_msg_layout is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_plan_calendar_list_layout_0".equals(tag)) {
          return new MissionItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_calendar_list_layout is invalid. Received: " + tag);
      }
      // Index 50 is the last case in this method. By the arithmetic in getDataBinder, (50 - 1) /
      // 50 = 0, while index 51 moves to the second group method.
      case  50: {
        if ("layout/item_select_mission_layout_0".equals(tag)) {
          return new MissionItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_mission_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indices 1 to 50 here and each has a case, so this null is reached
    // only when the method is called directly with another index.
    return null;
  }

  /**
   * Same contract as createFirstGroupBinding for local indices 51 through 62: the tag must equal
   * the exact string for that layout or IllegalArgumentException is thrown, and an index without a
   * case returns null. New indices from 63 up to 100 fall into group 1 and so belong in this
   * switch.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Case labels here start at 51, matching group index 1 as computed in getDataBinder.
      case  51: {
        if ("layout/item_template_layout_0".equals(tag)) {
          return new TemplateItemBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_template_layout is invalid. Received: " + tag);
      }
      // Index 52 builds MissionTypeBinding2, while index 62 below builds MissionTypeBinding; the
      // two are distinct classes behind distinct tags.
      case  52: {
        if ("layout/item_type_layout_0".equals(tag)) {
          return new MissionTypeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_type_layout is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_wish_create_add_image_layout_0".equals(tag)) {
          return new CardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_create_add_image_layout is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_wish_create_image_layout_0".equals(tag)) {
          return new PictureItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_create_image_layout is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_wish_exchange_create_layout_0".equals(tag)) {
          return new SingleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_exchange_create_layout is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_wish_exchange_wish_layout_0".equals(tag)) {
          return new WishItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_exchange_wish_layout is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_wish_record_layout_0".equals(tag)) {
          return new RecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_wish_record_layout is invalid. Received: " + tag);
      }
      // Indices 58 to 62 are the popup layouts; being above 50 they reach only this method, for
      // example 58 gives (58 - 1) / 50 = 1.
      case  58: {
        if ("layout/popup_mission_cost_time_layout_0".equals(tag)) {
          return new MissionCostPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_mission_cost_time_layout is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/popup_mission_date_layout_0".equals(tag)) {
          return new CalendarPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_mission_date_layout is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/popup_mission_end_date_layout_0".equals(tag)) {
          return new CalendarBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_mission_end_date_layout is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/popup_mission_start_time_layout_0".equals(tag)) {
          return new TimePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_mission_start_time_layout is invalid. Received: " + tag);
      }
      // Index 62 is the highest entry in layoutIds, so this is the last case getDataBinder can
      // reach.
      case  62: {
        if ("layout/popup_mission_type_layout_0".equals(tag)) {
          return new MissionTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_mission_type_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only 51 to 62 here and each has a case, so this null is reached only by
    // a direct call with another index.
    return null;
  }

  /**
   * Variant for a layout whose root is an array of views. It returns null for a null or empty
   * array and for ids not in layoutIds; for a known id it reads the tag of the first view only and
   * throws RuntimeException when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checking the array first keeps views[0] from being read when the array is empty or null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: 0 means the id is not one of this package's layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout resource id, using the same tag strings
   * the group methods compare. A null tag or a tag not in sKeys gives 0. For example
   * "layout/item_medal_layout_0" gives R.layout.item_medal_layout, while
   * "layout/item_medal_layout" without the suffix gives 0, since keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null without touching the map or loading InnerLayoutIdLookup; the map holds no
    // null key, so the lookup would give the same answer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when a value was found; an absent key yields 0, the same value
    // SparseIntArray returns for an unknown id in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps sKeys in its own static initializer, separate from layoutIds; the JVM runs it when
   * InnerLayoutIdLookup is first used, for example by getLayoutId with a non-null tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings, each "layout/" plus the layout name plus "_0", and values
     * are the R.layout ids that also key layoutIds. Both tables list the same 62 layouts in the
     * same order, and keeping them in step lets getLayoutId and getDataBinder agree about every
     * tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // A duplicated key here would replace the earlier value, because HashMap.put overwrites,
      // leaving one layout unreachable through getLayoutId.
      sKeys.put("layout/activity_create_mission_layout_0", R.layout.activity_create_mission_layout);
      sKeys.put("layout/activity_create_mission_template_layout_0", R.layout.activity_create_mission_template_layout);
      sKeys.put("layout/activity_main_layout_0", R.layout.activity_main_layout);
      sKeys.put("layout/activity_medal_detail_layout_0", R.layout.activity_medal_detail_layout);
      sKeys.put("layout/activity_medal_wall_layout_0", R.layout.activity_medal_wall_layout);
      sKeys.put("layout/activity_mission_complete_evaluate_layout_0", R.layout.activity_mission_complete_evaluate_layout);
      sKeys.put("layout/activity_mission_complete_layout_0", R.layout.activity_mission_complete_layout);
      sKeys.put("layout/activity_mission_detail_layout_0", R.layout.activity_mission_detail_layout);
      sKeys.put("layout/activity_notification_list_layout_0", R.layout.activity_notification_list_layout);
      sKeys.put("layout/activity_plan_calendar_layout_0", R.layout.activity_plan_calendar_layout);
      sKeys.put("layout/activity_wish_create_layout_0", R.layout.activity_wish_create_layout);
      sKeys.put("layout/activity_wish_exchange_layout_0", R.layout.activity_wish_exchange_layout);
      sKeys.put("layout/activity_wish_exchange_records_layout_0", R.layout.activity_wish_exchange_records_layout);
      sKeys.put("layout/dialog_check_list_layout_0", R.layout.dialog_check_list_layout);
      sKeys.put("layout/dialog_complete_award_ef_layout_0", R.layout.dialog_complete_award_ef_layout);
      sKeys.put("layout/dialog_complete_rating_layout_0", R.layout.dialog_complete_rating_layout);
      sKeys.put("layout/dialog_mission_cycle_layout_0", R.layout.dialog_mission_cycle_layout);
      sKeys.put("layout/dialog_select_medal_layout_0", R.layout.dialog_select_medal_layout);
      sKeys.put("layout/dialog_select_mission_layout_0", R.layout.dialog_select_mission_layout);
      sKeys.put("layout/dialog_select_potential_layout_0", R.layout.dialog_select_potential_layout);
      sKeys.put("layout/dialog_wish_exchange_ef_not_enough_mission_layout_0", R.layout.dialog_wish_exchange_ef_not_enough_mission_layout);
      sKeys.put("layout/dialog_wish_exchange_success_layout_0", R.layout.dialog_wish_exchange_success_layout);
      sKeys.put("layout/dialog_wish_select_mission_layout_0", R.layout.dialog_wish_select_mission_layout);
      sKeys.put("layout/fragment_calendar_layout_0", R.layout.fragment_calendar_layout);
      sKeys.put("layout/fragment_detail_with_list_layout_0", R.layout.fragment_detail_with_list_layout);
      sKeys.put("layout/fragment_detail_without_list_layout_0", R.layout.fragment_detail_without_list_layout);
      sKeys.put("layout/fragment_mission_layout_0", R.layout.fragment_mission_layout);
      sKeys.put("layout/fragment_mission_list_layout_0", R.layout.fragment_mission_list_layout);
      sKeys.put("layout/fragment_msg_list_layout_0", R.layout.fragment_msg_list_layout);
      sKeys.put("layout/fragment_wish_list_layout_0", R.layout.fragment_wish_list_layout);
      sKeys.put("layout/fragment_wish_record_list_layout_0", R.layout.fragment_wish_record_list_layout);
      sKeys.put("layout/item_add_mission_layout_0", R.layout.item_add_mission_layout);
      sKeys.put("layout/item_ef_not_enough_mission_layout_0", R.layout.item_ef_not_enough_mission_layout);
      sKeys.put("layout/item_history_mission_layout_0", R.layout.item_history_mission_layout);
      sKeys.put("layout/item_image_video_grid_layout_0", R.layout.item_image_video_grid_layout);
      sKeys.put("layout/item_medal_detail_layout_0", R.layout.item_medal_detail_layout);
      sKeys.put("layout/item_medal_layout_0", R.layout.item_medal_layout);
      sKeys.put("layout/item_mission_complete_pic_layout_0", R.layout.item_mission_complete_pic_layout);
      sKeys.put("layout/item_mission_create_add_image_layout_0", R.layout.item_mission_create_add_image_layout);
      sKeys.put("layout/item_mission_create_image_layout_0", R.layout.item_mission_create_image_layout);
      sKeys.put("layout/item_mission_create_layout_0", R.layout.item_mission_create_layout);
      sKeys.put("layout/item_mission_evaluate_injunction_pic_video_layout_0", R.layout.item_mission_evaluate_injunction_pic_video_layout);
      sKeys.put("layout/item_mission_evaluate_pic_layout_0", R.layout.item_mission_evaluate_pic_layout);
      sKeys.put("layout/item_mission_list_layout_0", R.layout.item_mission_list_layout);
      sKeys.put("layout/item_mission_pic_video_layout_0", R.layout.item_mission_pic_video_layout);
      sKeys.put("layout/item_mission_type_layout_0", R.layout.item_mission_type_layout);
      sKeys.put("layout/item_normal_mission_layout_0", R.layout.item_normal_mission_layout);
      sKeys.put("layout/item_notification_msg_layout_0", R.layout.item_notification_msg_layout);
      sKeys.put("layout/item_plan_calendar_list_layout_0", R.layout.item_plan_calendar_list_layout);
      sKeys.put("layout/item_select_mission_layout_0", R.layout.item_select_mission_layout);
      sKeys.put("layout/item_template_layout_0", R.layout.item_template_layout);
      sKeys.put("layout/item_type_layout_0", R.layout.item_type_layout);
      sKeys.put("layout/item_wish_create_add_image_layout_0", R.layout.item_wish_create_add_image_layout);
      sKeys.put("layout/item_wish_create_image_layout_0", R.layout.item_wish_create_image_layout);
      sKeys.put("layout/item_wish_exchange_create_layout_0", R.layout.item_wish_exchange_create_layout);
      sKeys.put("layout/item_wish_exchange_wish_layout_0", R.layout.item_wish_exchange_wish_layout);
      sKeys.put("layout/item_wish_record_layout_0", R.layout.item_wish_record_layout);
      sKeys.put("layout/popup_mission_cost_time_layout_0", R.layout.popup_mission_cost_time_layout);
      sKeys.put("layout/popup_mission_date_layout_0", R.layout.popup_mission_date_layout);
      sKeys.put("layout/popup_mission_end_date_layout_0", R.layout.popup_mission_end_date_layout);
      sKeys.put("layout/popup_mission_start_time_layout_0", R.layout.popup_mission_start_time_layout);
      // Last of the 62 entries, matching index 62 in layoutIds and the final case of
      // createSecondGroupBinding.
      sKeys.put("layout/popup_mission_type_layout_0", R.layout.popup_mission_type_layout);
    }
  }

  /**
   * Returns null for every localId passed, so callers get no name for any binding variable id from
   * this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept.
    return null;
  }
}
