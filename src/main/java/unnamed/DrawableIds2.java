/*
 * Holds a flat table of public int constants that other code reads by name; nothing here has
 * state, methods or a required order of use. The values rise strictly from top to bottom and the
 * names run in ASCII lexical order, so every value is unique and the list is sorted both ways at
 * once. Entries group into families by prefix, and many come in plain and _night forms. The two
 * members of such a pair sit at no fixed distance from each other, so one constant cannot be
 * computed from another by adding an offset.
 */
package unnamed;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and an instance carries
 * nothing because every member is static. Each field is a compile-time constant, which javac
 * copies into every class that reads it. Editing a number here therefore leaves already compiled
 * callers holding the old number until they are rebuilt.
 */
public final class DrawableIds2 {
   /**
    * The abc_ entries occupy 2131230970 through 2131231048 with holes. The values 2131230974,
    * 2131230980, 2131231006, 2131231033 to 2131231034 and 2131231040 to 2131231042 belong to no
    * constant here, so adding one to a value does not always land on the next entry.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230970;
   public static final int abc_action_bar_item_background_material = 2131230971;
   public static final int abc_btn_borderless_material = 2131230972;
   public static final int abc_btn_check_material = 2131230973;
   /**
    * The _000 and _015 suffixes live only in the names. The two values are simply adjacent,
    * 2131230975 and 2131230976, and the suffix digits have no bearing on them.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230975;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230976;
   public static final int abc_btn_colored_material = 2131230977;
   public static final int abc_btn_default_mtrl_shape = 2131230978;
   public static final int abc_btn_radio_material = 2131230979;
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
   /**
    * This pair follows the same pattern as the check and radio pairs above. The digits 000 and 005
    * do not appear in the values, which step by one, 2131231024 to 2131231025.
    */
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231024;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231025;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131231026;
   public static final int abc_scrubber_track_mtrl_alpha = 2131231027;
   public static final int abc_seekbar_thumb_material = 2131231028;
   public static final int abc_seekbar_tick_mark_material = 2131231029;
   public static final int abc_seekbar_track_material = 2131231030;
   public static final int abc_spinner_mtrl_am_alpha = 2131231031;
   public static final int abc_spinner_textfield_background_material = 2131231032;
   public static final int abc_switch_thumb_material = 2131231035;
   public static final int abc_switch_track_mtrl_alpha = 2131231036;
   public static final int abc_tab_indicator_material = 2131231037;
   public static final int abc_tab_indicator_mtrl_alpha = 2131231038;
   public static final int abc_text_cursor_material = 2131231039;
   public static final int abc_textfield_activated_mtrl_alpha = 2131231043;
   public static final int abc_textfield_default_mtrl_alpha = 2131231044;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131231045;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131231046;
   public static final int abc_textfield_search_material = 2131231047;
   public static final int abc_vector_test = 2131231048;
   /**
    * The two ape_ values follow the last abc_ value, 2131231048, after 72 unused numbers
    * (2131231049 to 2131231120), so these families are separated by numeric range as well as by
    * prefix.
    */
   public static final int ape_icon_default_avatar = 2131231121;
   public static final int ape_shape_edit_text_cursor = 2131231122;
   /**
    * The notification_ and notify_ values run from 2131232001 to 2131232013, with only 2131232009
    * unused. notification_template_icon_bg is therefore 2131232010, two above
    * notification_icon_background rather than one.
    */
   public static final int notification_action_background = 2131232001;
   public static final int notification_bg = 2131232002;
   public static final int notification_bg_low = 2131232003;
   public static final int notification_bg_low_normal = 2131232004;
   public static final int notification_bg_low_pressed = 2131232005;
   public static final int notification_bg_normal = 2131232006;
   public static final int notification_bg_normal_pressed = 2131232007;
   public static final int notification_icon_background = 2131232008;
   public static final int notification_template_icon_bg = 2131232010;
   public static final int notification_template_icon_low_bg = 2131232011;
   public static final int notification_tile_bg = 2131232012;
   public static final int notify_panel_notification_icon_bg = 2131232013;
   /**
    * The ytkcomment_ family fills 2131232252 to 2131232320 with no holes, 69 consecutive values.
    * Day and _night variants are not a fixed step apart. ytkcomment_icon_hot (2131232253) and its
    * _night form (2131232254) differ by 1, while ytkcomment_icon (2131232252) and
    * ytkcomment_icon_night (2131232261) differ by 9, because name sorting places other entries
    * between them.
    */
   public static final int ytkcomment_icon = 2131232252;
   public static final int ytkcomment_icon_hot = 2131232253;
   public static final int ytkcomment_icon_hot_night = 2131232254;
   public static final int ytkcomment_icon_input = 2131232255;
   public static final int ytkcomment_icon_input_night = 2131232256;
   public static final int ytkcomment_icon_latest = 2131232257;
   public static final int ytkcomment_icon_latest_night = 2131232258;
   public static final int ytkcomment_icon_like = 2131232259;
   public static final int ytkcomment_icon_like_night = 2131232260;
   public static final int ytkcomment_icon_night = 2131232261;
   public static final int ytkcomment_icon_play = 2131232262;
   public static final int ytkcomment_icon_play_night = 2131232263;
   /**
    * Twenty rating bar entries, five levels times the plain, _big, _big_night and _night forms,
    * sit at 2131232264 to 2131232283. Lexical order arranges the levels as 0, 100, 25, 50, 75. The
    * plain level-25 entry is therefore 2131232272, not the 2131232268 that a numeric 0, 25, 50,
    * 75, 100 layout would give; that value is actually ytkcomment_icon_rating_bar_100.
    */
   public static final int ytkcomment_icon_rating_bar_0 = 2131232264;
   public static final int ytkcomment_icon_rating_bar_0_big = 2131232265;
   public static final int ytkcomment_icon_rating_bar_0_big_night = 2131232266;
   public static final int ytkcomment_icon_rating_bar_0_night = 2131232267;
   public static final int ytkcomment_icon_rating_bar_100 = 2131232268;
   public static final int ytkcomment_icon_rating_bar_100_big = 2131232269;
   public static final int ytkcomment_icon_rating_bar_100_big_night = 2131232270;
   public static final int ytkcomment_icon_rating_bar_100_night = 2131232271;
   public static final int ytkcomment_icon_rating_bar_25 = 2131232272;
   public static final int ytkcomment_icon_rating_bar_25_big = 2131232273;
   public static final int ytkcomment_icon_rating_bar_25_big_night = 2131232274;
   public static final int ytkcomment_icon_rating_bar_25_night = 2131232275;
   public static final int ytkcomment_icon_rating_bar_50 = 2131232276;
   public static final int ytkcomment_icon_rating_bar_50_big = 2131232277;
   public static final int ytkcomment_icon_rating_bar_50_big_night = 2131232278;
   public static final int ytkcomment_icon_rating_bar_50_night = 2131232279;
   public static final int ytkcomment_icon_rating_bar_75 = 2131232280;
   public static final int ytkcomment_icon_rating_bar_75_big = 2131232281;
   public static final int ytkcomment_icon_rating_bar_75_big_night = 2131232282;
   public static final int ytkcomment_icon_rating_bar_75_night = 2131232283;
   public static final int ytkcomment_icon_record = 2131232284;
   public static final int ytkcomment_icon_record_night = 2131232285;
   public static final int ytkcomment_icon_stop = 2131232286;
   public static final int ytkcomment_icon_stop_night = 2131232287;
   public static final int ytkcomment_icon_unlike = 2131232288;
   public static final int ytkcomment_icon_unlike_night = 2131232289;
   /**
    * ytkcomment_icon_voice has a _night form only for its checked variant. No
    * ytkcomment_icon_voice_night exists in this class, so pairing by appending _night to the name
    * finds nothing for it.
    */
   public static final int ytkcomment_icon_voice = 2131232290;
   public static final int ytkcomment_icon_voice_checked = 2131232291;
   public static final int ytkcomment_icon_voice_checked_night = 2131232292;
   public static final int ytkcomment_reply_background = 2131232293;
   public static final int ytkcomment_reply_background_night = 2131232294;
   public static final int ytkcomment_selector_icon_like = 2131232295;
   public static final int ytkcomment_selector_icon_like_night = 2131232296;
   public static final int ytkcomment_selector_icon_play_stop = 2131232297;
   public static final int ytkcomment_selector_icon_play_stop_night = 2131232298;
   public static final int ytkcomment_selector_icon_voice = 2131232299;
   public static final int ytkcomment_selector_icon_voice_night = 2131232300;
   public static final int ytkcomment_shape_bg_btn = 2131232301;
   public static final int ytkcomment_shape_bg_btn_night = 2131232302;
   public static final int ytkcomment_shape_bg_input = 2131232303;
   public static final int ytkcomment_shape_bg_input_night = 2131232304;
   public static final int ytkcomment_shape_my_comment_button = 2131232305;
   public static final int ytkcomment_shape_my_comment_button_night = 2131232306;
   public static final int ytkcomment_shape_my_comment_edit = 2131232307;
   public static final int ytkcomment_shape_my_comment_edit_night = 2131232308;
   /**
    * The ten user level entries follow string order: 1, 10, 2, and so on up to 9. For levels 2 to
    * 9 the value is 2131232309 + level; for example, level 5 gives 2131232314. Level 1 is
    * 2131232309 and level 10 is 2131232310, so that formula fails for exactly those two. For level
    * 10 it would give 2131232319, which is ytkcomment_user_v.
    */
   public static final int ytkcomment_user_level_1 = 2131232309;
   public static final int ytkcomment_user_level_10 = 2131232310;
   public static final int ytkcomment_user_level_2 = 2131232311;
   public static final int ytkcomment_user_level_3 = 2131232312;
   public static final int ytkcomment_user_level_4 = 2131232313;
   public static final int ytkcomment_user_level_5 = 2131232314;
   public static final int ytkcomment_user_level_6 = 2131232315;
   public static final int ytkcomment_user_level_7 = 2131232316;
   public static final int ytkcomment_user_level_8 = 2131232317;
   public static final int ytkcomment_user_level_9 = 2131232318;
   public static final int ytkcomment_user_v = 2131232319;
   public static final int ytkcomment_user_v_night = 2131232320;
   /**
    * ytkfdialog_ has only a plain and _night pair, 2131232321 and 2131232322. The next value in
    * use, ytknavibar_back, is 2131232339, leaving 16 numbers between them unused.
    */
   public static final int ytkfdialog_shape_common_bg_noborder = 2131232321;
   public static final int ytkfdialog_shape_common_bg_noborder_night = 2131232322;
   /**
    * ytknavibar_ covers 2131232339 to 2131232379 without holes. The back, close and more entries
    * each have four forms: plain, _night, _pressed and _pressed_night. remove and scratch have
    * six, adding _disable and _disable_night. empty and the gray_style entries have no _night form
    * at all.
    */
   public static final int ytknavibar_back = 2131232339;
   public static final int ytknavibar_back_night = 2131232340;
   public static final int ytknavibar_back_pressed = 2131232341;
   public static final int ytknavibar_back_pressed_night = 2131232342;
   public static final int ytknavibar_close = 2131232343;
   public static final int ytknavibar_close_night = 2131232344;
   public static final int ytknavibar_close_pressed = 2131232345;
   public static final int ytknavibar_close_pressed_night = 2131232346;
   public static final int ytknavibar_empty = 2131232347;
   public static final int ytknavibar_gray_style_back = 2131232348;
   public static final int ytknavibar_gray_style_back_pressed = 2131232349;
   public static final int ytknavibar_gray_style_close = 2131232350;
   public static final int ytknavibar_gray_style_close_pressed = 2131232351;
   public static final int ytknavibar_more = 2131232352;
   public static final int ytknavibar_more_night = 2131232353;
   public static final int ytknavibar_more_pressed = 2131232354;
   public static final int ytknavibar_more_pressed_night = 2131232355;
   public static final int ytknavibar_remove = 2131232356;
   public static final int ytknavibar_remove_disable = 2131232357;
   public static final int ytknavibar_remove_disable_night = 2131232358;
   public static final int ytknavibar_remove_night = 2131232359;
   public static final int ytknavibar_remove_pressed = 2131232360;
   public static final int ytknavibar_remove_pressed_night = 2131232361;
   public static final int ytknavibar_scratch = 2131232362;
   public static final int ytknavibar_scratch_disable = 2131232363;
   public static final int ytknavibar_scratch_disable_night = 2131232364;
   public static final int ytknavibar_scratch_night = 2131232365;
   public static final int ytknavibar_scratch_pressed = 2131232366;
   public static final int ytknavibar_scratch_pressed_night = 2131232367;
   /**
    * There are seven selector bases here, and five of them have a _night partner. The two
    * gray_style selectors have none, matching the gray_style entries above.
    */
   public static final int ytknavibar_selector_back = 2131232368;
   public static final int ytknavibar_selector_back_night = 2131232369;
   public static final int ytknavibar_selector_close = 2131232370;
   public static final int ytknavibar_selector_close_night = 2131232371;
   public static final int ytknavibar_selector_gray_style_back = 2131232372;
   public static final int ytknavibar_selector_gray_style_close = 2131232373;
   public static final int ytknavibar_selector_more = 2131232374;
   public static final int ytknavibar_selector_more_night = 2131232375;
   public static final int ytknavibar_selector_remove = 2131232376;
   public static final int ytknavibar_selector_remove_night = 2131232377;
   public static final int ytknavibar_selector_scratch = 2131232378;
   public static final int ytknavibar_selector_scratch_night = 2131232379;
   /**
    * ytkprogress_shape_view_bg stands alone at 2131232380. Values 2131232381 to 2131232386 belong
    * to no constant here before the ytktoast_ run begins.
    */
   public static final int ytkprogress_shape_view_bg = 2131232380;
   /**
    * Eight ytktoast_bg_ colors take 2131232387 to 2131232394 in alphabetical color order. The four
    * dialog entries follow, up to 2131232398, and no ytktoast_ entry has a _night form.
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
    * ytkui_ runs from 2131232399 to 2131232467, with only 2131232413 unused. That gap falls
    * between ytkui_selector_bg_list_item_night and ytkui_selector_bg_section_item.
    */
   public static final int ytkui_bg_list_item_pressed = 2131232399;
   public static final int ytkui_bg_list_item_pressed_night = 2131232400;
   public static final int ytkui_icon_arrow_right = 2131232401;
   public static final int ytkui_icon_arrow_right_night = 2131232402;
   public static final int ytkui_icon_empty = 2131232403;
   public static final int ytkui_icon_empty_night = 2131232404;
   /**
    * The reload tip has plain, _night, _pressed and _pressed_night forms, like the navibar
    * entries. Its selector pair sits further down at 2131232426 and 2131232427.
    */
   public static final int ytkui_icon_reload_tip = 2131232405;
   public static final int ytkui_icon_reload_tip_night = 2131232406;
   public static final int ytkui_icon_reload_tip_pressed = 2131232407;
   public static final int ytkui_icon_reload_tip_pressed_night = 2131232408;
   public static final int ytkui_selector_bg_btn = 2131232409;
   public static final int ytkui_selector_bg_btn_night = 2131232410;
   public static final int ytkui_selector_bg_list_item = 2131232411;
   public static final int ytkui_selector_bg_list_item_night = 2131232412;
   public static final int ytkui_selector_bg_section_item = 2131232414;
   public static final int ytkui_selector_bg_section_item_night = 2131232415;
   public static final int ytkui_selector_btn_switcher = 2131232416;
   public static final int ytkui_selector_btn_switcher_night = 2131232417;
   /**
    * These eight selector entries cover four dialog button shapes (plain, _left, _no_radius,
    * _right), each with a _night form. Lexical order puts ytkui_selector_common_dialog_btn_night
    * three places after the plain entry, at 2131232421.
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
   /**
    * Sixteen shape entries, 2131232428 to 2131232443, cover the same four button shapes in plain,
    * _night, _pressed and _pressed_night forms. Sorting by name interleaves them, so for the plain
    * button the four forms are 2131232428, 2131232433, 2131232438 and 2131232439 rather than four
    * consecutive values.
    */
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
   /**
    * Here each _night value directly follows its plain one: off is 2131232444 and 2131232445, on
    * is 2131232446 and 2131232447.
    */
   public static final int ytkui_switch_off = 2131232444;
   public static final int ytkui_switch_off_night = 2131232445;
   public static final int ytkui_switch_on = 2131232446;
   public static final int ytkui_switch_on_night = 2131232447;
   /**
    * The last twenty entries, 2131232448 to 2131232467, are the ytkui_tree_indicator family.
    * indicator1, indicator2 and the unnumbered set each have expand, fold and none in plain and
    * _night forms, six apiece, while indicator3 has only a plain and _night pair.
    * ytkui_tree_indicator_none_night holds 2131232467, the largest value in the class.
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
}
