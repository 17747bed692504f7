/*
 * Republishes Android drawable resource ids. Each of the 1169 public static final int fields
 * copies the R.drawable field of the same name, so once this class is initialized DrawableIds.x
 * and R.drawable.x hold the same int. 1081 fields get their value in their own declaration. The
 * other 88 are blank finals, and the static block at the end assigns each of them on one line. For
 * callers the two styles differ: a declaration initializer gives a compile-time constant exactly
 * when the R.drawable field it reads is one, and a blank final never does.
 */
package unnamed;

/**
 * Holds only static fields, so instances carry no state, and being final it cannot be subclassed;
 * with no constructor written, Java supplies a public no-argument one. The file has no imports, so
 * every unqualified R here resolves inside package unnamed. Moving this class to another package
 * leaves every initializer unresolved until R is imported or qualified.
 */
public final class DrawableIds {
	/**
	 * First of the declaration-initialized fields. If R.drawable declares this field as a constant
	 * variable, this one becomes a constant too, and javac copies the int into each caller at
	 * compile time. A caller compiled against one build of R then keeps that number until it is
	 * recompiled. If R.drawable's field is not constant, this initializer runs during class
	 * initialization, in textual order with the others.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
	public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
	public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
	/**
	 * A field and its _anim twin are independent ints, and nothing in this class links one to the
	 * other, so code that needs both must name both fields.
	 */
	public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
	public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
	/**
	 * The digits in _000 and _015 belong to the resource names only. No arithmetic relates the two
	 * ids, and nothing here makes their values follow the order of their names.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
	public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
	public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
	public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
	public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
	public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
	/**
	 * The field type is a bare int with no resource-type annotation, so the compiler cannot tell a
	 * drawable id from any other int. Passing one of these where another kind of id is expected
	 * compiles, and the mismatch only appears when Android's resource lookup runs.
	 */
	public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = R.drawable.abc_control_background_material;
	public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
	public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
	public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
	public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
	public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
	public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
	public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
	public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
	/**
	 * A field initialized in place like this one can serve as a switch case label only when javac
	 * sees it as a constant, and that depends on how R.drawable declares the field it copies. The
	 * blank finals further down can never be case labels. Moving a field from this style to the
	 * blank style can therefore turn a compiling switch into an error.
	 */
	public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;
	public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
	public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
	public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
	public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
	public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
	public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
	public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
	public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
	public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
	public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
	public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
	public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
	public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
	public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
	public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
	public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
	public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
	public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
	public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
	public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
	public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
	public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
	public static final int abc_vector_test = R.drawable.abc_vector_test;
	/**
	 * First blank final. Its only assignment sits in the static block, and javac rejects the class
	 * if that line is removed (never assigned) or duplicated (assigned twice). A new field written
	 * without an initializer likewise needs its own line in that block. Reading this field from
	 * another class compiles to a run-time field access, which first forces DrawableIds to be
	 * initialized if it has not been yet.
	 */
	public static final int about_logo;
	/**
	 * The two styles are interleaved by name throughout the class, so the only way to see which
	 * style a field uses is whether its line has an initializer.
	 */
	public static final int add_favorite_song_toast_bg = R.drawable.add_favorite_song_toast_bg;
	public static final int add_in_favorite = R.drawable.add_in_favorite;
	public static final int add_normal = R.drawable.add_normal;
	public static final int add_selected = R.drawable.add_selected;
	/**
	 * The ai_oral_hd_ tag fields are all blank, and their static-block lines follow the same order
	 * as these declarations. That order carries no meaning, since no assignment reads another
	 * field of this class, but keeping it makes each declaration easy to match with its line.
	 */
	public static final int ai_oral_hd_mission_tag_bg_left;
	public static final int ai_oral_hd_mission_tag_bg_middle;
	public static final int ai_oral_hd_mission_tag_bg_right;
	public static final int ai_oral_hd_mission_tag_locate;
	public static final int ai_oral_hd_mission_tag_separator_selected;
	public static final int ai_oral_hd_mission_tag_separator_unselected;
	public static final int ai_oral_history_ic;
	public static final int ai_oral_ket_practice_finished_ic;
	public static final int ai_oral_ket_practice_new;
	/**
	 * Turning a field like this into a blank final (dropping the initializer and adding a
	 * static-block line) keeps its value. Callers compiled afterwards then read it at run time
	 * instead of inlining it, and each such read also begins to trigger this class's
	 * initialization.
	 */
	public static final int ai_oral_mission_active = R.drawable.ai_oral_mission_active;
	public static final int ai_oral_mission_finished = R.drawable.ai_oral_mission_finished;
	public static final int ai_oral_mission_finished_status_bg;
	public static final int ai_oral_mission_learned_ic;
	public static final int ai_oral_mission_list_failed_ic = R.drawable.ai_oral_mission_list_failed_ic;
	public static final int ai_oral_mission_list_hd_background = R.drawable.ai_oral_mission_list_hd_background;
	public static final int ai_oral_mission_list_new_ic;
	public static final int ai_oral_mission_list_phone_interval;
	/**
	 * The _hd and _phone placeholders are separate blank fields with separate assignments.
	 * Choosing between them is left to whoever reads them, because nothing in this class selects
	 * one by device.
	 */
	public static final int ai_oral_mission_list_placeholder_hd;
	public static final int ai_oral_mission_list_placeholder_phone;
	public static final int ai_oral_mission_list_upgrade_ic;
	public static final int ai_oral_mission_lock_ic;
	public static final int ai_oral_mission_locked = R.drawable.ai_oral_mission_locked;
	public static final int ai_oral_mission_selected_bg_phone = R.drawable.ai_oral_mission_selected_bg_phone;
	/**
	 * This run matches the ai_oral_hd_ tag run above suffix for suffix, and is also entirely
	 * blank-final; each of its six lines has a matching assignment in the static block.
	 */
	public static final int ai_oral_phone_mission_tag_bg_left;
	public static final int ai_oral_phone_mission_tag_bg_middle;
	public static final int ai_oral_phone_mission_tag_bg_right;
	public static final int ai_oral_phone_mission_tag_locate;
	public static final int ai_oral_phone_mission_tag_separator_selected;
	public static final int ai_oral_phone_mission_tag_separator_unselected;
	public static final int ai_oral_set_study_plan_ic;
	/**
	 * Each initializer names an R.drawable field directly, so renaming or deleting a drawable
	 * resource makes the matching line here fail to compile. The break therefore shows up in this
	 * class before it reaches any caller.
	 */
	public static final int aioral_common_shape_bg_white_rounded = R.drawable.aioral_common_shape_bg_white_rounded;
	public static final int animation_remark_cover = R.drawable.animation_remark_cover;
	public static final int ape_icon_default_avatar = R.drawable.ape_icon_default_avatar;
	public static final int ape_shape_edit_text_cursor = R.drawable.ape_shape_edit_text_cursor;
	public static final int auth_login_banner_placeholder = R.drawable.auth_login_banner_placeholder;
	public static final int auth_login_button_bg = R.drawable.auth_login_button_bg;
	public static final int auth_login_close = R.drawable.auth_login_close;
	public static final int auth_login_phone_number_bg = R.drawable.auth_login_phone_number_bg;
	public static final int auth_login_tip_bg = R.drawable.auth_login_tip_bg;
	public static final int auth_login_tip_triangle = R.drawable.auth_login_tip_triangle;
	public static final int avd_hide_password = R.drawable.avd_hide_password;
	public static final int avd_show_password = R.drawable.avd_show_password;
	public static final int baby_birthday_down_arrow = R.drawable.baby_birthday_down_arrow;
	/**
	 * After initialization DrawableIds.back equals R.drawable.back, as holds for every field, so
	 * ids taken from either class can be compared with == or mixed freely.
	 */
	public static final int back = R.drawable.back;
	public static final int background_share_grid_layout = R.drawable.background_share_grid_layout;
	public static final int banner_placeholder = R.drawable.banner_placeholder;
	public static final int bg_chapter_result_again_container = R.drawable.bg_chapter_result_again_container;
	public static final int bg_chapter_result_next_container = R.drawable.bg_chapter_result_next_container;
	public static final int bg_list_item_pressed = R.drawable.bg_list_item_pressed;
	public static final int bg_misc_diamond = R.drawable.bg_misc_diamond;
	public static final int bg_more_menu = R.drawable.bg_more_menu;
	public static final int bg_navibar_empty = R.drawable.bg_navibar_empty;
	public static final int bg_notification = R.drawable.bg_notification;
	public static final int birth_picker_bg = R.drawable.birth_picker_bg;
	public static final int birth_picker_mask = R.drawable.birth_picker_mask;
	public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
	public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
	public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
	public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
	public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
	public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
	public static final int cancel_btn = R.drawable.cancel_btn;
	public static final int capsule_2d_bg = R.drawable.capsule_2d_bg;
	public static final int chinese_episode_icon_back = R.drawable.chinese_episode_icon_back;
	public static final int chinese_episode_trumpet_1 = R.drawable.chinese_episode_trumpet_1;
	public static final int chinese_episode_trumpet_2 = R.drawable.chinese_episode_trumpet_2;
	public static final int chinese_episode_trumpet_3 = R.drawable.chinese_episode_trumpet_3;
	public static final int chinese_episode_trumpet_gray = R.drawable.chinese_episode_trumpet_gray;
	public static final int chinese_episode_trumpet_gray_hd = R.drawable.chinese_episode_trumpet_gray_hd;
	public static final int chinese_episode_trumpet_hd_1 = R.drawable.chinese_episode_trumpet_hd_1;
	public static final int chinese_episode_trumpet_hd_2 = R.drawable.chinese_episode_trumpet_hd_2;
	public static final int chinese_episode_trumpet_hd_3 = R.drawable.chinese_episode_trumpet_hd_3;
	/**
	 * The four score fields are independent ids. Turning an int score into one of them needs an
	 * explicit mapping such as a switch or table: a score of 2 must map to chinese_point_score_2
	 * by lookup. Computing chinese_point_score_0 + 2 relies on id spacing that nothing in this
	 * class establishes.
	 */
	public static final int chinese_point_score_0 = R.drawable.chinese_point_score_0;
	public static final int chinese_point_score_1 = R.drawable.chinese_point_score_1;
	public static final int chinese_point_score_2 = R.drawable.chinese_point_score_2;
	public static final int chinese_point_score_3 = R.drawable.chinese_point_score_3;
	public static final int chn_episode_bg_quiz_coin = R.drawable.chn_episode_bg_quiz_coin;
	public static final int chn_record_button_disable = R.drawable.chn_record_button_disable;
	public static final int code_edit_bg = R.drawable.code_edit_bg;
	public static final int code_edit_cursor_bg = R.drawable.code_edit_cursor_bg;
	public static final int coin_bg_full = R.drawable.coin_bg_full;
	public static final int collapse_button_bg = R.drawable.collapse_button_bg;
	public static final int common_empty_ic;
	public static final int common_failed_tip = R.drawable.common_failed_tip;
	public static final int common_logo_slogan_without_qr = R.drawable.common_logo_slogan_without_qr;
	/**
	 * common_no_network_ic and common_request_error_ic are blank like common_empty_ic above, while
	 * common_failed_tip between them is initialized in place. A read of any of the three blank
	 * ones from another class initializes DrawableIds. A read of common_failed_tip alone, if javac
	 * inlined it, compiles to a literal int and leaves DrawableIds uninitialized.
	 */
	public static final int common_no_network_ic;
	public static final int common_request_error_ic;
	public static final int common_shape_bg_green_btn = R.drawable.common_shape_bg_green_btn;
	public static final int common_shape_bg_white_btn = R.drawable.common_shape_bg_white_btn;
	public static final int common_shape_bg_white_rounded = R.drawable.common_shape_bg_white_rounded;
	public static final int common_shape_bg_white_rounded_16_topleft_topright = R.drawable.common_shape_bg_white_rounded_16_topleft_topright;
	public static final int common_shape_bg_white_rounded_20 = R.drawable.common_shape_bg_white_rounded_20;
	/**
	 * The suffixes of these brightness fields are part of the names only; no numeric bounds are
	 * stored with them, so any choice among the seven must be coded by the reader.
	 */
	public static final int conanlive_brightness_i0_e10 = R.drawable.conanlive_brightness_i0_e10;
	public static final int conanlive_brightness_i10_e20 = R.drawable.conanlive_brightness_i10_e20;
	public static final int conanlive_brightness_i20_e30 = R.drawable.conanlive_brightness_i20_e30;
	public static final int conanlive_brightness_i30_e50 = R.drawable.conanlive_brightness_i30_e50;
	public static final int conanlive_brightness_i50_e70 = R.drawable.conanlive_brightness_i50_e70;
	public static final int conanlive_brightness_i70_e85 = R.drawable.conanlive_brightness_i70_e85;
	public static final int conanlive_brightness_i85_i100 = R.drawable.conanlive_brightness_i85_i100;
	public static final int conanlive_busy = R.drawable.conanlive_busy;
	public static final int conanlive_chat_icon_awesome_small = R.drawable.conanlive_chat_icon_awesome_small;
	public static final int conanlive_chat_icon_happy_small = R.drawable.conanlive_chat_icon_happy_small;
	public static final int conanlive_chat_icon_unhappy_small = R.drawable.conanlive_chat_icon_unhappy_small;
	public static final int conanlive_dialog_progress_loading = R.drawable.conanlive_dialog_progress_loading;
	public static final int conanlive_dialog_progress_loading_succeed = R.drawable.conanlive_dialog_progress_loading_succeed;
	public static final int conanlive_dialog_shape_common_bg_noborder = R.drawable.conanlive_dialog_shape_common_bg_noborder;
	public static final int conanlive_gesture_guide_image_1 = R.drawable.conanlive_gesture_guide_image_1;
	public static final int conanlive_gesture_guide_image_2 = R.drawable.conanlive_gesture_guide_image_2;
	public static final int conanlive_gesture_guide_image_3 = R.drawable.conanlive_gesture_guide_image_3;
	public static final int conanlive_gesture_guide_image_4 = R.drawable.conanlive_gesture_guide_image_4;
	public static final int conanlive_icon_play_point = R.drawable.conanlive_icon_play_point;
	public static final int conanlive_keynote_page_degraded = R.drawable.conanlive_keynote_page_degraded;
	public static final int conanlive_mic_voice0 = R.drawable.conanlive_mic_voice0;
	public static final int conanlive_mic_voice1 = R.drawable.conanlive_mic_voice1;
	public static final int conanlive_mic_voice2 = R.drawable.conanlive_mic_voice2;
	public static final int conanlive_mic_voice3 = R.drawable.conanlive_mic_voice3;
	public static final int conanlive_mic_voice4 = R.drawable.conanlive_mic_voice4;
	public static final int conanlive_point_hand = R.drawable.conanlive_point_hand;
	public static final int conanlive_point_pen = R.drawable.conanlive_point_pen;
	public static final int conanlive_progress_strip_background_bg = R.drawable.conanlive_progress_strip_background_bg;
	public static final int conanlive_progress_strip_played_bg = R.drawable.conanlive_progress_strip_played_bg;
	public static final int conanlive_progress_strip_toplay_bg = R.drawable.conanlive_progress_strip_toplay_bg;
	public static final int conanlive_rotate_progress = R.drawable.conanlive_rotate_progress;
	public static final int conanlive_selector_common_dialog_btn = R.drawable.conanlive_selector_common_dialog_btn;
	public static final int conanlive_selector_common_dialog_btn_left = R.drawable.conanlive_selector_common_dialog_btn_left;
	public static final int conanlive_selector_common_dialog_btn_right = R.drawable.conanlive_selector_common_dialog_btn_right;
	public static final int conanlive_shape_common_dialog_btn = R.drawable.conanlive_shape_common_dialog_btn;
	public static final int conanlive_shape_common_dialog_btn_left = R.drawable.conanlive_shape_common_dialog_btn_left;
	public static final int conanlive_shape_common_dialog_btn_left_pressed = R.drawable.conanlive_shape_common_dialog_btn_left_pressed;
	public static final int conanlive_shape_common_dialog_btn_pressed = R.drawable.conanlive_shape_common_dialog_btn_pressed;
	public static final int conanlive_shape_common_dialog_btn_right = R.drawable.conanlive_shape_common_dialog_btn_right;
	public static final int conanlive_shape_common_dialog_btn_right_pressed = R.drawable.conanlive_shape_common_dialog_btn_right_pressed;
	public static final int conanlive_shape_dialog_bg = R.drawable.conanlive_shape_dialog_bg;
	public static final int conanlive_shape_gesture_progress_bar = R.drawable.conanlive_shape_gesture_progress_bar;
	public static final int conanlive_shape_show_common_gesture = R.drawable.conanlive_shape_show_common_gesture;
	public static final int conanlive_shape_show_video_gesture = R.drawable.conanlive_shape_show_video_gesture;
	public static final int conanlive_speed_button_bg = R.drawable.conanlive_speed_button_bg;
	public static final int conanlive_volume_e0_e30 = R.drawable.conanlive_volume_e0_e30;
	public static final int conanlive_volume_i0 = R.drawable.conanlive_volume_i0;
	public static final int conanlive_volume_i30_e70 = R.drawable.conanlive_volume_i30_e70;
	public static final int conanlive_volume_i70_i100 = R.drawable.conanlive_volume_i70_i100;
	public static final int corners = R.drawable.corners;
	public static final int country_code_bg = R.drawable.country_code_bg;
	public static final int country_code_close = R.drawable.country_code_close;
	public static final int country_code_hd_bg = R.drawable.country_code_hd_bg;
	public static final int country_code_list_scrollbar_bg = R.drawable.country_code_list_scrollbar_bg;
	public static final int coupon_code_shape_bg_white_rounded = R.drawable.coupon_code_shape_bg_white_rounded;
	public static final int coupon_redeem_clear_icon = R.drawable.coupon_redeem_clear_icon;
	public static final int crop_left_bottom_icon = R.drawable.crop_left_bottom_icon;
	public static final int crop_left_top_icon = R.drawable.crop_left_top_icon;
	public static final int crop_right_bottom_icon = R.drawable.crop_right_bottom_icon;
	public static final int crop_right_top = R.drawable.crop_right_top;
	public static final int curry_about_logo = R.drawable.curry_about_logo;
	public static final int daily_calc_alarm_clock_one = R.drawable.daily_calc_alarm_clock_one;
	public static final int daily_calc_answer_view_bg = R.drawable.daily_calc_answer_view_bg;
	public static final int daily_calc_answer_view_center_rect_bg = R.drawable.daily_calc_answer_view_center_rect_bg;
	public static final int daily_calc_default_avatar = R.drawable.daily_calc_default_avatar;
	public static final int daily_calc_guide_bg = R.drawable.daily_calc_guide_bg;
	public static final int daily_calc_guide_btn_bg = R.drawable.daily_calc_guide_btn_bg;
	public static final int debug_button_bg_dark = R.drawable.debug_button_bg_dark;
	public static final int design_fab_background = R.drawable.design_fab_background;
	public static final int design_ic_visibility = R.drawable.design_ic_visibility;
	public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
	public static final int design_password_eye = R.drawable.design_password_eye;
	public static final int design_snackbar_background = R.drawable.design_snackbar_background;
	public static final int dialog_cancel_btn = R.drawable.dialog_cancel_btn;
	public static final int dialog_image_placeholder = R.drawable.dialog_image_placeholder;
	public static final int dialog_protocol_bg = R.drawable.dialog_protocol_bg;
	public static final int dialog_shape_common_bg_noborder = R.drawable.dialog_shape_common_bg_noborder;
	public static final int dialog_shape_white_rounded_bg = R.drawable.dialog_shape_white_rounded_bg;
	public static final int download_dialog_bg = R.drawable.download_dialog_bg;
	public static final int download_progress_drawable = R.drawable.download_progress_drawable;
	public static final int empty_view_default_image_full = R.drawable.empty_view_default_image_full;
	public static final int empty_view_default_image_half = R.drawable.empty_view_default_image_half;
	public static final int episode_bg_quiz_coin_solid = R.drawable.episode_bg_quiz_coin_solid;
	public static final int episode_chapter_cover_math_daily_calc = R.drawable.episode_chapter_cover_math_daily_calc;
	public static final int episode_correct_answer = R.drawable.episode_correct_answer;
	public static final int episode_icon_again = R.drawable.episode_icon_again;
	public static final int episode_icon_refresh_tv = R.drawable.episode_icon_refresh_tv;
	public static final int episode_icon_refresh_tv_white = R.drawable.episode_icon_refresh_tv_white;
	public static final int episode_icon_share_activity_done = R.drawable.episode_icon_share_activity_done;
	public static final int episode_icon_tv = R.drawable.episode_icon_tv;
	public static final int episode_icon_tv_connected = R.drawable.episode_icon_tv_connected;
	public static final int episode_icon_tv_video = R.drawable.episode_icon_tv_video;
	public static final int episode_icon_video_pause = R.drawable.episode_icon_video_pause;
	public static final int episode_icon_video_play = R.drawable.episode_icon_video_play;
	public static final int episode_icon_wechat_timeline_white = R.drawable.episode_icon_wechat_timeline_white;
	public static final int episode_jigsaw_bg_chocolate = R.drawable.episode_jigsaw_bg_chocolate;
	public static final int episode_jigsaw_bg_merged_chocolate = R.drawable.episode_jigsaw_bg_merged_chocolate;
	public static final int episode_jigsaw_bg_merged_yellow = R.drawable.episode_jigsaw_bg_merged_yellow;
	public static final int episode_jigsaw_bg_yellow = R.drawable.episode_jigsaw_bg_yellow;
	public static final int episode_jigsaw_left_brown = R.drawable.episode_jigsaw_left_brown;
	public static final int episode_jigsaw_left_chocolate = R.drawable.episode_jigsaw_left_chocolate;
	public static final int episode_jigsaw_left_yellow = R.drawable.episode_jigsaw_left_yellow;
	public static final int episode_jigsaw_right_brown = R.drawable.episode_jigsaw_right_brown;
	public static final int episode_jigsaw_right_chocolate = R.drawable.episode_jigsaw_right_chocolate;
	public static final int episode_jigsaw_right_yellow = R.drawable.episode_jigsaw_right_yellow;
	public static final int episode_music_appreciate_report_img = R.drawable.episode_music_appreciate_report_img;
	public static final int episode_report_frame = R.drawable.episode_report_frame;
	public static final int episode_shape_bg_13 = R.drawable.episode_shape_bg_13;
	public static final int episode_shape_bg_14 = R.drawable.episode_shape_bg_14;
	public static final int episode_shape_bg_32 = R.drawable.episode_shape_bg_32;
	public static final int episode_shape_bg_quality = R.drawable.episode_shape_bg_quality;
	public static final int episode_shape_bg_speed = R.drawable.episode_shape_bg_speed;
	public static final int episode_shape_bg_speed_hd = R.drawable.episode_shape_bg_speed_hd;
	public static final int episode_shape_bg_switch_quality = R.drawable.episode_shape_bg_switch_quality;
	public static final int episode_shape_bg_switch_speed = R.drawable.episode_shape_bg_switch_speed;
	public static final int episode_shape_bg_video_dialog = R.drawable.episode_shape_bg_video_dialog;
	public static final int episode_shape_bg_video_gradient_bottom = R.drawable.episode_shape_bg_video_gradient_bottom;
	public static final int episode_shape_bg_video_gradient_top = R.drawable.episode_shape_bg_video_gradient_top;
	public static final int episode_shape_waiting_dot = R.drawable.episode_shape_waiting_dot;
	public static final int episode_subtitle_off_new = R.drawable.episode_subtitle_off_new;
	public static final int episode_subtitle_on = R.drawable.episode_subtitle_on;
	public static final int episode_subtitle_on_new = R.drawable.episode_subtitle_on_new;
	public static final int exhibit_anim_mission_loading = R.drawable.exhibit_anim_mission_loading;
	public static final int exhibit_anim_playing_voice_comment = R.drawable.exhibit_anim_playing_voice_comment;
	/**
	 * The run from _00 to _23 is 24 separate fields with no array around them. Code that needs
	 * them as a sequence must list all 24 names, and stepping from the _00 id by adding 1 is not
	 * backed by anything here.
	 */
	public static final int exhibit_icon_mission_loading_00 = R.drawable.exhibit_icon_mission_loading_00;
	public static final int exhibit_icon_mission_loading_01 = R.drawable.exhibit_icon_mission_loading_01;
	public static final int exhibit_icon_mission_loading_02 = R.drawable.exhibit_icon_mission_loading_02;
	public static final int exhibit_icon_mission_loading_03 = R.drawable.exhibit_icon_mission_loading_03;
	public static final int exhibit_icon_mission_loading_04 = R.drawable.exhibit_icon_mission_loading_04;
	public static final int exhibit_icon_mission_loading_05 = R.drawable.exhibit_icon_mission_loading_05;
	public static final int exhibit_icon_mission_loading_06 = R.drawable.exhibit_icon_mission_loading_06;
	public static final int exhibit_icon_mission_loading_07 = R.drawable.exhibit_icon_mission_loading_07;
	public static final int exhibit_icon_mission_loading_08 = R.drawable.exhibit_icon_mission_loading_08;
	public static final int exhibit_icon_mission_loading_09 = R.drawable.exhibit_icon_mission_loading_09;
	public static final int exhibit_icon_mission_loading_10 = R.drawable.exhibit_icon_mission_loading_10;
	public static final int exhibit_icon_mission_loading_11 = R.drawable.exhibit_icon_mission_loading_11;
	public static final int exhibit_icon_mission_loading_12 = R.drawable.exhibit_icon_mission_loading_12;
	public static final int exhibit_icon_mission_loading_13 = R.drawable.exhibit_icon_mission_loading_13;
	public static final int exhibit_icon_mission_loading_14 = R.drawable.exhibit_icon_mission_loading_14;
	public static final int exhibit_icon_mission_loading_15 = R.drawable.exhibit_icon_mission_loading_15;
	public static final int exhibit_icon_mission_loading_16 = R.drawable.exhibit_icon_mission_loading_16;
	public static final int exhibit_icon_mission_loading_17 = R.drawable.exhibit_icon_mission_loading_17;
	public static final int exhibit_icon_mission_loading_18 = R.drawable.exhibit_icon_mission_loading_18;
	public static final int exhibit_icon_mission_loading_19 = R.drawable.exhibit_icon_mission_loading_19;
	public static final int exhibit_icon_mission_loading_20 = R.drawable.exhibit_icon_mission_loading_20;
	public static final int exhibit_icon_mission_loading_21 = R.drawable.exhibit_icon_mission_loading_21;
	public static final int exhibit_icon_mission_loading_22 = R.drawable.exhibit_icon_mission_loading_22;
	public static final int exhibit_icon_mission_loading_23 = R.drawable.exhibit_icon_mission_loading_23;
	public static final int exhibit_icon_video_like_00 = R.drawable.exhibit_icon_video_like_00;
	public static final int exhibit_icon_video_like_29 = R.drawable.exhibit_icon_video_like_29;
	public static final int exhibit_icon_voice_play_0 = R.drawable.exhibit_icon_voice_play_0;
	public static final int exhibit_icon_voice_play_1 = R.drawable.exhibit_icon_voice_play_1;
	public static final int exhibit_icon_voice_play_2 = R.drawable.exhibit_icon_voice_play_2;
	public static final int exhibit_shape_bg_new_comment_tip = R.drawable.exhibit_shape_bg_new_comment_tip;
	public static final int exhibit_video_load = R.drawable.exhibit_video_load;
	public static final int exhibit_video_loading_bar_anim = R.drawable.exhibit_video_loading_bar_anim;
	public static final int exhibit_voice_comment_downloading = R.drawable.exhibit_voice_comment_downloading;
	/**
	 * The exo_ fields fall into several families (controls_, ic_, icon_, notification_,
	 * styled_controls_) that reuse suffixes such as play, pause and rewind. Matching suffixes do
	 * not make the ids equal, so picking the family is part of picking the field.
	 */
	public static final int exo_controls_fastforward = R.drawable.exo_controls_fastforward;
	public static final int exo_controls_fullscreen_enter = R.drawable.exo_controls_fullscreen_enter;
	public static final int exo_controls_fullscreen_exit = R.drawable.exo_controls_fullscreen_exit;
	public static final int exo_controls_next = R.drawable.exo_controls_next;
	public static final int exo_controls_pause = R.drawable.exo_controls_pause;
	public static final int exo_controls_play = R.drawable.exo_controls_play;
	public static final int exo_controls_previous = R.drawable.exo_controls_previous;
	public static final int exo_controls_repeat_all = R.drawable.exo_controls_repeat_all;
	public static final int exo_controls_repeat_off = R.drawable.exo_controls_repeat_off;
	public static final int exo_controls_repeat_one = R.drawable.exo_controls_repeat_one;
	public static final int exo_controls_rewind = R.drawable.exo_controls_rewind;
	public static final int exo_controls_shuffle_off = R.drawable.exo_controls_shuffle_off;
	public static final int exo_controls_shuffle_on = R.drawable.exo_controls_shuffle_on;
	public static final int exo_controls_vr = R.drawable.exo_controls_vr;
	public static final int exo_edit_mode_logo = R.drawable.exo_edit_mode_logo;
	public static final int exo_ic_audiotrack = R.drawable.exo_ic_audiotrack;
	public static final int exo_ic_check = R.drawable.exo_ic_check;
	public static final int exo_ic_chevron_left = R.drawable.exo_ic_chevron_left;
	public static final int exo_ic_chevron_right = R.drawable.exo_ic_chevron_right;
	public static final int exo_ic_default_album_image = R.drawable.exo_ic_default_album_image;
	public static final int exo_ic_forward = R.drawable.exo_ic_forward;
	public static final int exo_ic_fullscreen_enter = R.drawable.exo_ic_fullscreen_enter;
	public static final int exo_ic_fullscreen_exit = R.drawable.exo_ic_fullscreen_exit;
	public static final int exo_ic_pause_circle_filled = R.drawable.exo_ic_pause_circle_filled;
	public static final int exo_ic_play_circle_filled = R.drawable.exo_ic_play_circle_filled;
	public static final int exo_ic_rewind = R.drawable.exo_ic_rewind;
	public static final int exo_ic_settings = R.drawable.exo_ic_settings;
	public static final int exo_ic_skip_next = R.drawable.exo_ic_skip_next;
	public static final int exo_ic_skip_previous = R.drawable.exo_ic_skip_previous;
	public static final int exo_ic_speed = R.drawable.exo_ic_speed;
	public static final int exo_ic_subtitle_off = R.drawable.exo_ic_subtitle_off;
	public static final int exo_ic_subtitle_on = R.drawable.exo_ic_subtitle_on;
	public static final int exo_icon_circular_play = R.drawable.exo_icon_circular_play;
	public static final int exo_icon_fastforward = R.drawable.exo_icon_fastforward;
	public static final int exo_icon_fullscreen_enter = R.drawable.exo_icon_fullscreen_enter;
	public static final int exo_icon_fullscreen_exit = R.drawable.exo_icon_fullscreen_exit;
	public static final int exo_icon_next = R.drawable.exo_icon_next;
	public static final int exo_icon_pause = R.drawable.exo_icon_pause;
	public static final int exo_icon_play = R.drawable.exo_icon_play;
	public static final int exo_icon_previous = R.drawable.exo_icon_previous;
	public static final int exo_icon_repeat_all = R.drawable.exo_icon_repeat_all;
	public static final int exo_icon_repeat_off = R.drawable.exo_icon_repeat_off;
	public static final int exo_icon_repeat_one = R.drawable.exo_icon_repeat_one;
	public static final int exo_icon_rewind = R.drawable.exo_icon_rewind;
	public static final int exo_icon_shuffle_off = R.drawable.exo_icon_shuffle_off;
	public static final int exo_icon_shuffle_on = R.drawable.exo_icon_shuffle_on;
	public static final int exo_icon_stop = R.drawable.exo_icon_stop;
	public static final int exo_icon_vr = R.drawable.exo_icon_vr;
	public static final int exo_notification_fastforward = R.drawable.exo_notification_fastforward;
	public static final int exo_notification_next = R.drawable.exo_notification_next;
	public static final int exo_notification_pause = R.drawable.exo_notification_pause;
	public static final int exo_notification_play = R.drawable.exo_notification_play;
	public static final int exo_notification_previous = R.drawable.exo_notification_previous;
	public static final int exo_notification_rewind = R.drawable.exo_notification_rewind;
	public static final int exo_notification_small_icon = R.drawable.exo_notification_small_icon;
	public static final int exo_notification_stop = R.drawable.exo_notification_stop;
	public static final int exo_ripple_ffwd = R.drawable.exo_ripple_ffwd;
	public static final int exo_ripple_rew = R.drawable.exo_ripple_rew;
	public static final int exo_rounded_rectangle = R.drawable.exo_rounded_rectangle;
	public static final int exo_styled_controls_audiotrack = R.drawable.exo_styled_controls_audiotrack;
	public static final int exo_styled_controls_check = R.drawable.exo_styled_controls_check;
	public static final int exo_styled_controls_fastforward = R.drawable.exo_styled_controls_fastforward;
	public static final int exo_styled_controls_fullscreen_enter = R.drawable.exo_styled_controls_fullscreen_enter;
	public static final int exo_styled_controls_fullscreen_exit = R.drawable.exo_styled_controls_fullscreen_exit;
	public static final int exo_styled_controls_next = R.drawable.exo_styled_controls_next;
	public static final int exo_styled_controls_overflow_hide = R.drawable.exo_styled_controls_overflow_hide;
	public static final int exo_styled_controls_overflow_show = R.drawable.exo_styled_controls_overflow_show;
	public static final int exo_styled_controls_pause = R.drawable.exo_styled_controls_pause;
	public static final int exo_styled_controls_play = R.drawable.exo_styled_controls_play;
	public static final int exo_styled_controls_previous = R.drawable.exo_styled_controls_previous;
	public static final int exo_styled_controls_repeat_all = R.drawable.exo_styled_controls_repeat_all;
	public static final int exo_styled_controls_repeat_off = R.drawable.exo_styled_controls_repeat_off;
	public static final int exo_styled_controls_repeat_one = R.drawable.exo_styled_controls_repeat_one;
	public static final int exo_styled_controls_rewind = R.drawable.exo_styled_controls_rewind;
	public static final int exo_styled_controls_settings = R.drawable.exo_styled_controls_settings;
	public static final int exo_styled_controls_shuffle_off = R.drawable.exo_styled_controls_shuffle_off;
	public static final int exo_styled_controls_shuffle_on = R.drawable.exo_styled_controls_shuffle_on;
	public static final int exo_styled_controls_speed = R.drawable.exo_styled_controls_speed;
	public static final int exo_styled_controls_subtitle_off = R.drawable.exo_styled_controls_subtitle_off;
	public static final int exo_styled_controls_subtitle_on = R.drawable.exo_styled_controls_subtitle_on;
	public static final int exo_styled_controls_vr = R.drawable.exo_styled_controls_vr;
	public static final int expand_picbook_placeholder = R.drawable.expand_picbook_placeholder;
	public static final int frame = R.drawable.frame;
	public static final int gray_circle_line = R.drawable.gray_circle_line;
	public static final int green_stroke_button_click_cover = R.drawable.green_stroke_button_click_cover;
	public static final int hd_dialog_protocol_bg = R.drawable.hd_dialog_protocol_bg;
	/**
	 * hd_misc_back_ic and hd_practice_header are blank finals again. They are never constant
	 * expressions, so neither can appear in a switch case label or an annotation element value,
	 * where Java accepts only constants.
	 */
	public static final int hd_misc_back_ic;
	public static final int hd_practice_header;
	public static final int hd_trial_mission_bg_selected = R.drawable.hd_trial_mission_bg_selected;
	public static final int hd_video_comment_play_icon = R.drawable.hd_video_comment_play_icon;
	/**
	 * The home_ run from here through home_sale_header is entirely blank-final: twelve
	 * declarations whose twelve assignments sit one after another in the static block.
	 */
	public static final int home_app_slogan;
	public static final int home_hd_mission_scroll_to_top;
	public static final int home_hd_top_bg;
	public static final int home_misc_header;
	public static final int home_misc_header_edit;
	public static final int home_misc_header_hd;
	public static final int home_misc_header_to_login;
	public static final int home_mission_header;
	public static final int home_mission_login_ic;
	public static final int home_mission_notice_ic;
	public static final int home_practice_header;
	public static final int home_sale_header;
	public static final int ic_1v1_man = R.drawable.ic_1v1_man;
	public static final int ic_1v1_woman = R.drawable.ic_1v1_woman;
	public static final int ic_all_ai_line = R.drawable.ic_all_ai_line;
	public static final int ic_all_backtop_surface = R.drawable.ic_all_backtop_surface;
	public static final int ic_all_camera_surface = R.drawable.ic_all_camera_surface;
	public static final int ic_all_close_line;
	public static final int ic_all_complete_line = R.drawable.ic_all_complete_line;
	public static final int ic_all_control_play = R.drawable.ic_all_control_play;
	public static final int ic_all_discount_code_line = R.drawable.ic_all_discount_code_line;
	public static final int ic_all_error_surface = R.drawable.ic_all_error_surface;
	public static final int ic_all_gift_line = R.drawable.ic_all_gift_line;
	public static final int ic_all_icon_video_pause = R.drawable.ic_all_icon_video_pause;
	public static final int ic_all_icon_video_play = R.drawable.ic_all_icon_video_play;
	/**
	 * ic_all_left_line is blank-final, while its _black and _white variants just below are
	 * initialized in place. The three name distinct resources, and the difference in style changes
	 * only how callers read them, not their values.
	 */
	public static final int ic_all_left_line;
	public static final int ic_all_left_line_black = R.drawable.ic_all_left_line_black;
	public static final int ic_all_left_line_white = R.drawable.ic_all_left_line_white;
	public static final int ic_all_lock_surface = R.drawable.ic_all_lock_surface;
	public static final int ic_all_notice_surface = R.drawable.ic_all_notice_surface;
	public static final int ic_all_plus_line = R.drawable.ic_all_plus_line;
	public static final int ic_all_rateus_line = R.drawable.ic_all_rateus_line;
	public static final int ic_all_share_line = R.drawable.ic_all_share_line;
	public static final int ic_all_time_line = R.drawable.ic_all_time_line;
	public static final int ic_all_tips_line = R.drawable.ic_all_tips_line;
	public static final int ic_all_translate_surface = R.drawable.ic_all_translate_surface;
	public static final int ic_all_video_lock_line = R.drawable.ic_all_video_lock_line;
	public static final int ic_all_video_unlock_line = R.drawable.ic_all_video_unlock_line;
	public static final int ic_all_volume_line = R.drawable.ic_all_volume_line;
	public static final int ic_arrow_back_black_24 = R.drawable.ic_arrow_back_black_24;
	public static final int ic_arrow_drop_down = R.drawable.ic_arrow_drop_down;
	public static final int ic_call_answer = R.drawable.ic_call_answer;
	public static final int ic_call_answer_low = R.drawable.ic_call_answer_low;
	public static final int ic_call_answer_video = R.drawable.ic_call_answer_video;
	public static final int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;
	public static final int ic_call_decline = R.drawable.ic_call_decline;
	public static final int ic_call_decline_low = R.drawable.ic_call_decline_low;
	public static final int ic_clear_black_24 = R.drawable.ic_clear_black_24;
	public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;
	public static final int ic_close_veryfine = R.drawable.ic_close_veryfine;
	public static final int ic_common_dialog_close = R.drawable.ic_common_dialog_close;
	public static final int ic_comple_calculation_chapter = R.drawable.ic_comple_calculation_chapter;
	public static final int ic_complete_music_appreciate = R.drawable.ic_complete_music_appreciate;
	public static final int ic_course_englishsubject = R.drawable.ic_course_englishsubject;
	public static final int ic_course_finearts = R.drawable.ic_course_finearts;
	public static final int ic_course_handwriting = R.drawable.ic_course_handwriting;
	public static final int ic_course_ko_englishsubject = R.drawable.ic_course_ko_englishsubject;
	public static final int ic_course_ko_thinkingdiscipline = R.drawable.ic_course_ko_thinkingdiscipline;
	public static final int ic_course_musicdiscipline = R.drawable.ic_course_musicdiscipline;
	public static final int ic_course_readingsubject = R.drawable.ic_course_readingsubject;
	public static final int ic_course_science = R.drawable.ic_course_science;
	public static final int ic_course_thinkingdiscipline = R.drawable.ic_course_thinkingdiscipline;
	public static final int ic_course_tuneup_lower = R.drawable.ic_course_tuneup_lower;
	public static final int ic_course_zebracoin = R.drawable.ic_course_zebracoin;
	public static final int ic_current_calculation_chapter = R.drawable.ic_current_calculation_chapter;
	public static final int ic_current_music_appreciate = R.drawable.ic_current_music_appreciate;
	public static final int ic_curriculum_lower_line = R.drawable.ic_curriculum_lower_line;
	public static final int ic_download_finish = R.drawable.ic_download_finish;
	public static final int ic_downloading = R.drawable.ic_downloading;
	public static final int ic_episode_subtitle_off_new = R.drawable.ic_episode_subtitle_off_new;
	public static final int ic_episode_subtitle_on_new = R.drawable.ic_episode_subtitle_on_new;
	public static final int ic_home_hd_no_network = R.drawable.ic_home_hd_no_network;
	/**
	 * Among the home tab icons, course, home, misc and practice each have a select and an unselect
	 * field, all blank-final, while the explore pair is initialized in place. A caller that picks
	 * by selection state reads two fields; for the blank ones each read is a run-time field
	 * access.
	 */
	public static final int ic_home_tab_course_select;
	public static final int ic_home_tab_course_unselect;
	public static final int ic_home_tab_explore_select = R.drawable.ic_home_tab_explore_select;
	public static final int ic_home_tab_explore_unselect = R.drawable.ic_home_tab_explore_unselect;
	public static final int ic_home_tab_home_select;
	public static final int ic_home_tab_home_unselect;
	public static final int ic_home_tab_misc_select;
	public static final int ic_home_tab_misc_unselect;
	public static final int ic_home_tab_new;
	public static final int ic_home_tab_practice_select;
	public static final int ic_home_tab_practice_unselect;
	public static final int ic_home_tab_red_dot;
	public static final int ic_home_tab_scroll_to_top;
	public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;
	public static final int ic_m3_chip_check = R.drawable.ic_m3_chip_check;
	public static final int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;
	public static final int ic_m3_chip_close = R.drawable.ic_m3_chip_close;
	public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
	public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
	public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
	public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
	public static final int ic_notification = R.drawable.ic_notification;
	public static final int ic_notstart_calculation_chapter = R.drawable.ic_notstart_calculation_chapter;
	public static final int ic_notstart_music_appreciate = R.drawable.ic_notstart_music_appreciate;
	public static final int ic_placeholder = R.drawable.ic_placeholder;
	public static final int ic_reading_pen_scan = R.drawable.ic_reading_pen_scan;
	public static final int ic_sale_thickarrow_right = R.drawable.ic_sale_thickarrow_right;
	public static final int ic_search_black_24 = R.drawable.ic_search_black_24;
	public static final int ic_small_thickarrow_right_one = R.drawable.ic_small_thickarrow_right_one;
	public static final int ic_video_back_icon = R.drawable.ic_video_back_icon;
	public static final int ic_writing_pen = R.drawable.ic_writing_pen;
	public static final int icon_delete_normal = R.drawable.icon_delete_normal;
	public static final int icon_delete_selected = R.drawable.icon_delete_selected;
	public static final int icon_dialog_cancel = R.drawable.icon_dialog_cancel;
	public static final int icon_failed_tip = R.drawable.icon_failed_tip;
	public static final int icon_loadmore_retry = R.drawable.icon_loadmore_retry;
	public static final int icon_navibar_back = R.drawable.icon_navibar_back;
	public static final int icon_navibar_back_pressed = R.drawable.icon_navibar_back_pressed;
	public static final int icon_navibar_close = R.drawable.icon_navibar_close;
	public static final int icon_navibar_close_pressed = R.drawable.icon_navibar_close_pressed;
	/**
	 * icon_new_tag is the only blank final among the icon_ fields. Its static-block line comes
	 * right after the home tab icons and before ket_practice_cover_placeholder, which keeps the
	 * block in the same name order as these declarations.
	 */
	public static final int icon_new_tag;
	public static final int icon_right_arrow = R.drawable.icon_right_arrow;
	public static final int icon_share = R.drawable.icon_share;
	public static final int icon_share_douyin = R.drawable.icon_share_douyin;
	public static final int icon_update_new = R.drawable.icon_update_new;
	public static final int icon_upload_avatar = R.drawable.icon_upload_avatar;
	public static final int icon_upload_avatar_camera = R.drawable.icon_upload_avatar_camera;
	public static final int icon_user_point_record_coin = R.drawable.icon_user_point_record_coin;
	public static final int icon_web_authorize_titlebar_back = R.drawable.icon_web_authorize_titlebar_back;
	public static final int image_avatar_camera = R.drawable.image_avatar_camera;
	public static final int image_avatar_camera_bg = R.drawable.image_avatar_camera_bg;
	public static final int indeterminate_static = R.drawable.indeterminate_static;
	public static final int india_login_desc_left_line_bg = R.drawable.india_login_desc_left_line_bg;
	public static final int india_login_desc_right_line_bg = R.drawable.india_login_desc_right_line_bg;
	public static final int invitation_code_bg = R.drawable.invitation_code_bg;
	public static final int invitation_code_cancel_bg = R.drawable.invitation_code_cancel_bg;
	public static final int invitation_code_confirm_bg = R.drawable.invitation_code_confirm_bg;
	public static final int ket_practice_cover_placeholder;
	public static final int keypoint_correct_small = R.drawable.keypoint_correct_small;
	public static final int kiddo_welcome_icon = R.drawable.kiddo_welcome_icon;
	public static final int lesson_bg_coupon = R.drawable.lesson_bg_coupon;
	public static final int lesson_card_cover_placeholder = R.drawable.lesson_card_cover_placeholder;
	public static final int lesson_icon_jump_arrow = R.drawable.lesson_icon_jump_arrow;
	public static final int lesson_icon_restart_small = R.drawable.lesson_icon_restart_small;
	public static final int lesson_icon_star_checked_keypoint = R.drawable.lesson_icon_star_checked_keypoint;
	public static final int lesson_icon_star_checked_report_analysis = R.drawable.lesson_icon_star_checked_report_analysis;
	public static final int lesson_icon_star_keypoint = R.drawable.lesson_icon_star_keypoint;
	public static final int lesson_icon_star_report_analysis = R.drawable.lesson_icon_star_report_analysis;
	public static final int lesson_intro_bg_default = R.drawable.lesson_intro_bg_default;
	public static final int lesson_shape_bg_12 = R.drawable.lesson_shape_bg_12;
	public static final int lesson_shape_bg_7 = R.drawable.lesson_shape_bg_7;
	public static final int lesson_shape_white_bg_round_12 = R.drawable.lesson_shape_white_bg_round_12;
	public static final int lexile_bottom_left_label_bg = R.drawable.lexile_bottom_left_label_bg;
	public static final int lexile_icon = R.drawable.lexile_icon;
	public static final int lexile_icon_with_transparent_border = R.drawable.lexile_icon_with_transparent_border;
	public static final int lexile_top_left_hd_today_label_bg = R.drawable.lexile_top_left_hd_today_label_bg;
	public static final int lexile_top_left_label_bg = R.drawable.lexile_top_left_label_bg;
	public static final int lexile_top_right_episode_cover_label_bg = R.drawable.lexile_top_right_episode_cover_label_bg;
	public static final int lexile_top_right_hd_today_label_bg = R.drawable.lexile_top_right_hd_today_label_bg;
	public static final int lexile_top_right_label_bg = R.drawable.lexile_top_right_label_bg;
	public static final int live_guide_close = R.drawable.live_guide_close;
	public static final int live_mission_empty_bg = R.drawable.live_mission_empty_bg;
	public static final int live_status_living = R.drawable.live_status_living;
	public static final int live_teacher_default_portrait = R.drawable.live_teacher_default_portrait;
	public static final int live_video_mask = R.drawable.live_video_mask;
	public static final int livecast_back = R.drawable.livecast_back;
	public static final int livecast_back_new = R.drawable.livecast_back_new;
	public static final int livecast_score_1 = R.drawable.livecast_score_1;
	public static final int livecast_shape_bg_1 = R.drawable.livecast_shape_bg_1;
	public static final int livecast_shape_bg_8 = R.drawable.livecast_shape_bg_8;
	public static final int livecast_star = R.drawable.livecast_star;
	public static final int livecast_star_gray = R.drawable.livecast_star_gray;
	public static final int login_check_mark = R.drawable.login_check_mark;
	public static final int login_close_icon = R.drawable.login_close_icon;
	public static final int login_code_split_shape = R.drawable.login_code_split_shape;
	public static final int login_container_bg = R.drawable.login_container_bg;
	public static final int login_header = R.drawable.login_header;
	public static final int login_header_hd = R.drawable.login_header_hd;
	public static final int login_lead_head = R.drawable.login_lead_head;
	public static final int login_phone_bg = R.drawable.login_phone_bg;
	public static final int login_phone_edit_bg = R.drawable.login_phone_edit_bg;
	public static final int login_protocol_checked_ic = R.drawable.login_protocol_checked_ic;
	public static final int login_protocol_checked_ic_wrapper = R.drawable.login_protocol_checked_ic_wrapper;
	public static final int login_protocol_unchecked_ic = R.drawable.login_protocol_unchecked_ic;
	public static final int login_protocol_unchecked_ic_wrapper = R.drawable.login_protocol_unchecked_ic_wrapper;
	public static final int logo_background = R.drawable.logo_background;
	public static final int logo_foreground = R.drawable.logo_foreground;
	public static final int m3_avd_hide_password = R.drawable.m3_avd_hide_password;
	public static final int m3_avd_show_password = R.drawable.m3_avd_show_password;
	public static final int m3_bottom_sheet_drag_handle = R.drawable.m3_bottom_sheet_drag_handle;
	public static final int m3_password_eye = R.drawable.m3_password_eye;
	public static final int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;
	public static final int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;
	public static final int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;
	public static final int m3_tabs_background = R.drawable.m3_tabs_background;
	public static final int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;
	public static final int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;
	public static final int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;
	public static final int mall_icon_commodity_coin_small = R.drawable.mall_icon_commodity_coin_small;
	public static final int mask_video_comment = R.drawable.mask_video_comment;
	public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;
	public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
	public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
	public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
	public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
	public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
	public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
	public static final int math_lesson_shape_bg_8 = R.drawable.math_lesson_shape_bg_8;
	public static final int math_point_coin_small = R.drawable.math_point_coin_small;
	/**
	 * Every static field here is published through class initialization. The JVM runs the
	 * initializers once under its initialization lock, so any thread that reads a field after
	 * initialization sees the assigned int without extra synchronization.
	 */
	public static final int merc_bar_live_rank = R.drawable.merc_bar_live_rank;
	public static final int merc_buy_art = R.drawable.merc_buy_art;
	public static final int merc_buy_chinese = R.drawable.merc_buy_chinese;
	public static final int merc_buy_english = R.drawable.merc_buy_english;
	public static final int merc_buy_goods_image = R.drawable.merc_buy_goods_image;
	public static final int merc_buy_math = R.drawable.merc_buy_math;
	public static final int merc_buy_music = R.drawable.merc_buy_music;
	public static final int merc_buy_pedia = R.drawable.merc_buy_pedia;
	public static final int merc_buy_science = R.drawable.merc_buy_science;
	public static final int merc_buy_writing = R.drawable.merc_buy_writing;
	public static final int merc_chat_editbox_border_bg = R.drawable.merc_chat_editbox_border_bg;
	public static final int merc_close = R.drawable.merc_close;
	public static final int merc_count_down_mask = R.drawable.merc_count_down_mask;
	public static final int merc_float_window_close = R.drawable.merc_float_window_close;
	public static final int merc_float_window_error = R.drawable.merc_float_window_error;
	public static final int merc_float_window_outline = R.drawable.merc_float_window_outline;
	public static final int merc_float_window_playing = R.drawable.merc_float_window_playing;
	public static final int merc_fragment_live_webapp_otherparts_container = R.drawable.merc_fragment_live_webapp_otherparts_container;
	public static final int merc_goods_default_avatar = R.drawable.merc_goods_default_avatar;
	public static final int merc_goods_info_close = R.drawable.merc_goods_info_close;
	public static final int merc_live_task_notice = R.drawable.merc_live_task_notice;
	public static final int merc_lottery_activity_content_image = R.drawable.merc_lottery_activity_content_image;
	public static final int merc_lucky_bag_image = R.drawable.merc_lucky_bag_image;
	public static final int merc_more = R.drawable.merc_more;
	public static final int merc_more_bg = R.drawable.merc_more_bg;
	public static final int merc_notification_content_bg = R.drawable.merc_notification_content_bg;
	public static final int merc_product_card_bg = R.drawable.merc_product_card_bg;
	public static final int merc_product_card_desc_bg = R.drawable.merc_product_card_desc_bg;
	public static final int merc_product_card_quick_buy_bg = R.drawable.merc_product_card_quick_buy_bg;
	public static final int merc_product_intro_replay_arrow = R.drawable.merc_product_intro_replay_arrow;
	public static final int merc_product_intro_replay_back_to_live_bg = R.drawable.merc_product_intro_replay_back_to_live_bg;
	public static final int merc_product_intro_replay_bottom_shadow = R.drawable.merc_product_intro_replay_bottom_shadow;
	public static final int merc_product_intro_replay_pause = R.drawable.merc_product_intro_replay_pause;
	public static final int merc_product_intro_replay_play = R.drawable.merc_product_intro_replay_play;
	public static final int merc_product_intro_replay_top_shadow = R.drawable.merc_product_intro_replay_top_shadow;
	public static final int merc_recommended_goods_card_activity_content_bg = R.drawable.merc_recommended_goods_card_activity_content_bg;
	public static final int merc_recommended_goods_card_button_bg = R.drawable.merc_recommended_goods_card_button_bg;
	public static final int merc_reversed_triangle_arrow = R.drawable.merc_reversed_triangle_arrow;
	public static final int merc_room_loading = R.drawable.merc_room_loading;
	public static final int merc_room_loading_error = R.drawable.merc_room_loading_error;
	public static final int merc_rotate_progress = R.drawable.merc_rotate_progress;
	public static final int merc_sale_live_treasure_anim_box = R.drawable.merc_sale_live_treasure_anim_box;
	public static final int merc_sale_live_treasure_anim_box_bg = R.drawable.merc_sale_live_treasure_anim_box_bg;
	public static final int merc_sale_live_treasure_board_close = R.drawable.merc_sale_live_treasure_board_close;
	public static final int merc_sale_live_treasure_board_lose_bg = R.drawable.merc_sale_live_treasure_board_lose_bg;
	public static final int merc_sale_live_treasure_board_no_one_won = R.drawable.merc_sale_live_treasure_board_no_one_won;
	public static final int merc_sale_live_treasure_board_won_bg = R.drawable.merc_sale_live_treasure_board_won_bg;
	public static final int merc_sale_live_treasure_box_bg = R.drawable.merc_sale_live_treasure_box_bg;
	public static final int merc_sale_live_treasure_box_bottom = R.drawable.merc_sale_live_treasure_box_bottom;
	public static final int merc_sale_live_treasure_box_head = R.drawable.merc_sale_live_treasure_box_head;
	public static final int merc_sale_live_treasure_box_won = R.drawable.merc_sale_live_treasure_box_won;
	public static final int merc_selector_bg_subscribe = R.drawable.merc_selector_bg_subscribe;
	public static final int merc_selector_small_ban = R.drawable.merc_selector_small_ban;
	public static final int merc_selector_small_input = R.drawable.merc_selector_small_input;
	public static final int merc_shape_bg_art_buy = R.drawable.merc_shape_bg_art_buy;
	public static final int merc_shape_bg_buy_default = R.drawable.merc_shape_bg_buy_default;
	public static final int merc_shape_bg_chinese_buy = R.drawable.merc_shape_bg_chinese_buy;
	public static final int merc_shape_bg_english_buy = R.drawable.merc_shape_bg_english_buy;
	public static final int merc_shape_bg_live_chat_baninfo = R.drawable.merc_shape_bg_live_chat_baninfo;
	public static final int merc_shape_bg_live_chat_item = R.drawable.merc_shape_bg_live_chat_item;
	public static final int merc_shape_bg_live_chat_scrollbar = R.drawable.merc_shape_bg_live_chat_scrollbar;
	public static final int merc_shape_bg_lucky_bag = R.drawable.merc_shape_bg_lucky_bag;
	public static final int merc_shape_bg_math_buy = R.drawable.merc_shape_bg_math_buy;
	public static final int merc_shape_bg_subscribe_false = R.drawable.merc_shape_bg_subscribe_false;
	public static final int merc_shape_bg_subscribe_true = R.drawable.merc_shape_bg_subscribe_true;
	public static final int merc_shape_bottom_bg = R.drawable.merc_shape_bottom_bg;
	public static final int merc_shape_dialog_bg = R.drawable.merc_shape_dialog_bg;
	public static final int merc_shape_goods_info_description_bg = R.drawable.merc_shape_goods_info_description_bg;
	public static final int merc_shape_header_bg = R.drawable.merc_shape_header_bg;
	public static final int merc_shape_header_info_bg = R.drawable.merc_shape_header_info_bg;
	public static final int merc_sys_role = R.drawable.merc_sys_role;
	public static final int merc_task_arrow = R.drawable.merc_task_arrow;
	public static final int merc_task_icon_bg = R.drawable.merc_task_icon_bg;
	public static final int merc_webview_load_failed = R.drawable.merc_webview_load_failed;
	public static final int merc_zebra_logo = R.drawable.merc_zebra_logo;
	public static final int mic_item_thickarrow_right;
	public static final int mipush_notification = R.drawable.mipush_notification;
	public static final int mipush_small_notification = R.drawable.mipush_small_notification;
	public static final int misc_boy_active = R.drawable.misc_boy_active;
	public static final int misc_boy_inactive = R.drawable.misc_boy_inactive;
	public static final int misc_coin = R.drawable.misc_coin;
	public static final int misc_coin_big = R.drawable.misc_coin_big;
	public static final int misc_coin_exceed_toast = R.drawable.misc_coin_exceed_toast;
	public static final int misc_coin_exceed_triangle = R.drawable.misc_coin_exceed_triangle;
	public static final int misc_diamond = R.drawable.misc_diamond;
	public static final int misc_footer_line = R.drawable.misc_footer_line;
	public static final int misc_girl_active = R.drawable.misc_girl_active;
	public static final int misc_girl_inactive = R.drawable.misc_girl_inactive;
	public static final int misc_icon_coin_middle = R.drawable.misc_icon_coin_middle;
	public static final int misc_item_red_num_bg_shape = R.drawable.misc_item_red_num_bg_shape;
	public static final int misc_shape_bg_1 = R.drawable.misc_shape_bg_1;
	public static final int misc_shape_bg_12 = R.drawable.misc_shape_bg_12;
	public static final int misc_shape_bg_5 = R.drawable.misc_shape_bg_5;
	public static final int mission_gray_star_level = R.drawable.mission_gray_star_level;
	public static final int mission_item_star_gray = R.drawable.mission_item_star_gray;
	public static final int mission_item_star_yellow = R.drawable.mission_item_star_yellow;
	public static final int mission_star_level = R.drawable.mission_star_level;
	public static final int mission_thumbnail_star_level = R.drawable.mission_thumbnail_star_level;
	public static final int moment_notification_bg = R.drawable.moment_notification_bg;
	public static final int moment_share_dialog_bg = R.drawable.moment_share_dialog_bg;
	public static final int mqtt_logout_dialog_bg = R.drawable.mqtt_logout_dialog_bg;
	public static final int mtrl_bottomsheet_drag_handle = R.drawable.mtrl_bottomsheet_drag_handle;
	/**
	 * Each checkbox state combination, such as checked_unchecked, unchecked_checked and the
	 * indeterminate variants, is its own field. The direction lives only in the order of words in
	 * the name, so swapping two of these at a call site still compiles.
	 */
	public static final int mtrl_checkbox_button = R.drawable.mtrl_checkbox_button;
	public static final int mtrl_checkbox_button_checked_unchecked = R.drawable.mtrl_checkbox_button_checked_unchecked;
	public static final int mtrl_checkbox_button_icon = R.drawable.mtrl_checkbox_button_icon;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = R.drawable.mtrl_checkbox_button_icon_checked_unchecked;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = R.drawable.mtrl_checkbox_button_icon_unchecked_checked;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;
	public static final int mtrl_checkbox_button_unchecked_checked = R.drawable.mtrl_checkbox_button_unchecked_checked;
	public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
	public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
	public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;
	public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
	public static final int mtrl_ic_check_mark = R.drawable.mtrl_ic_check_mark;
	public static final int mtrl_ic_checkbox_checked = R.drawable.mtrl_ic_checkbox_checked;
	public static final int mtrl_ic_checkbox_unchecked = R.drawable.mtrl_ic_checkbox_unchecked;
	public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
	public static final int mtrl_ic_indeterminate = R.drawable.mtrl_ic_indeterminate;
	public static final int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;
	public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
	public static final int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;
	public static final int mtrl_switch_thumb = R.drawable.mtrl_switch_thumb;
	public static final int mtrl_switch_thumb_checked = R.drawable.mtrl_switch_thumb_checked;
	public static final int mtrl_switch_thumb_checked_pressed = R.drawable.mtrl_switch_thumb_checked_pressed;
	public static final int mtrl_switch_thumb_checked_unchecked = R.drawable.mtrl_switch_thumb_checked_unchecked;
	public static final int mtrl_switch_thumb_pressed = R.drawable.mtrl_switch_thumb_pressed;
	public static final int mtrl_switch_thumb_pressed_checked = R.drawable.mtrl_switch_thumb_pressed_checked;
	public static final int mtrl_switch_thumb_pressed_unchecked = R.drawable.mtrl_switch_thumb_pressed_unchecked;
	public static final int mtrl_switch_thumb_unchecked = R.drawable.mtrl_switch_thumb_unchecked;
	public static final int mtrl_switch_thumb_unchecked_checked = R.drawable.mtrl_switch_thumb_unchecked_checked;
	public static final int mtrl_switch_thumb_unchecked_pressed = R.drawable.mtrl_switch_thumb_unchecked_pressed;
	public static final int mtrl_switch_track = R.drawable.mtrl_switch_track;
	public static final int mtrl_switch_track_decoration = R.drawable.mtrl_switch_track_decoration;
	public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
	public static final int musicplayer_icon_alarm = R.drawable.musicplayer_icon_alarm;
	public static final int musicplayer_icon_share = R.drawable.musicplayer_icon_share;
	public static final int mvrx_icon_debug_toggle_close = R.drawable.mvrx_icon_debug_toggle_close;
	public static final int mvrx_shape_bg_debug_toggle = R.drawable.mvrx_shape_bg_debug_toggle;
	public static final int my_banma_photo;
	public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
	public static final int new_episode_bg_quiz_coin = R.drawable.new_episode_bg_quiz_coin;
	public static final int nomal_mission_cover_empty = R.drawable.nomal_mission_cover_empty;
	public static final int normal_auth_login_icon = R.drawable.normal_auth_login_icon;
	public static final int normal_login_button_bg = R.drawable.normal_login_button_bg;
	public static final int notification_action_background = R.drawable.notification_action_background;
	public static final int notification_bg = R.drawable.notification_bg;
	public static final int notification_bg_low = R.drawable.notification_bg_low;
	public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
	public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
	public static final int notification_bg_normal = R.drawable.notification_bg_normal;
	public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
	public static final int notification_icon_background = R.drawable.notification_icon_background;
	public static final int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;
	public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
	public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
	public static final int notification_tile_bg = R.drawable.notification_tile_bg;
	public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
	public static final int oral_ability_bg_bottom;
	public static final int oral_ability_bg_bottom_hd;
	public static final int pass_num_bg = R.drawable.pass_num_bg;
	public static final int picbook_bg_item = R.drawable.picbook_bg_item;
	public static final int picbook_blink = R.drawable.picbook_blink;
	public static final int picbook_download = R.drawable.picbook_download;
	public static final int picbook_download_finish = R.drawable.picbook_download_finish;
	public static final int picbook_downloading = R.drawable.picbook_downloading;
	public static final int picbook_empty = R.drawable.picbook_empty;
	public static final int picbook_gray_star = R.drawable.picbook_gray_star;
	public static final int picbook_pause_small = R.drawable.picbook_pause_small;
	public static final int picbook_play = R.drawable.picbook_play;
	public static final int picbook_play_small = R.drawable.picbook_play_small;
	public static final int picbook_read_gray = R.drawable.picbook_read_gray;
	public static final int picbook_read_tip_hand2 = R.drawable.picbook_read_tip_hand2;
	public static final int picbook_record_star_gray = R.drawable.picbook_record_star_gray;
	public static final int picbook_record_star_yellow = R.drawable.picbook_record_star_yellow;
	public static final int picbook_selector_pager_indicator = R.drawable.picbook_selector_pager_indicator;
	public static final int picbook_selector_record_star = R.drawable.picbook_selector_record_star;
	public static final int picbook_selector_star = R.drawable.picbook_selector_star;
	public static final int picbook_shape_bg_green_button = R.drawable.picbook_shape_bg_green_button;
	public static final int picbook_shape_bg_page_gradient = R.drawable.picbook_shape_bg_page_gradient;
	public static final int picbook_shape_empty_cover = R.drawable.picbook_shape_empty_cover;
	public static final int picbook_shape_gray_dot = R.drawable.picbook_shape_gray_dot;
	public static final int picbook_shape_gray_dot_inset = R.drawable.picbook_shape_gray_dot_inset;
	public static final int picbook_shape_green_dot = R.drawable.picbook_shape_green_dot;
	public static final int picbook_shape_green_dot_inset = R.drawable.picbook_shape_green_dot_inset;
	public static final int picbook_star_gray = R.drawable.picbook_star_gray;
	public static final int picbook_star_yellow = R.drawable.picbook_star_yellow;
	public static final int picbook_translate = R.drawable.picbook_translate;
	public static final int picbook_yellow_star = R.drawable.picbook_yellow_star;
	/**
	 * The avatar fields are numbered 1 to 8 rather than 0 to 7. Code holding a zero-based position
	 * p must map p to portal_avatar_(p+1); for example, position 0 maps to portal_avatar_1 and
	 * position 7 to portal_avatar_8.
	 */
	public static final int portal_avatar_1 = R.drawable.portal_avatar_1;
	public static final int portal_avatar_2 = R.drawable.portal_avatar_2;
	public static final int portal_avatar_3 = R.drawable.portal_avatar_3;
	public static final int portal_avatar_4 = R.drawable.portal_avatar_4;
	public static final int portal_avatar_5 = R.drawable.portal_avatar_5;
	public static final int portal_avatar_6 = R.drawable.portal_avatar_6;
	public static final int portal_avatar_7 = R.drawable.portal_avatar_7;
	public static final int portal_avatar_8 = R.drawable.portal_avatar_8;
	public static final int practice_card_arrow_ic;
	/**
	 * In this practice_ run only practice_ket_mock_exam_card_button_bg is initialized in place;
	 * the fields before and after it are blank, so it alone in the run may be inlined into
	 * callers.
	 */
	public static final int practice_ket_mock_exam_card_button_bg = R.drawable.practice_ket_mock_exam_card_button_bg;
	public static final int practice_ket_mock_exam_card_placeholder;
	public static final int practice_share_button_bg;
	public static final int practice_share_button_bg_hd;
	public static final int practice_title_tag_bg_ic_arrow;
	public static final int practice_title_tag_bg_ic_normal;
	public static final int praise_guide_bg = R.drawable.praise_guide_bg;
	public static final int profile_back_icon = R.drawable.profile_back_icon;
	public static final int profile_birthday_down_arrow = R.drawable.profile_birthday_down_arrow;
	public static final int profile_boy_bg = R.drawable.profile_boy_bg;
	public static final int profile_boy_bg_normal = R.drawable.profile_boy_bg_normal;
	public static final int profile_boy_bg_selected = R.drawable.profile_boy_bg_selected;
	public static final int profile_boy_head = R.drawable.profile_boy_head;
	public static final int profile_gen_random_name_icon = R.drawable.profile_gen_random_name_icon;
	public static final int profile_girl_head = R.drawable.profile_girl_head;
	public static final int profile_name_bg = R.drawable.profile_name_bg;
	public static final int projection_tv_empty_description_bg = R.drawable.projection_tv_empty_description_bg;
	public static final int pure_color_button_click_cover = R.drawable.pure_color_button_click_cover;
	public static final int rate_dialog_bg = R.drawable.rate_dialog_bg;
	public static final int red_dot_count = R.drawable.red_dot_count;
	public static final int red_dot_tag = R.drawable.red_dot_tag;
	public static final int ripple_pic_dialog_green_btn = R.drawable.ripple_pic_dialog_green_btn;
	public static final int ripple_pic_dialog_white_btn = R.drawable.ripple_pic_dialog_white_btn;
	public static final int sale_tab_banner_arrow_ic = R.drawable.sale_tab_banner_arrow_ic;
	public static final int sale_tab_banner_placeholder;
	public static final int sale_tab_top_right_entry_placeholder;
	public static final int select_avatar_dialog_bg = R.drawable.select_avatar_dialog_bg;
	public static final int selector_bg_list_item = R.drawable.selector_bg_list_item;
	public static final int selector_common_dialog_btn = R.drawable.selector_common_dialog_btn;
	public static final int selector_common_dialog_btn_left = R.drawable.selector_common_dialog_btn_left;
	public static final int selector_common_dialog_btn_right = R.drawable.selector_common_dialog_btn_right;
	public static final int selector_lesson_star_level_analysis_report = R.drawable.selector_lesson_star_level_analysis_report;
	public static final int selector_lesson_star_level_keypoint = R.drawable.selector_lesson_star_level_keypoint;
	public static final int selector_navibar_back = R.drawable.selector_navibar_back;
	public static final int selector_navibar_close = R.drawable.selector_navibar_close;
	public static final int selector_web_authorize_titlebar_back = R.drawable.selector_web_authorize_titlebar_back;
	public static final int service_improve_dialog_header_bg;
	public static final int setting_item_right_arrow;
	public static final int shape_bg_gray_button = R.drawable.shape_bg_gray_button;
	public static final int shape_bg_tab_indicator = R.drawable.shape_bg_tab_indicator;
	public static final int shape_bg_white_rounded = R.drawable.shape_bg_white_rounded;
	public static final int shape_common_dialog_btn = R.drawable.shape_common_dialog_btn;
	public static final int shape_common_dialog_btn_left = R.drawable.shape_common_dialog_btn_left;
	public static final int shape_common_dialog_btn_right = R.drawable.shape_common_dialog_btn_right;
	public static final int shape_course_progress_bg = R.drawable.shape_course_progress_bg;
	public static final int shape_green_button_bg = R.drawable.shape_green_button_bg;
	public static final int shape_lexile_cover_label_bg = R.drawable.shape_lexile_cover_label_bg;
	public static final int shape_lexile_dialog_bg = R.drawable.shape_lexile_dialog_bg;
	public static final int shape_new_toast_bg = R.drawable.shape_new_toast_bg;
	public static final int shape_progress_view_bg = R.drawable.shape_progress_view_bg;
	public static final int shape_red_dot = R.drawable.shape_red_dot;
	public static final int shape_white_bg_round_24 = R.drawable.shape_white_bg_round_24;
	public static final int shape_white_rounded_bg = R.drawable.shape_white_rounded_bg;
	public static final int shape_white_rounded_bg_hd = R.drawable.shape_white_rounded_bg_hd;
	/**
	 * Both share_icon_ fields are blank, while share_logo and the share_moment_ fields below are
	 * initialized in place.
	 */
	public static final int share_icon_timeline;
	public static final int share_icon_wechat;
	public static final int share_logo = R.drawable.share_logo;
	public static final int share_moment_avatar_bg = R.drawable.share_moment_avatar_bg;
	public static final int share_moment_duration_bg = R.drawable.share_moment_duration_bg;
	public static final int share_shape_white_rounded_bg = R.drawable.share_shape_white_rounded_bg;
	public static final int shuiyin = R.drawable.shuiyin;
	public static final int small_play_icon = R.drawable.small_play_icon;
	public static final int speaking_verify_answer_bg = R.drawable.speaking_verify_answer_bg;
	public static final int splash_bottom_logo = R.drawable.splash_bottom_logo;
	public static final int splash_default_screen = R.drawable.splash_default_screen;
	/**
	 * Removing a blank field like these breaks already compiled callers in a different way from
	 * removing an inlined one. Their bytecode looks the field up at link time and fails with
	 * NoSuchFieldError, while a caller that inlined a constant keeps running with the old number.
	 */
	public static final int system_course_sale_card_bottom_bg_lightning;
	public static final int system_course_sale_card_placeholder;
	public static final int system_course_sale_card_promotion_bg;
	public static final int system_course_sale_card_promotion_text_divider;
	public static final int tencent_logo;
	public static final int test_level_drawable = R.drawable.test_level_drawable;
	public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
	public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
	public static final int topic_conversation_finished_ic;
	public static final int topic_conversation_lock_ic;
	public static final int topic_conversation_scroll_ic;
	public static final int topic_conversation_share_text_refresh_ic;
	public static final int topic_conversation_times_hint_arrow_ic;
	public static final int topic_conversation_times_ic;
	public static final int topic_conversation_unit_card_placeholder;
	public static final int topic_conversation_unit_new_ic;
	public static final int trial_course_sale_card_placeholder;
	/**
	 * This field is initialized in place between two blank finals. Of the three
	 * trial_course_sale_card_ fields, only this one may be a compile-time constant.
	 */
	public static final int trial_course_sale_card_promotion_text = R.drawable.trial_course_sale_card_promotion_text;
	public static final int trial_course_sale_card_tag_lighting;
	public static final int tutor_common_icon_loading_monkey_grey = R.drawable.tutor_common_icon_loading_monkey_grey;
	public static final int tutor_common_icon_loading_monkey_grey_circle = R.drawable.tutor_common_icon_loading_monkey_grey_circle;
	public static final int tutor_common_icon_loading_monkey_white = R.drawable.tutor_common_icon_loading_monkey_white;
	public static final int tutor_common_icon_loading_monkey_white_circle = R.drawable.tutor_common_icon_loading_monkey_white_circle;
	public static final int tutor_common_progress_grey_large = R.drawable.tutor_common_progress_grey_large;
	public static final int tutor_common_progress_grey_small = R.drawable.tutor_common_progress_grey_small;
	public static final int tutor_common_progress_white_large = R.drawable.tutor_common_progress_white_large;
	public static final int tutor_common_progress_white_small = R.drawable.tutor_common_progress_white_small;
	public static final int tutor_common_right = R.drawable.tutor_common_right;
	public static final int tutor_common_selector_dialog_button_left = R.drawable.tutor_common_selector_dialog_button_left;
	public static final int tutor_common_selector_dialog_button_right = R.drawable.tutor_common_selector_dialog_button_right;
	public static final int tutor_common_selector_dialog_single_button = R.drawable.tutor_common_selector_dialog_single_button;
	public static final int tutor_common_shape_button_left = R.drawable.tutor_common_shape_button_left;
	public static final int tutor_common_shape_button_left_pressed = R.drawable.tutor_common_shape_button_left_pressed;
	public static final int tutor_common_shape_button_right = R.drawable.tutor_common_shape_button_right;
	public static final int tutor_common_shape_button_right_pressed = R.drawable.tutor_common_shape_button_right_pressed;
	public static final int tutor_common_shape_dialog_bg_without_border = R.drawable.tutor_common_shape_dialog_bg_without_border;
	public static final int tutor_common_shape_loading_spinner_bg = R.drawable.tutor_common_shape_loading_spinner_bg;
	public static final int tutor_common_shape_toast_bg = R.drawable.tutor_common_shape_toast_bg;
	public static final int tutor_cursor = R.drawable.tutor_cursor;
	public static final int tutor_icon_check = R.drawable.tutor_icon_check;
	public static final int tutor_icon_cross = R.drawable.tutor_icon_cross;
	public static final int tutor_logo_qq_clicked = R.drawable.tutor_logo_qq_clicked;
	public static final int tutor_logo_qq_normal = R.drawable.tutor_logo_qq_normal;
	public static final int tutor_logo_qzone_clicked = R.drawable.tutor_logo_qzone_clicked;
	public static final int tutor_logo_qzone_normal = R.drawable.tutor_logo_qzone_normal;
	public static final int tutor_logo_sinaweibo_clicked = R.drawable.tutor_logo_sinaweibo_clicked;
	public static final int tutor_logo_sinaweibo_normal = R.drawable.tutor_logo_sinaweibo_normal;
	public static final int tutor_logo_wechat_clicked = R.drawable.tutor_logo_wechat_clicked;
	public static final int tutor_logo_wechat_normal = R.drawable.tutor_logo_wechat_normal;
	public static final int tutor_logo_wechatmoments_clicked = R.drawable.tutor_logo_wechatmoments_clicked;
	public static final int tutor_logo_wechatmoments_normal = R.drawable.tutor_logo_wechatmoments_normal;
	public static final int tutor_selector_icon_moments = R.drawable.tutor_selector_icon_moments;
	public static final int tutor_selector_icon_qq = R.drawable.tutor_selector_icon_qq;
	public static final int tutor_selector_icon_qzone = R.drawable.tutor_selector_icon_qzone;
	public static final int tutor_selector_icon_wechat = R.drawable.tutor_selector_icon_wechat;
	public static final int tutor_selector_icon_weibo = R.drawable.tutor_selector_icon_weibo;
	public static final int tutor_toast_share_background = R.drawable.tutor_toast_share_background;
	public static final int tutor_view_code_item_bg = R.drawable.tutor_view_code_item_bg;
	public static final int tv_empty_icon = R.drawable.tv_empty_icon;
	public static final int tv_projection_refresh_button_bg = R.drawable.tv_projection_refresh_button_bg;
	public static final int umcsdk_check_image = R.drawable.umcsdk_check_image;
	public static final int umcsdk_dialog_loading = R.drawable.umcsdk_dialog_loading;
	public static final int umcsdk_loading = R.drawable.umcsdk_loading;
	public static final int umcsdk_login_btn_bg = R.drawable.umcsdk_login_btn_bg;
	public static final int umcsdk_login_btn_normal = R.drawable.umcsdk_login_btn_normal;
	public static final int umcsdk_login_btn_press = R.drawable.umcsdk_login_btn_press;
	public static final int umcsdk_login_btn_unable = R.drawable.umcsdk_login_btn_unable;
	public static final int umcsdk_return_bg = R.drawable.umcsdk_return_bg;
	public static final int umcsdk_uncheck_image = R.drawable.umcsdk_uncheck_image;
	public static final int unread_remark_coin_new = R.drawable.unread_remark_coin_new;
	public static final int upgrade_dialog_cancel_button_bg = R.drawable.upgrade_dialog_cancel_button_bg;
	public static final int upgrade_dialog_confirm_button_bg = R.drawable.upgrade_dialog_confirm_button_bg;
	public static final int upnp_anim_connect01 = R.drawable.upnp_anim_connect01;
	public static final int upnp_anim_connect02 = R.drawable.upnp_anim_connect02;
	public static final int upnp_anim_connect03 = R.drawable.upnp_anim_connect03;
	public static final int upnp_anim_connect04 = R.drawable.upnp_anim_connect04;
	public static final int upnp_anim_connection_play = R.drawable.upnp_anim_connection_play;
	public static final int upnp_phone_connecting = R.drawable.upnp_phone_connecting;
	public static final int upnp_tv_connecting = R.drawable.upnp_tv_connecting;
	public static final int user_default_icon = R.drawable.user_default_icon;
	public static final int user_protocol_cb = R.drawable.user_protocol_cb;
	public static final int user_protocol_cb_checked = R.drawable.user_protocol_cb_checked;
	public static final int user_protocol_cb_unchecked = R.drawable.user_protocol_cb_unchecked;
	public static final int user_protocol_tip_bg = R.drawable.user_protocol_tip_bg;
	public static final int user_protocol_tip_down = R.drawable.user_protocol_tip_down;
	public static final int verify_num_bg = R.drawable.verify_num_bg;
	public static final int verify_num_pressed_bg = R.drawable.verify_num_pressed_bg;
	public static final int verify_panel_bg = R.drawable.verify_panel_bg;
	public static final int verify_parent_dialog_bg = R.drawable.verify_parent_dialog_bg;
	public static final int verify_parent_dialog_num_bg = R.drawable.verify_parent_dialog_num_bg;
	public static final int verify_parent_dialog_num_bg_normal = R.drawable.verify_parent_dialog_num_bg_normal;
	public static final int verify_parent_dialog_num_bg_pressed = R.drawable.verify_parent_dialog_num_bg_pressed;
	public static final int verify_result_bg = R.drawable.verify_result_bg;
	public static final int video_loading = R.drawable.video_loading;
	public static final int video_loading_progress_bar = R.drawable.video_loading_progress_bar;
	public static final int video_locked_icon = R.drawable.video_locked_icon;
	public static final int video_replay = R.drawable.video_replay;
	public static final int video_replay_gray = R.drawable.video_replay_gray;
	public static final int video_unlocked_icon = R.drawable.video_unlocked_icon;
	public static final int ytkimagecrop_crop_close = R.drawable.ytkimagecrop_crop_close;
	public static final int ytkimagecrop_crop_close_for_tutor = R.drawable.ytkimagecrop_crop_close_for_tutor;
	public static final int ytkimagecrop_crop_confirm = R.drawable.ytkimagecrop_crop_confirm;
	public static final int ytkimagecrop_crop_confirm_for_tutor = R.drawable.ytkimagecrop_crop_confirm_for_tutor;
	public static final int ytkimagecrop_crop_retake = R.drawable.ytkimagecrop_crop_retake;
	public static final int ytkimagecrop_crop_rotate = R.drawable.ytkimagecrop_crop_rotate;
	public static final int ytkimagecrop_crop_rotate_for_tutor = R.drawable.ytkimagecrop_crop_rotate_for_tutor;
	public static final int ytkimagecrop_icon_close_for_tutor_normal = R.drawable.ytkimagecrop_icon_close_for_tutor_normal;
	public static final int ytkimagecrop_icon_close_for_tutor_press = R.drawable.ytkimagecrop_icon_close_for_tutor_press;
	public static final int ytkimagecrop_icon_close_normal = R.drawable.ytkimagecrop_icon_close_normal;
	public static final int ytkimagecrop_icon_close_press = R.drawable.ytkimagecrop_icon_close_press;
	public static final int ytkimagecrop_icon_crop_for_tutor_normal = R.drawable.ytkimagecrop_icon_crop_for_tutor_normal;
	public static final int ytkimagecrop_icon_crop_for_tutor_press = R.drawable.ytkimagecrop_icon_crop_for_tutor_press;
	public static final int ytkimagecrop_icon_rotate_for_tutor_normal = R.drawable.ytkimagecrop_icon_rotate_for_tutor_normal;
	public static final int ytkimagecrop_icon_rotate_for_tutor_press = R.drawable.ytkimagecrop_icon_rotate_for_tutor_press;
	public static final int ytkloadmore_icon_retry = R.drawable.ytkloadmore_icon_retry;
	public static final int ytkfdialog_shape_common_bg_noborder = R.drawable.ytkfdialog_shape_common_bg_noborder;
	public static final int ytkprogress_shape_view_bg = R.drawable.ytkprogress_shape_view_bg;
	public static final int ytkshare_icon_rednote = R.drawable.ytkshare_icon_rednote;
	public static final int ytkshare_icon_weixin = R.drawable.ytkshare_icon_weixin;
	public static final int ytkshare_icon_weixin_timeline = R.drawable.ytkshare_icon_weixin_timeline;
	public static final int ytktoast_bg_black = R.drawable.ytktoast_bg_black;
	public static final int ytktoast_bg_blue = R.drawable.ytktoast_bg_blue;
	public static final int ytktoast_bg_gray = R.drawable.ytktoast_bg_gray;
	public static final int ytktoast_bg_green = R.drawable.ytktoast_bg_green;
	public static final int ytktoast_bg_orange = R.drawable.ytktoast_bg_orange;
	public static final int ytktoast_bg_purple = R.drawable.ytktoast_bg_purple;
	public static final int ytktoast_bg_red = R.drawable.ytktoast_bg_red;
	public static final int ytktoast_bg_white = R.drawable.ytktoast_bg_white;
	public static final int ytktoast_dialog_bg = R.drawable.ytktoast_dialog_bg;
	public static final int ytktoast_dialog_image = R.drawable.ytktoast_dialog_image;
	public static final int ytktoast_dialog_image_right = R.drawable.ytktoast_dialog_image_right;
	public static final int ytktoast_dialog_image_wrong = R.drawable.ytktoast_dialog_image_wrong;
	/**
	 * In this run most fields have a _night twin that copies a different R.drawable id. Nothing in
	 * this class chooses between a field and its twin by theme, so the reader must name the one it
	 * wants.
	 */
	public static final int ytkui_bg_list_item_pressed = R.drawable.ytkui_bg_list_item_pressed;
	public static final int ytkui_bg_list_item_pressed_night = R.drawable.ytkui_bg_list_item_pressed_night;
	public static final int ytkui_icon_arrow_right = R.drawable.ytkui_icon_arrow_right;
	public static final int ytkui_icon_arrow_right_night = R.drawable.ytkui_icon_arrow_right_night;
	public static final int ytkui_icon_empty = R.drawable.ytkui_icon_empty;
	public static final int ytkui_icon_empty_night = R.drawable.ytkui_icon_empty_night;
	public static final int ytkui_icon_reload_tip = R.drawable.ytkui_icon_reload_tip;
	public static final int ytkui_icon_reload_tip_night = R.drawable.ytkui_icon_reload_tip_night;
	public static final int ytkui_icon_reload_tip_pressed = R.drawable.ytkui_icon_reload_tip_pressed;
	public static final int ytkui_icon_reload_tip_pressed_night = R.drawable.ytkui_icon_reload_tip_pressed_night;
	public static final int ytkui_selector_bg_btn = R.drawable.ytkui_selector_bg_btn;
	public static final int ytkui_selector_bg_btn_night = R.drawable.ytkui_selector_bg_btn_night;
	public static final int ytkui_selector_bg_list_item = R.drawable.ytkui_selector_bg_list_item;
	public static final int ytkui_selector_bg_list_item_night = R.drawable.ytkui_selector_bg_list_item_night;
	public static final int ytkui_selector_bg_radius_btn = R.drawable.ytkui_selector_bg_radius_btn;
	public static final int ytkui_selector_bg_section_item = R.drawable.ytkui_selector_bg_section_item;
	public static final int ytkui_selector_bg_section_item_night = R.drawable.ytkui_selector_bg_section_item_night;
	public static final int ytkui_selector_btn_switcher = R.drawable.ytkui_selector_btn_switcher;
	public static final int ytkui_selector_btn_switcher_night = R.drawable.ytkui_selector_btn_switcher_night;
	public static final int ytkui_selector_common_dialog_btn = R.drawable.ytkui_selector_common_dialog_btn;
	public static final int ytkui_selector_common_dialog_btn_left = R.drawable.ytkui_selector_common_dialog_btn_left;
	public static final int ytkui_selector_common_dialog_btn_left_night = R.drawable.ytkui_selector_common_dialog_btn_left_night;
	public static final int ytkui_selector_common_dialog_btn_night = R.drawable.ytkui_selector_common_dialog_btn_night;
	public static final int ytkui_selector_common_dialog_btn_no_radius = R.drawable.ytkui_selector_common_dialog_btn_no_radius;
	public static final int ytkui_selector_common_dialog_btn_no_radius_night = R.drawable.ytkui_selector_common_dialog_btn_no_radius_night;
	public static final int ytkui_selector_common_dialog_btn_right = R.drawable.ytkui_selector_common_dialog_btn_right;
	public static final int ytkui_selector_common_dialog_btn_right_night = R.drawable.ytkui_selector_common_dialog_btn_right_night;
	public static final int ytkui_selector_icon_reload_tip = R.drawable.ytkui_selector_icon_reload_tip;
	public static final int ytkui_selector_icon_reload_tip_night = R.drawable.ytkui_selector_icon_reload_tip_night;
	public static final int ytkui_shape_common_dialog_btn = R.drawable.ytkui_shape_common_dialog_btn;
	public static final int ytkui_shape_common_dialog_btn_left = R.drawable.ytkui_shape_common_dialog_btn_left;
	public static final int ytkui_shape_common_dialog_btn_left_night = R.drawable.ytkui_shape_common_dialog_btn_left_night;
	public static final int ytkui_shape_common_dialog_btn_left_pressed = R.drawable.ytkui_shape_common_dialog_btn_left_pressed;
	public static final int ytkui_shape_common_dialog_btn_left_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_left_pressed_night;
	public static final int ytkui_shape_common_dialog_btn_night = R.drawable.ytkui_shape_common_dialog_btn_night;
	public static final int ytkui_shape_common_dialog_btn_no_radius = R.drawable.ytkui_shape_common_dialog_btn_no_radius;
	public static final int ytkui_shape_common_dialog_btn_no_radius_night = R.drawable.ytkui_shape_common_dialog_btn_no_radius_night;
	public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = R.drawable.ytkui_shape_common_dialog_btn_no_radius_pressed;
	public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_no_radius_pressed_night;
	public static final int ytkui_shape_common_dialog_btn_pressed = R.drawable.ytkui_shape_common_dialog_btn_pressed;
	public static final int ytkui_shape_common_dialog_btn_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_pressed_night;
	public static final int ytkui_shape_common_dialog_btn_right = R.drawable.ytkui_shape_common_dialog_btn_right;
	public static final int ytkui_shape_common_dialog_btn_right_night = R.drawable.ytkui_shape_common_dialog_btn_right_night;
	public static final int ytkui_shape_common_dialog_btn_right_pressed = R.drawable.ytkui_shape_common_dialog_btn_right_pressed;
	public static final int ytkui_shape_common_dialog_btn_right_pressed_night = R.drawable.ytkui_shape_common_dialog_btn_right_pressed_night;
	public static final int ytkui_switch_off = R.drawable.ytkui_switch_off;
	public static final int ytkui_switch_off_night = R.drawable.ytkui_switch_off_night;
	public static final int ytkui_switch_on = R.drawable.ytkui_switch_on;
	public static final int ytkui_switch_on_night = R.drawable.ytkui_switch_on_night;
	public static final int ytkui_tree_indicator1_expand = R.drawable.ytkui_tree_indicator1_expand;
	public static final int ytkui_tree_indicator1_expand_night = R.drawable.ytkui_tree_indicator1_expand_night;
	public static final int ytkui_tree_indicator1_fold = R.drawable.ytkui_tree_indicator1_fold;
	public static final int ytkui_tree_indicator1_fold_night = R.drawable.ytkui_tree_indicator1_fold_night;
	public static final int ytkui_tree_indicator1_none = R.drawable.ytkui_tree_indicator1_none;
	public static final int ytkui_tree_indicator1_none_night = R.drawable.ytkui_tree_indicator1_none_night;
	public static final int ytkui_tree_indicator2_expand = R.drawable.ytkui_tree_indicator2_expand;
	public static final int ytkui_tree_indicator2_expand_night = R.drawable.ytkui_tree_indicator2_expand_night;
	public static final int ytkui_tree_indicator2_fold = R.drawable.ytkui_tree_indicator2_fold;
	public static final int ytkui_tree_indicator2_fold_night = R.drawable.ytkui_tree_indicator2_fold_night;
	public static final int ytkui_tree_indicator2_none = R.drawable.ytkui_tree_indicator2_none;
	public static final int ytkui_tree_indicator2_none_night = R.drawable.ytkui_tree_indicator2_none_night;
	public static final int ytkui_tree_indicator3 = R.drawable.ytkui_tree_indicator3;
	public static final int ytkui_tree_indicator3_night = R.drawable.ytkui_tree_indicator3_night;
	public static final int ytkui_tree_indicator_expand = R.drawable.ytkui_tree_indicator_expand;
	public static final int ytkui_tree_indicator_expand_night = R.drawable.ytkui_tree_indicator_expand_night;
	public static final int ytkui_tree_indicator_fold = R.drawable.ytkui_tree_indicator_fold;
	public static final int ytkui_tree_indicator_fold_night = R.drawable.ytkui_tree_indicator_fold_night;
	public static final int ytkui_tree_indicator_none = R.drawable.ytkui_tree_indicator_none;
	public static final int ytkui_tree_indicator_none_night = R.drawable.ytkui_tree_indicator_none_night;
	public static final int z_button_ai_oral_inactive_bg_normal = R.drawable.z_button_ai_oral_inactive_bg_normal;
	public static final int z_button_ai_oral_main_bg_disabled = R.drawable.z_button_ai_oral_main_bg_disabled;
	public static final int z_button_ai_oral_main_bg_normal = R.drawable.z_button_ai_oral_main_bg_normal;
	public static final int z_button_ai_oral_main_mask_bg = R.drawable.z_button_ai_oral_main_mask_bg;
	public static final int z_button_inactive_bg_normal = R.drawable.z_button_inactive_bg_normal;
	public static final int z_button_inactive_mask_bg = R.drawable.z_button_inactive_mask_bg;
	public static final int z_button_main_bg_disabled = R.drawable.z_button_main_bg_disabled;
	public static final int z_button_main_bg_normal = R.drawable.z_button_main_bg_normal;
	public static final int z_button_main_mask_bg = R.drawable.z_button_main_mask_bg;
	public static final int z_button_second_bg_disabled = R.drawable.z_button_second_bg_disabled;
	public static final int z_button_second_bg_normal = R.drawable.z_button_second_bg_normal;
	public static final int z_button_second_mask_bg = R.drawable.z_button_second_mask_bg;
	public static final int z_button_warn_bg_normal = R.drawable.z_button_warn_bg_normal;
	public static final int z_button_warn_mask_bg = R.drawable.z_button_warn_mask_bg;
	public static final int z_loading_bg = R.drawable.z_loading_bg;
	public static final int zebra_coin_bg_round_black_rectangle = R.drawable.zebra_coin_bg_round_black_rectangle;
	public static final int zebra_common_empty = R.drawable.zebra_common_empty;
	public static final int zebra_common_loading_green = R.drawable.zebra_common_loading_green;
	/**
	 * A second run of 24 numbered fields, _00 to _23, under the same rule as the first: no array
	 * and no guaranteed spacing. A frame index n from 0 to 23 reaches its id only through a table
	 * written elsewhere; n = 13 must map to the _13 field by name.
	 */
	public static final int zebra_common_loading_green_00 = R.drawable.zebra_common_loading_green_00;
	public static final int zebra_common_loading_green_01 = R.drawable.zebra_common_loading_green_01;
	public static final int zebra_common_loading_green_02 = R.drawable.zebra_common_loading_green_02;
	public static final int zebra_common_loading_green_03 = R.drawable.zebra_common_loading_green_03;
	public static final int zebra_common_loading_green_04 = R.drawable.zebra_common_loading_green_04;
	public static final int zebra_common_loading_green_05 = R.drawable.zebra_common_loading_green_05;
	public static final int zebra_common_loading_green_06 = R.drawable.zebra_common_loading_green_06;
	public static final int zebra_common_loading_green_07 = R.drawable.zebra_common_loading_green_07;
	public static final int zebra_common_loading_green_08 = R.drawable.zebra_common_loading_green_08;
	public static final int zebra_common_loading_green_09 = R.drawable.zebra_common_loading_green_09;
	public static final int zebra_common_loading_green_10 = R.drawable.zebra_common_loading_green_10;
	public static final int zebra_common_loading_green_11 = R.drawable.zebra_common_loading_green_11;
	public static final int zebra_common_loading_green_12 = R.drawable.zebra_common_loading_green_12;
	public static final int zebra_common_loading_green_13 = R.drawable.zebra_common_loading_green_13;
	public static final int zebra_common_loading_green_14 = R.drawable.zebra_common_loading_green_14;
	public static final int zebra_common_loading_green_15 = R.drawable.zebra_common_loading_green_15;
	public static final int zebra_common_loading_green_16 = R.drawable.zebra_common_loading_green_16;
	public static final int zebra_common_loading_green_17 = R.drawable.zebra_common_loading_green_17;
	public static final int zebra_common_loading_green_18 = R.drawable.zebra_common_loading_green_18;
	public static final int zebra_common_loading_green_19 = R.drawable.zebra_common_loading_green_19;
	public static final int zebra_common_loading_green_20 = R.drawable.zebra_common_loading_green_20;
	public static final int zebra_common_loading_green_21 = R.drawable.zebra_common_loading_green_21;
	public static final int zebra_common_loading_green_22 = R.drawable.zebra_common_loading_green_22;
	public static final int zebra_common_loading_green_23 = R.drawable.zebra_common_loading_green_23;
	public static final int zebra_dialog_image = R.drawable.zebra_dialog_image;
	public static final int zebra_dialog_image_right = R.drawable.zebra_dialog_image_right;
	public static final int zebra_dialog_image_wrong = R.drawable.zebra_dialog_image_wrong;
	public static final int zebra_logo_with_text_horizontal = R.drawable.zebra_logo_with_text_horizontal;
	public static final int zebra_moment_share_label = R.drawable.zebra_moment_share_label;
	public static final int zebra_moment_share_play_icon = R.drawable.zebra_moment_share_play_icon;
	public static final int zebra_music_select_bottom_line = R.drawable.zebra_music_select_bottom_line;
	public static final int zebra_toast_bg = R.drawable.zebra_toast_bg;
	public static final int zebra_toast_failed = R.drawable.zebra_toast_failed;
	public static final int zebra_toast_tip = R.drawable.zebra_toast_tip;
	public static final int zebra_toast_warning = R.drawable.zebra_toast_warning;
	public static final int zebra_video_back_white = R.drawable.zebra_video_back_white;
	public static final int zebra_video_challenge_icon = R.drawable.zebra_video_challenge_icon;
	public static final int zebra_video_children_protect_button_bg = R.drawable.zebra_video_children_protect_button_bg;
	public static final int zebra_video_content_feedback_icon = R.drawable.zebra_video_content_feedback_icon;
	public static final int zebra_video_delete_icon = R.drawable.zebra_video_delete_icon;
	public static final int zebra_video_dialog_cancle_icon = R.drawable.zebra_video_dialog_cancle_icon;
	public static final int zebra_video_no_create_moment_dialog_button_bg = R.drawable.zebra_video_no_create_moment_dialog_button_bg;
	public static final int zebra_video_no_create_moment_permission_icon = R.drawable.zebra_video_no_create_moment_permission_icon;
	public static final int zebra_video_overtime_icon = R.drawable.zebra_video_overtime_icon;
	public static final int zebra_video_play_icon = R.drawable.zebra_video_play_icon;
	public static final int zebra_video_remake = R.drawable.zebra_video_remake;
	public static final int zebra_video_rest_time_icon = R.drawable.zebra_video_rest_time_icon;
	public static final int zebra_video_save_icon = R.drawable.zebra_video_save_icon;
	public static final int zebra_video_share_default_pic = R.drawable.zebra_video_share_default_pic;
	public static final int zebra_video_share_icon = R.drawable.zebra_video_share_icon;
	public static final int zebra_video_share_mini_default_pic = R.drawable.zebra_video_share_mini_default_pic;
	public static final int zebra_video_uninterest_icon = R.drawable.zebra_video_uninterest_icon;
	/**
	 * Last declarations. Java runs field initializers and static blocks in textual order, so all
	 * of these assignments finish before the static block below runs. A declaration that read one
	 * of the blank finals by simple name would not compile, because that field is not yet
	 * definitely assigned at that point.
	 */
	public static final int zvp_default_video_node_icon = R.drawable.zvp_default_video_node_icon;
	public static final int zvp_default_video_node_prepare = R.drawable.zvp_default_video_node_prepare;
	public static final int zvp_episode_progress_question_point = R.drawable.zvp_episode_progress_question_point;

	// Assigned at class initialization so that callers read them at run time instead of inlining them.
	static {
		// Each line reads an R.drawable field and writes the same-named field here. The first such
		// read initializes R.drawable if that has not already happened. The 88 lines match the 88
		// blank declarations above one for one, as definite assignment requires.
		about_logo = R.drawable.about_logo;
		ai_oral_hd_mission_tag_bg_left = R.drawable.ai_oral_hd_mission_tag_bg_left;
		ai_oral_hd_mission_tag_bg_middle = R.drawable.ai_oral_hd_mission_tag_bg_middle;
		ai_oral_hd_mission_tag_bg_right = R.drawable.ai_oral_hd_mission_tag_bg_right;
		ai_oral_hd_mission_tag_locate = R.drawable.ai_oral_hd_mission_tag_locate;
		ai_oral_hd_mission_tag_separator_selected = R.drawable.ai_oral_hd_mission_tag_separator_selected;
		ai_oral_hd_mission_tag_separator_unselected = R.drawable.ai_oral_hd_mission_tag_separator_unselected;
		ai_oral_history_ic = R.drawable.ai_oral_history_ic;
		ai_oral_ket_practice_finished_ic = R.drawable.ai_oral_ket_practice_finished_ic;
		ai_oral_ket_practice_new = R.drawable.ai_oral_ket_practice_new;
		ai_oral_mission_finished_status_bg = R.drawable.ai_oral_mission_finished_status_bg;
		ai_oral_mission_learned_ic = R.drawable.ai_oral_mission_learned_ic;
		ai_oral_mission_list_new_ic = R.drawable.ai_oral_mission_list_new_ic;
		ai_oral_mission_list_phone_interval = R.drawable.ai_oral_mission_list_phone_interval;
		ai_oral_mission_list_placeholder_hd = R.drawable.ai_oral_mission_list_placeholder_hd;
		ai_oral_mission_list_placeholder_phone = R.drawable.ai_oral_mission_list_placeholder_phone;
		ai_oral_mission_list_upgrade_ic = R.drawable.ai_oral_mission_list_upgrade_ic;
		ai_oral_mission_lock_ic = R.drawable.ai_oral_mission_lock_ic;
		ai_oral_phone_mission_tag_bg_left = R.drawable.ai_oral_phone_mission_tag_bg_left;
		ai_oral_phone_mission_tag_bg_middle = R.drawable.ai_oral_phone_mission_tag_bg_middle;
		ai_oral_phone_mission_tag_bg_right = R.drawable.ai_oral_phone_mission_tag_bg_right;
		ai_oral_phone_mission_tag_locate = R.drawable.ai_oral_phone_mission_tag_locate;
		ai_oral_phone_mission_tag_separator_selected = R.drawable.ai_oral_phone_mission_tag_separator_selected;
		ai_oral_phone_mission_tag_separator_unselected = R.drawable.ai_oral_phone_mission_tag_separator_unselected;
		ai_oral_set_study_plan_ic = R.drawable.ai_oral_set_study_plan_ic;
		// Each line compiles to at most six bytes: a three-byte getstatic or ldc_w plus a
		// three-byte putstatic. The 88 lines therefore use at most 528 bytes of the 65535-byte
		// limit the JVM sets on the class initializer. Even if all 1169 fields were assigned at
		// run time, 1169 × 6 = 7014 bytes would stay far under that limit.
		common_empty_ic = R.drawable.common_empty_ic;
		common_no_network_ic = R.drawable.common_no_network_ic;
		common_request_error_ic = R.drawable.common_request_error_ic;
		hd_misc_back_ic = R.drawable.hd_misc_back_ic;
		hd_practice_header = R.drawable.hd_practice_header;
		home_app_slogan = R.drawable.home_app_slogan;
		home_hd_mission_scroll_to_top = R.drawable.home_hd_mission_scroll_to_top;
		home_hd_top_bg = R.drawable.home_hd_top_bg;
		home_misc_header = R.drawable.home_misc_header;
		home_misc_header_edit = R.drawable.home_misc_header_edit;
		home_misc_header_hd = R.drawable.home_misc_header_hd;
		home_misc_header_to_login = R.drawable.home_misc_header_to_login;
		home_mission_header = R.drawable.home_mission_header;
		home_mission_login_ic = R.drawable.home_mission_login_ic;
		home_mission_notice_ic = R.drawable.home_mission_notice_ic;
		home_practice_header = R.drawable.home_practice_header;
		home_sale_header = R.drawable.home_sale_header;
		// The declarations of ic_all_close_line and ic_all_left_line sit among ic_all_ fields that
		// are initialized in place. Moving a field between the two styles means editing two
		// places: its declaration and its line in this block.
		ic_all_close_line = R.drawable.ic_all_close_line;
		ic_all_left_line = R.drawable.ic_all_left_line;
		ic_home_tab_course_select = R.drawable.ic_home_tab_course_select;
		ic_home_tab_course_unselect = R.drawable.ic_home_tab_course_unselect;
		ic_home_tab_home_select = R.drawable.ic_home_tab_home_select;
		ic_home_tab_home_unselect = R.drawable.ic_home_tab_home_unselect;
		ic_home_tab_misc_select = R.drawable.ic_home_tab_misc_select;
		ic_home_tab_misc_unselect = R.drawable.ic_home_tab_misc_unselect;
		ic_home_tab_new = R.drawable.ic_home_tab_new;
		ic_home_tab_practice_select = R.drawable.ic_home_tab_practice_select;
		ic_home_tab_practice_unselect = R.drawable.ic_home_tab_practice_unselect;
		ic_home_tab_red_dot = R.drawable.ic_home_tab_red_dot;
		ic_home_tab_scroll_to_top = R.drawable.ic_home_tab_scroll_to_top;
		icon_new_tag = R.drawable.icon_new_tag;
		ket_practice_cover_placeholder = R.drawable.ket_practice_cover_placeholder;
		mic_item_thickarrow_right = R.drawable.mic_item_thickarrow_right;
		my_banma_photo = R.drawable.my_banma_photo;
		oral_ability_bg_bottom = R.drawable.oral_ability_bg_bottom;
		oral_ability_bg_bottom_hd = R.drawable.oral_ability_bg_bottom_hd;
		practice_card_arrow_ic = R.drawable.practice_card_arrow_ic;
		practice_ket_mock_exam_card_placeholder = R.drawable.practice_ket_mock_exam_card_placeholder;
		practice_share_button_bg = R.drawable.practice_share_button_bg;
		practice_share_button_bg_hd = R.drawable.practice_share_button_bg_hd;
		practice_title_tag_bg_ic_arrow = R.drawable.practice_title_tag_bg_ic_arrow;
		practice_title_tag_bg_ic_normal = R.drawable.practice_title_tag_bg_ic_normal;
		sale_tab_banner_placeholder = R.drawable.sale_tab_banner_placeholder;
		sale_tab_top_right_entry_placeholder = R.drawable.sale_tab_top_right_entry_placeholder;
		service_improve_dialog_header_bg = R.drawable.service_improve_dialog_header_bg;
		setting_item_right_arrow = R.drawable.setting_item_right_arrow;
		share_icon_timeline = R.drawable.share_icon_timeline;
		share_icon_wechat = R.drawable.share_icon_wechat;
		system_course_sale_card_bottom_bg_lightning = R.drawable.system_course_sale_card_bottom_bg_lightning;
		system_course_sale_card_placeholder = R.drawable.system_course_sale_card_placeholder;
		system_course_sale_card_promotion_bg = R.drawable.system_course_sale_card_promotion_bg;
		system_course_sale_card_promotion_text_divider = R.drawable.system_course_sale_card_promotion_text_divider;
		tencent_logo = R.drawable.tencent_logo;
		// The topic_conversation_ fields land here as eight consecutive lines, matching the eight
		// blank declarations in that run.
		topic_conversation_finished_ic = R.drawable.topic_conversation_finished_ic;
		topic_conversation_lock_ic = R.drawable.topic_conversation_lock_ic;
		topic_conversation_scroll_ic = R.drawable.topic_conversation_scroll_ic;
		topic_conversation_share_text_refresh_ic = R.drawable.topic_conversation_share_text_refresh_ic;
		topic_conversation_times_hint_arrow_ic = R.drawable.topic_conversation_times_hint_arrow_ic;
		topic_conversation_times_ic = R.drawable.topic_conversation_times_ic;
		topic_conversation_unit_card_placeholder = R.drawable.topic_conversation_unit_card_placeholder;
		topic_conversation_unit_new_ic = R.drawable.topic_conversation_unit_new_ic;
		trial_course_sale_card_placeholder = R.drawable.trial_course_sale_card_placeholder;
		// Last assignment; once it completes, class initialization is over and every field holds
		// its R.drawable value. If any read here or in a declaration initializer throws, the JVM
		// marks DrawableIds as failed. The first access then reports ExceptionInInitializerError
		// (or the thrown Error itself), and later accesses get NoClassDefFoundError.
		trial_course_sale_card_tag_lighting = R.drawable.trial_course_sale_card_tag_lighting;
	}
}
