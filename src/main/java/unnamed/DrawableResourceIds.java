/*
 * Maps over twelve hundred names to fixed int ids, one public static final int field per name,
 * with no methods and no mutable state. Most fields are initialized with an int literal, which
 * makes them constant variables: Java resolves those at compile time and copies the value into
 * every class that reads them, so a changed value reaches a caller only once that caller is
 * recompiled. The four fields assigned in the trailing static block get their ids only when this
 * class is initialized, and callers read them from the field at run time. Names are listed in
 * ASCII order, and the values climb with them. Values sit one apart through long runs, and some
 * numbers are skipped between groups.
 */
package unnamed;

/**
 * Being final, the class can't be subclassed, and since every field is static, reads go through
 * the class name with no instance involved. The literal-initialized fields may serve as switch
 * case labels and annotation element values, and reading one does not trigger initialization of
 * this class. Neither holds for the four blank finals set in the static block.
 */
public final class DrawableResourceIds {
  /**
   * Lowest value in the class. The 79 names from here through abc_vector_test hold consecutive
   * values 2131230970 to 2131231048. Within that run a field equals 2131230970 plus its zero-based
   * position; abc_btn_colored_material, eighth in the run, is 2131230970 + 7 = 2131230977. Each
   * value is a fixed literal, so inserting a declaration here changes no other field's number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230970;
  public static final int abc_action_bar_item_background_material = 2131230971;
  public static final int abc_btn_borderless_material = 2131230972;
  public static final int abc_btn_check_material = 2131230973;
  public static final int abc_btn_check_material_anim = 2131230974;
  /**
   * The _000 and _015 suffixes are not offsets: these two names hold adjacent values, 2131230975
   * and 2131230976. The radio pair below follows the same pattern at 2131230981 and 2131230982. A
   * frame number in a name therefore can't be added to a base id to reach another field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230975;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230976;
  public static final int abc_btn_colored_material = 2131230977;
  public static final int abc_btn_default_mtrl_shape = 2131230978;
  public static final int abc_btn_radio_material = 2131230979;
  public static final int abc_btn_radio_material_anim = 2131230980;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230981;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230982;
  /**
   * Same pattern with a wider suffix spread: _00001 and _00012 are eleven apart by name but one
   * apart by value, 2131230983 and 2131230984.
   */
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
  /**
   * The holo _dark and _light names come in pairs where _light is _dark plus one, because "dark"
   * sorts before "light". This pair holds 2131231004 and 2131231005, and the rule also holds for
   * list_pressed (2131231010, 2131231011) and the three list_selector pairs below.
   */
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
  public static final int abc_vector_test = 2131231048;
  /**
   * about_logo takes 2131231049, one past abc_vector_test, so the change of prefix brings no break
   * in the numbers; where a name group ends and where the values skip are independent of each
   * other.
   */
  public static final int about_logo = 2131231049;
  /**
   * add_normal and add_selected sit one apart at 2131231052 and 2131231053. The same +1 spacing
   * from a _normal name to its _selected name recurs for icon_delete_normal and
   * icon_delete_selected (2131231733, 2131231734).
   */
  public static final int add_favorite_song_toast_bg = 2131231050;
  public static final int add_in_favorite = 2131231051;
  public static final int add_normal = 2131231052;
  public static final int add_selected = 2131231053;
  public static final int ai_oral_back_icon = 2131231054;
  public static final int ai_oral_back_mask = 2131231055;
  public static final int ai_oral_background = 2131231056;
  public static final int ai_oral_bg_bottom = 2131231057;
  public static final int ai_oral_bg_top = 2131231058;
  /**
   * 2131231059 and 2131231060 belong to no field in this class. ai_oral_bg_top ends the earlier
   * run at 2131231058, and this run of six hd tag names starts at 2131231061 and ends with the
   * unselected separator at 2131231066.
   */
  public static final int ai_oral_hd_mission_tag_bg_left = 2131231061;
  public static final int ai_oral_hd_mission_tag_bg_middle = 2131231062;
  public static final int ai_oral_hd_mission_tag_bg_right = 2131231063;
  public static final int ai_oral_hd_mission_tag_locate = 2131231064;
  public static final int ai_oral_hd_mission_tag_separator_selected = 2131231065;
  public static final int ai_oral_hd_mission_tag_separator_unselected = 2131231066;
  public static final int ai_oral_history_ic = 2131231067;
  public static final int ai_oral_ket_practice_finished_ic = 2131231068;
  public static final int ai_oral_ket_practice_new = 2131231069;
  public static final int ai_oral_live_warning_ic = 2131231070;
  /**
   * Mission states are not grouped by value: active and finished are adjacent at 2131231071 and
   * 2131231072, but ai_oral_mission_locked is 2131231085, 14 above active, because the learned,
   * list, locate and lock names all sort between them.
   */
  public static final int ai_oral_mission_active = 2131231071;
  public static final int ai_oral_mission_finished = 2131231072;
  public static final int ai_oral_mission_finished_status_bg = 2131231073;
  public static final int ai_oral_mission_learned_ic = 2131231074;
  public static final int ai_oral_mission_list_empty_ic = 2131231075;
  public static final int ai_oral_mission_list_failed_ic = 2131231076;
  public static final int ai_oral_mission_list_hd_background = 2131231077;
  /**
   * Having no initializer, this field is not a constant variable. It can't be used as a switch
   * case label, and every read loads it from the class at run time. Java requires the static block
   * at the end of the class to assign it exactly once.
   */
  public static final int ai_oral_mission_list_new_ic;
  public static final int ai_oral_mission_list_phone_interval = 2131231079;
  public static final int ai_oral_mission_list_placeholder_hd = 2131231080;
  public static final int ai_oral_mission_list_placeholder_phone = 2131231081;
  public static final int ai_oral_mission_list_upgrade_ic = 2131231082;
  public static final int ai_oral_mission_locate_ic = 2131231083;
  public static final int ai_oral_mission_lock_ic = 2131231084;
  public static final int ai_oral_mission_locked = 2131231085;
  /**
   * Each _hd name here is one below its _phone partner, since "hd" sorts before "phone":
   * selected_bg is 2131231086 against 2131231087, and the selected and unselected tag backgrounds
   * follow as 2131231089/2131231090 and 2131231091/2131231092. selected_bg_phone_bottom at
   * 2131231088 breaks the strict pairing by sitting right after its phone name.
   */
  public static final int ai_oral_mission_selected_bg_hd = 2131231086;
  public static final int ai_oral_mission_selected_bg_phone = 2131231087;
  public static final int ai_oral_mission_selected_bg_phone_bottom = 2131231088;
  public static final int ai_oral_mission_tag_bg_selected_hd = 2131231089;
  public static final int ai_oral_mission_tag_bg_selected_phone = 2131231090;
  public static final int ai_oral_mission_tag_bg_unselected_hd = 2131231091;
  public static final int ai_oral_mission_tag_bg_unselected_phone = 2131231092;
  public static final int ai_oral_normal = 2131231093;
  public static final int ai_oral_offline_view_bg = 2131231094;
  /**
   * The six phone tag names mirror the six hd tag names at a fixed distance of 34.
   * ai_oral_hd_mission_tag_bg_left is 2131231061 and this field is 2131231095, and the locate
   * names are 2131231064 and 2131231098. That spacing holds only while no new name sorts between
   * the two groups.
   */
  public static final int ai_oral_phone_mission_tag_bg_left = 2131231095;
  public static final int ai_oral_phone_mission_tag_bg_middle = 2131231096;
  public static final int ai_oral_phone_mission_tag_bg_right = 2131231097;
  public static final int ai_oral_phone_mission_tag_locate = 2131231098;
  public static final int ai_oral_phone_mission_tag_separator_selected = 2131231099;
  public static final int ai_oral_phone_mission_tag_separator_unselected = 2131231100;
  public static final int ai_oral_replay_progress_mask = 2131231101;
  public static final int ai_oral_replay_selector_icon_replay_play_pause = 2131231102;
  public static final int ai_oral_seek_split_view = 2131231103;
  public static final int ai_oral_seek_view_bg = 2131231104;
  /**
   * Each _hd name sits one above its base name here: 2131231105 to 2131231106 for the dialog
   * background and 2131231107 to 2131231108 for the header. Appending _hd sorts immediately after
   * the shorter name when no other name falls between.
   */
  public static final int ai_oral_service_offline_dialog_bg = 2131231105;
  public static final int ai_oral_service_offline_dialog_bg_hd = 2131231106;
  public static final int ai_oral_service_offline_dialog_header = 2131231107;
  public static final int ai_oral_service_offline_dialog_header_hd = 2131231108;
  public static final int ai_oral_service_offline_ic = 2131231109;
  public static final int ai_oral_service_offline_wings_left = 2131231110;
  public static final int ai_oral_service_offline_wings_right = 2131231111;
  public static final int ai_oral_set_study_plan_ic = 2131231112;
  public static final int ai_oral_student_ic = 2131231113;
  public static final int ai_oral_student_leave_room_ic = 2131231114;
  public static final int ai_oral_teacher_bg = 2131231115;
  public static final int ai_oral_unavailable = 2131231116;
  /**
   * aioral_ names sort after every ai_oral_ name because '_' (95) precedes 'o' (111) in ASCII.
   * That is why these three follow ai_oral_unavailable at 2131231116 and take 2131231117 to
   * 2131231119.
   */
  public static final int aioral_common_shape_bg_white_rounded = 2131231117;
  /**
   * Pause sorts before play, so pause takes the lower value 2131231118 and play 2131231119. The
   * same order puts episode_icon_video_pause at 2131231462 before episode_icon_video_play at
   * 2131231463.
   */
  public static final int aioral_icon_replay_pause = 2131231118;
  public static final int aioral_icon_replay_play = 2131231119;
  public static final int animation_remark_cover = 2131231120;
  public static final int ape_icon_default_avatar = 2131231121;
  public static final int ape_shape_edit_text_cursor = 2131231122;
  /**
   * The six auth_login_ names hold 2131231123 through 2131231128 without a break. Their order
   * follows spelling alone, which puts close at 2131231125 between button_bg and phone_number_bg.
   */
  public static final int auth_login_banner_placeholder = 2131231123;
  public static final int auth_login_button_bg = 2131231124;
  public static final int auth_login_close = 2131231125;
  public static final int auth_login_phone_number_bg = 2131231126;
  public static final int auth_login_tip_bg = 2131231127;
  public static final int auth_login_tip_triangle = 2131231128;
  /**
   * These two ids, 2131231129 and 2131231130, are distinct from m3_avd_hide_password and
   * m3_avd_show_password at 2131231823 and 2131231824. A shared suffix does not mean a shared
   * value, and in both pairs hide sits one below show.
   */
  public static final int avd_hide_password = 2131231129;
  public static final int avd_show_password = 2131231130;
  public static final int baby_birthday_down_arrow = 2131231131;
  public static final int back = 2131231132;
  public static final int background_share_grid_layout = 2131231133;
  public static final int banner_placeholder = 2131231134;
  /**
   * Four numbers, 2131231135 through 2131231138, lie between banner_placeholder at 2131231134 and
   * this field, and no name in this class holds them.
   */
  public static final int bg_chapter_result_again_container = 2131231139;
  public static final int bg_chapter_result_next_container = 2131231140;
  public static final int bg_list_item_pressed = 2131231141;
  public static final int bg_misc_diamond = 2131231142;
  public static final int bg_more_menu = 2131231143;
  public static final int bg_navibar_empty = 2131231144;
  public static final int bg_notification = 2131231145;
  public static final int birth_picker_bg = 2131231146;
  public static final int birth_picker_mask = 2131231147;
  /**
   * btn_checkbox_checked_mtrl starts at 2131231149, leaving 2131231148 without a name here. The
   * eight btn_ fields run unbroken to 2131231156. Each radio state precedes its animation: off at
   * 2131231153, off_to_on at 2131231154, on at 2131231155, on_to_off at 2131231156.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231149;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231150;
  public static final int btn_checkbox_unchecked_mtrl = 2131231151;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231152;
  public static final int btn_radio_off_mtrl = 2131231153;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231154;
  public static final int btn_radio_on_mtrl = 2131231155;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231156;
  public static final int cancel_btn = 2131231157;
  public static final int capsule_2d_bg = 2131231158;
  public static final int chinese_episode_icon_back = 2131231159;
  /**
   * trumpet_n equals 2131231159 + n for n from 1 to 3, and trumpet_hd_n equals 2131231164 + n.
   * trumpet_gray_hd at 2131231164 falls between the two runs, since "gray" sorts before "hd" and
   * '3' sorts before 'g'.
   */
  public static final int chinese_episode_trumpet_1 = 2131231160;
  public static final int chinese_episode_trumpet_2 = 2131231161;
  public static final int chinese_episode_trumpet_3 = 2131231162;
  public static final int chinese_episode_trumpet_gray = 2131231163;
  public static final int chinese_episode_trumpet_gray_hd = 2131231164;
  public static final int chinese_episode_trumpet_hd_1 = 2131231165;
  public static final int chinese_episode_trumpet_hd_2 = 2131231166;
  public static final int chinese_episode_trumpet_hd_3 = 2131231167;
  /**
   * The plain name and its two states take 2131231168, 2131231169 and 2131231170. _disable sorts
   * before _enable, so the disabled id is the lower one.
   */
  public static final int chinese_myrecord = 2131231168;
  public static final int chinese_myrecord_disable = 2131231169;
  public static final int chinese_myrecord_enable = 2131231170;
  /**
   * chinese_point_score_n equals 2131231171 + n for n from 0 to 3, so score_0 is the base
   * 2131231171 and score_3 is 2131231174.
   */
  public static final int chinese_point_score_0 = 2131231171;
  public static final int chinese_point_score_1 = 2131231172;
  public static final int chinese_point_score_2 = 2131231173;
  public static final int chinese_point_score_3 = 2131231174;
  public static final int chinese_record_bg = 2131231175;
  public static final int chn_episode_bg_quiz_coin = 2131231176;
  public static final int chn_record_button_disable = 2131231177;
  /**
   * code_edit_bg and code_edit_cursor_bg are adjacent at 2131231178 and 2131231179, since the
   * longer name sorts directly after the shorter one.
   */
  public static final int code_edit_bg = 2131231178;
  public static final int code_edit_cursor_bg = 2131231179;
  public static final int coin_bg_full = 2131231180;
  public static final int collapse_button_bg = 2131231181;
  /**
   * The ten common_ names fill 2131231182 to 2131231191 in one run. The three rounded variants at
   * the end, 2131231189 to 2131231191, are separate ids despite the shared stem.
   */
  public static final int common_empty_ic = 2131231182;
  public static final int common_failed_tip = 2131231183;
  public static final int common_logo_slogan_without_qr = 2131231184;
  public static final int common_no_network_ic = 2131231185;
  public static final int common_request_error_ic = 2131231186;
  public static final int common_shape_bg_green_btn = 2131231187;
  public static final int common_shape_bg_white_btn = 2131231188;
  public static final int common_shape_bg_white_rounded = 2131231189;
  public static final int common_shape_bg_white_rounded_16_topleft_topright = 2131231190;
  public static final int common_shape_bg_white_rounded_20 = 2131231191;
  /**
   * 25 numbers, 2131231192 through 2131231216, fall between common_shape_bg_white_rounded_20 and
   * this field, and no name here holds them. The seven brightness names then take 2131231217 to
   * 2131231223 in a single run.
   */
  public static final int conanlive_brightness_i0_e10 = 2131231217;
  public static final int conanlive_brightness_i10_e20 = 2131231218;
  public static final int conanlive_brightness_i20_e30 = 2131231219;
  public static final int conanlive_brightness_i30_e50 = 2131231220;
  public static final int conanlive_brightness_i50_e70 = 2131231221;
  public static final int conanlive_brightness_i70_e85 = 2131231222;
  public static final int conanlive_brightness_i85_i100 = 2131231223;
  public static final int conanlive_busy = 2131231224;
  /**
   * Values skip 2131231225 to 2131231227 before this field and skip 2131231229 after it. The three
   * chat icons at 2131231228, 2131231230 and 2131231231 therefore do not form one contiguous run.
   */
  public static final int conanlive_chat_icon_awesome_small = 2131231228;
  public static final int conanlive_chat_icon_happy_small = 2131231230;
  public static final int conanlive_chat_icon_unhappy_small = 2131231231;
  /**
   * loading at 2131231235 and loading_succeed at 2131231236 are adjacent. 2131231232 to 2131231234
   * have no name here.
   */
  public static final int conanlive_dialog_progress_loading = 2131231235;
  public static final int conanlive_dialog_progress_loading_succeed = 2131231236;
  public static final int conanlive_dialog_shape_common_bg_noborder = 2131231237;
  /**
   * gesture_guide_image_n equals 2131231238 + n for n from 1 to 4, image_1 being 2131231239.
   * 2131231238 itself, one below the run, has no name here.
   */
  public static final int conanlive_gesture_guide_image_1 = 2131231239;
  public static final int conanlive_gesture_guide_image_2 = 2131231240;
  public static final int conanlive_gesture_guide_image_3 = 2131231241;
  public static final int conanlive_gesture_guide_image_4 = 2131231242;
  /**
   * Steps widen here. icon_play_point at 2131231253 is 11 above the last guide image at
   * 2131231242, and keynote_page_degraded at 2131231262 is 9 above that.
   */
  public static final int conanlive_icon_play_point = 2131231253;
  public static final int conanlive_keynote_page_degraded = 2131231262;
  /**
   * conanlive_mic_voiceN equals 2131231285 + N for N from 0 to 4, so voice4 is 2131231289. The run
   * does not connect with mic_level_0 through mic_level_3 at 2131231925 to 2131231928.
   */
  public static final int conanlive_mic_voice0 = 2131231285;
  public static final int conanlive_mic_voice1 = 2131231286;
  public static final int conanlive_mic_voice2 = 2131231287;
  public static final int conanlive_mic_voice3 = 2131231288;
  public static final int conanlive_mic_voice4 = 2131231289;
  /**
   * 29 numbers, 2131231290 through 2131231318, separate mic_voice4 from this field. The hand and
   * pen names then sit one apart at 2131231319 and 2131231320.
   */
  public static final int conanlive_point_hand = 2131231319;
  public static final int conanlive_point_pen = 2131231320;
  /**
   * background_bg, played_bg and toplay_bg take 2131231325, 2131231326 and 2131231327, ordered by
   * spelling.
   */
  public static final int conanlive_progress_strip_background_bg = 2131231325;
  public static final int conanlive_progress_strip_played_bg = 2131231326;
  public static final int conanlive_progress_strip_toplay_bg = 2131231327;
  /**
   * conanlive_rotate_progress at 2131231335 and merc_rotate_progress at 2131231888 share a suffix
   * but not a value.
   */
  public static final int conanlive_rotate_progress = 2131231335;
  /**
   * The three selector_common_dialog_btn names, 2131231337 to 2131231339, sit 18 below the
   * matching shape_common_dialog_btn names: the selector base is 2131231337 and the shape base is
   * 2131231355.
   */
  public static final int conanlive_selector_common_dialog_btn = 2131231337;
  public static final int conanlive_selector_common_dialog_btn_left = 2131231338;
  public static final int conanlive_selector_common_dialog_btn_right = 2131231339;
  /**
   * A _pressed name is not always one above its base. shape_common_dialog_btn is 2131231355 but
   * its _pressed name is 2131231358, because _left and _left_pressed sort between them. For _right
   * the pressed form does follow directly, at 2131231360.
   */
  public static final int conanlive_shape_common_dialog_btn = 2131231355;
  public static final int conanlive_shape_common_dialog_btn_left = 2131231356;
  public static final int conanlive_shape_common_dialog_btn_left_pressed = 2131231357;
  public static final int conanlive_shape_common_dialog_btn_pressed = 2131231358;
  public static final int conanlive_shape_common_dialog_btn_right = 2131231359;
  public static final int conanlive_shape_common_dialog_btn_right_pressed = 2131231360;
  public static final int conanlive_shape_dialog_bg = 2131231361;
  public static final int conanlive_shape_gesture_progress_bar = 2131231362;
  /**
   * The common and video gesture shapes sit together at 2131231367 and 2131231368, five above the
   * progress bar shape at 2131231362.
   */
  public static final int conanlive_shape_show_common_gesture = 2131231367;
  public static final int conanlive_shape_show_video_gesture = 2131231368;
  public static final int conanlive_speed_button_bg = 2131231375;
  /**
   * 22 numbers, 2131231376 to 2131231397, separate conanlive_speed_button_bg from this field, and
   * no field here holds them. The four volume names then run unbroken from 2131231398 to
   * 2131231401.
   */
  public static final int conanlive_volume_e0_e30 = 2131231398;
  public static final int conanlive_volume_i0 = 2131231399;
  public static final int conanlive_volume_i30_e70 = 2131231400;
  public static final int conanlive_volume_i70_i100 = 2131231401;
  /**
   * corners at 2131231416 follows the last volume name at 2131231401, so the 14 numbers 2131231402
   * to 2131231415 have no name here.
   */
  public static final int corners = 2131231416;
  public static final int country_code_bg = 2131231417;
  public static final int country_code_close = 2131231418;
  public static final int country_code_hd_bg = 2131231419;
  public static final int country_code_list_scrollbar_bg = 2131231420;
  public static final int coupon_code_shape_bg_white_rounded = 2131231421;
  public static final int coupon_redeem_clear_icon = 2131231422;
  /**
   * The four crop corner names take 2131231423 to 2131231426. crop_right_top lacks the _icon
   * suffix of the other three, yet it still sorts last.
   */
  public static final int crop_left_bottom_icon = 2131231423;
  public static final int crop_left_top_icon = 2131231424;
  public static final int crop_right_bottom_icon = 2131231425;
  public static final int crop_right_top = 2131231426;
  public static final int curry_about_logo = 2131231427;
  /**
   * Six daily_calc_ names fill 2131231428 to 2131231433 without a break, continuing straight on
   * from curry_about_logo at 2131231427.
   */
  public static final int daily_calc_alarm_clock_one = 2131231428;
  public static final int daily_calc_answer_view_bg = 2131231429;
  public static final int daily_calc_answer_view_center_rect_bg = 2131231430;
  public static final int daily_calc_default_avatar = 2131231431;
  public static final int daily_calc_guide_bg = 2131231432;
  public static final int daily_calc_guide_btn_bg = 2131231433;
  public static final int debug_button_bg_dark = 2131231434;
  /**
   * 2131231435 has no name here. The five design_ fields then run from 2131231436 to 2131231440,
   * and design_ic_visibility and its _off form are one apart.
   */
  public static final int design_fab_background = 2131231436;
  public static final int design_ic_visibility = 2131231437;
  public static final int design_ic_visibility_off = 2131231438;
  public static final int design_password_eye = 2131231439;
  public static final int design_snackbar_background = 2131231440;
  /**
   * The five dialog_ names fill 2131231441 to 2131231445. dialog_shape_common_bg_noborder at
   * 2131231444 is a different id from conanlive_dialog_shape_common_bg_noborder at 2131231237.
   */
  public static final int dialog_cancel_btn = 2131231441;
  public static final int dialog_image_placeholder = 2131231442;
  public static final int dialog_protocol_bg = 2131231443;
  public static final int dialog_shape_common_bg_noborder = 2131231444;
  public static final int dialog_shape_white_rounded_bg = 2131231445;
  public static final int download_dialog_bg = 2131231446;
  public static final int download_progress_drawable = 2131231447;
  /**
   * The full and half empty-view images sit one apart at 2131231448 and 2131231449, full first by
   * spelling.
   */
  public static final int empty_view_default_image_full = 2131231448;
  public static final int empty_view_default_image_half = 2131231449;
  public static final int episode_bg_quiz_coin_solid = 2131231450;
  /**
   * 2131231451 has no name here, so episode_chapter_cover_math_daily_calc is two above
   * episode_bg_quiz_coin_solid.
   */
  public static final int episode_chapter_cover_math_daily_calc = 2131231452;
  public static final int episode_correct_answer = 2131231453;
  public static final int episode_icon_again = 2131231454;
  public static final int episode_icon_refresh_tv = 2131231455;
  /**
   * episode_icon_refresh_tv at 2131231455 and its _white form at 2131231457 are two apart, because
   * 2131231456 has no name here. This suffix therefore does not land one above its base the way
   * the _hd and _night pairs do.
   */
  public static final int episode_icon_refresh_tv_white = 2131231457;
  public static final int episode_icon_share_activity_done = 2131231458;
  public static final int episode_icon_tv = 2131231459;
  public static final int episode_icon_tv_connected = 2131231460;
  public static final int episode_icon_tv_video = 2131231461;
  public static final int episode_icon_video_pause = 2131231462;
  public static final int episode_icon_video_play = 2131231463;
  public static final int episode_icon_wechat_timeline_white = 2131231464;
  /**
   * The jigsaw names form three runs: backgrounds at 2131231465 to 2131231468, left pieces at
   * 2131231469 to 2131231471 and right pieces at 2131231472 to 2131231474. Each right piece is its
   * left piece plus 3, for brown, chocolate and yellow alike.
   */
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
  public static final int episode_report_frame = 2131231476;
  /**
   * The digits in episode_shape_bg_13, _14 and _32 have no numeric link to the ids: the three hold
   * consecutive values 2131231477, 2131231478 and 2131231479.
   */
  public static final int episode_shape_bg_13 = 2131231477;
  public static final int episode_shape_bg_14 = 2131231478;
  public static final int episode_shape_bg_32 = 2131231479;
  public static final int episode_shape_bg_quality = 2131231480;
  public static final int episode_shape_bg_speed = 2131231481;
  public static final int episode_shape_bg_speed_hd = 2131231482;
  public static final int episode_shape_bg_switch_quality = 2131231483;
  public static final int episode_shape_bg_switch_speed = 2131231484;
  public static final int episode_shape_bg_video_dialog = 2131231485;
  public static final int episode_shape_bg_video_gradient_bottom = 2131231486;
  public static final int episode_shape_bg_video_gradient_top = 2131231487;
  public static final int episode_shape_waiting_dot = 2131231488;
  /**
   * off_new, on and on_new take 2131231489, 2131231490 and 2131231491. The similarly named
   * ic_episode_subtitle_off_new and ic_episode_subtitle_on_new hold separate ids, 2131231692 and
   * 2131231693.
   */
  public static final int episode_subtitle_off_new = 2131231489;
  public static final int episode_subtitle_on = 2131231490;
  public static final int episode_subtitle_on_new = 2131231491;
  /**
   * 2131231492 to 2131231494 have no name here; the exhibit_ names begin at 2131231495.
   */
  public static final int exhibit_anim_mission_loading = 2131231495;
  public static final int exhibit_anim_playing_voice_comment = 2131231496;
  /**
   * The 24 loading frames _00 to _23 hold consecutive values 2131231497 to 2131231520. Frame n
   * therefore equals 2131231497 + n, so _10 is 2131231507. The relation lasts only as long as the
   * run stays unbroken.
   */
  public static final int exhibit_icon_mission_loading_00 = 2131231497;
  public static final int exhibit_icon_mission_loading_01 = 2131231498;
  public static final int exhibit_icon_mission_loading_02 = 2131231499;
  public static final int exhibit_icon_mission_loading_03 = 2131231500;
  public static final int exhibit_icon_mission_loading_04 = 2131231501;
  public static final int exhibit_icon_mission_loading_05 = 2131231502;
  public static final int exhibit_icon_mission_loading_06 = 2131231503;
  public static final int exhibit_icon_mission_loading_07 = 2131231504;
  public static final int exhibit_icon_mission_loading_08 = 2131231505;
  public static final int exhibit_icon_mission_loading_09 = 2131231506;
  public static final int exhibit_icon_mission_loading_10 = 2131231507;
  public static final int exhibit_icon_mission_loading_11 = 2131231508;
  public static final int exhibit_icon_mission_loading_12 = 2131231509;
  public static final int exhibit_icon_mission_loading_13 = 2131231510;
  public static final int exhibit_icon_mission_loading_14 = 2131231511;
  public static final int exhibit_icon_mission_loading_15 = 2131231512;
  public static final int exhibit_icon_mission_loading_16 = 2131231513;
  public static final int exhibit_icon_mission_loading_17 = 2131231514;
  public static final int exhibit_icon_mission_loading_18 = 2131231515;
  public static final int exhibit_icon_mission_loading_19 = 2131231516;
  public static final int exhibit_icon_mission_loading_20 = 2131231517;
  public static final int exhibit_icon_mission_loading_21 = 2131231518;
  public static final int exhibit_icon_mission_loading_22 = 2131231519;
  public static final int exhibit_icon_mission_loading_23 = 2131231520;
  /**
   * Unlike the loading frames, these suffixes are not offsets: _00 and _29 are adjacent, at
   * 2131231521 and 2131231522.
   */
  public static final int exhibit_icon_video_like_00 = 2131231521;
  public static final int exhibit_icon_video_like_29 = 2131231522;
  /**
   * exhibit_icon_voice_play_n equals 2131231523 + n for n from 0 to 2.
   */
  public static final int exhibit_icon_voice_play_0 = 2131231523;
  public static final int exhibit_icon_voice_play_1 = 2131231524;
  public static final int exhibit_icon_voice_play_2 = 2131231525;
  public static final int exhibit_shape_bg_new_comment_tip = 2131231526;
  public static final int exhibit_video_load = 2131231527;
  public static final int exhibit_video_loading_bar_anim = 2131231528;
  public static final int exhibit_voice_comment_downloading = 2131231529;
  /**
   * The 81 exo_ names from here through exo_styled_controls_vr hold consecutive values 2131231530
   * to 2131231610. Within that run the sub-prefixes follow one another with no skipped number:
   * controls_, ic_, icon_, notification_, ripple_ and styled_controls_.
   */
  public static final int exo_controls_fastforward = 2131231530;
  public static final int exo_controls_fullscreen_enter = 2131231531;
  public static final int exo_controls_fullscreen_exit = 2131231532;
  public static final int exo_controls_next = 2131231533;
  /**
   * Parallel families do not share spacing. The pause ids are exo_controls_pause 2131231534,
   * exo_icon_pause 2131231567, exo_notification_pause 2131231580 and exo_styled_controls_pause
   * 2131231597. The gaps between them, 33, 13 and 17, come from how many names sort between them.
   */
  public static final int exo_controls_pause = 2131231534;
  public static final int exo_controls_play = 2131231535;
  public static final int exo_controls_previous = 2131231536;
  public static final int exo_controls_repeat_all = 2131231537;
  public static final int exo_controls_repeat_off = 2131231538;
  public static final int exo_controls_repeat_one = 2131231539;
  public static final int exo_controls_rewind = 2131231540;
  public static final int exo_controls_shuffle_off = 2131231541;
  public static final int exo_controls_shuffle_on = 2131231542;
  public static final int exo_controls_vr = 2131231543;
  public static final int exo_edit_mode_logo = 2131231544;
  public static final int exo_ic_audiotrack = 2131231545;
  public static final int exo_ic_check = 2131231546;
  public static final int exo_ic_chevron_left = 2131231547;
  public static final int exo_ic_chevron_right = 2131231548;
  public static final int exo_ic_default_album_image = 2131231549;
  public static final int exo_ic_forward = 2131231550;
  public static final int exo_ic_fullscreen_enter = 2131231551;
  public static final int exo_ic_fullscreen_exit = 2131231552;
  public static final int exo_ic_pause_circle_filled = 2131231553;
  public static final int exo_ic_play_circle_filled = 2131231554;
  public static final int exo_ic_rewind = 2131231555;
  public static final int exo_ic_settings = 2131231556;
  public static final int exo_ic_skip_next = 2131231557;
  public static final int exo_ic_skip_previous = 2131231558;
  public static final int exo_ic_speed = 2131231559;
  public static final int exo_ic_subtitle_off = 2131231560;
  public static final int exo_ic_subtitle_on = 2131231561;
  /**
   * The 16 exo_icon_ names occupy 2131231562 to 2131231577. exo_icon_stop at 2131231576 has no
   * counterpart among the controls_ names, which shifts the vr name to 2131231577.
   */
  public static final int exo_icon_circular_play = 2131231562;
  public static final int exo_icon_fastforward = 2131231563;
  public static final int exo_icon_fullscreen_enter = 2131231564;
  public static final int exo_icon_fullscreen_exit = 2131231565;
  public static final int exo_icon_next = 2131231566;
  public static final int exo_icon_pause = 2131231567;
  public static final int exo_icon_play = 2131231568;
  public static final int exo_icon_previous = 2131231569;
  public static final int exo_icon_repeat_all = 2131231570;
  public static final int exo_icon_repeat_off = 2131231571;
  public static final int exo_icon_repeat_one = 2131231572;
  public static final int exo_icon_rewind = 2131231573;
  public static final int exo_icon_shuffle_off = 2131231574;
  public static final int exo_icon_shuffle_on = 2131231575;
  public static final int exo_icon_stop = 2131231576;
  public static final int exo_icon_vr = 2131231577;
  /**
   * The eight exo_notification_ names take 2131231578 to 2131231585, starting right after
   * exo_icon_vr.
   */
  public static final int exo_notification_fastforward = 2131231578;
  public static final int exo_notification_next = 2131231579;
  public static final int exo_notification_pause = 2131231580;
  public static final int exo_notification_play = 2131231581;
  public static final int exo_notification_previous = 2131231582;
  public static final int exo_notification_rewind = 2131231583;
  public static final int exo_notification_small_icon = 2131231584;
  public static final int exo_notification_stop = 2131231585;
  public static final int exo_ripple_ffwd = 2131231586;
  public static final int exo_ripple_rew = 2131231587;
  public static final int exo_rounded_rectangle = 2131231588;
  /**
   * The 22 exo_styled_controls_ names run from 2131231589 to 2131231610. The overflow hide and
   * show names at 2131231595 and 2131231596 have no counterpart in the other exo_ families.
   */
  public static final int exo_styled_controls_audiotrack = 2131231589;
  public static final int exo_styled_controls_check = 2131231590;
  public static final int exo_styled_controls_fastforward = 2131231591;
  public static final int exo_styled_controls_fullscreen_enter = 2131231592;
  public static final int exo_styled_controls_fullscreen_exit = 2131231593;
  public static final int exo_styled_controls_next = 2131231594;
  public static final int exo_styled_controls_overflow_hide = 2131231595;
  public static final int exo_styled_controls_overflow_show = 2131231596;
  public static final int exo_styled_controls_pause = 2131231597;
  public static final int exo_styled_controls_play = 2131231598;
  public static final int exo_styled_controls_previous = 2131231599;
  public static final int exo_styled_controls_repeat_all = 2131231600;
  public static final int exo_styled_controls_repeat_off = 2131231601;
  public static final int exo_styled_controls_repeat_one = 2131231602;
  public static final int exo_styled_controls_rewind = 2131231603;
  public static final int exo_styled_controls_settings = 2131231604;
  public static final int exo_styled_controls_shuffle_off = 2131231605;
  public static final int exo_styled_controls_shuffle_on = 2131231606;
  public static final int exo_styled_controls_speed = 2131231607;
  public static final int exo_styled_controls_subtitle_off = 2131231608;
  public static final int exo_styled_controls_subtitle_on = 2131231609;
  public static final int exo_styled_controls_vr = 2131231610;
  /**
   * 2131231612 has no name here, so frame at 2131231613 is two above expand_picbook_placeholder.
   */
  public static final int expand_picbook_placeholder = 2131231611;
  public static final int frame = 2131231613;
  public static final int gray_circle_line = 2131231614;
  public static final int green_stroke_button_click_cover = 2131231615;
  public static final int hd_dialog_protocol_bg = 2131231616;
  public static final int hd_misc_back_ic = 2131231617;
  public static final int hd_practice_header = 2131231618;
  public static final int hd_trial_mission_bg_selected = 2131231619;
  public static final int hd_video_comment_play_icon = 2131231620;
  public static final int home_app_slogan = 2131231621;
  public static final int home_hd_mission_scroll_to_top = 2131231622;
  /**
   * Like ai_oral_mission_list_new_ic, this field is read at run time rather than copied into
   * callers. A changed value in the static block therefore reaches callers without recompiling
   * them.
   */
  public static final int home_hd_top_bg;
  public static final int home_misc_header = 2131231624;
  public static final int home_misc_header_edit = 2131231625;
  public static final int home_misc_header_hd = 2131231626;
  /**
   * The three home_misc_header names above are constant variables at 2131231624 to 2131231626.
   * This one gets 2131231627 from the static block, so it is the only one of the four that can't
   * appear as a switch case label.
   */
  public static final int home_misc_header_to_login;
  public static final int home_mission_header = 2131231628;
  public static final int home_mission_login_ic = 2131231629;
  public static final int home_mission_notice_ic = 2131231630;
  public static final int home_practice_header = 2131231631;
  public static final int home_sale_header = 2131231632;
  /**
   * The ic_ names begin at 2131231633. ic_1v1_ sorts ahead of ic_all_ because the digit '1'
   * precedes the letter 'a' in ASCII.
   */
  public static final int ic_1v1_man = 2131231633;
  public static final int ic_1v1_woman = 2131231634;
  public static final int ic_all_ai_line = 2131231635;
  public static final int ic_all_backtop_surface = 2131231636;
  public static final int ic_all_camera_surface = 2131231637;
  public static final int ic_all_close_line = 2131231638;
  public static final int ic_all_complete_line = 2131231639;
  public static final int ic_all_control_play = 2131231640;
  public static final int ic_all_discount_code_line = 2131231641;
  public static final int ic_all_error_surface = 2131231642;
  public static final int ic_all_gift_line = 2131231643;
  public static final int ic_all_icon_video_pause = 2131231644;
  public static final int ic_all_icon_video_play = 2131231645;
  public static final int ic_all_left_line = 2131231646;
  public static final int ic_all_left_line_black = 2131231647;
  public static final int ic_all_left_line_white = 2131231648;
  /**
   * 2131231650 has no name here, so the notice icon at 2131231651 is two above
   * ic_all_lock_surface.
   */
  public static final int ic_all_lock_surface = 2131231649;
  public static final int ic_all_notice_surface = 2131231651;
  public static final int ic_all_plus_line = 2131231652;
  public static final int ic_all_rateus_line = 2131231653;
  public static final int ic_all_share_line = 2131231654;
  public static final int ic_all_time_line = 2131231655;
  public static final int ic_all_tips_line = 2131231656;
  public static final int ic_all_translate_surface = 2131231657;
  public static final int ic_all_video_lock_line = 2131231658;
  public static final int ic_all_video_unlock_line = 2131231659;
  public static final int ic_all_volume_line = 2131231660;
  public static final int ic_arrow_back_black_24 = 2131231661;
  public static final int ic_arrow_drop_down = 2131231662;
  /**
   * Each _low name is its base plus one: answer 2131231663 and 2131231664, answer_video 2131231665
   * and 2131231666, decline 2131231667 and 2131231668.
   */
  public static final int ic_call_answer = 2131231663;
  public static final int ic_call_answer_low = 2131231664;
  public static final int ic_call_answer_video = 2131231665;
  public static final int ic_call_answer_video_low = 2131231666;
  public static final int ic_call_decline = 2131231667;
  public static final int ic_call_decline_low = 2131231668;
  public static final int ic_chat_box_arrow_down = 2131231669;
  public static final int ic_clear_black_24 = 2131231670;
  public static final int ic_clock_black_24dp = 2131231671;
  public static final int ic_close_veryfine = 2131231672;
  public static final int ic_common_dialog_close = 2131231673;
  public static final int ic_comple_calculation_chapter = 2131231674;
  public static final int ic_complete_music_appreciate = 2131231675;
  /**
   * The eleven ic_course_ names fill 2131231676 to 2131231686. ic_course_ko_ names sort between
   * englishsubject and musicdiscipline, so related subjects are not adjacent by value.
   */
  public static final int ic_course_englishsubject = 2131231676;
  public static final int ic_course_finearts = 2131231677;
  public static final int ic_course_handwriting = 2131231678;
  public static final int ic_course_ko_englishsubject = 2131231679;
  public static final int ic_course_ko_thinkingdiscipline = 2131231680;
  public static final int ic_course_musicdiscipline = 2131231681;
  public static final int ic_course_readingsubject = 2131231682;
  public static final int ic_course_science = 2131231683;
  public static final int ic_course_thinkingdiscipline = 2131231684;
  public static final int ic_course_tuneup_lower = 2131231685;
  public static final int ic_course_zebracoin = 2131231686;
  public static final int ic_current_calculation_chapter = 2131231687;
  public static final int ic_current_music_appreciate = 2131231688;
  public static final int ic_curriculum_lower_line = 2131231689;
  public static final int ic_download_finish = 2131231690;
  public static final int ic_downloading = 2131231691;
  public static final int ic_episode_subtitle_off_new = 2131231692;
  public static final int ic_episode_subtitle_on_new = 2131231693;
  /**
   * 2131231694 and 2131231695 have no name here; ic_home_hd_no_network starts the home names at
   * 2131231696.
   */
  public static final int ic_home_hd_no_network = 2131231696;
  /**
   * Each home tab's _unselect id is its _select id plus one: course 2131231697/2131231698,
   * explore, home and misc likewise. ic_home_tab_new at 2131231705 sorts between misc and
   * practice, so the practice pair begins at 2131231706.
   */
  public static final int ic_home_tab_course_select = 2131231697;
  public static final int ic_home_tab_course_unselect = 2131231698;
  public static final int ic_home_tab_explore_select = 2131231699;
  public static final int ic_home_tab_explore_unselect = 2131231700;
  public static final int ic_home_tab_home_select = 2131231701;
  public static final int ic_home_tab_home_unselect = 2131231702;
  public static final int ic_home_tab_misc_select = 2131231703;
  public static final int ic_home_tab_misc_unselect = 2131231704;
  public static final int ic_home_tab_new = 2131231705;
  public static final int ic_home_tab_practice_select = 2131231706;
  public static final int ic_home_tab_practice_unselect = 2131231707;
  public static final int ic_home_tab_red_dot = 2131231708;
  public static final int ic_home_tab_scroll_to_top = 2131231709;
  public static final int ic_keyboard_black_24dp = 2131231710;
  /**
   * 2131231711 to 2131231713 have no name here, so the ic_m3_chip_ names begin at 2131231714.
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
  public static final int ic_placeholder = 2131231724;
  public static final int ic_reading_pen_scan = 2131231725;
  public static final int ic_sale_thickarrow_right = 2131231726;
  public static final int ic_search_black_24 = 2131231727;
  public static final int ic_small_thickarrow_right_one = 2131231728;
  /**
   * Single numbers are skipped on both sides of this field: 2131231729 before it and 2131231731
   * after it, so ic_writing_pen lands at 2131231732.
   */
  public static final int ic_video_back_icon = 2131231730;
  public static final int ic_writing_pen = 2131231732;
  public static final int icon_delete_normal = 2131231733;
  public static final int icon_delete_selected = 2131231734;
  public static final int icon_dialog_cancel = 2131231735;
  public static final int icon_failed_tip = 2131231736;
  public static final int icon_loadmore_retry = 2131231737;
  /**
   * back and back_pressed are 2131231738 and 2131231739, and close and close_pressed are
   * 2131231740 and 2131231741. Each _pressed name is its base plus one here.
   */
  public static final int icon_navibar_back = 2131231738;
  public static final int icon_navibar_back_pressed = 2131231739;
  public static final int icon_navibar_close = 2131231740;
  public static final int icon_navibar_close_pressed = 2131231741;
  public static final int icon_new_tag = 2131231742;
  public static final int icon_right_arrow = 2131231743;
  public static final int icon_share = 2131231744;
  public static final int icon_share_douyin = 2131231745;
  /**
   * 2131231746 has no name here, so icon_update_new is two above the icon_share_ name before it.
   */
  public static final int icon_update_new = 2131231747;
  public static final int icon_upload_avatar = 2131231748;
  public static final int icon_upload_avatar_camera = 2131231749;
  public static final int icon_user_point_record_coin = 2131231750;
  public static final int icon_web_authorize_titlebar_back = 2131231751;
  public static final int image_avatar_camera = 2131231752;
  public static final int image_avatar_camera_bg = 2131231753;
  /**
   * 13 numbers, 2131231754 to 2131231766, separate image_avatar_camera_bg from this field, and no
   * name in this class holds them.
   */
  public static final int indeterminate_static = 2131231767;
  public static final int india_login_desc_left_line_bg = 2131231768;
  public static final int india_login_desc_right_line_bg = 2131231769;
  public static final int invitation_code_bg = 2131231770;
  public static final int invitation_code_cancel_bg = 2131231771;
  public static final int invitation_code_confirm_bg = 2131231772;
  public static final int ket_practice_cover_placeholder = 2131231773;
  public static final int keypoint_correct_small = 2131231774;
  public static final int kiddo_welcome_icon = 2131231775;
  /**
   * The twelve lesson_ names fill 2131231776 to 2131231787 without a break.
   */
  public static final int lesson_bg_coupon = 2131231776;
  public static final int lesson_card_cover_placeholder = 2131231777;
  public static final int lesson_icon_jump_arrow = 2131231778;
  public static final int lesson_icon_restart_small = 2131231779;
  /**
   * Both checked star names sort ahead of both plain ones, so each plain id is its checked id plus
   * two. keypoint is 2131231780 against 2131231782, and report_analysis is 2131231781 against
   * 2131231783.
   */
  public static final int lesson_icon_star_checked_keypoint = 2131231780;
  public static final int lesson_icon_star_checked_report_analysis = 2131231781;
  public static final int lesson_icon_star_keypoint = 2131231782;
  public static final int lesson_icon_star_report_analysis = 2131231783;
  public static final int lesson_intro_bg_default = 2131231784;
  public static final int lesson_shape_bg_12 = 2131231785;
  public static final int lesson_shape_bg_7 = 2131231786;
  public static final int lesson_shape_white_bg_round_12 = 2131231787;
  /**
   * The eight lexile_ names take 2131231788 to 2131231795. top_left and top_right labels are split
   * by the hd_today names between them.
   */
  public static final int lexile_bottom_left_label_bg = 2131231788;
  public static final int lexile_icon = 2131231789;
  public static final int lexile_icon_with_transparent_border = 2131231790;
  public static final int lexile_top_left_hd_today_label_bg = 2131231791;
  public static final int lexile_top_left_label_bg = 2131231792;
  public static final int lexile_top_right_episode_cover_label_bg = 2131231793;
  public static final int lexile_top_right_hd_today_label_bg = 2131231794;
  public static final int lexile_top_right_label_bg = 2131231795;
  /**
   * The five live_ names, 2131231796 to 2131231800, are followed directly by the seven livecast_
   * names at 2131231801 to 2131231807, since "live_" sorts before "livec".
   */
  public static final int live_guide_close = 2131231796;
  public static final int live_mission_empty_bg = 2131231797;
  public static final int live_status_living = 2131231798;
  public static final int live_teacher_default_portrait = 2131231799;
  public static final int live_video_mask = 2131231800;
  public static final int livecast_back = 2131231801;
  public static final int livecast_back_new = 2131231802;
  public static final int livecast_score_1 = 2131231803;
  public static final int livecast_shape_bg_1 = 2131231804;
  public static final int livecast_shape_bg_8 = 2131231805;
  public static final int livecast_star = 2131231806;
  public static final int livecast_star_gray = 2131231807;
  /**
   * The thirteen login_ names run from 2131231808 to 2131231820. login_header and login_header_hd
   * follow the base-then-_hd spacing at 2131231812 and 2131231813.
   */
  public static final int login_check_mark = 2131231808;
  public static final int login_close_icon = 2131231809;
  public static final int login_code_split_shape = 2131231810;
  public static final int login_container_bg = 2131231811;
  public static final int login_header = 2131231812;
  public static final int login_header_hd = 2131231813;
  public static final int login_lead_head = 2131231814;
  public static final int login_phone_bg = 2131231815;
  public static final int login_phone_edit_bg = 2131231816;
  /**
   * checked_ic is 2131231817, checked_ic_wrapper 2131231818, unchecked_ic 2131231819 and
   * unchecked_ic_wrapper 2131231820. Each _wrapper is its plain name plus one, and the unchecked
   * pair sits two above the checked pair.
   */
  public static final int login_protocol_checked_ic = 2131231817;
  public static final int login_protocol_checked_ic_wrapper = 2131231818;
  public static final int login_protocol_unchecked_ic = 2131231819;
  public static final int login_protocol_unchecked_ic_wrapper = 2131231820;
  /**
   * background and foreground are one apart at 2131231821 and 2131231822, background first by
   * spelling.
   */
  public static final int logo_background = 2131231821;
  public static final int logo_foreground = 2131231822;
  /**
   * The eleven m3_ names hold 2131231823 to 2131231833 in one run, separate from the mtrl_ names
   * that start at 2131231954.
   */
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
  public static final int mask_video_comment = 2131231835;
  /**
   * The ten material_ names take 2131231836 to 2131231845. The left, next, previous and right
   * arrows take 2131231840 to 2131231843 in alphabetical order.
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
   * The 75 merc_ names from here through merc_zebra_logo hold consecutive values 2131231848 to
   * 2131231922. Within that run, a merc_ field equals 2131231848 plus its position.
   */
  public static final int merc_bar_live_rank = 2131231848;
  /**
   * The subject buy names are interleaved with merc_buy_goods_image at 2131231852, which sorts
   * between english and math. The subject ids therefore do not follow one another without
   * interruption.
   */
  public static final int merc_buy_art = 2131231849;
  public static final int merc_buy_chinese = 2131231850;
  public static final int merc_buy_english = 2131231851;
  public static final int merc_buy_goods_image = 2131231852;
  public static final int merc_buy_math = 2131231853;
  public static final int merc_buy_music = 2131231854;
  public static final int merc_buy_pedia = 2131231855;
  public static final int merc_buy_science = 2131231856;
  public static final int merc_buy_writing = 2131231857;
  public static final int merc_chat_editbox_border_bg = 2131231858;
  public static final int merc_close = 2131231859;
  public static final int merc_count_down_mask = 2131231860;
  public static final int merc_float_window_close = 2131231861;
  public static final int merc_float_window_error = 2131231862;
  public static final int merc_float_window_outline = 2131231863;
  public static final int merc_float_window_playing = 2131231864;
  public static final int merc_fragment_live_webapp_otherparts_container = 2131231865;
  public static final int merc_goods_default_avatar = 2131231866;
  public static final int merc_goods_info_close = 2131231867;
  public static final int merc_live_task_notice = 2131231868;
  public static final int merc_lottery_activity_content_image = 2131231869;
  public static final int merc_lucky_bag_image = 2131231870;
  public static final int merc_more = 2131231871;
  public static final int merc_more_bg = 2131231872;
  public static final int merc_notification_content_bg = 2131231873;
  public static final int merc_product_card_bg = 2131231874;
  public static final int merc_product_card_desc_bg = 2131231875;
  public static final int merc_product_card_quick_buy_bg = 2131231876;
  public static final int merc_product_intro_replay_arrow = 2131231877;
  public static final int merc_product_intro_replay_back_to_live_bg = 2131231878;
  public static final int merc_product_intro_replay_bottom_shadow = 2131231879;
  public static final int merc_product_intro_replay_pause = 2131231880;
  public static final int merc_product_intro_replay_play = 2131231881;
  public static final int merc_product_intro_replay_top_shadow = 2131231882;
  public static final int merc_recommended_goods_card_activity_content_bg = 2131231883;
  public static final int merc_recommended_goods_card_button_bg = 2131231884;
  public static final int merc_reversed_triangle_arrow = 2131231885;
  public static final int merc_room_loading = 2131231886;
  public static final int merc_room_loading_error = 2131231887;
  public static final int merc_rotate_progress = 2131231888;
  /**
   * The ten treasure names take 2131231889 to 2131231898. The board names for lose, no_one_won and
   * won sit at 2131231892, 2131231893 and 2131231894.
   */
  public static final int merc_sale_live_treasure_anim_box = 2131231889;
  public static final int merc_sale_live_treasure_anim_box_bg = 2131231890;
  public static final int merc_sale_live_treasure_board_close = 2131231891;
  public static final int merc_sale_live_treasure_board_lose_bg = 2131231892;
  public static final int merc_sale_live_treasure_board_no_one_won = 2131231893;
  public static final int merc_sale_live_treasure_board_won_bg = 2131231894;
  public static final int merc_sale_live_treasure_box_bg = 2131231895;
  public static final int merc_sale_live_treasure_box_bottom = 2131231896;
  public static final int merc_sale_live_treasure_box_head = 2131231897;
  public static final int merc_sale_live_treasure_box_won = 2131231898;
  public static final int merc_selector_bg_subscribe = 2131231899;
  public static final int merc_selector_small_ban = 2131231900;
  public static final int merc_selector_small_input = 2131231901;
  /**
   * subscribe_false and subscribe_true are one apart at 2131231911 and 2131231912, because "false"
   * sorts before "true".
   */
  public static final int merc_shape_bg_art_buy = 2131231902;
  public static final int merc_shape_bg_buy_default = 2131231903;
  public static final int merc_shape_bg_chinese_buy = 2131231904;
  public static final int merc_shape_bg_english_buy = 2131231905;
  public static final int merc_shape_bg_live_chat_baninfo = 2131231906;
  public static final int merc_shape_bg_live_chat_item = 2131231907;
  public static final int merc_shape_bg_live_chat_scrollbar = 2131231908;
  public static final int merc_shape_bg_lucky_bag = 2131231909;
  public static final int merc_shape_bg_math_buy = 2131231910;
  public static final int merc_shape_bg_subscribe_false = 2131231911;
  public static final int merc_shape_bg_subscribe_true = 2131231912;
  public static final int merc_shape_bottom_bg = 2131231913;
  public static final int merc_shape_dialog_bg = 2131231914;
  public static final int merc_shape_goods_info_description_bg = 2131231915;
  public static final int merc_shape_header_bg = 2131231916;
  public static final int merc_shape_header_info_bg = 2131231917;
  public static final int merc_sys_role = 2131231918;
  public static final int merc_task_arrow = 2131231919;
  public static final int merc_task_icon_bg = 2131231920;
  public static final int merc_webview_load_failed = 2131231921;
  public static final int merc_zebra_logo = 2131231922;
  public static final int mic_icon = 2131231923;
  public static final int mic_item_thickarrow_right = 2131231924;
  /**
   * mic_level_n equals 2131231925 + n for n from 0 to 3.
   */
  public static final int mic_level_0 = 2131231925;
  public static final int mic_level_1 = 2131231926;
  public static final int mic_level_2 = 2131231927;
  public static final int mic_level_3 = 2131231928;
  public static final int mipush_notification = 2131231929;
  public static final int mipush_small_notification = 2131231930;
  /**
   * Each _inactive name is its _active name plus one: boy 2131231931 and 2131231932, girl
   * 2131231939 and 2131231940. The coin and diamond names between them put the girl pair eight
   * above the boy pair.
   */
  public static final int misc_boy_active = 2131231931;
  public static final int misc_boy_inactive = 2131231932;
  public static final int misc_coin = 2131231933;
  public static final int misc_coin_big = 2131231934;
  public static final int misc_coin_exceed_toast = 2131231935;
  public static final int misc_coin_exceed_triangle = 2131231936;
  public static final int misc_diamond = 2131231937;
  public static final int misc_footer_line = 2131231938;
  public static final int misc_girl_active = 2131231939;
  public static final int misc_girl_inactive = 2131231940;
  public static final int misc_icon_coin_middle = 2131231941;
  public static final int misc_item_red_num_bg_shape = 2131231942;
  public static final int misc_shape_bg_1 = 2131231943;
  public static final int misc_shape_bg_12 = 2131231944;
  public static final int misc_shape_bg_5 = 2131231945;
  /**
   * The five star names take 2131231946 to 2131231950. item_star_gray and item_star_yellow are
   * adjacent at 2131231947 and 2131231948.
   */
  public static final int mission_gray_star_level = 2131231946;
  public static final int mission_item_star_gray = 2131231947;
  public static final int mission_item_star_yellow = 2131231948;
  public static final int mission_star_level = 2131231949;
  public static final int mission_thumbnail_star_level = 2131231950;
  public static final int moment_notification_bg = 2131231951;
  public static final int moment_share_dialog_bg = 2131231952;
  public static final int mqtt_logout_dialog_bg = 2131231953;
  /**
   * The 37 mtrl_ names from here through mtrl_tabs_default_indicator hold consecutive values
   * 2131231954 to 2131231990.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231954;
  /**
   * The ten checkbox names take 2131231955 to 2131231964. The transition names, such as
   * checked_unchecked at 2131231956, sort next to the base name rather than next to their target
   * state.
   */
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
  /**
   * Ten switch thumb names fill 2131231978 to 2131231987. checked_pressed at 2131231980 and
   * pressed_checked at 2131231983 are separate ids: word order in these names changes the value.
   */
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
  public static final int musicplayer_icon_alarm = 2131231991;
  public static final int musicplayer_icon_share = 2131231992;
  public static final int mvrx_icon_debug_toggle_close = 2131231993;
  public static final int mvrx_shape_bg_debug_toggle = 2131231994;
  /**
   * The last of the four blank finals. Its value comes from the static block at the end of the
   * class, so code reading it loads the field after this class has been initialized.
   */
  public static final int my_banma_photo;
  public static final int navigation_empty_icon = 2131231996;
  public static final int new_episode_bg_quiz_coin = 2131231997;
  public static final int nomal_mission_cover_empty = 2131231998;
  public static final int normal_auth_login_icon = 2131231999;
  public static final int normal_login_button_bg = 2131232000;
  /**
   * The twelve notification_ names fill 2132001 to 2132012 in the low digits, that is 2131232001
   * through 2131232012. notify_panel_notification_icon_bg follows at 2131232013, since "notif"
   * sorts before "notify".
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
   * oral_ability_bg_bottom_hd is the base plus one, 2131232014 and 2131232015.
   */
  public static final int oral_ability_bg_bottom = 2131232014;
  public static final int oral_ability_bg_bottom_hd = 2131232015;
  public static final int pass_num_bg = 2131232016;
  /**
   * The 29 picbook_ names from here through picbook_yellow_star hold consecutive values 2131232017
   * to 2131232045.
   */
  public static final int picbook_bg_item = 2131232017;
  public static final int picbook_blink = 2131232018;
  public static final int picbook_download = 2131232019;
  public static final int picbook_download_finish = 2131232020;
  public static final int picbook_downloading = 2131232021;
  public static final int picbook_empty = 2131232022;
  public static final int picbook_gray_star = 2131232023;
  public static final int picbook_pause_small = 2131232024;
  public static final int picbook_play = 2131232025;
  public static final int picbook_play_small = 2131232026;
  public static final int picbook_read_gray = 2131232027;
  public static final int picbook_read_tip_hand2 = 2131232028;
  /**
   * Four star-name pairs exist with separate ids. gray_star is 2131232023 and yellow_star
   * 2131232045. record_star_gray and record_star_yellow are 2131232029 and 2131232030. star_gray
   * and star_yellow are 2131232042 and 2131232043.
   */
  public static final int picbook_record_star_gray = 2131232029;
  public static final int picbook_record_star_yellow = 2131232030;
  public static final int picbook_selector_pager_indicator = 2131232031;
  public static final int picbook_selector_record_star = 2131232032;
  public static final int picbook_selector_star = 2131232033;
  public static final int picbook_shape_bg_green_button = 2131232034;
  public static final int picbook_shape_bg_page_gradient = 2131232035;
  public static final int picbook_shape_empty_cover = 2131232036;
  public static final int picbook_shape_gray_dot = 2131232037;
  public static final int picbook_shape_gray_dot_inset = 2131232038;
  public static final int picbook_shape_green_dot = 2131232039;
  public static final int picbook_shape_green_dot_inset = 2131232040;
  public static final int picbook_shape_waiting_dot = 2131232041;
  public static final int picbook_star_gray = 2131232042;
  public static final int picbook_star_yellow = 2131232043;
  public static final int picbook_translate = 2131232044;
  public static final int picbook_yellow_star = 2131232045;
  /**
   * portal_avatar_n equals 2131232045 + n for n from 1 to 8, so avatar_1 is 2131232046 and
   * avatar_8 is 2131232053.
   */
  public static final int portal_avatar_1 = 2131232046;
  public static final int portal_avatar_2 = 2131232047;
  public static final int portal_avatar_3 = 2131232048;
  public static final int portal_avatar_4 = 2131232049;
  public static final int portal_avatar_5 = 2131232050;
  public static final int portal_avatar_6 = 2131232051;
  public static final int portal_avatar_7 = 2131232052;
  public static final int portal_avatar_8 = 2131232053;
  /**
   * The seven practice_ names take 2131232054 to 2131232060. practice_share_button_bg_hd is its
   * base plus one, at 2131232058.
   */
  public static final int practice_card_arrow_ic = 2131232054;
  public static final int practice_ket_mock_exam_card_button_bg = 2131232055;
  public static final int practice_ket_mock_exam_card_placeholder = 2131232056;
  public static final int practice_share_button_bg = 2131232057;
  public static final int practice_share_button_bg_hd = 2131232058;
  public static final int practice_title_tag_bg_ic_arrow = 2131232059;
  public static final int practice_title_tag_bg_ic_normal = 2131232060;
  public static final int praise_guide_bg = 2131232061;
  /**
   * The nine profile_ names run from 2131232062 to 2131232070.
   */
  public static final int profile_back_icon = 2131232062;
  public static final int profile_birthday_down_arrow = 2131232063;
  /**
   * boy_bg, boy_bg_normal and boy_bg_selected take 2131232064, 2131232065 and 2131232066.
   * profile_boy_head follows at 2131232067.
   */
  public static final int profile_boy_bg = 2131232064;
  public static final int profile_boy_bg_normal = 2131232065;
  public static final int profile_boy_bg_selected = 2131232066;
  public static final int profile_boy_head = 2131232067;
  public static final int profile_gen_random_name_icon = 2131232068;
  public static final int profile_girl_head = 2131232069;
  public static final int profile_name_bg = 2131232070;
  public static final int projection_tv_empty_description_bg = 2131232071;
  public static final int pure_color_button_click_cover = 2131232072;
  public static final int rate_dialog_bg = 2131232073;
  public static final int red_dot_count = 2131232074;
  public static final int red_dot_tag = 2131232075;
  public static final int ripple_pic_dialog_green_btn = 2131232076;
  public static final int ripple_pic_dialog_white_btn = 2131232077;
  /**
   * Each _grey name is its star plus one: left is 2131232078 and 2131232079, right is 2131232080
   * and 2131232081.
   */
  public static final int rotate_left_star = 2131232078;
  public static final int rotate_left_star_grey = 2131232079;
  public static final int rotate_right_star = 2131232080;
  public static final int rotate_right_star_grey = 2131232081;
  /**
   * 2131232082 to 2131232084 have no name here, so the sale_tab_ names begin at 2131232085.
   */
  public static final int sale_tab_banner_arrow_ic = 2131232085;
  public static final int sale_tab_banner_placeholder = 2131232086;
  public static final int sale_tab_top_right_entry_placeholder = 2131232087;
  public static final int select_avatar_dialog_bg = 2131232088;
  /**
   * The nine selector_ names take 2131232089 to 2131232097. selector_common_dialog_btn and its
   * _left and _right forms are 2131232090 to 2131232092, apart from the shape_common_dialog_btn
   * ids at 2131232107 to 2131232109.
   */
  public static final int selector_bg_list_item = 2131232089;
  public static final int selector_common_dialog_btn = 2131232090;
  public static final int selector_common_dialog_btn_left = 2131232091;
  public static final int selector_common_dialog_btn_right = 2131232092;
  public static final int selector_lesson_star_level_analysis_report = 2131232093;
  public static final int selector_lesson_star_level_keypoint = 2131232094;
  public static final int selector_navibar_back = 2131232095;
  public static final int selector_navibar_close = 2131232096;
  public static final int selector_web_authorize_titlebar_back = 2131232097;
  /**
   * 2131232098 to 2131232101 have no name here, so this field is five above
   * selector_web_authorize_titlebar_back.
   */
  public static final int service_improve_dialog_header_bg = 2131232102;
  public static final int setting_item_right_arrow = 2131232103;
  /**
   * The sixteen shape_ names run from 2131232104 to 2131232119. shape_white_rounded_bg and its _hd
   * form close the run at 2131232118 and 2131232119.
   */
  public static final int shape_bg_gray_button = 2131232104;
  public static final int shape_bg_tab_indicator = 2131232105;
  public static final int shape_bg_white_rounded = 2131232106;
  public static final int shape_common_dialog_btn = 2131232107;
  public static final int shape_common_dialog_btn_left = 2131232108;
  public static final int shape_common_dialog_btn_right = 2131232109;
  public static final int shape_course_progress_bg = 2131232110;
  public static final int shape_green_button_bg = 2131232111;
  public static final int shape_lexile_cover_label_bg = 2131232112;
  public static final int shape_lexile_dialog_bg = 2131232113;
  public static final int shape_new_toast_bg = 2131232114;
  public static final int shape_progress_view_bg = 2131232115;
  public static final int shape_red_dot = 2131232116;
  public static final int shape_white_bg_round_24 = 2131232117;
  public static final int shape_white_rounded_bg = 2131232118;
  public static final int shape_white_rounded_bg_hd = 2131232119;
  /**
   * The six share_ names take 2131232120 to 2131232125, ahead of shuiyin at 2131232126 because
   * "sha" sorts before "shu".
   */
  public static final int share_icon_timeline = 2131232120;
  public static final int share_icon_wechat = 2131232121;
  public static final int share_logo = 2131232122;
  public static final int share_moment_avatar_bg = 2131232123;
  public static final int share_moment_duration_bg = 2131232124;
  public static final int share_shape_white_rounded_bg = 2131232125;
  public static final int shuiyin = 2131232126;
  public static final int small_play_icon = 2131232127;
  public static final int speaking_verify_answer_bg = 2131232128;
  public static final int splash_bottom_logo = 2131232129;
  public static final int splash_default_screen = 2131232130;
  public static final int system_course_sale_card_bottom_bg_lightning = 2131232131;
  public static final int system_course_sale_card_placeholder = 2131232132;
  public static final int system_course_sale_card_promotion_bg = 2131232133;
  public static final int system_course_sale_card_promotion_text_divider = 2131232134;
  public static final int tencent_logo = 2131232135;
  public static final int test_level_drawable = 2131232136;
  public static final int tooltip_frame_dark = 2131232137;
  public static final int tooltip_frame_light = 2131232138;
  /**
   * The eight topic_conversation_ names fill 2131232139 to 2131232146.
   */
  public static final int topic_conversation_finished_ic = 2131232139;
  public static final int topic_conversation_lock_ic = 2131232140;
  public static final int topic_conversation_scroll_ic = 2131232141;
  public static final int topic_conversation_share_text_refresh_ic = 2131232142;
  public static final int topic_conversation_times_hint_arrow_ic = 2131232143;
  public static final int topic_conversation_times_ic = 2131232144;
  public static final int topic_conversation_unit_card_placeholder = 2131232145;
  public static final int topic_conversation_unit_new_ic = 2131232146;
  public static final int trial_course_sale_card_placeholder = 2131232147;
  public static final int trial_course_sale_card_promotion_text = 2131232148;
  public static final int trial_course_sale_card_tag_lighting = 2131232149;
  /**
   * The 39 tutor_ names from here through tutor_view_code_item_bg hold consecutive values
   * 2131232150 to 2131232188.
   */
  public static final int tutor_common_icon_loading_monkey_grey = 2131232150;
  public static final int tutor_common_icon_loading_monkey_grey_circle = 2131232151;
  public static final int tutor_common_icon_loading_monkey_white = 2131232152;
  public static final int tutor_common_icon_loading_monkey_white_circle = 2131232153;
  /**
   * grey large and small are 2131232154 and 2131232155, and white large and small are 2131232156
   * and 2131232157. Large precedes small within each colour.
   */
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
  public static final int tutor_cursor = 2131232169;
  public static final int tutor_icon_check = 2131232170;
  public static final int tutor_icon_cross = 2131232171;
  /**
   * The five logo pairs each keep _normal one above _clicked. This first pair is 2131232172 and
   * 2131232173, and the last is 2131232180 and 2131232181.
   */
  public static final int tutor_logo_qq_clicked = 2131232172;
  public static final int tutor_logo_qq_normal = 2131232173;
  public static final int tutor_logo_qzone_clicked = 2131232174;
  public static final int tutor_logo_qzone_normal = 2131232175;
  public static final int tutor_logo_sinaweibo_clicked = 2131232176;
  public static final int tutor_logo_sinaweibo_normal = 2131232177;
  public static final int tutor_logo_wechat_clicked = 2131232178;
  public static final int tutor_logo_wechat_normal = 2131232179;
  public static final int tutor_logo_wechatmoments_clicked = 2131232180;
  public static final int tutor_logo_wechatmoments_normal = 2131232181;
  public static final int tutor_selector_icon_moments = 2131232182;
  public static final int tutor_selector_icon_qq = 2131232183;
  public static final int tutor_selector_icon_qzone = 2131232184;
  public static final int tutor_selector_icon_wechat = 2131232185;
  public static final int tutor_selector_icon_weibo = 2131232186;
  public static final int tutor_toast_share_background = 2131232187;
  public static final int tutor_view_code_item_bg = 2131232188;
  public static final int tv_empty_icon = 2131232189;
  public static final int tv_projection_refresh_button_bg = 2131232190;
  /**
   * 2131232191 to 2131232193 have no name here. The nine fields from this one run from 2131232194
   * to 2131232202.
   */
  public static final int umcsdk_check_image = 2131232194;
  public static final int umcsdk_dialog_loading = 2131232195;
  public static final int umcsdk_loading = 2131232196;
  public static final int umcsdk_login_btn_bg = 2131232197;
  public static final int umcsdk_login_btn_normal = 2131232198;
  public static final int umcsdk_login_btn_press = 2131232199;
  public static final int umcsdk_login_btn_unable = 2131232200;
  public static final int umcsdk_return_bg = 2131232201;
  public static final int umcsdk_uncheck_image = 2131232202;
  public static final int unread_remark_coin_new = 2131232203;
  /**
   * 2131232204 and 2131232205 have no name here. The cancel and confirm button backgrounds then
   * take 2131232206 and 2131232207.
   */
  public static final int upgrade_dialog_cancel_button_bg = 2131232206;
  public static final int upgrade_dialog_confirm_button_bg = 2131232207;
  /**
   * upnp_anim_connectNN equals 2131232207 + NN for NN from 01 to 04.
   */
  public static final int upnp_anim_connect01 = 2131232208;
  public static final int upnp_anim_connect02 = 2131232209;
  public static final int upnp_anim_connect03 = 2131232210;
  public static final int upnp_anim_connect04 = 2131232211;
  public static final int upnp_anim_connection_play = 2131232212;
  public static final int upnp_phone_connecting = 2131232213;
  public static final int upnp_tv_connecting = 2131232214;
  public static final int user_default_icon = 2131232215;
  /**
   * 2131232216 has no name here. The three user_protocol_cb names take 2131232217 to 2131232219,
   * with checked one below unchecked.
   */
  public static final int user_protocol_cb = 2131232217;
  public static final int user_protocol_cb_checked = 2131232218;
  public static final int user_protocol_cb_unchecked = 2131232219;
  public static final int user_protocol_tip_bg = 2131232220;
  public static final int user_protocol_tip_down = 2131232221;
  /**
   * The eight verify_ names fill 2131232222 to 2131232229. verify_num_bg and its _pressed form are
   * one apart.
   */
  public static final int verify_num_bg = 2131232222;
  public static final int verify_num_pressed_bg = 2131232223;
  public static final int verify_panel_bg = 2131232224;
  public static final int verify_parent_dialog_bg = 2131232225;
  public static final int verify_parent_dialog_num_bg = 2131232226;
  /**
   * num_bg, num_bg_normal and num_bg_pressed take 2131232226, 2131232227 and 2131232228. The
   * unsuffixed name sits directly below both state names.
   */
  public static final int verify_parent_dialog_num_bg_normal = 2131232227;
  public static final int verify_parent_dialog_num_bg_pressed = 2131232228;
  public static final int verify_result_bg = 2131232229;
  /**
   * 2131232230 to 2131232235 have no name here, so video_loading is seven above verify_result_bg.
   */
  public static final int video_loading = 2131232236;
  public static final int video_loading_progress_bar = 2131232237;
  public static final int video_locked_icon = 2131232238;
  public static final int video_replay = 2131232239;
  public static final int video_replay_gray = 2131232240;
  public static final int video_unlocked_icon = 2131232241;
  /**
   * The widest skip in the class comes before this field. video_unlocked_icon is 2131232241 and
   * this field is 2131232323, so the 81 numbers 2131232242 to 2131232322 have no name here.
   */
  public static final int ytkimagecrop_crop_close = 2131232323;
  /**
   * Each _for_tutor name is its base plus one: close 2131232323 and 2131232324, confirm 2131232325
   * and 2131232326, rotate 2131232328 and 2131232329. retake at 2131232327 has no such partner.
   */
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
   * 41 numbers, 2131232339 to 2131232379, separate ytkloadmore_icon_retry from this field, and no
   * field here holds them.
   */
  public static final int ytkprogress_shape_view_bg = 2131232380;
  public static final int ytkshare_icon_rednote = 2131232381;
  /**
   * Single numbers are skipped before and after each of these share icons: 2131232382, 2131232384
   * and 2131232386 have no name here.
   */
  public static final int ytkshare_icon_weixin = 2131232383;
  public static final int ytkshare_icon_weixin_timeline = 2131232385;
  /**
   * The eight colour backgrounds take 2131232387 to 2131232394 in alphabetical colour order. The
   * four ytktoast_dialog_ names follow at 2131232395 to 2131232398.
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
   * Here a _night name is its base plus one, 2131232399 and 2131232400. The same holds for the
   * arrow, empty and reload_tip names through 2131232408.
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
   * The _night rule breaks here. ytkui_selector_common_dialog_btn is 2131232418 but its _night
   * name is 2131232421, because _left and _left_night sort between them. The _night suffix does
   * not fix a distance from its base.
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
   * The twenty tree indicator names fill 2131232448 to 2131232467. indicator_expand at 2131232462
   * follows indicator3 because digits sort before '_' in ASCII.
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
  public static final int ytkui_tree_indicator_none_night = 2131232467;
  /**
   * The fourteen z_button_ names run from 2131232468 to 2131232481. They sort ahead of every
   * zebra_ name because '_' (95) precedes 'e' (101).
   */
  public static final int z_button_ai_oral_inactive_bg_normal = 2131232468;
  public static final int z_button_ai_oral_main_bg_disabled = 2131232469;
  public static final int z_button_ai_oral_main_bg_normal = 2131232470;
  public static final int z_button_ai_oral_main_mask_bg = 2131232471;
  public static final int z_button_inactive_bg_normal = 2131232472;
  public static final int z_button_inactive_mask_bg = 2131232473;
  public static final int z_button_main_bg_disabled = 2131232474;
  public static final int z_button_main_bg_normal = 2131232475;
  public static final int z_button_main_mask_bg = 2131232476;
  public static final int z_button_second_bg_disabled = 2131232477;
  public static final int z_button_second_bg_normal = 2131232478;
  public static final int z_button_second_mask_bg = 2131232479;
  public static final int z_button_warn_bg_normal = 2131232480;
  public static final int z_button_warn_mask_bg = 2131232481;
  public static final int z_loading_bg = 2131232482;
  public static final int zebra_coin_bg_round_black_rectangle = 2131232483;
  public static final int zebra_common_empty = 2131232484;
  public static final int zebra_common_loading_green = 2131232485;
  /**
   * The 24 frames _00 to _23 hold 2131232486 to 2131232509, so frame n equals 2131232486 + n. The
   * unsuffixed zebra_common_loading_green at 2131232485 sits just below frame _00.
   */
  public static final int zebra_common_loading_green_00 = 2131232486;
  public static final int zebra_common_loading_green_01 = 2131232487;
  public static final int zebra_common_loading_green_02 = 2131232488;
  public static final int zebra_common_loading_green_03 = 2131232489;
  public static final int zebra_common_loading_green_04 = 2131232490;
  public static final int zebra_common_loading_green_05 = 2131232491;
  public static final int zebra_common_loading_green_06 = 2131232492;
  public static final int zebra_common_loading_green_07 = 2131232493;
  public static final int zebra_common_loading_green_08 = 2131232494;
  public static final int zebra_common_loading_green_09 = 2131232495;
  public static final int zebra_common_loading_green_10 = 2131232496;
  public static final int zebra_common_loading_green_11 = 2131232497;
  public static final int zebra_common_loading_green_12 = 2131232498;
  public static final int zebra_common_loading_green_13 = 2131232499;
  public static final int zebra_common_loading_green_14 = 2131232500;
  public static final int zebra_common_loading_green_15 = 2131232501;
  public static final int zebra_common_loading_green_16 = 2131232502;
  public static final int zebra_common_loading_green_17 = 2131232503;
  public static final int zebra_common_loading_green_18 = 2131232504;
  public static final int zebra_common_loading_green_19 = 2131232505;
  public static final int zebra_common_loading_green_20 = 2131232506;
  public static final int zebra_common_loading_green_21 = 2131232507;
  public static final int zebra_common_loading_green_22 = 2131232508;
  public static final int zebra_common_loading_green_23 = 2131232509;
  /**
   * This trio, 2131232510 to 2131232512, mirrors ytktoast_dialog_image and its _right and _wrong
   * forms at 2131232396 to 2131232398. The ids are distinct and 114 apart.
   */
  public static final int zebra_dialog_image = 2131232510;
  public static final int zebra_dialog_image_right = 2131232511;
  public static final int zebra_dialog_image_wrong = 2131232512;
  public static final int zebra_logo_with_text_horizontal = 2131232513;
  public static final int zebra_moment_share_label = 2131232514;
  public static final int zebra_moment_share_play_icon = 2131232515;
  public static final int zebra_music_select_bottom_line = 2131232516;
  public static final int zebra_toast_bg = 2131232517;
  public static final int zebra_toast_failed = 2131232518;
  public static final int zebra_toast_tip = 2131232519;
  public static final int zebra_toast_warning = 2131232520;
  /**
   * The seventeen zebra_video_ names fill 2131232521 to 2131232537 without a break.
   */
  public static final int zebra_video_back_white = 2131232521;
  public static final int zebra_video_challenge_icon = 2131232522;
  public static final int zebra_video_children_protect_button_bg = 2131232523;
  public static final int zebra_video_content_feedback_icon = 2131232524;
  public static final int zebra_video_delete_icon = 2131232525;
  public static final int zebra_video_dialog_cancle_icon = 2131232526;
  public static final int zebra_video_no_create_moment_dialog_button_bg = 2131232527;
  public static final int zebra_video_no_create_moment_permission_icon = 2131232528;
  public static final int zebra_video_overtime_icon = 2131232529;
  public static final int zebra_video_play_icon = 2131232530;
  public static final int zebra_video_remake = 2131232531;
  public static final int zebra_video_rest_time_icon = 2131232532;
  public static final int zebra_video_save_icon = 2131232533;
  public static final int zebra_video_share_default_pic = 2131232534;
  public static final int zebra_video_share_icon = 2131232535;
  public static final int zebra_video_share_mini_default_pic = 2131232536;
  public static final int zebra_video_uninterest_icon = 2131232537;
  /**
   * 2131232538 has no name here, so the zvp_ names begin at 2131232539.
   */
  public static final int zvp_default_video_node_icon = 2131232539;
  public static final int zvp_default_video_node_prepare = 2131232540;
  /**
   * Highest value in the class. The ids span 2131230970 to 2131232541, and 2131232541 is still
   * 16251106 below Integer.MAX_VALUE, so adding a small frame or avatar index to a run's base
   * stays within int range.
   */
  public static final int zvp_episode_progress_question_point = 2131232541;

  // These ids are assigned at class initialization rather than as compile-time constants.
  static {
    // 2131231078 lies between ai_oral_mission_list_hd_background at 2131231077 and
    // ai_oral_mission_list_phone_interval at 2131231079, so the ascending sequence has no break
    // here. Each of these four assignments must run exactly once: a blank static final left
    // unassigned or assigned twice does not compile.
    ai_oral_mission_list_new_ic = 2131231078;
    // 2131231623 lies between home_hd_mission_scroll_to_top at 2131231622 and home_misc_header at
    // 2131231624.
    home_hd_top_bg = 2131231623;
    // 2131231627 lies between home_misc_header_hd at 2131231626 and home_mission_header at
    // 2131231628.
    home_misc_header_to_login = 2131231627;
    // 2131231995 lies between mvrx_shape_bg_debug_toggle at 2131231994 and navigation_empty_icon
    // at 2131231996.
    my_banma_photo = 2131231995;
  }
}
