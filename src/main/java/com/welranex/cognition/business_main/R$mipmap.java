/*
 * Holds public int constants, each the identifier the Android build gave to one mipmap image
 * resource, so that code names an image by field rather than by a bare number. The class has no
 * instance state and no behaviour: a private constructor blocks instances, and every field is a
 * static final compile-time constant. Field names run in alphabetical order, and their values rise
 * strictly with that order, so no two fields share an identifier. These values must agree with the
 * resource table packaged alongside them, or a lookup by identifier fails or finds the wrong
 * resource.
 */
package com.welranex.cognition.business_main;

public final class R$mipmap
{
    /**
     * Private and empty, so the class cannot be instantiated from outside and serves only as a
     * holder for the static constants below.
     */
    private R$mipmap()
    {
    }
    
    /**
     * The lowest identifier in the class; each later field holds a larger value, and most steps
     * between neighbours are exactly one.
     */
    public final static int app_icon = 2131689472;
    
    /**
     * One above app_icon, because the two names sort next to each other and no other entry falls
     * between them.
     */
    public final static int app_icon_high = 2131689473;
    
    public final static int app_upgrade_dialog_top_bg = 2131689474;
    
    public final static int audio_pause_icon = 2131689475;
    
    public final static int audio_play_icon = 2131689476;
    
    public final static int audio_record_bg_icon = 2131689477;
    
    public final static int common_audio_sound_icon = 2131689478;
    
    public final static int common_child_default_icon = 2131689479;
    
    public final static int common_close_icon = 2131689480;
    
    public final static int common_confirm_disable_icon = 2131689481;
    
    public final static int common_confirm_icon = 2131689482;
    
    public final static int common_fail_bear_bg = 2131689483;
    
    public final static int common_good_luck_bear_bg = 2131689484;
    
    public final static int common_green_tab_bg = 2131689485;
    
    public final static int common_home_icon = 2131689486;
    
    public final static int common_home_page_bg = 2131689487;
    
    public final static int common_login_page_bg = 2131689488;
    
    public final static int common_mission_complete_page_bg = 2131689489;
    
    public final static int common_mission_cycle_icon = 2131689490;
    
    public final static int common_mission_page_bg = 2131689491;
    
    public final static int common_network_bear = 2131689492;
    
    public final static int common_notify_bear_bg = 2131689493;
    
    public final static int common_round_btn_bg = 2131689494;
    
    public final static int common_success_bear_bg = 2131689495;
    
    public final static int common_talk_bear_bg = 2131689496;
    
    public final static int common_white_tab_bg = 2131689497;
    
    public final static int down_corner_arrow_icon = 2131689498;
    
    public final static int ef_add_icon = 2131689499;
    
    public final static int ef_reduce_icon = 2131689500;
    
    public final static int func_wide_orange_btn_bg = 2131689501;
    
    public final static int func_wide_yellow_btn_bg = 2131689502;
    
    /**
     * The last value in an unbroken run of consecutive identifiers that starts at app_icon.
     */
    public final static int guide_left_point_finger_icon = 2131689503;
    
    /**
     * The value jumps from 2131689503 above to 2131689507 here, so an identifier cannot be found
     * by adding one to its neighbour's value.
     */
    public final static int icon_arrow_last = 2131689507;
    
    public final static int icon_arrow_next = 2131689508;
    
    public final static int icon_back = 2131689509;
    
    public final static int icon_birthday_title = 2131689510;
    
    public final static int icon_calendar_mission_done = 2131689511;
    
    public final static int icon_calendar_mission_underway = 2131689512;
    
    public final static int icon_calendar_mission_unstart = 2131689513;
    
    /**
     * Another jump, from 2131689513 to 2131689515, so code must always refer to these images by
     * field name and never derive one identifier from another.
     */
    public final static int icon_check_checked = 2131689515;
    
    public final static int icon_check_normal = 2131689516;
    
    public final static int icon_class_title = 2131689519;
    
    public final static int icon_fastener = 2131689520;
    
    public final static int icon_gender_boy = 2131689521;
    
    public final static int icon_gender_checked = 2131689522;
    
    public final static int icon_gender_girl = 2131689523;
    
    public final static int icon_gender_title = 2131689524;
    
    public final static int icon_gender_unchecked = 2131689525;
    
    /**
     * The value jumps from 2131689525 to 2131689528; the jumps that follow, to 2131689537 and
     * 2131689540, are also larger than one.
     */
    public final static int icon_name_title = 2131689528;
    
    public final static int icon_star = 2131689537;
    
    /**
     * Because this is a static final int with a constant initializer, javac copies the value into
     * each class that reads it, so a changed value here takes effect only after those classes are
     * recompiled too. For the same reason the field can serve as a case label in a switch
     * statement.
     */
    public final static int icon_xiongm = 2131689540;
    
    public final static int icon_xiongm_right = 2131689541;
    
    public final static int login_bg = 2131689543;
    
    public final static int main_bottom_bear_pic = 2131689544;
    
    public final static int main_calendar_icon = 2131689545;
    
    public final static int main_ef_icon = 2131689546;
    
    public final static int main_image_icon = 2131689547;
    
    public final static int main_left_bear_pic = 2131689548;
    
    public final static int main_medal_icon = 2131689549;
    
    public final static int main_mission_add_icon = 2131689550;
    
    public final static int main_mission_complete_mak_icon = 2131689551;
    
    public final static int main_msg_icon = 2131689552;
    
    public final static int main_msg_unread_icon = 2131689553;
    
    public final static int main_refresh_icon = 2131689554;
    
    public final static int main_wish_icon = 2131689555;
    
    /**
     * Every value is distinct, so code can key a map or compare identifiers with == and no two
     * images will clash.
     */
    public final static int medal_default_icon = 2131689556;
    
    public final static int medal_detail_item_bg = 2131689557;
    
    public final static int medal_shine_bg = 2131689558;
    
    public final static int mission_audio_record_icon = 2131689559;
    
    public final static int mission_audio_wave_play_icon = 2131689560;
    
    public final static int mission_camera_icon = 2131689561;
    
    public final static int mission_complete_bear_icon = 2131689562;
    
    public final static int mission_complete_camera_bear_icon = 2131689563;
    
    public final static int mission_complete_light_bg = 2131689564;
    
    public final static int mission_deyu_icon = 2131689565;
    
    public final static int mission_edit_icon = 2131689566;
    
    public final static int mission_evaluate_pic_remove_icon = 2131689567;
    
    public final static int mission_evaluate_start_empty = 2131689568;
    
    public final static int mission_evaluate_start_fill = 2131689569;
    
    public final static int mission_guide_left_shoushi_icon = 2131689570;
    
    public final static int mission_heart_icon = 2131689571;
    
    public final static int mission_injunction_guide_bg = 2131689572;
    
    public final static int mission_laoji_icon = 2131689573;
    
    public final static int mission_list_check_icon = 2131689574;
    
    public final static int mission_list_guide_bg = 2131689575;
    
    public final static int mission_list_icon = 2131689576;
    
    public final static int mission_list_uncheck_icon = 2131689577;
    
    public final static int mission_meiyu_icon = 2131689578;
    
    public final static int mission_next_active_icon = 2131689579;
    
    public final static int mission_next_normal_icon = 2131689580;
    
    public final static int mission_pic_remove_icon = 2131689581;
    
    public final static int mission_previous_active_icon = 2131689582;
    
    public final static int mission_previous_normal_icon = 2131689583;
    
    public final static int mission_tab_bg_left = 2131689584;
    
    public final static int mission_tab_bg_right = 2131689585;
    
    public final static int mission_tab_check_bg = 2131689586;
    
    public final static int mission_tiyu_icon = 2131689587;
    
    public final static int mission_video_play_icon = 2131689588;
    
    public final static int mission_xiguan_icon = 2131689589;
    
    public final static int mission_xuexi_icon = 2131689590;
    
    public final static int msg_empty_icon = 2131689591;
    
    public final static int msg_tab_check_bg = 2131689592;
    
    public final static int msg_tab_uncheck_bg = 2131689593;
    
    /**
     * Back to a step of exactly one from the previous field, as in most of the stretch between
     * login_bg and talk_arrow_icon.
     */
    public final static int pic_nodata_calendar_mssion_list = 2131689594;
    
    public final static int potential_share_bottom_pan_bg = 2131689595;
    
    public final static int potential_share_mask = 2131689596;
    
    public final static int potential_shine_bg = 2131689597;
    
    public final static int question_icon = 2131689598;
    
    public final static int share_wx_icon = 2131689599;
    
    public final static int share_wx_mo_icon = 2131689600;
    
    public final static int talk_arrow_icon = 2131689601;
    
    /**
     * The value jumps from 2131689601 to 2131689603 before the wish_ entries, which then rise by
     * one each.
     */
    public final static int wish_coin_thumb_icon = 2131689603;
    
    public final static int wish_complete_mark_icon = 2131689604;
    
    public final static int wish_create_add_pic_camera_icon = 2131689605;
    
    public final static int wish_default_icon = 2131689606;
    
    public final static int wish_medal_thumb_icon = 2131689607;
    
    public final static int wish_potential_thumb_icon = 2131689608;
    
    public final static int wish_progress_large_icon = 2131689609;
    
    public final static int wish_progress_seek_icon = 2131689610;
    
    public final static int wish_refused_mark_icon = 2131689611;
    
    /**
     * The highest identifier in the class; a new entry placed after it by hand would not match the
     * packaged resource table unless the build had assigned it that value.
     */
    public final static int wish_wait_confirm_btn_bg = 2131689612;
}
