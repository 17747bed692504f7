/*
 * Maps each name to a fixed int value through public static final fields, so other code can use a
 * value by name instead of writing the number. Every field but one is a constant variable with its
 * value in its declaration. The compiler copies those values into each class that reads them, so
 * reading them never starts this class's initialization. The one exception,
 * ape_icon_default_avatar, is a blank final that the static block at the end assigns; it is read
 * from this class at run time, and reading it first runs that block. Values ascend in declaration
 * order, in runs of consecutive numbers separated by gaps.
 */
package unnamed;

/**
 * Being final, it cannot be subclassed. It declares no constructor or instance field, so the
 * compiler supplies a public no-argument constructor and every instance is empty; the values are
 * reached through the class name.
 */
public final class DrawableResources {
  /**
   * Starts a run of 79 fields, ending at abc_vector_test, whose values rise by exactly one per
   * field: 2131230970 here, 2131230971 next, and 2131230970 + 78 = 2131231048 at the end. Changing
   * a value here means recompiling every class that reads it, or that class keeps the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230970;

  public static final int abc_action_bar_item_background_material = 2131230971;

  public static final int abc_btn_borderless_material = 2131230972;

  public static final int abc_btn_check_material = 2131230973;

  /**
   * A step within the run: abc_btn_check_material is 2131230973 and this is 2131230974, one
   * higher. Every neighboring pair in this block differs by one in the same way.
   */
  public static final int abc_btn_check_material_anim = 2131230974;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230975;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230976;

  public static final int abc_btn_colored_material = 2131230977;

  public static final int abc_btn_default_mtrl_shape = 2131230978;

  public static final int abc_btn_radio_material = 2131230979;

  public static final int abc_btn_radio_material_anim = 2131230980;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230981;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230982;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230983;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230984;

  public static final int abc_cab_background_internal_bg = 2131230985;

  public static final int abc_cab_background_top_material = 2131230986;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230987;

  public static final int abc_control_background_material = 2131230988;

  public static final int abc_dialog_material_background = 2131230989;

  public static final int abc_edit_text_material = 2131230990;

  public static final int abc_ic_ab_back_material = 2131230991;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230992;

  public static final int abc_ic_clear_material = 2131230993;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230994;

  public static final int abc_ic_go_search_api_material = 2131230995;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230996;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230997;

  public static final int abc_ic_menu_overflow_material = 2131230998;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230999;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231000;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131231001;

  public static final int abc_ic_search_api_material = 2131231002;

  public static final int abc_ic_voice_search_api_material = 2131231003;

  public static final int abc_item_background_holo_dark = 2131231004;

  public static final int abc_item_background_holo_light = 2131231005;

  public static final int abc_list_divider_material = 2131231006;

  public static final int abc_list_divider_mtrl_alpha = 2131231007;

  public static final int abc_list_focused_holo = 2131231008;

  public static final int abc_list_longpressed_holo = 2131231009;

  public static final int abc_list_pressed_holo_dark = 2131231010;

  public static final int abc_list_pressed_holo_light = 2131231011;

  public static final int abc_list_selector_background_transition_holo_dark = 2131231012;

  public static final int abc_list_selector_background_transition_holo_light = 2131231013;

  public static final int abc_list_selector_disabled_holo_dark = 2131231014;

  public static final int abc_list_selector_disabled_holo_light = 2131231015;

  public static final int abc_list_selector_holo_dark = 2131231016;

  public static final int abc_list_selector_holo_light = 2131231017;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231018;

  public static final int abc_popup_background_mtrl_mult = 2131231019;

  public static final int abc_ratingbar_indicator_material = 2131231020;

  public static final int abc_ratingbar_material = 2131231021;

  public static final int abc_ratingbar_small_material = 2131231022;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131231023;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231024;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231025;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131231026;

  public static final int abc_scrubber_track_mtrl_alpha = 2131231027;

  public static final int abc_seekbar_thumb_material = 2131231028;

  public static final int abc_seekbar_tick_mark_material = 2131231029;

  public static final int abc_seekbar_track_material = 2131231030;

  public static final int abc_spinner_mtrl_am_alpha = 2131231031;

  public static final int abc_spinner_textfield_background_material = 2131231032;

  public static final int abc_star_black_48dp = 2131231033;

  public static final int abc_star_half_black_48dp = 2131231034;

  public static final int abc_switch_thumb_material = 2131231035;

  public static final int abc_switch_track_mtrl_alpha = 2131231036;

  public static final int abc_tab_indicator_material = 2131231037;

  public static final int abc_tab_indicator_mtrl_alpha = 2131231038;

  public static final int abc_text_cursor_material = 2131231039;

  public static final int abc_text_select_handle_left_mtrl = 2131231040;

  public static final int abc_text_select_handle_middle_mtrl = 2131231041;

  public static final int abc_text_select_handle_right_mtrl = 2131231042;

  public static final int abc_textfield_activated_mtrl_alpha = 2131231043;

  public static final int abc_textfield_default_mtrl_alpha = 2131231044;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231045;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131231046;

  public static final int abc_textfield_search_material = 2131231047;

  /**
   * Last field of the first run, at 2131231048. The next declared field, ape_icon_default_avatar,
   * gets 2131231121 in the static block, so no field here holds 2131231049 through 2131231120, a
   * span of 72 numbers.
   */
  public static final int abc_vector_test = 2131231048;

  /**
   * As a blank final with no initializer, this is not a constant variable. Unlike its neighbors,
   * it cannot be a switch case label or part of another constant expression, and each reader loads
   * it at run time. Java's definite-assignment rules require exactly one assignment, which the
   * static block makes. A second assignment, or an initializer added here, would not compile.
   */
  public static final int ape_icon_default_avatar;

  /**
   * Its value, 2131231122, is one above the 2131231121 that the static block gives
   * ape_icon_default_avatar, so the ascending order holds across the blank final even though its
   * value is set elsewhere.
   */
  public static final int ape_shape_edit_text_cursor = 2131231122;

  /**
   * From 2131231123 here to 2131231129 for avd_hide_password, the five values 2131231124 through
   * 2131231128 are held by no field.
   */
  public static final int auth_login_banner_placeholder = 2131231123;

  /**
   * This field and avd_show_password sit on adjacent values, 2131231129 and 2131231130.
   * banner_placeholder then skips to 2131231134, leaving three values unheld.
   */
  public static final int avd_hide_password = 2131231129;

  public static final int avd_show_password = 2131231130;

  public static final int banner_placeholder = 2131231134;

  public static final int bg_notification = 2131231145;

  /**
   * Eight consecutive values, 2131231149 through 2131231156, cover the btn_checkbox and btn_radio
   * fields. Since 2131231156 - 2131231149 + 1 = 8, the count matches the eight declarations.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231149;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231150;

  public static final int btn_checkbox_unchecked_mtrl = 2131231151;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231152;

  public static final int btn_radio_off_mtrl = 2131231153;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231154;

  public static final int btn_radio_on_mtrl = 2131231155;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231156;

  /**
   * code_edit_bg through collapse_button_bg hold the four consecutive values 2131231178 to
   * 2131231181. common_failed_tip then skips 2131231182.
   */
  public static final int code_edit_bg = 2131231178;

  public static final int code_edit_cursor_bg = 2131231179;

  public static final int coin_bg_full = 2131231180;

  public static final int collapse_button_bg = 2131231181;

  /**
   * After 2131231183 here, the next value is 2131231419 for country_code_hd_bg. The 235 numbers
   * from 2131231184 through 2131231418 are held by no field, the widest such gap in this class.
   */
  public static final int common_failed_tip = 2131231183;

  public static final int country_code_hd_bg = 2131231419;

  /**
   * country_code_hd_bg is 2131231419 and
   * this is 2131231427, so the 7 numbers between them are not used by any field here.
   */
  public static final int curry_about_logo = 2131231427;

  /**
   * At 2131231434, this is seven above curry_about_logo (2131231427), leaving 2131231428 through
   * 2131231433 unheld. design_fab_background then skips 2131231435.
   */
  public static final int debug_button_bg_dark = 2131231434;

  /**
   * The five design_ fields hold the consecutive values 2131231436 to 2131231440.
   */
  public static final int design_fab_background = 2131231436;

  public static final int design_ic_visibility = 2131231437;

  public static final int design_ic_visibility_off = 2131231438;

  public static final int design_password_eye = 2131231439;

  public static final int design_snackbar_background = 2131231440;

  /**
   * The first episode_ value is 2131231452. From episode_jigsaw_bg_chocolate (2131231465) to
   * episode_music_appreciate_report_img (2131231475), the eleven values are consecutive and match
   * eleven declarations.
   */
  public static final int episode_chapter_cover_math_daily_calc = 2131231452;

  public static final int episode_jigsaw_bg_chocolate = 2131231465;

  public static final int episode_jigsaw_bg_merged_chocolate = 2131231466;

  public static final int episode_jigsaw_bg_merged_yellow = 2131231467;

  public static final int episode_jigsaw_bg_yellow = 2131231468;

  public static final int episode_jigsaw_left_brown = 2131231469;

  public static final int episode_jigsaw_left_chocolate = 2131231470;

  public static final int episode_jigsaw_left_yellow = 2131231471;

  public static final int episode_jigsaw_right_brown = 2131231472;

  public static final int episode_jigsaw_right_chocolate = 2131231473;

  public static final int episode_jigsaw_right_yellow = 2131231474;

  public static final int episode_music_appreciate_report_img = 2131231475;

  /**
   * 2131231611 follows 2131231475 with 135 unheld values between them, 2131231476 through
   * 2131231610.
   */
  public static final int expand_picbook_placeholder = 2131231611;

  /**
   * The ic_ fields run from 2131231633 to 2131231727 with small gaps. For example, 2131231636
   * through 2131231640 fall between ic_all_ai_line and ic_all_discount_code_line.
   */
  public static final int ic_1v1_man = 2131231633;

  public static final int ic_1v1_woman = 2131231634;

  public static final int ic_all_ai_line = 2131231635;

  public static final int ic_all_discount_code_line = 2131231641;

  public static final int ic_all_plus_line = 2131231652;

  public static final int ic_all_rateus_line = 2131231653;

  public static final int ic_all_time_line = 2131231655;

  public static final int ic_all_tips_line = 2131231656;

  public static final int ic_all_translate_surface = 2131231657;

  public static final int ic_all_volume_line = 2131231660;

  public static final int ic_arrow_back_black_24 = 2131231661;

  public static final int ic_call_answer = 2131231663;

  public static final int ic_call_answer_low = 2131231664;

  public static final int ic_call_answer_video = 2131231665;

  public static final int ic_call_answer_video_low = 2131231666;

  public static final int ic_call_decline = 2131231667;

  public static final int ic_call_decline_low = 2131231668;

  public static final int ic_clear_black_24 = 2131231670;

  public static final int ic_clock_black_24dp = 2131231671;

  public static final int ic_comple_calculation_chapter = 2131231674;

  public static final int ic_complete_music_appreciate = 2131231675;

  /**
   * This jumps to 2131231687 from the 2131231675 of ic_complete_music_appreciate, skipping eleven
   * values (2131231676 through 2131231686) while keeping the ascending order.
   */
  public static final int ic_current_calculation_chapter = 2131231687;

  public static final int ic_current_music_appreciate = 2131231688;

  public static final int ic_curriculum_lower_line = 2131231689;

  /**
   * 2131231710 follows ic_curriculum_lower_line at 2131231689, leaving the 20 values 2131231690
   * through 2131231709 unheld.
   */
  public static final int ic_keyboard_black_24dp = 2131231710;

  /**
   * From here through ic_notstart_music_appreciate, ten fields hold the ten consecutive values
   * 2131231714 to 2131231723.
   */
  public static final int ic_m3_chip_check = 2131231714;

  public static final int ic_m3_chip_checked_circle = 2131231715;

  public static final int ic_m3_chip_close = 2131231716;

  public static final int ic_mtrl_checked_circle = 2131231717;

  public static final int ic_mtrl_chip_checked_black = 2131231718;

  public static final int ic_mtrl_chip_checked_circle = 2131231719;

  public static final int ic_mtrl_chip_close_circle = 2131231720;

  public static final int ic_notification = 2131231721;

  public static final int ic_notstart_calculation_chapter = 2131231722;

  public static final int ic_notstart_music_appreciate = 2131231723;

  public static final int ic_search_black_24 = 2131231727;

  /**
   * At 2131231747, this is 20 above ic_search_black_24 (2131231727). The next field,
   * icon_user_point_record_coin, is three higher at 2131231750.
   */
  public static final int icon_update_new = 2131231747;

  public static final int icon_user_point_record_coin = 2131231750;

  /**
   * Six consecutive values, 2131231767 through 2131231772, run from here through
   * invitation_code_confirm_bg.
   */
  public static final int indeterminate_static = 2131231767;

  public static final int india_login_desc_left_line_bg = 2131231768;

  public static final int india_login_desc_right_line_bg = 2131231769;

  public static final int invitation_code_bg = 2131231770;

  public static final int invitation_code_cancel_bg = 2131231771;

  public static final int invitation_code_confirm_bg = 2131231772;

  public static final int kiddo_welcome_icon = 2131231775;

  public static final int lesson_bg_coupon = 2131231776;

  public static final int lesson_card_cover_placeholder = 2131231777;

  /**
   * 2131231784 skips six values past lesson_card_cover_placeholder (2131231777). login_lead_head
   * then jumps to 2131231814.
   */
  public static final int lesson_intro_bg_default = 2131231784;

  public static final int login_lead_head = 2131231814;

  public static final int login_phone_edit_bg = 2131231816;

  /**
   * Fourteen fields, from here through mall_icon_commodity_coin_small, hold the consecutive values
   * 2131231821 to 2131231834.
   */
  public static final int logo_background = 2131231821;

  public static final int logo_foreground = 2131231822;

  public static final int m3_avd_hide_password = 2131231823;

  public static final int m3_avd_show_password = 2131231824;

  public static final int m3_bottom_sheet_drag_handle = 2131231825;

  public static final int m3_password_eye = 2131231826;

  public static final int m3_popupmenu_background_overlay = 2131231827;

  public static final int m3_radiobutton_ripple = 2131231828;

  public static final int m3_selection_control_ripple = 2131231829;

  public static final int m3_tabs_background = 2131231830;

  public static final int m3_tabs_line_indicator = 2131231831;

  public static final int m3_tabs_rounded_line_indicator = 2131231832;

  public static final int m3_tabs_transparent_background = 2131231833;

  public static final int mall_icon_commodity_coin_small = 2131231834;

  /**
   * At 2131231836, this leaves 2131231835 unheld. From here through math_point_coin_small
   * (2131231847), twelve fields hold twelve consecutive values.
   */
  public static final int material_cursor_drawable = 2131231836;

  public static final int material_ic_calendar_black_24dp = 2131231837;

  public static final int material_ic_clear_black_24dp = 2131231838;

  public static final int material_ic_edit_black_24dp = 2131231839;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231840;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231841;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231842;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231843;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231844;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231845;

  public static final int math_lesson_shape_bg_8 = 2131231846;

  public static final int math_point_coin_small = 2131231847;

  /**
   * 2131231929 follows 2131231847 with 81 unheld values between them. The next field is one higher
   * at 2131231930.
   */
  public static final int mipush_notification = 2131231929;

  public static final int mipush_small_notification = 2131231930;

  /**
   * A run of 37 fields, from here through mtrl_tabs_default_indicator, holds the consecutive
   * values 2131231954 to 2131231990, since 2131231990 - 2131231954 + 1 = 37.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231954;

  public static final int mtrl_checkbox_button = 2131231955;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231956;

  public static final int mtrl_checkbox_button_icon = 2131231957;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231958;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231959;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231960;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231961;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231962;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231963;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231964;

  public static final int mtrl_dialog_background = 2131231965;

  public static final int mtrl_dropdown_arrow = 2131231966;

  public static final int mtrl_ic_arrow_drop_down = 2131231967;

  public static final int mtrl_ic_arrow_drop_up = 2131231968;

  public static final int mtrl_ic_cancel = 2131231969;

  public static final int mtrl_ic_check_mark = 2131231970;

  public static final int mtrl_ic_checkbox_checked = 2131231971;

  public static final int mtrl_ic_checkbox_unchecked = 2131231972;

  public static final int mtrl_ic_error = 2131231973;

  public static final int mtrl_ic_indeterminate = 2131231974;

  public static final int mtrl_navigation_bar_item_background = 2131231975;

  public static final int mtrl_popupmenu_background = 2131231976;

  public static final int mtrl_popupmenu_background_overlay = 2131231977;

  public static final int mtrl_switch_thumb = 2131231978;

  public static final int mtrl_switch_thumb_checked = 2131231979;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231980;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231981;

  public static final int mtrl_switch_thumb_pressed = 2131231982;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231983;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231984;

  public static final int mtrl_switch_thumb_unchecked = 2131231985;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231986;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231987;

  public static final int mtrl_switch_track = 2131231988;

  public static final int mtrl_switch_track_decoration = 2131231989;

  public static final int mtrl_tabs_default_indicator = 2131231990;

  /**
   * The two mvrx_ values, 2131231993 and 2131231994, leave 2131231991 and 2131231992 unheld before
   * them. navigation_empty_icon then skips 2131231995.
   */
  public static final int mvrx_icon_debug_toggle_close = 2131231993;

  public static final int mvrx_shape_bg_debug_toggle = 2131231994;

  public static final int navigation_empty_icon = 2131231996;

  /**
   * Thirteen fields, through notify_panel_notification_icon_bg, hold the consecutive values
   * 2131232001 to 2131232013.
   */
  public static final int notification_action_background = 2131232001;

  public static final int notification_bg = 2131232002;

  public static final int notification_bg_low = 2131232003;

  public static final int notification_bg_low_normal = 2131232004;

  public static final int notification_bg_low_pressed = 2131232005;

  public static final int notification_bg_normal = 2131232006;

  public static final int notification_bg_normal_pressed = 2131232007;

  public static final int notification_icon_background = 2131232008;

  public static final int notification_oversize_large_icon_bg = 2131232009;

  public static final int notification_template_icon_bg = 2131232010;

  public static final int notification_template_icon_low_bg = 2131232011;

  public static final int notification_tile_bg = 2131232012;

  public static final int notify_panel_notification_icon_bg = 2131232013;

  /**
   * 2131232136 follows 2131232013 with 122 unheld values between them. The two tooltip_ fields
   * continue the run at 2131232137 and 2131232138.
   */
  public static final int test_level_drawable = 2131232136;

  public static final int tooltip_frame_dark = 2131232137;

  public static final int tooltip_frame_light = 2131232138;

  /**
   * Nineteen tutor_common_ fields hold the consecutive values 2131232150 to 2131232168.
   */
  public static final int tutor_common_icon_loading_monkey_grey = 2131232150;

  public static final int tutor_common_icon_loading_monkey_grey_circle = 2131232151;

  public static final int tutor_common_icon_loading_monkey_white = 2131232152;

  public static final int tutor_common_icon_loading_monkey_white_circle = 2131232153;

  public static final int tutor_common_progress_grey_large = 2131232154;

  public static final int tutor_common_progress_grey_small = 2131232155;

  public static final int tutor_common_progress_white_large = 2131232156;

  public static final int tutor_common_progress_white_small = 2131232157;

  public static final int tutor_common_right = 2131232158;

  public static final int tutor_common_selector_dialog_button_left = 2131232159;

  public static final int tutor_common_selector_dialog_button_right = 2131232160;

  public static final int tutor_common_selector_dialog_single_button = 2131232161;

  public static final int tutor_common_shape_button_left = 2131232162;

  public static final int tutor_common_shape_button_left_pressed = 2131232163;

  public static final int tutor_common_shape_button_right = 2131232164;

  public static final int tutor_common_shape_button_right_pressed = 2131232165;

  public static final int tutor_common_shape_dialog_bg_without_border = 2131232166;

  public static final int tutor_common_shape_loading_spinner_bg = 2131232167;

  public static final int tutor_common_shape_toast_bg = 2131232168;

  public static final int tutor_view_code_item_bg = 2131232188;

  /**
   * 2131232323 follows tutor_view_code_item_bg (2131232188) with 134 unheld values between them.
   * Sixteen fields, from here through ytkloadmore_icon_retry, run consecutively to 2131232338.
   */
  public static final int ytkimagecrop_crop_close = 2131232323;

  public static final int ytkimagecrop_crop_close_for_tutor = 2131232324;

  public static final int ytkimagecrop_crop_confirm = 2131232325;

  public static final int ytkimagecrop_crop_confirm_for_tutor = 2131232326;

  public static final int ytkimagecrop_crop_retake = 2131232327;

  public static final int ytkimagecrop_crop_rotate = 2131232328;

  public static final int ytkimagecrop_crop_rotate_for_tutor = 2131232329;

  public static final int ytkimagecrop_icon_close_for_tutor_normal = 2131232330;

  public static final int ytkimagecrop_icon_close_for_tutor_press = 2131232331;

  public static final int ytkimagecrop_icon_close_normal = 2131232332;

  public static final int ytkimagecrop_icon_close_press = 2131232333;

  public static final int ytkimagecrop_icon_crop_for_tutor_normal = 2131232334;

  public static final int ytkimagecrop_icon_crop_for_tutor_press = 2131232335;

  public static final int ytkimagecrop_icon_rotate_for_tutor_normal = 2131232336;

  public static final int ytkimagecrop_icon_rotate_for_tutor_press = 2131232337;

  public static final int ytkloadmore_icon_retry = 2131232338;

  /**
   * 2131232380 is 42 above ytkloadmore_icon_retry, leaving 41 values unheld. ytktoast_bg_black
   * then starts at 2131232387.
   */
  public static final int ytkprogress_shape_view_bg = 2131232380;

  /**
   * Starts the final run: 81 fields, from here through ytkui_tree_indicator_none_night, hold
   * consecutive values from 2131232387 to 2131232467.
   */
  public static final int ytktoast_bg_black = 2131232387;

  public static final int ytktoast_bg_blue = 2131232388;

  public static final int ytktoast_bg_gray = 2131232389;

  public static final int ytktoast_bg_green = 2131232390;

  public static final int ytktoast_bg_orange = 2131232391;

  public static final int ytktoast_bg_purple = 2131232392;

  public static final int ytktoast_bg_red = 2131232393;

  public static final int ytktoast_bg_white = 2131232394;

  public static final int ytktoast_dialog_bg = 2131232395;

  public static final int ytktoast_dialog_image = 2131232396;

  public static final int ytktoast_dialog_image_right = 2131232397;

  public static final int ytktoast_dialog_image_wrong = 2131232398;

  /**
   * Many ytkui_ names come as a plain and _night pair on adjacent values, as here with 2131232399
   * and 2131232400. Not all do; see ytkui_selector_common_dialog_btn below.
   */
  public static final int ytkui_bg_list_item_pressed = 2131232399;

  public static final int ytkui_bg_list_item_pressed_night = 2131232400;

  public static final int ytkui_icon_arrow_right = 2131232401;

  public static final int ytkui_icon_arrow_right_night = 2131232402;

  public static final int ytkui_icon_empty = 2131232403;

  public static final int ytkui_icon_empty_night = 2131232404;

  public static final int ytkui_icon_reload_tip = 2131232405;

  public static final int ytkui_icon_reload_tip_night = 2131232406;

  public static final int ytkui_icon_reload_tip_pressed = 2131232407;

  public static final int ytkui_icon_reload_tip_pressed_night = 2131232408;

  public static final int ytkui_selector_bg_btn = 2131232409;

  public static final int ytkui_selector_bg_btn_night = 2131232410;

  public static final int ytkui_selector_bg_list_item = 2131232411;

  public static final int ytkui_selector_bg_list_item_night = 2131232412;

  public static final int ytkui_selector_bg_radius_btn = 2131232413;

  public static final int ytkui_selector_bg_section_item = 2131232414;

  public static final int ytkui_selector_bg_section_item_night = 2131232415;

  public static final int ytkui_selector_btn_switcher = 2131232416;

  public static final int ytkui_selector_btn_switcher_night = 2131232417;

  /**
   * This is 2131232418, but its _night partner is 2131232421, because the _left and _left_night
   * fields (2131232419, 2131232420) come between them in declaration order.
   */
  public static final int ytkui_selector_common_dialog_btn = 2131232418;

  public static final int ytkui_selector_common_dialog_btn_left = 2131232419;

  public static final int ytkui_selector_common_dialog_btn_left_night = 2131232420;

  public static final int ytkui_selector_common_dialog_btn_night = 2131232421;

  public static final int ytkui_selector_common_dialog_btn_no_radius = 2131232422;

  public static final int ytkui_selector_common_dialog_btn_no_radius_night = 2131232423;

  public static final int ytkui_selector_common_dialog_btn_right = 2131232424;

  public static final int ytkui_selector_common_dialog_btn_right_night = 2131232425;

  public static final int ytkui_selector_icon_reload_tip = 2131232426;

  public static final int ytkui_selector_icon_reload_tip_night = 2131232427;

  public static final int ytkui_shape_common_dialog_btn = 2131232428;

  public static final int ytkui_shape_common_dialog_btn_left = 2131232429;

  public static final int ytkui_shape_common_dialog_btn_left_night = 2131232430;

  public static final int ytkui_shape_common_dialog_btn_left_pressed = 2131232431;

  public static final int ytkui_shape_common_dialog_btn_left_pressed_night = 2131232432;

  public static final int ytkui_shape_common_dialog_btn_night = 2131232433;

  public static final int ytkui_shape_common_dialog_btn_no_radius = 2131232434;

  public static final int ytkui_shape_common_dialog_btn_no_radius_night = 2131232435;

  public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = 2131232436;

  public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = 2131232437;

  public static final int ytkui_shape_common_dialog_btn_pressed = 2131232438;

  public static final int ytkui_shape_common_dialog_btn_pressed_night = 2131232439;

  public static final int ytkui_shape_common_dialog_btn_right = 2131232440;

  public static final int ytkui_shape_common_dialog_btn_right_night = 2131232441;

  public static final int ytkui_shape_common_dialog_btn_right_pressed = 2131232442;

  public static final int ytkui_shape_common_dialog_btn_right_pressed_night = 2131232443;

  public static final int ytkui_switch_off = 2131232444;

  public static final int ytkui_switch_off_night = 2131232445;

  public static final int ytkui_switch_on = 2131232446;

  public static final int ytkui_switch_on_night = 2131232447;

  /**
   * The tree indicator fields come in plain and _night pairs, each pair on adjacent values:
   * 2131232448 and 2131232449 here.
   */
  public static final int ytkui_tree_indicator1_expand = 2131232448;

  public static final int ytkui_tree_indicator1_expand_night = 2131232449;

  public static final int ytkui_tree_indicator1_fold = 2131232450;

  public static final int ytkui_tree_indicator1_fold_night = 2131232451;

  public static final int ytkui_tree_indicator1_none = 2131232452;

  public static final int ytkui_tree_indicator1_none_night = 2131232453;

  public static final int ytkui_tree_indicator2_expand = 2131232454;

  public static final int ytkui_tree_indicator2_expand_night = 2131232455;

  public static final int ytkui_tree_indicator2_fold = 2131232456;

  public static final int ytkui_tree_indicator2_fold_night = 2131232457;

  public static final int ytkui_tree_indicator2_none = 2131232458;

  public static final int ytkui_tree_indicator2_none_night = 2131232459;

  public static final int ytkui_tree_indicator3 = 2131232460;

  public static final int ytkui_tree_indicator3_night = 2131232461;

  public static final int ytkui_tree_indicator_expand = 2131232462;

  public static final int ytkui_tree_indicator_expand_night = 2131232463;

  public static final int ytkui_tree_indicator_fold = 2131232464;

  public static final int ytkui_tree_indicator_fold_night = 2131232465;

  public static final int ytkui_tree_indicator_none = 2131232466;

  /**
   * Last and largest value, 2131232467. It is 16251180 below Integer.MAX_VALUE (2147483647), so
   * every value in this class is a positive int.
   */
  public static final int ytkui_tree_indicator_none_night = 2131232467;

  // Assigned at class initialization, so it is not a compile-time constant.
  static {
    // Runs once, during class initialization. Reading the constant fields above does not start
    // that initialization, but reading ape_icon_default_avatar does, so its readers see
    // 2131231121.
    ape_icon_default_avatar = 2131231121;
  }
}
