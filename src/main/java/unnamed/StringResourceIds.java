/*
 * Gives names to 961 int identifiers for text entries, one public static final int field each,
 * written as hex literals from 0x7f120004 up to 0x7f120479. The class has no methods and no
 * instance state, so there is no call order to respect and nothing to share between threads. The
 * fields appear in the order of their names' character codes, and the values rise in that same
 * order. Callers read a field to get a number that stands for one piece of text. The gaps and
 * orderings below matter to any code that does arithmetic on these values or maps other data onto
 * them.
 */
package unnamed;

/**
 * Each field is a static final int set from a constant expression, which makes it a compile-time
 * constant in Java. The compiler copies such values straight into any class that uses them, so
 * editing a number here has no effect on already compiled callers until they are rebuilt too.
 * Because the class is final, no subclass can add to it or hide these fields. Since Java rejects
 * two fields with the same name in one class, each name here is unique.
 */
public final class StringResourceIds {
    /**
     * This is the lowest value in the class. 0x7f120004 in decimal is 127 × 16777216 + 18 × 65536
     * + 4 = 2130706432 + 1179648 + 4 = 2131886084. Integer.toString prints that decimal form and
     * Integer.toHexString prints 7f120004. Every literal here has its top bit clear, so every
     * value is a positive int below Integer.MAX_VALUE, and ordinary signed comparison sorts them
     * in the same order as they appear.
     */
    public static final int abc_action_bar_home_description = 0x7f120004;

    /**
     * From here the values go up by one per line for a while: 0x7f120004, 0x7f120005, 0x7f120006.
     * That holds only within runs like this one. It does not hold for the class as a whole, so
     * code must not reach a neighbouring entry by adding 1 to a field.
     */
    public static final int abc_action_bar_up_description = 0x7f120005;

    public static final int abc_action_menu_overflow_description = 0x7f120006;

    public static final int abc_action_mode_done = 0x7f120007;

    /**
     * This field comes before the next one because underscore (0x5F) sorts below the letter c
     * (0x63). "abc_activity_" therefore comes ahead of "abc_activityc". The values follow that
     * name order, not the order in which the texts appear on screen.
     */
    public static final int abc_activity_chooser_view_see_all = 0x7f120008;

    public static final int abc_activitychooserview_choose_application = 0x7f120009;

    /**
     * The off entry (0x7f12000a) comes before the on entry (0x7f12000b) only because "off" sorts
     * before "on". To choose between them from a boolean, use an explicit test such as flag ?
     * abc_capital_on : abc_capital_off. For flag == true that yields 0x7f12000b. Adding the
     * boolean to the off value gives the same result today, but it would silently break if an
     * entry were ever placed between the two.
     */
    public static final int abc_capital_off = 0x7f12000a;

    public static final int abc_capital_on = 0x7f12000b;

    /**
     * The nine shortcut-label entries from here run from 0x7f12000c to 0x7f120014 with no gaps.
     * They are ordered by the modifier word in the name (alt, ctrl, delete, enter, function, meta,
     * shift, space, sym), not by any keyboard layout. Any per-key lookup therefore needs its own
     * explicit mapping to these fields.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f12000c;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000d;

    public static final int abc_menu_delete_shortcut_label = 0x7f12000e;

    public static final int abc_menu_enter_shortcut_label = 0x7f12000f;

    public static final int abc_menu_function_shortcut_label = 0x7f120010;

    public static final int abc_menu_meta_shortcut_label = 0x7f120011;

    public static final int abc_menu_shift_shortcut_label = 0x7f120012;

    public static final int abc_menu_space_shortcut_label = 0x7f120013;

    public static final int abc_menu_sym_shortcut_label = 0x7f120014;

    public static final int abc_prepend_shortcut_label = 0x7f120015;

    /**
     * The search entries from here take the consecutive values 0x7f120016 to 0x7f12001b. The five
     * searchview_description_ variants sort as clear, query, search, submit, voice. Code that
     * picks one by an index must use a table in that exact order, or better, name the field it
     * needs.
     */
    public static final int abc_search_hint = 0x7f120016;

    public static final int abc_searchview_description_clear = 0x7f120017;

    public static final int abc_searchview_description_query = 0x7f120018;

    public static final int abc_searchview_description_search = 0x7f120019;

    public static final int abc_searchview_description_submit = 0x7f12001a;

    public static final int abc_searchview_description_voice = 0x7f12001b;

    public static final int abc_shareactionprovider_share_with = 0x7f12001c;

    public static final int abc_shareactionprovider_share_with_application = 0x7f12001d;

    public static final int abc_toolbar_collapse_description = 0x7f12001e;

    /**
     * The about_ entries fill 0x7f12001f to 0x7f120028 in name order. So about_copy_right
     * (0x7f120023) and about_copy_right_zebra (0x7f120024) sit next to each other only because one
     * name is a prefix of the other. A shorter name sorts first when the rest matches.
     */
    public static final int about_and = 0x7f12001f;

    public static final int about_app_info = 0x7f120020;

    public static final int about_app_info_copied = 0x7f120021;

    public static final int about_child_privacy_protocol = 0x7f120022;

    public static final int about_copy_right = 0x7f120023;

    public static final int about_copy_right_zebra = 0x7f120024;

    public static final int about_title = 0x7f120025;

    public static final int about_us = 0x7f120026;

    public static final int about_user_privacy_protocol = 0x7f120027;

    public static final int about_user_register_protocol = 0x7f120028;

    public static final int account_block_button_desc = 0x7f120029;

    public static final int account_block_desc = 0x7f12002a;

    public static final int account_block_title = 0x7f12002b;

    public static final int add_floating_window = 0x7f12002c;

    public static final int agree_operator_terms = 0x7f12002d;

    /**
     * The ai_oral_ block starts here at 0x7f12002e and runs without a gap to
     * ai_oral_system_version_low at 0x7f120050. That covers 0x50 − 0x2e + 1 = 35 values, matching
     * its 35 fields. The block has error, permission, loading, exit and mission-list entries mixed
     * together by name, so group membership cannot be read from a value range beyond this block.
     */
    public static final int ai_oral_already_in_room = 0x7f12002e;

    public static final int ai_oral_audio_permission_denied = 0x7f12002f;

    public static final int ai_oral_btn_ok = 0x7f120030;

    public static final int ai_oral_camera_permission_denied = 0x7f120031;

    public static final int ai_oral_center_stage_no_face_toast = 0x7f120032;

    public static final int ai_oral_click_to_retry = 0x7f120033;

    public static final int ai_oral_client_low_version = 0x7f120034;

    public static final int ai_oral_complete_next_text = 0x7f120035;

    public static final int ai_oral_complete_text = 0x7f120036;

    public static final int ai_oral_course_state_failed = 0x7f120037;

    public static final int ai_oral_device_ram_low = 0x7f120038;

    public static final int ai_oral_error_common = 0x7f120039;

    public static final int ai_oral_error_disk_space_insufficient = 0x7f12003a;

    public static final int ai_oral_error_network_unavailable = 0x7f12003b;

    public static final int ai_oral_exit_continue = 0x7f12003c;

    public static final int ai_oral_exit_exit = 0x7f12003d;

    public static final int ai_oral_exit_room = 0x7f12003e;

    public static final int ai_oral_exit_tip = 0x7f12003f;

    public static final int ai_oral_loading_hint = 0x7f120040;

    public static final int ai_oral_loading_text = 0x7f120041;

    public static final int ai_oral_mission_list_empty_hint = 0x7f120042;

    public static final int ai_oral_mission_list_failed_hint = 0x7f120043;

    public static final int ai_oral_mission_list_failed_retry = 0x7f120044;

    public static final int ai_oral_mission_list_load_failed = 0x7f120045;

    public static final int ai_oral_mission_list_load_more = 0x7f120046;

    public static final int ai_oral_mission_list_no_more = 0x7f120047;

    public static final int ai_oral_mission_list_system_card_purchase = 0x7f120048;

    public static final int ai_oral_mission_list_title = 0x7f120049;

    public static final int ai_oral_mission_list_upgrade_now = 0x7f12004a;

    public static final int ai_oral_mission_open_failed = 0x7f12004b;

    /**
     * The two permission tips sit at 0x7f12004c (audio) and 0x7f12004d (camera). The matching
     * denied messages sit further up, at 0x7f12002f (audio) and 0x7f120031 (camera), with
     * ai_oral_btn_ok between them. Pairing a tip with its denial message must go through the
     * names, because the offsets between pairs differ (0x1d for audio, 0x1c for camera).
     */
    public static final int ai_oral_permission_tip_audio = 0x7f12004c;

    public static final int ai_oral_permission_tip_camera = 0x7f12004d;

    public static final int ai_oral_room_closed = 0x7f12004e;

    public static final int ai_oral_service_not_available = 0x7f12004f;

    public static final int ai_oral_system_version_low = 0x7f120050;

    /**
     * The values step from 0x7f120050 straight to 0x7f120052 here, so 0x7f120051 has no name in
     * this class. Code that iterates or counts from one field to another by adding 1 would reach a
     * value that matches none of these constants.
     */
    public static final int already_the_latest_version = 0x7f120052;

    /**
     * The three startup entries take 0x7f120053, 0x7f120054 and 0x7f120055. The androidx_ one
     * lands after the android_ ones only because "android_" sorts before "androidx" at the
     * underscore.
     */
    public static final int android_startup = 0x7f120053;

    public static final int android_startup_provider_config = 0x7f120054;

    public static final int androidx_startup = 0x7f120055;

    public static final int app_chn_write_like_angel_chapter_name = 0x7f120056;

    public static final int app_math_course_video_quality_switching = 0x7f120057;

    public static final int app_math_daka_desc = 0x7f120058;

    public static final int app_math_daka_open_calendar = 0x7f120059;

    public static final int app_math_daka_success = 0x7f12005a;

    public static final int app_math_new_test_report_next_button = 0x7f12005b;

    public static final int app_name = 0x7f12005c;

    public static final int app_scheme = 0x7f12005d;

    public static final int appbar_scrolling_view_behavior = 0x7f12005e;

    /**
     * The four audio tip texts are consecutive: text1 is 0x7f12005f, and textN equals that value
     * plus N − 1, so text4 = 0x7f12005f + 3 = 0x7f120062. A loop over 1..4 built on that offset
     * works only while no other name sorts between these four.
     */
    public static final int audio_tip_text1 = 0x7f12005f;

    public static final int audio_tip_text2 = 0x7f120060;

    public static final int audio_tip_text3 = 0x7f120061;

    public static final int audio_tip_text4 = 0x7f120062;

    public static final int aweme_loading = 0x7f120063;

    public static final int aweme_open_error_tips_cancel = 0x7f120064;

    public static final int aweme_open_network_error_confirm = 0x7f120065;

    public static final int aweme_open_network_error_tips = 0x7f120066;

    public static final int aweme_open_network_error_title = 0x7f120067;

    public static final int aweme_open_ssl_cancel = 0x7f120068;

    public static final int aweme_open_ssl_continue = 0x7f120069;

    public static final int aweme_open_ssl_error = 0x7f12006a;

    public static final int aweme_open_ssl_expired = 0x7f12006b;

    public static final int aweme_open_ssl_mismatched = 0x7f12006c;

    public static final int aweme_open_ssl_notyetvalid = 0x7f12006d;

    public static final int aweme_open_ssl_ok = 0x7f12006e;

    public static final int aweme_open_ssl_untrusted = 0x7f12006f;

    public static final int aweme_open_ssl_warning = 0x7f120070;

    /**
     * The name entry (0x7f120071) and its hint (0x7f120072) are adjacent because the hint's name
     * extends the other with a suffix. That adjacency comes from name order, not from any declared
     * relation between the two fields.
     */
    public static final int baby_eng_name = 0x7f120071;

    public static final int baby_eng_name_hint = 0x7f120072;

    public static final int bizcommon_symbol_slash = 0x7f120073;

    public static final int bottom_sheet_behavior = 0x7f120074;

    public static final int bottomsheet_action_collapse = 0x7f120075;

    public static final int bottomsheet_action_expand = 0x7f120076;

    public static final int bottomsheet_action_expand_halfway = 0x7f120077;

    public static final int bottomsheet_drag_handle_clicked = 0x7f120078;

    public static final int bottomsheet_drag_handle_content_description = 0x7f120079;

    /**
     * boy is 0x7f12007a, while girl is far down the class at 0x7f1201d6. The two choices of one
     * field are not neighbours, so code that maps a gender code to text needs an explicit branch
     * for each.
     */
    public static final int boy = 0x7f12007a;

    public static final int build_time = 0x7f12007b;

    /**
     * Values jump from build_time at 0x7f12007b to 0x7f12007e here, skipping two values. The build
     * and version entries above (build_time here, commit_hash and sdk_version further on) are
     * spread across the class by name, not grouped together.
     */
    public static final int cache_clearing = 0x7f12007e;

    /**
     * The seven call-notification entries run from 0x7f12007f to 0x7f120085 without a gap, with
     * actions first and texts after because "action" sorts before "incoming", "ongoing" and
     * "screening".
     */
    public static final int call_notification_answer_action = 0x7f12007f;

    public static final int call_notification_answer_video_action = 0x7f120080;

    public static final int call_notification_decline_action = 0x7f120081;

    public static final int call_notification_hang_up_action = 0x7f120082;

    public static final int call_notification_incoming_text = 0x7f120083;

    public static final int call_notification_ongoing_text = 0x7f120084;

    public static final int call_notification_screening_text = 0x7f120085;

    public static final int ccoins = 0x7f120086;

    public static final int challenge_recite = 0x7f120087;

    public static final int change_profile = 0x7f120088;

    /**
     * The three character-counter entries take 0x7f120089 to 0x7f12008b. The overflowed variant
     * sorts between the plain description and the pattern, since "content" < "overflowed" <
     * "pattern".
     */
    public static final int character_counter_content_description = 0x7f120089;

    public static final int character_counter_overflowed_content_description = 0x7f12008a;

    public static final int character_counter_pattern = 0x7f12008b;

    public static final int check_network_settings = 0x7f12008c;

    public static final int child_privacy_policy = 0x7f12008d;

    public static final int child_protection = 0x7f12008e;

    public static final int china_rmb = 0x7f12008f;

    public static final int clean_cache_finish = 0x7f120090;

    public static final int clear_text_end_icon_content_description = 0x7f120091;

    public static final int click_to_login = 0x7f120092;

    public static final int click_to_make_video = 0x7f120093;

    public static final int close_drawer = 0x7f120094;

    public static final int close_sheet = 0x7f120095;

    public static final int coin_desc = 0x7f120096;

    public static final int commit_hash = 0x7f120097;

    /**
     * This name is spelled "commom", and it sorts ahead of every "common_" name because m (0x6D)
     * is below n (0x6E). Any reference must use this exact spelling: Java matches field names
     * exactly, so the spelling "common_no_wifi_continue" would not compile.
     */
    public static final int commom_no_wifi_continue = 0x7f120098;

    public static final int common_empty_hint = 0x7f120099;

    /**
     * The capital N is part of this field's name, so references must match that case exactly. Its
     * value 0x7f12009a places it between common_empty_hint and common_failed_request_error,
     * because the comparison is decided at "no" versus "re".
     */
    public static final int common_failed_no_Network = 0x7f12009a;

    public static final int common_failed_request_error = 0x7f12009b;

    public static final int common_retry = 0x7f12009c;

    /**
     * The commondata_chapter_ block runs without a gap from 0x7f12009d to 0x7f1200ca. That is 0xca
     * − 0x9d + 1 = 46 values for its 46 fields. A chapter kind held elsewhere as a number cannot
     * be turned into one of these by offset, because the order is by name (accumulate,
     * art_painting, art_video, …), not by any kind code.
     */
    public static final int commondata_chapter_accumulate = 0x7f12009d;

    public static final int commondata_chapter_art_painting = 0x7f12009e;

    public static final int commondata_chapter_art_video = 0x7f12009f;

    public static final int commondata_chapter_badou_call = 0x7f1200a0;

    public static final int commondata_chapter_chant = 0x7f1200a1;

    public static final int commondata_chapter_chinese_story = 0x7f1200a2;

    public static final int commondata_chapter_chn_essay = 0x7f1200a3;

    public static final int commondata_chapter_classic_poetry = 0x7f1200a4;

    public static final int commondata_chapter_classic_reading = 0x7f1200a5;

    public static final int commondata_chapter_daily_calc = 0x7f1200a6;

    public static final int commondata_chapter_game = 0x7f1200a7;

    public static final int commondata_chapter_goodbye_zack = 0x7f1200a8;

    public static final int commondata_chapter_im_litter_painter = 0x7f1200a9;

    public static final int commondata_chapter_learn_character = 0x7f1200aa;

    public static final int commondata_chapter_letter = 0x7f1200ab;

    public static final int commondata_chapter_math_in_life = 0x7f1200ac;

    public static final int commondata_chapter_music = 0x7f1200ad;

    public static final int commondata_chapter_music_appreciate = 0x7f1200ae;

    public static final int commondata_chapter_music_compose = 0x7f1200af;

    public static final int commondata_chapter_music_hi_sing = 0x7f1200b0;

    public static final int commondata_chapter_music_lesson = 0x7f1200b1;

    public static final int commondata_chapter_music_play = 0x7f1200b2;

    public static final int commondata_chapter_music_quiz = 0x7f1200b3;

    public static final int commondata_chapter_music_sight_sing = 0x7f1200b4;

    public static final int commondata_chapter_music_sing = 0x7f1200b5;

    public static final int commondata_chapter_phonics = 0x7f1200b6;

    public static final int commondata_chapter_pinyin_theater = 0x7f1200b7;

    public static final int commondata_chapter_poetry_lecture = 0x7f1200b8;

    public static final int commondata_chapter_practice_express = 0x7f1200b9;

    public static final int commondata_chapter_presentation = 0x7f1200ba;

    public static final int commondata_chapter_quiz = 0x7f1200bb;

    public static final int commondata_chapter_read_picbook = 0x7f1200bc;

    public static final int commondata_chapter_read_poem = 0x7f1200bd;

    public static final int commondata_chapter_reading = 0x7f1200be;

    public static final int commondata_chapter_reading_lecture = 0x7f1200bf;

    public static final int commondata_chapter_report = 0x7f1200c0;

    public static final int commondata_chapter_speaking = 0x7f1200c1;

    public static final int commondata_chapter_story = 0x7f1200c2;

    public static final int commondata_chapter_teacher_call = 0x7f1200c3;

    public static final int commondata_chapter_test = 0x7f1200c4;

    public static final int commondata_chapter_video = 0x7f1200c5;

    public static final int commondata_chapter_word = 0x7f1200c6;

    public static final int commondata_chapter_writing = 0x7f1200c7;

    public static final int commondata_chapter_writing_character = 0x7f1200c8;

    public static final int commondata_chapter_writing_lesson = 0x7f1200c9;

    public static final int commondata_chapter_zebra_call = 0x7f1200ca;

    /**
     * The two subject sets do not line up. The chn_ list is art, chinese, english, math, music,
     * science, writing. The eng_ list is art, calligraphy, chinese, english, math, music, science.
     * So chn_math (0x7f1200ce) is 3 past chn_art (0x7f1200cb), but eng_math (0x7f1200d6) is 4 past
     * eng_art (0x7f1200d2), because calligraphy sits between. A mapping between the two sets must
     * go by name.
     */
    public static final int commondata_subject_chn_art = 0x7f1200cb;

    public static final int commondata_subject_chn_chinese = 0x7f1200cc;

    public static final int commondata_subject_chn_english = 0x7f1200cd;

    public static final int commondata_subject_chn_math = 0x7f1200ce;

    public static final int commondata_subject_chn_music = 0x7f1200cf;

    public static final int commondata_subject_chn_science = 0x7f1200d0;

    public static final int commondata_subject_chn_writing = 0x7f1200d1;

    public static final int commondata_subject_eng_art = 0x7f1200d2;

    public static final int commondata_subject_eng_calligraphy = 0x7f1200d3;

    public static final int commondata_subject_eng_chinese = 0x7f1200d4;

    public static final int commondata_subject_eng_english = 0x7f1200d5;

    public static final int commondata_subject_eng_math = 0x7f1200d6;

    public static final int commondata_subject_eng_music = 0x7f1200d7;

    public static final int commondata_subject_eng_science = 0x7f1200d8;

    /**
     * commondata_user at 0x7f1200d9 is followed by conanlive_cancel at 0x7f1200dc, which skips two
     * values. Then conanlive_cancel itself is followed by 0x7f1200e4, which skips seven more. The
     * conanlive_ entries are therefore spread out, not packed together.
     */
    public static final int commondata_user = 0x7f1200d9;

    public static final int conanlive_cancel = 0x7f1200dc;

    public static final int conanlive_classroom_not_opened = 0x7f1200e4;

    public static final int conanlive_click_to_retry = 0x7f1200e5;

    /**
     * From 0x7f1200e7 the next value is 0x7f1200ef, skipping seven. That is where the engine error
     * entries begin.
     */
    public static final int conanlive_current_version_too_low_alert = 0x7f1200e7;

    /**
     * The number in each engine error name has no arithmetic link to the field's value. _30001 is
     * 0x7f1200ef (decimal 2131886319), and _30002 is the very next value. So turning an error
     * number into one of these ids needs an explicit table or switch keyed on the number, with a
     * fallback for numbers that have no field.
     */
    public static final int conanlive_engine_error_30001 = 0x7f1200ef;

    public static final int conanlive_engine_error_30002 = 0x7f1200f0;

    public static final int conanlive_engine_error_30003 = 0x7f1200f1;

    public static final int conanlive_engine_error_30004 = 0x7f1200f2;

    /**
     * Here the name suffix jumps from 30004 to 40001, while the value only steps from 0x7f1200f2
     * to 0x7f1200f3. Likewise 40107 to 40200 and 40200 to 40300 are each a single step in value.
     * This is why subtracting a base error number cannot give the right field.
     */
    public static final int conanlive_engine_error_40001 = 0x7f1200f3;

    public static final int conanlive_engine_error_40002 = 0x7f1200f4;

    public static final int conanlive_engine_error_40003 = 0x7f1200f5;

    public static final int conanlive_engine_error_40101 = 0x7f1200f6;

    public static final int conanlive_engine_error_40102 = 0x7f1200f7;

    public static final int conanlive_engine_error_40103 = 0x7f1200f8;

    public static final int conanlive_engine_error_40104 = 0x7f1200f9;

    public static final int conanlive_engine_error_40105 = 0x7f1200fa;

    public static final int conanlive_engine_error_40106 = 0x7f1200fb;

    public static final int conanlive_engine_error_40107 = 0x7f1200fc;

    public static final int conanlive_engine_error_40200 = 0x7f1200fd;

    public static final int conanlive_engine_error_40300 = 0x7f1200fe;

    public static final int conanlive_engine_error_40700 = 0x7f1200ff;

    public static final int conanlive_engine_error_40701 = 0x7f120100;

    public static final int conanlive_engine_error_40702 = 0x7f120101;

    /**
     * The 40900 group (40900–40904) and the 40910 group (40910–40915) follow each other with no
     * value gap: 0x7f120106 for 40904 is followed by 0x7f120107 for 40910. Again, name suffixes
     * and values do not move in step.
     */
    public static final int conanlive_engine_error_40900 = 0x7f120102;

    public static final int conanlive_engine_error_40901 = 0x7f120103;

    public static final int conanlive_engine_error_40902 = 0x7f120104;

    public static final int conanlive_engine_error_40903 = 0x7f120105;

    public static final int conanlive_engine_error_40904 = 0x7f120106;

    public static final int conanlive_engine_error_40910 = 0x7f120107;

    public static final int conanlive_engine_error_40911 = 0x7f120108;

    public static final int conanlive_engine_error_40912 = 0x7f120109;

    public static final int conanlive_engine_error_40913 = 0x7f12010a;

    public static final int conanlive_engine_error_40914 = 0x7f12010b;

    public static final int conanlive_engine_error_40915 = 0x7f12010c;

    public static final int conanlive_engine_error_50001 = 0x7f12010d;

    public static final int conanlive_engine_error_60000 = 0x7f12010e;

    public static final int conanlive_engine_error_70000 = 0x7f12010f;

    /**
     * This entry sorts after _70000 because digits (0x30–0x39) come before the letter m. Its value
     * 0x7f120110 therefore follows 0x7f12010f. The template and unknown_error entries that come
     * next share the prefix but have no numeric suffix, so a number-keyed table cannot reach them
     * by any offset.
     */
    public static final int conanlive_engine_error_minus1000 = 0x7f120110;

    public static final int conanlive_engine_error_template = 0x7f120111;

    public static final int conanlive_engine_error_unknown_error = 0x7f120112;

    public static final int conanlive_exit = 0x7f120113;

    /**
     * Values jump from conanlive_exit at 0x7f120113 to 0x7f120117 here, skipping three values.
     */
    public static final int conanlive_exit_room = 0x7f120117;

    public static final int conanlive_fetch_again = 0x7f120118;

    /**
     * The four gesture guide texts are consecutive, 0x7f120119 to 0x7f12011c. As with the audio
     * tips, text_N equals text_1 + N − 1 (text_4 = 0x7f120119 + 3). This holds only while no new
     * name sorts among them.
     */
    public static final int conanlive_gesture_guide_text_1 = 0x7f120119;

    public static final int conanlive_gesture_guide_text_2 = 0x7f12011a;

    public static final int conanlive_gesture_guide_text_3 = 0x7f12011b;

    public static final int conanlive_gesture_guide_text_4 = 0x7f12011c;

    /**
     * The field name is spelled "settiings" with a double i. Java requires the exact spelling at
     * every use, so the more usual spelling is not a valid reference to this field.
     */
    public static final int conanlive_go_to_settiings = 0x7f12011d;

    public static final int conanlive_i_know = 0x7f12011e;

    /**
     * Values skip three here, going from 0x7f12011e to 0x7f120122. The very next step, to
     * conanlive_load_content, jumps from 0x7f120123 to 0x7f12013c: a difference of 0x19 = 25,
     * leaving 24 values unnamed.
     */
    public static final int conanlive_insufficient_storage_space = 0x7f120122;

    public static final int conanlive_keynote_load_fail = 0x7f120123;

    public static final int conanlive_load_content = 0x7f12013c;

    public static final int conanlive_load_success = 0x7f12013d;

    /**
     * From conanlive_load_success at 0x7f12013d the next value is 0x7f120145, skipping seven.
     * Below this point the remaining conanlive_ entries (ok, reconnect, retry, student and others)
     * also sit at scattered values rather than in one run.
     */
    public static final int conanlive_not_supported = 0x7f120145;

    public static final int conanlive_ok = 0x7f120147;

    public static final int conanlive_rank_retry_tip_desc_offline = 0x7f12014e;

    public static final int conanlive_reconnect = 0x7f12014f;

    public static final int conanlive_refreshing = 0x7f120150;

    public static final int conanlive_replay_fetch_failed = 0x7f120151;

    public static final int conanlive_retry = 0x7f120155;

    public static final int conanlive_student = 0x7f120158;

    public static final int conanlive_study_continue = 0x7f120159;

    public static final int conanlive_use_nowifi_msg = 0x7f12015f;

    /**
     * Values jump from 0x7f12015f to 0x7f120167 here, skipping seven. This is where the conanlive_
     * entries end and the general entries resume.
     */
    public static final int contact_us = 0x7f120167;

    public static final int customize_lesson = 0x7f120168;

    public static final int date_of_birth = 0x7f120169;

    public static final int default_error_message = 0x7f12016a;

    /**
     * The notification channel id (0x7f12016b) and channel name (0x7f12016c) are neighbours only
     * because "id" sorts before "name". A second pair with the same role appears under the
     * tutor_common_ prefix at 0x7f12038c and 0x7f12038d; the two pairs are separate fields with
     * different values.
     */
    public static final int default_notification_channel_id = 0x7f12016b;

    public static final int default_notification_channel_name = 0x7f12016c;

    public static final int default_popup_window_title = 0x7f12016d;

    public static final int delete_floating_window = 0x7f12016e;

    public static final int device_can_not_dial = 0x7f12016f;

    public static final int diagnose_network = 0x7f120170;

    public static final int diagnosis_copy_result = 0x7f120171;

    public static final int diagnosis_result_copied = 0x7f120172;

    /**
     * The six dialog_praise_guide_ entries take 0x7f120173 to 0x7f120178 without a gap. The title
     * comes last and cancel comes first purely by name order.
     */
    public static final int dialog_praise_guide_cancel = 0x7f120173;

    public static final int dialog_praise_guide_msg = 0x7f120174;

    public static final int dialog_praise_guide_ok = 0x7f120175;

    public static final int dialog_praise_guide_open_app_market_fail = 0x7f120176;

    public static final int dialog_praise_guide_open_tencent_h5_fail = 0x7f120177;

    public static final int dialog_praise_guide_title = 0x7f120178;

    public static final int double_speed = 0x7f120179;

    public static final int download_failed_tip = 0x7f12017a;

    /**
     * "formater" is spelled with one t, and references must use that spelling. This field is a
     * separate value (0x7f12017b) from download_failed_tip (0x7f12017a), so the two cannot be
     * swapped for one another.
     */
    public static final int download_failed_tip_formater = 0x7f12017b;

    public static final int dropdown_menu = 0x7f12017c;

    public static final int edit_profile = 0x7f12017d;

    public static final int english_name_hint_toast = 0x7f12017e;

    public static final int enter_classroom = 0x7f12017f;

    public static final int enter_phone = 0x7f120180;

    public static final int enter_replay_classroom = 0x7f120181;

    public static final int enter_sms_code = 0x7f120182;

    public static final int episode_math_daka_success = 0x7f120183;

    public static final int error_a11y_label = 0x7f120184;

    /**
     * The value steps from error_a11y_label at 0x7f120184 to 0x7f120187 here, skipping two. A
     * little further on, error_restore_no_goods at 0x7f12018c is followed by
     * error_verify_code_enter_again at 0x7f120190, which skips three.
     */
    public static final int error_icon_content_description = 0x7f120187;

    public static final int error_phone_code_format = 0x7f120189;

    public static final int error_restore_common = 0x7f12018a;

    public static final int error_restore_need_login = 0x7f12018b;

    public static final int error_restore_no_goods = 0x7f12018c;

    public static final int error_verify_code_enter_again = 0x7f120190;

    /**
     * The exo_controls_ block runs from 0x7f120191 to 0x7f1201ab without a gap. That is 0x1ab −
     * 0x191 + 1 = 27 values for 27 fields. Paired states such as cc disabled/enabled, fullscreen
     * enter/exit, overflow hide/show and shuffle off/on each take adjacent values, ordered by the
     * state word.
     */
    public static final int exo_controls_cc_disabled_description = 0x7f120191;

    public static final int exo_controls_cc_enabled_description = 0x7f120192;

    public static final int exo_controls_custom_playback_speed = 0x7f120193;

    public static final int exo_controls_fastforward_description = 0x7f120194;

    public static final int exo_controls_fullscreen_enter_description = 0x7f120195;

    public static final int exo_controls_fullscreen_exit_description = 0x7f120196;

    public static final int exo_controls_hide = 0x7f120197;

    public static final int exo_controls_next_description = 0x7f120198;

    public static final int exo_controls_overflow_hide_description = 0x7f120199;

    public static final int exo_controls_overflow_show_description = 0x7f12019a;

    public static final int exo_controls_pause_description = 0x7f12019b;

    public static final int exo_controls_play_description = 0x7f12019c;

    public static final int exo_controls_playback_speed = 0x7f12019d;

    public static final int exo_controls_playback_speed_normal = 0x7f12019e;

    public static final int exo_controls_previous_description = 0x7f12019f;

    /**
     * The three repeat descriptions are ordered all, off, one (0x7f1201a0, 0x7f1201a1,
     * 0x7f1201a2). That is name order, not a cycle order. Code that steps through repeat modes
     * must map each mode to its field explicitly.
     */
    public static final int exo_controls_repeat_all_description = 0x7f1201a0;

    public static final int exo_controls_repeat_off_description = 0x7f1201a1;

    public static final int exo_controls_repeat_one_description = 0x7f1201a2;

    public static final int exo_controls_rewind_description = 0x7f1201a3;

    public static final int exo_controls_seek_bar_description = 0x7f1201a4;

    public static final int exo_controls_settings_description = 0x7f1201a5;

    public static final int exo_controls_show = 0x7f1201a6;

    public static final int exo_controls_shuffle_off_description = 0x7f1201a7;

    public static final int exo_controls_shuffle_on_description = 0x7f1201a8;

    public static final int exo_controls_stop_description = 0x7f1201a9;

    public static final int exo_controls_time_placeholder = 0x7f1201aa;

    public static final int exo_controls_vr_description = 0x7f1201ab;

    public static final int exo_download_completed = 0x7f1201ac;

    public static final int exo_download_description = 0x7f1201ad;

    public static final int exo_download_downloading = 0x7f1201ae;

    public static final int exo_download_failed = 0x7f1201af;

    public static final int exo_download_notification_channel_name = 0x7f1201b0;

    public static final int exo_download_removing = 0x7f1201b1;

    public static final int exo_item_list = 0x7f1201b2;

    /**
     * The exo_track_ entries run from 0x7f1201b3 to 0x7f1201c3. surround (0x7f1201c0) comes before
     * surround_5_point_1 (0x7f1201c1), then surround_7_point_1 (0x7f1201c2), because a name that
     * is a prefix of another sorts first and '5' sorts below '7'.
     */
    public static final int exo_track_bitrate = 0x7f1201b3;

    public static final int exo_track_mono = 0x7f1201b4;

    public static final int exo_track_resolution = 0x7f1201b5;

    public static final int exo_track_role_alternate = 0x7f1201b6;

    public static final int exo_track_role_closed_captions = 0x7f1201b7;

    public static final int exo_track_role_commentary = 0x7f1201b8;

    public static final int exo_track_role_supplementary = 0x7f1201b9;

    public static final int exo_track_selection_auto = 0x7f1201ba;

    public static final int exo_track_selection_none = 0x7f1201bb;

    public static final int exo_track_selection_title_audio = 0x7f1201bc;

    public static final int exo_track_selection_title_text = 0x7f1201bd;

    public static final int exo_track_selection_title_video = 0x7f1201be;

    public static final int exo_track_stereo = 0x7f1201bf;

    public static final int exo_track_surround = 0x7f1201c0;

    public static final int exo_track_surround_5_point_1 = 0x7f1201c1;

    public static final int exo_track_surround_7_point_1 = 0x7f1201c2;

    public static final int exo_track_unknown = 0x7f1201c3;

    public static final int exposed_dropdown_menu_content_description = 0x7f1201c4;

    public static final int fab_transformation_scrim_behavior = 0x7f1201c5;

    public static final int fab_transformation_sheet_behavior = 0x7f1201c6;

    public static final int facebook_app_id = 0x7f1201c7;

    public static final int facebook_client_token = 0x7f1201c8;

    public static final int feedback_Image_uploading_failed = 0x7f1201c9;

    public static final int feedback_no_submit = 0x7f1201ca;

    public static final int feedback_no_submit_title = 0x7f1201cb;

    public static final int feedback_provide_advice = 0x7f1201cc;

    public static final int feedback_submitted = 0x7f1201cd;

    public static final int feedback_submitting = 0x7f1201ce;

    public static final int feedback_uploading_image = 0x7f1201cf;

    public static final int fill_form = 0x7f1201d0;

    public static final int footer_message = 0x7f1201d1;

    /**
     * Values step from footer_message at 0x7f1201d1 to 0x7f1201d5 here, skipping three.
     */
    public static final int get_verify_code = 0x7f1201d5;

    public static final int girl = 0x7f1201d6;

    public static final int go_turn_on = 0x7f1201d7;

    public static final int guardian_agree = 0x7f1201d8;

    public static final int guardian_dialog_text = 0x7f1201d9;

    public static final int guardian_disagree_exit = 0x7f1201da;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1201db;

    /**
     * From hide_bottom_view_on_scroll_behavior at 0x7f1201db the next value is 0x7f1201e3,
     * skipping seven. After that the home_ entries run without a gap up to 0x7f1201f9.
     */
    public static final int home_choose_profile_title = 0x7f1201e3;

    public static final int home_ket_practice_title = 0x7f1201e4;

    public static final int home_misc_about = 0x7f1201e5;

    public static final int home_misc_click_to_login = 0x7f1201e6;

    public static final int home_misc_qualification = 0x7f1201e7;

    public static final int home_misc_settings = 0x7f1201e8;

    public static final int home_misc_title = 0x7f1201e9;

    public static final int home_mission_click_to_login = 0x7f1201ea;

    public static final int home_mission_login_to_learn = 0x7f1201eb;

    public static final int home_sale_click_to_login = 0x7f1201ec;

    public static final int home_sale_login_desc = 0x7f1201ed;

    public static final int home_support_take_it = 0x7f1201ee;

    /**
     * The seven home_tab_ entries, 0x7f1201ef to 0x7f1201f5, are ordered home, learn, main, me,
     * misc, practice, scroll_to_top by name. A tab's position in any bar cannot be worked out from
     * these values, so the link from a tab index to its label must be an explicit table.
     */
    public static final int home_tab_home = 0x7f1201ef;

    public static final int home_tab_learn = 0x7f1201f0;

    public static final int home_tab_main = 0x7f1201f1;

    public static final int home_tab_me = 0x7f1201f2;

    public static final int home_tab_misc = 0x7f1201f3;

    public static final int home_tab_practice = 0x7f1201f4;

    public static final int home_tab_scroll_to_top = 0x7f1201f5;

    public static final int home_topic_conversation_list_title = 0x7f1201f6;

    public static final int home_topic_conversation_share_failed = 0x7f1201f7;

    public static final int home_topic_conversation_share_report_success = 0x7f1201f8;

    public static final int home_topic_conversation_share_wechat_not_installed = 0x7f1201f9;

    public static final int hw_paralell_horizon_disable_hint = 0x7f1201fa;

    public static final int hw_paralell_horizon_off = 0x7f1201fb;

    public static final int icon_content_description = 0x7f1201fc;

    public static final int identifier_hiad_str_2 = 0x7f1201fd;

    public static final int identifier_hiad_str_3 = 0x7f1201fe;

    public static final int ijkplayer_dummy = 0x7f1201ff;

    public static final int in_progress = 0x7f120200;

    public static final int indeterminate = 0x7f120201;

    public static final int india_login_title = 0x7f120202;

    public static final int input_discount_code = 0x7f120203;

    public static final int input_verify_code = 0x7f120204;

    public static final int insufficient_storage = 0x7f120205;

    public static final int invitation_code_dialog_tip = 0x7f120206;

    public static final int invite_code_invalid = 0x7f120207;

    public static final int invite_friends_default = 0x7f120208;

    public static final int item_view_role_description = 0x7f120209;

    public static final int kakao_app_id = 0x7f12020a;

    public static final int learning_task_reminder = 0x7f12020b;

    /**
     * lesson_chapter_exit_confirm_format and the other _format or formater fields are plain int
     * ids like every other field here. Whatever a format string needs from its caller cannot be
     * checked from this class.
     */
    public static final int lesson_chapter_exit_confirm_format = 0x7f12020c;

    public static final int lesson_for_next_week = 0x7f12020d;

    public static final int lesson_for_tomorrow = 0x7f12020e;

    public static final int lesson_good_network = 0x7f12020f;

    public static final int lesson_i_teach = 0x7f120210;

    public static final int lesson_i_teach_in_chapterlist = 0x7f120211;

    public static final int lesson_interactive_learning = 0x7f120212;

    public static final int lesson_math_unlock_tip = 0x7f120213;

    public static final int lesson_momo_call = 0x7f120214;

    /**
     * "puchase" is the spelling in this name and in login_to_check_puchase further down. Both
     * fields must be referenced with it exactly.
     */
    public static final int lesson_no_puchase = 0x7f120215;

    public static final int lesson_no_renewed = 0x7f120216;

    public static final int lesson_now_renew = 0x7f120217;

    public static final int lesson_poor_network = 0x7f120218;

    public static final int lesson_preview = 0x7f120219;

    public static final int lesson_quiz_time = 0x7f12021a;

    public static final int lesson_quiz_time_in_chapterlist = 0x7f12021b;

    public static final int lesson_report = 0x7f12021c;

    public static final int lesson_see_report = 0x7f12021d;

    public static final int lesson_select_course = 0x7f12021e;

    public static final int lesson_select_course_for_kid = 0x7f12021f;

    public static final int lesson_switch_video_quality = 0x7f120220;

    /**
     * Values step from lesson_switch_video_quality at 0x7f120220 to 0x7f120223 here, skipping two.
     */
    public static final int lesson_video_quality_switching_format = 0x7f120223;

    public static final int lesson_video_time = 0x7f120224;

    public static final int lesson_video_time_in_chapterlist = 0x7f120225;

    /**
     * After live_hollywood_ip (0x7f120226), the live_one_to_all_ entries run without a gap from
     * 0x7f120227 to 0x7f120238. They include today (0x7f120237) and tomorrow (0x7f120238) side by
     * side.
     */
    public static final int live_hollywood_ip = 0x7f120226;

    public static final int live_one_to_all_cancel = 0x7f120227;

    public static final int live_one_to_all_class = 0x7f120228;

    public static final int live_one_to_all_come_soon = 0x7f120229;

    public static final int live_one_to_all_comment_add_three = 0x7f12022a;

    public static final int live_one_to_all_comment_close = 0x7f12022b;

    public static final int live_one_to_all_content = 0x7f12022c;

    public static final int live_one_to_all_detail = 0x7f12022d;

    public static final int live_one_to_all_enter_room = 0x7f12022e;

    public static final int live_one_to_all_finish = 0x7f12022f;

    public static final int live_one_to_all_in_progress = 0x7f120230;

    public static final int live_one_to_all_network_exception = 0x7f120231;

    public static final int live_one_to_all_network_exception_retry = 0x7f120232;

    public static final int live_one_to_all_review_comment = 0x7f120233;

    public static final int live_one_to_all_start_study = 0x7f120234;

    public static final int live_one_to_all_study_in_total = 0x7f120235;

    public static final int live_one_to_all_study_points_for_today = 0x7f120236;

    public static final int live_one_to_all_today = 0x7f120237;

    public static final int live_one_to_all_tomorrow = 0x7f120238;

    /**
     * Values jump from live_one_to_all_tomorrow at 0x7f120238 to 0x7f12023c here, skipping three.
     */
    public static final int logging_in = 0x7f12023c;

    public static final int login_code_sent_to = 0x7f12023d;

    public static final int login_desc = 0x7f12023e;

    /**
     * login_fail (0x7f12023f) and login_failed (0x7f120240) are two distinct fields with values
     * one apart. A reference to one does not reach the other, so take care which name you pick.
     */
    public static final int login_fail = 0x7f12023f;

    public static final int login_failed = 0x7f120240;

    public static final int login_get_sms_code = 0x7f120241;

    public static final int login_get_user_info_error = 0x7f120242;

    public static final int login_or_register = 0x7f120243;

    public static final int login_phone_desc = 0x7f120244;

    public static final int login_phone_hint = 0x7f120245;

    public static final int login_protocol_desc = 0x7f120246;

    public static final int login_slash_register = 0x7f120247;

    public static final int login_title = 0x7f120248;

    public static final int login_to_check_puchase = 0x7f120249;

    /**
     * From login_to_check_puchase at 0x7f120249 the value steps to 0x7f12024b, skipping one.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f12024b;

    public static final int m3_ref_typeface_brand_medium = 0x7f12024c;

    public static final int m3_ref_typeface_brand_regular = 0x7f12024d;

    public static final int m3_ref_typeface_plain_medium = 0x7f12024e;

    public static final int m3_ref_typeface_plain_regular = 0x7f12024f;

    /**
     * The eleven easing entries run from 0x7f120250 to 0x7f12025a in name order. The
     * emphasized_path_data entry sits among the emphasized variants purely because of its name.
     */
    public static final int m3_sys_motion_easing_emphasized = 0x7f120250;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f120251;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f120252;

    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f120253;

    public static final int m3_sys_motion_easing_legacy = 0x7f120254;

    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f120255;

    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f120256;

    public static final int m3_sys_motion_easing_linear = 0x7f120257;

    public static final int m3_sys_motion_easing_standard = 0x7f120258;

    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f120259;

    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f12025a;

    public static final int material_clock_display_divider = 0x7f12025b;

    public static final int material_clock_toggle_content_description = 0x7f12025c;

    public static final int material_hour_24h_suffix = 0x7f12025d;

    public static final int material_hour_selection = 0x7f12025e;

    public static final int material_hour_suffix = 0x7f12025f;

    public static final int material_minute_selection = 0x7f120260;

    public static final int material_minute_suffix = 0x7f120261;

    public static final int material_motion_easing_accelerated = 0x7f120262;

    public static final int material_motion_easing_decelerated = 0x7f120263;

    public static final int material_motion_easing_emphasized = 0x7f120264;

    public static final int material_motion_easing_linear = 0x7f120265;

    public static final int material_motion_easing_standard = 0x7f120266;

    public static final int material_slider_range_end = 0x7f120267;

    public static final int material_slider_range_start = 0x7f120268;

    public static final int material_slider_value = 0x7f120269;

    /**
     * am is 0x7f12026a and pm is 0x7f12026e, with the clock-mode, hour and minute entries between
     * them. A twelve-hour marker must be chosen with an explicit branch, not by adding an offset
     * to am.
     */
    public static final int material_timepicker_am = 0x7f12026a;

    public static final int material_timepicker_clock_mode_description = 0x7f12026b;

    public static final int material_timepicker_hour = 0x7f12026c;

    public static final int material_timepicker_minute = 0x7f12026d;

    public static final int material_timepicker_pm = 0x7f12026e;

    public static final int material_timepicker_select_time = 0x7f12026f;

    public static final int material_timepicker_text_input_mode_description = 0x7f120270;

    public static final int me_feedback = 0x7f120271;

    public static final int me_zebra_mall = 0x7f120272;

    /**
     * mediaplayer_chinese is 0x7f120273 and mediaplayer_english is 0x7f120275, so the pair is not
     * adjacent: one value between them has no field here.
     */
    public static final int mediaplayer_chinese = 0x7f120273;

    public static final int mediaplayer_english = 0x7f120275;

    /**
     * Values jump from 0x7f120275 to 0x7f12027b here, skipping five. The merc_ entries that follow
     * then run without a gap to 0x7f120299.
     */
    public static final int merc_buy_goods = 0x7f12027b;

    public static final int merc_cancel = 0x7f12027c;

    /**
     * The cancel and confirm subscribe entries each come as a base, failed and "successed" triple:
     * 0x7f12027d–0x7f12027f and 0x7f120282–0x7f120284. References must use the "successed"
     * spelling exactly.
     */
    public static final int merc_cancel_subscribe = 0x7f12027d;

    public static final int merc_cancel_subscribe_failed = 0x7f12027e;

    public static final int merc_cancel_subscribe_successed = 0x7f12027f;

    public static final int merc_chat_hint = 0x7f120280;

    public static final int merc_confirm = 0x7f120281;

    public static final int merc_confirm_subscribe = 0x7f120282;

    public static final int merc_confirm_subscribe_failed = 0x7f120283;

    public static final int merc_confirm_subscribe_successed = 0x7f120284;

    public static final int merc_exit_dialog_desc_oral = 0x7f120285;

    public static final int merc_float_permission_cancel = 0x7f120286;

    public static final int merc_float_permission_confirm = 0x7f120287;

    public static final int merc_float_permission_text = 0x7f120288;

    public static final int merc_live_system_notice = 0x7f120289;

    public static final int merc_live_task_complete = 0x7f12028a;

    public static final int merc_live_task_countdown = 0x7f12028b;

    public static final int merc_live_task_desc = 0x7f12028c;

    public static final int merc_popup_report = 0x7f12028d;

    public static final int merc_room_error_text = 0x7f12028e;

    public static final int merc_room_error_text_kick = 0x7f12028f;

    public static final int merc_room_error_text_network = 0x7f120290;

    public static final int merc_room_error_tv_no_space = 0x7f120291;

    public static final int merc_room_loading_text = 0x7f120292;

    public static final int merc_sale_live_treasure_box_won = 0x7f120293;

    public static final int merc_toast_all_banned = 0x7f120294;

    public static final int merc_toast_banned = 0x7f120295;

    public static final int merc_toast_message_send_failed = 0x7f120296;

    public static final int merc_toast_message_send_too_frequently = 0x7f120297;

    public static final int merc_toast_not_begin = 0x7f120298;

    public static final int merc_toast_too_many_words = 0x7f120299;

    public static final int message_clear_cache = 0x7f12029a;

    public static final int mission_lock_desc = 0x7f12029b;

    public static final int modify_not_saved_hint = 0x7f12029c;

    public static final int mqtt_logout_desc = 0x7f12029d;

    /**
     * The mtrl_ block runs without a gap from 0x7f12029e to 0x7f1202db. The checkbox, chip, badge,
     * picker, switch and timepicker entries are mixed by name, so one widget's entries cannot be
     * found by a value range.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f12029e;

    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f12029f;

    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1202a0;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1202a1;

    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1202a2;

    public static final int mtrl_checkbox_button_path_checked = 0x7f1202a3;

    public static final int mtrl_checkbox_button_path_group_name = 0x7f1202a4;

    public static final int mtrl_checkbox_button_path_name = 0x7f1202a5;

    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1202a6;

    public static final int mtrl_checkbox_state_description_checked = 0x7f1202a7;

    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1202a8;

    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1202a9;

    public static final int mtrl_chip_close_icon_content_description = 0x7f1202aa;

    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1202ab;

    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1202ac;

    /**
     * The month navigation entries are next (0x7f1202ad) and prev (0x7f1202ae). Their order comes
     * from "next" sorting before "prev", not from direction.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1202ad;

    public static final int mtrl_picker_a11y_prev_month = 0x7f1202ae;

    public static final int mtrl_picker_announce_current_range_selection = 0x7f1202af;

    public static final int mtrl_picker_announce_current_selection = 0x7f1202b0;

    public static final int mtrl_picker_announce_current_selection_none = 0x7f1202b1;

    public static final int mtrl_picker_cancel = 0x7f1202b2;

    public static final int mtrl_picker_confirm = 0x7f1202b3;

    public static final int mtrl_picker_date_header_selected = 0x7f1202b4;

    public static final int mtrl_picker_date_header_title = 0x7f1202b5;

    public static final int mtrl_picker_date_header_unselected = 0x7f1202b6;

    public static final int mtrl_picker_day_of_week_column_header = 0x7f1202b7;

    public static final int mtrl_picker_end_date_description = 0x7f1202b8;

    public static final int mtrl_picker_invalid_format = 0x7f1202b9;

    public static final int mtrl_picker_invalid_format_example = 0x7f1202ba;

    public static final int mtrl_picker_invalid_format_use = 0x7f1202bb;

    public static final int mtrl_picker_invalid_range = 0x7f1202bc;

    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1202bd;

    public static final int mtrl_picker_navigate_to_year_description = 0x7f1202be;

    public static final int mtrl_picker_out_of_range = 0x7f1202bf;

    /**
     * The five range header entries take 0x7f1202c0 to 0x7f1202c4 in the order only_end_selected,
     * only_start_selected, selected, title, unselected. A selection state must therefore be mapped
     * to its header text explicitly.
     */
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1202c0;

    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1202c1;

    public static final int mtrl_picker_range_header_selected = 0x7f1202c2;

    public static final int mtrl_picker_range_header_title = 0x7f1202c3;

    public static final int mtrl_picker_range_header_unselected = 0x7f1202c4;

    public static final int mtrl_picker_save = 0x7f1202c5;

    public static final int mtrl_picker_start_date_description = 0x7f1202c6;

    public static final int mtrl_picker_text_input_date_hint = 0x7f1202c7;

    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1202c8;

    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1202c9;

    public static final int mtrl_picker_text_input_day_abbr = 0x7f1202ca;

    public static final int mtrl_picker_text_input_month_abbr = 0x7f1202cb;

    public static final int mtrl_picker_text_input_year_abbr = 0x7f1202cc;

    public static final int mtrl_picker_today_description = 0x7f1202cd;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1202ce;

    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1202cf;

    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1202d0;

    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1202d1;

    public static final int mtrl_switch_thumb_group_name = 0x7f1202d2;

    public static final int mtrl_switch_thumb_path_checked = 0x7f1202d3;

    public static final int mtrl_switch_thumb_path_morphing = 0x7f1202d4;

    public static final int mtrl_switch_thumb_path_name = 0x7f1202d5;

    public static final int mtrl_switch_thumb_path_pressed = 0x7f1202d6;

    public static final int mtrl_switch_thumb_path_unchecked = 0x7f1202d7;

    public static final int mtrl_switch_track_decoration_path = 0x7f1202d8;

    public static final int mtrl_switch_track_path = 0x7f1202d9;

    public static final int mtrl_timepicker_cancel = 0x7f1202da;

    public static final int mtrl_timepicker_confirm = 0x7f1202db;

    public static final int navigation_menu = 0x7f1202dc;

    public static final int net_error_login_other_way = 0x7f1202dd;

    public static final int network_diagnosis = 0x7f1202de;

    public static final int no_more_prompt = 0x7f1202df;

    public static final int no_replay = 0x7f1202e0;

    public static final int not_enough_storage_try_deleting = 0x7f1202e1;

    public static final int not_selected = 0x7f1202e2;

    public static final int now_loading = 0x7f1202e3;

    public static final int open_app_market_fail = 0x7f1202e4;

    /**
     * open_app_market_fail is 0x7f1202e4 and parent_verify is 0x7f1202e6, so these neighbours in
     * the listing are two values apart.
     */
    public static final int parent_verify = 0x7f1202e6;

    public static final int password_toggle_content_description = 0x7f1202e7;

    public static final int path_password_eye = 0x7f1202e8;

    public static final int path_password_eye_mask_strike_through = 0x7f1202e9;

    public static final int path_password_eye_mask_visible = 0x7f1202ea;

    public static final int path_password_strike_through = 0x7f1202eb;

    public static final int pause_playing = 0x7f1202ec;

    /**
     * The pay_error_ entries are sparse: default 0x7f1202ed, is_checking 0x7f1202f0, network
     * 0x7f1202f1, play_not_available 0x7f1202f5. Then the next field jumps to 0x7f120301, a
     * difference of 0xc = 12.
     */
    public static final int pay_error_default = 0x7f1202ed;

    public static final int pay_error_is_checking = 0x7f1202f0;

    public static final int pay_error_network = 0x7f1202f1;

    public static final int pay_error_play_not_available = 0x7f1202f5;

    /**
     * "permisison" is the spelling in this name and the next one, and each use must match it.
     * These two sort before every "permission_" name because i (0x69) comes before s (0x73) at
     * that position.
     */
    public static final int permisison_action_tip = 0x7f120301;

    public static final int permisison_install_to_update_tip = 0x7f120302;

    public static final int permission_and_phone = 0x7f120303;

    public static final int permission_and_read_calendar = 0x7f120304;

    public static final int permission_and_record = 0x7f120305;

    public static final int permission_and_storage = 0x7f120306;

    /**
     * This name and permission_write_calender use "calender", while the read entries use
     * "calendar". All four are separate fields, and each reference must use the exact spelling of
     * its own name.
     */
    public static final int permission_and_write_calender = 0x7f120307;

    public static final int permission_application_install_tip = 0x7f120308;

    public static final int permission_audio_tips = 0x7f120309;

    public static final int permission_camera = 0x7f12030a;

    /**
     * Each instructions entry here is followed at the next value by its _content partner. Camera
     * is 0x7f12030b and 0x7f12030c, and the same +1 holds for the contact, device, location,
     * microphone, post_notifications and storage pairs below. The pairing rests on the name
     * suffix, so adding a name that sorts between a pair would break any +1 shortcut.
     */
    public static final int permission_camera_instructions = 0x7f12030b;

    public static final int permission_camera_instructions_content = 0x7f12030c;

    public static final int permission_camera_tips = 0x7f12030d;

    public static final int permission_contact_instructions = 0x7f12030e;

    public static final int permission_contact_instructions_content = 0x7f12030f;

    public static final int permission_date_tip = 0x7f120310;

    public static final int permission_device_instructions = 0x7f120311;

    public static final int permission_device_instructions_content = 0x7f120312;

    public static final int permission_dialog_hint = 0x7f120313;

    public static final int permission_function_calendar = 0x7f120314;

    public static final int permission_function_camera = 0x7f120315;

    public static final int permission_function_record = 0x7f120316;

    public static final int permission_location_instructions = 0x7f120317;

    public static final int permission_location_instructions_content = 0x7f120318;

    public static final int permission_microphone_instructions = 0x7f120319;

    public static final int permission_microphone_instructions_content = 0x7f12031a;

    public static final int permission_post_notifications_instructions = 0x7f12031b;

    public static final int permission_post_notifications_instructions_content = 0x7f12031c;

    public static final int permission_read_calendar = 0x7f12031d;

    public static final int permission_record = 0x7f12031e;

    public static final int permission_storage = 0x7f12031f;

    public static final int permission_storage_instructions = 0x7f120320;

    public static final int permission_storage_instructions_content = 0x7f120321;

    public static final int permission_storage_tips = 0x7f120322;

    public static final int permission_write_calender = 0x7f120323;

    public static final int phone_and_tv_same_wifi = 0x7f120324;

    public static final int phone_format_error = 0x7f120325;

    public static final int phone_login_fast = 0x7f120326;

    public static final int phone_number = 0x7f120327;

    public static final int play_speed = 0x7f120328;

    public static final int player_playing = 0x7f120329;

    public static final int player_projection_choose_device = 0x7f12032a;

    public static final int player_projection_no_devices = 0x7f12032b;

    public static final int player_projection_search_device = 0x7f12032c;

    public static final int please_select_agreement = 0x7f12032d;

    public static final int please_use_other_device = 0x7f12032e;

    public static final int potter_login_or_register = 0x7f12032f;

    public static final int privacy_agree = 0x7f120330;

    public static final int privacy_policy = 0x7f120331;

    public static final int profile_info_clear_tip = 0x7f120332;

    public static final int profile_submitted = 0x7f120333;

    public static final int profile_wish_to_leave = 0x7f120334;

    public static final int progress_loading = 0x7f120335;

    public static final int progress_management = 0x7f120336;

    public static final int projection_tv_playing_exit = 0x7f120337;

    public static final int purchase_now = 0x7f120338;

    /**
     * Values step from purchase_now at 0x7f120338 to 0x7f12033b here, skipping two.
     */
    public static final int qualification_announcement = 0x7f12033b;

    /**
     * range_end (0x7f12033c) comes before range_start (0x7f12033d) because "end" sorts before
     * "start". Code that lists start then end must not assume the start value is the smaller one.
     */
    public static final int range_end = 0x7f12033c;

    public static final int range_start = 0x7f12033d;

    public static final int rate_us = 0x7f12033e;

    public static final int rationale_ask_again = 0x7f12033f;

    public static final int recognize_please_close_breeno = 0x7f120340;

    public static final int register_privacy_three = 0x7f120341;

    public static final int remark_comments = 0x7f120342;

    public static final int request_timed_out_retry = 0x7f120343;

    public static final int resume_playing = 0x7f120344;

    public static final int retry_verify_code = 0x7f120345;

    public static final int sale_empty_tip = 0x7f120346;

    public static final int sale_to_all_tab = 0x7f120347;

    public static final int save = 0x7f120348;

    public static final int sdk_version = 0x7f120349;

    public static final int search_menu_title = 0x7f12034a;

    public static final int searchbar_scrolling_view_behavior = 0x7f12034b;

    public static final int searchview_clear_text_content_description = 0x7f12034c;

    public static final int searchview_navigation_content_description = 0x7f12034d;

    public static final int select_birthday = 0x7f12034e;

    public static final int select_birthday_desc = 0x7f12034f;

    /**
     * From select_birthday_desc at 0x7f12034f the value steps to 0x7f120351, skipping one.
     */
    public static final int selected = 0x7f120351;

    public static final int sent_sms_code = 0x7f120352;

    public static final int servcommon_please_call = 0x7f120353;

    public static final int server_failed = 0x7f120354;

    public static final int service_line = 0x7f120355;

    public static final int setting_clear_cache = 0x7f120356;

    public static final int setting_log_out = 0x7f120357;

    public static final int setting_logout_dialog_desc = 0x7f120358;

    public static final int setting_title = 0x7f120359;

    public static final int setting_upload_log = 0x7f12035a;

    public static final int side_sheet_accessibility_pane_title = 0x7f12035b;

    public static final int side_sheet_behavior = 0x7f12035c;

    /**
     * The numbers in these two names do not match their distance: title1 is 0x7f12035d and title3
     * is 0x7f12035e, directly next to each other. So a title number cannot be turned into a field
     * by adding it to a base.
     */
    public static final int speak_mode_change_title1 = 0x7f12035d;

    public static final int speak_mode_change_title3 = 0x7f12035e;

    public static final int speak_mode_change_to_auto = 0x7f12035f;

    public static final int speak_mode_change_to_hand = 0x7f120360;

    /**
     * Values step from 0x7f120360 to 0x7f120362 here, skipping one, before the srl_ entries.
     */
    public static final int srl_component_falsify = 0x7f120362;

    public static final int srl_content_empty = 0x7f120363;

    /**
     * The srl_footer_ and srl_header_ sets differ: footer has nothing, while header has secondary
     * and update. So matching entries sit at different offsets. footer_refreshing (0x7f120369) is
     * 5 past footer_failed (0x7f120364), but header_refreshing (0x7f12036f) is only 4 past
     * header_failed (0x7f12036b).
     */
    public static final int srl_footer_failed = 0x7f120364;

    public static final int srl_footer_finish = 0x7f120365;

    public static final int srl_footer_loading = 0x7f120366;

    public static final int srl_footer_nothing = 0x7f120367;

    public static final int srl_footer_pulling = 0x7f120368;

    public static final int srl_footer_refreshing = 0x7f120369;

    public static final int srl_footer_release = 0x7f12036a;

    public static final int srl_header_failed = 0x7f12036b;

    public static final int srl_header_finish = 0x7f12036c;

    public static final int srl_header_loading = 0x7f12036d;

    public static final int srl_header_pulling = 0x7f12036e;

    public static final int srl_header_refreshing = 0x7f12036f;

    public static final int srl_header_release = 0x7f120370;

    public static final int srl_header_secondary = 0x7f120371;

    public static final int srl_header_update = 0x7f120372;

    /**
     * The three state_ entries take 0x7f120373 (empty), 0x7f120374 (off) and 0x7f120375 (on). As
     * with the capital pair, a boolean must pick on or off explicitly.
     */
    public static final int state_empty = 0x7f120373;

    public static final int state_off = 0x7f120374;

    public static final int state_on = 0x7f120375;

    public static final int status_bar_notification_info_overflow = 0x7f120376;

    public static final int subject_all = 0x7f120377;

    public static final int subject_bad = 0x7f120378;

    public static final int subject_leave_without_study_plan = 0x7f120379;

    public static final int subject_share_failed = 0x7f12037a;

    public static final int switch_role = 0x7f12037b;

    public static final int switched_to_x_speed = 0x7f12037c;

    /**
     * Around tab the values skip: switched_to_x_speed at 0x7f12037c is followed by 0x7f12037e, and
     * tab is followed by template_percent at 0x7f120380. Each step skips one value.
     */
    public static final int tab = 0x7f12037e;

    public static final int template_percent = 0x7f120380;

    public static final int title_settings_dialog = 0x7f120381;

    public static final int too_many_try_next = 0x7f120382;

    public static final int tooltip_description = 0x7f120383;

    public static final int tooltip_label = 0x7f120384;

    public static final int turnon_notifications_switch_hit = 0x7f120385;

    /**
     * The tutor_ entries mostly run in sequence from 0x7f120386. They contain their own cancel,
     * ok, delete, save and loading entries, which are separate fields with values distinct from
     * the similarly named general and conanlive_ ones.
     */
    public static final int tutor_app_name = 0x7f120386;

    public static final int tutor_common_cancel = 0x7f120387;

    public static final int tutor_common_confirm_dialog_cancel = 0x7f120388;

    public static final int tutor_common_confirm_dialog_ok = 0x7f120389;

    public static final int tutor_common_delete = 0x7f12038a;

    public static final int tutor_common_loading = 0x7f12038b;

    public static final int tutor_common_notification_channel_id_default = 0x7f12038c;

    public static final int tutor_common_notification_channel_name_default = 0x7f12038d;

    public static final int tutor_common_ok = 0x7f12038e;

    public static final int tutor_file_provider_authority = 0x7f12038f;

    public static final int tutor_first_message_hint = 0x7f120390;

    public static final int tutor_lib_version = 0x7f120391;

    public static final int tutor_message = 0x7f120392;

    public static final int tutor_no_chat = 0x7f120393;

    public static final int tutor_no_more_message = 0x7f120394;

    public static final int tutor_qq_not_installed = 0x7f120395;

    /**
     * Values step from 0x7f120395 to 0x7f120398 here, skipping two, between the two not-installed
     * entries for sharing targets.
     */
    public static final int tutor_qzone_not_installed = 0x7f120398;

    public static final int tutor_save = 0x7f120399;

    public static final int tutor_user_lost = 0x7f12039a;

    public static final int tutor_wechat_not_installed = 0x7f12039b;

    public static final int tutor_weibo_not_installed = 0x7f12039c;

    /**
     * From 0x7f12039c the value jumps to 0x7f12039f, skipping two. Then update_episode_later is
     * followed by upgrade_tip at 0x7f1203a1, skipping one more.
     */
    public static final int update_episode_later = 0x7f12039f;

    public static final int upgrade_tip = 0x7f1203a1;

    public static final int upload_avatar = 0x7f1203a2;

    public static final int upload_log_failed = 0x7f1203a3;

    public static final int upload_log_ok = 0x7f1203a4;

    public static final int upload_photo = 0x7f1203a5;

    public static final int upload_timed_out = 0x7f1203a6;

    public static final int uploading_logs = 0x7f1203a7;

    public static final int user_privacy_agreement_shrink = 0x7f1203a8;

    public static final int user_registration_agreement = 0x7f1203a9;

    public static final int verify_code_get_fail = 0x7f1203aa;

    public static final int verify_code_reget_ds = 0x7f1203ab;

    public static final int video_hd = 0x7f1203ac;

    /**
     * Values step from video_hd at 0x7f1203ac to 0x7f1203b0 here, skipping three.
     */
    public static final int video_play_no_url = 0x7f1203b0;

    public static final int video_quality = 0x7f1203b1;

    /**
     * The quality labels sort as 1080p (0x7f1203b2), 480p (0x7f1203b3), 4k (0x7f1203b4), 720p
     * (0x7f1203b5), because '1' < '4' and '8' < 'k'. So value order is not resolution order. Code
     * that lists qualities from low to high needs its own ordered table of these fields.
     */
    public static final int video_quality_1080p = 0x7f1203b2;

    public static final int video_quality_480p = 0x7f1203b3;

    public static final int video_quality_4k = 0x7f1203b4;

    public static final int video_quality_720p = 0x7f1203b5;

    public static final int video_quality_click_wo_switch = 0x7f1203b6;

    /**
     * From video_quality_click_wo_switch at 0x7f1203b6 the value steps to 0x7f1203b8, skipping
     * one. The vip_label and vip_only_label entries are then adjacent.
     */
    public static final int video_quality_vip_label = 0x7f1203b8;

    public static final int video_quality_vip_only_label = 0x7f1203b9;

    public static final int video_ud = 0x7f1203ba;

    public static final int video_uhd_4k = 0x7f1203bb;

    public static final int video_ultra_hd = 0x7f1203bc;

    /**
     * Values jump from video_ultra_hd at 0x7f1203bc to 0x7f1203c6 here, a difference of 0xa, so
     * nine values in between have no field.
     */
    public static final int wechat_copy_qrcode_jump_wechat = 0x7f1203c6;

    public static final int welcome_to_app = 0x7f1203c7;

    public static final int work_time = 0x7f1203c8;

    /**
     * The two crash entries are exit (0x7f1203cc) and restart (0x7f1203cd). The next field is at
     * 0x7f1203d7, skipping nine values.
     */
    public static final int ytkapp_crash_exit = 0x7f1203cc;

    public static final int ytkapp_crash_restart = 0x7f1203cd;

    public static final int ytkloadmore_footer_loading = 0x7f1203d7;

    public static final int ytkloadmore_footer_loadmore = 0x7f1203d8;

    public static final int ytknetwork_error_failed = 0x7f1203d9;

    public static final int ytknetwork_error_no_network = 0x7f1203da;

    public static final int ytkprogress_loading = 0x7f1203db;

    public static final int ytkui_reload_tip = 0x7f1203dc;

    public static final int zebra_calendar = 0x7f1203dd;

    public static final int zebra_common_abnormal_network_try_again = 0x7f1203de;

    public static final int zebra_common_agree = 0x7f1203df;

    public static final int zebra_common_and_placeholder = 0x7f1203e0;

    public static final int zebra_common_audio_load_failed = 0x7f1203e1;

    public static final int zebra_common_cancel = 0x7f1203e2;

    public static final int zebra_common_change_device = 0x7f1203e3;

    public static final int zebra_common_child_privacy_protocol = 0x7f1203e4;

    public static final int zebra_common_clean_and_try_again = 0x7f1203e5;

    public static final int zebra_common_coins_collect_max = 0x7f1203e6;

    public static final int zebra_common_coins_collect_today = 0x7f1203e7;

    public static final int zebra_common_confirm = 0x7f1203e8;

    public static final int zebra_common_delete = 0x7f1203e9;

    public static final int zebra_common_dial = 0x7f1203ea;

    public static final int zebra_common_done = 0x7f1203eb;

    public static final int zebra_common_dot_loading = 0x7f1203ec;

    public static final int zebra_common_download = 0x7f1203ed;

    public static final int zebra_common_download_now = 0x7f1203ee;

    public static final int zebra_common_download_success = 0x7f1203ef;

    public static final int zebra_common_error_no_network = 0x7f1203f0;

    /**
     * The seven weekday entries follow name order, not the week: friday 0x7f1203f1, monday
     * 0x7f120404, saturday 0x7f12041d, sunday 0x7f120428, thursday 0x7f12042a, tuesday 0x7f120432,
     * wednesday 0x7f120443. A day-of-week number can only be turned into one of these through an
     * explicit array or switch listed in calendar order.
     */
    public static final int zebra_common_friday = 0x7f1203f1;

    public static final int zebra_common_front_camera_unavailable = 0x7f1203f2;

    public static final int zebra_common_go_to_refresh = 0x7f1203f3;

    public static final int zebra_common_go_to_wechat = 0x7f1203f4;

    public static final int zebra_common_got_it = 0x7f1203f5;

    public static final int zebra_common_goto_settings = 0x7f1203f6;

    public static final int zebra_common_image_deleted = 0x7f1203f7;

    public static final int zebra_common_instructions = 0x7f1203f8;

    public static final int zebra_common_learn = 0x7f1203f9;

    public static final int zebra_common_leave = 0x7f1203fa;

    public static final int zebra_common_load_completed = 0x7f1203fb;

    public static final int zebra_common_load_error_retry = 0x7f1203fc;

    public static final int zebra_common_load_fail_touch_to_try = 0x7f1203fd;

    public static final int zebra_common_load_failed_click_reload = 0x7f1203fe;

    public static final int zebra_common_load_failed_click_retry = 0x7f1203ff;

    public static final int zebra_common_load_image = 0x7f120400;

    public static final int zebra_common_loading_now = 0x7f120401;

    public static final int zebra_common_loading_short = 0x7f120402;

    public static final int zebra_common_math = 0x7f120403;

    public static final int zebra_common_monday = 0x7f120404;

    public static final int zebra_common_month_day_hour_min = 0x7f120405;

    public static final int zebra_common_months = 0x7f120406;

    public static final int zebra_common_net_not_work_please_check = 0x7f120407;

    public static final int zebra_common_network_error_try_again = 0x7f120408;

    public static final int zebra_common_network_exception = 0x7f120409;

    public static final int zebra_common_network_exception_check_net_setup = 0x7f12040a;

    public static final int zebra_common_network_exception_retry = 0x7f12040b;

    public static final int zebra_common_network_failed = 0x7f12040c;

    public static final int zebra_common_network_not_available = 0x7f12040d;

    /**
     * next_step is 0x7f12040e and the following not_now is 0x7f120410, skipping one value.
     */
    public static final int zebra_common_next_step = 0x7f12040e;

    public static final int zebra_common_not_now = 0x7f120410;

    public static final int zebra_common_ok = 0x7f120411;

    public static final int zebra_common_phone = 0x7f120412;

    public static final int zebra_common_play_video_non_wifi = 0x7f120413;

    public static final int zebra_common_player_projection_quit = 0x7f120414;

    public static final int zebra_common_please_install_wechat = 0x7f120415;

    public static final int zebra_common_pull_to_refresh = 0x7f120416;

    public static final int zebra_common_quit = 0x7f120417;

    public static final int zebra_common_record_time_too_short = 0x7f120418;

    public static final int zebra_common_reload = 0x7f120419;

    public static final int zebra_common_replay = 0x7f12041a;

    public static final int zebra_common_retry = 0x7f12041b;

    public static final int zebra_common_safe_tips = 0x7f12041c;

    public static final int zebra_common_saturday = 0x7f12041d;

    public static final int zebra_common_save_fail = 0x7f12041e;

    /**
     * From save_fail at 0x7f12041e the value jumps to 0x7f120422, skipping three values.
     */
    public static final int zebra_common_sending = 0x7f120422;

    public static final int zebra_common_setting = 0x7f120423;

    public static final int zebra_common_short_dot_loading = 0x7f120424;

    public static final int zebra_common_skip = 0x7f120425;

    public static final int zebra_common_submission_failed = 0x7f120426;

    public static final int zebra_common_success = 0x7f120427;

    public static final int zebra_common_sunday = 0x7f120428;

    public static final int zebra_common_sure_to_delete = 0x7f120429;

    public static final int zebra_common_thursday = 0x7f12042a;

    public static final int zebra_common_today = 0x7f12042b;

    public static final int zebra_common_touch_again_to_exit = 0x7f12042c;

    /**
     * The try_again entries are consecutive: the plain one is 0x7f12042d and _2 to _5 follow. So
     * _N equals the plain value + N − 1, for example _5 = 0x7f12042d + 4 = 0x7f120431. Nothing
     * here enforces that relation; it holds only while no new name sorts between them.
     */
    public static final int zebra_common_try_again = 0x7f12042d;

    public static final int zebra_common_try_again_2 = 0x7f12042e;

    public static final int zebra_common_try_again_3 = 0x7f12042f;

    public static final int zebra_common_try_again_4 = 0x7f120430;

    public static final int zebra_common_try_again_5 = 0x7f120431;

    public static final int zebra_common_tuesday = 0x7f120432;

    public static final int zebra_common_unknown = 0x7f120433;

    public static final int zebra_common_update = 0x7f120434;

    public static final int zebra_common_update_to_new = 0x7f120435;

    public static final int zebra_common_upload_failed = 0x7f120436;

    public static final int zebra_common_upload_works = 0x7f120437;

    public static final int zebra_common_uploading = 0x7f120438;

    public static final int zebra_common_user_privacy_protocol = 0x7f120439;

    public static final int zebra_common_user_register_protocol = 0x7f12043a;

    public static final int zebra_common_video_loading = 0x7f12043b;

    public static final int zebra_common_view_change_style = 0x7f12043c;

    public static final int zebra_common_view_did_not_recevie_message = 0x7f12043d;

    public static final int zebra_common_warm_tips = 0x7f12043e;

    public static final int zebra_common_wechat_friends = 0x7f12043f;

    public static final int zebra_common_wechat_moment = 0x7f120440;

    public static final int zebra_common_wechat_not_installed = 0x7f120441;

    /**
     * The value steps from the entry above at 0x7f120441 to 0x7f120443, skipping one.
     */
    public static final int zebra_common_wednesday = 0x7f120443;

    public static final int zebra_common_wifi_switched = 0x7f120444;

    /**
     * years (0x7f120445) and years_months (0x7f120446) are adjacent, while months sits much higher
     * in the list at 0x7f120406. Choosing among the three units must go by name, not by value
     * distance.
     */
    public static final int zebra_common_years = 0x7f120445;

    public static final int zebra_common_years_months = 0x7f120446;

    public static final int zebra_common_zebra_coins = 0x7f120447;

    /**
     * The ten point entries run without a gap from 0x7f120448 to 0x7f120451, with recharge,
     * recharge_failed_tip and recharge_success next to each other by name.
     */
    public static final int zebra_point = 0x7f120448;

    public static final int zebra_point_balance = 0x7f120449;

    public static final int zebra_point_pay_confirm = 0x7f12044a;

    public static final int zebra_point_payment_failed = 0x7f12044b;

    public static final int zebra_point_recharge = 0x7f12044c;

    public static final int zebra_point_recharge_failed_tip = 0x7f12044d;

    public static final int zebra_point_recharge_success = 0x7f12044e;

    public static final int zebra_point_retrieve_balance = 0x7f12044f;

    public static final int zebra_point_tips = 0x7f120450;

    public static final int zebra_point_use_rules = 0x7f120451;

    /**
     * Values jump from 0x7f120451 to 0x7f120460 here, a difference of 0xf, so fourteen values in
     * between have no field.
     */
    public static final int zebraui_dialog_clear_settings = 0x7f120460;

    public static final int zebraui_dialog_continue_download = 0x7f120461;

    /**
     * format_month (0x7f120462) and format_year (0x7f120463) are adjacent because of name order.
     * They are distinct ids, and whatever each one formats cannot be seen from this class.
     */
    public static final int zebraui_dialog_format_month = 0x7f120462;

    public static final int zebraui_dialog_format_year = 0x7f120463;

    public static final int zebraui_dialog_if_continue_download = 0x7f120464;

    public static final int zebraui_dialog_picbook_data_uploading_if_leave = 0x7f120465;

    public static final int zebraui_dialog_picbook_data_wont_save = 0x7f120466;

    public static final int zebraui_dialog_play = 0x7f120467;

    public static final int zebraui_dialog_reading = 0x7f120468;

    public static final int zebraui_dialog_using_wifi = 0x7f120469;

    public static final int zebraui_dialog_wifi_download_recommended = 0x7f12046a;

    /**
     * The tv entries run without a gap from 0x7f12046b to 0x7f120476, in name order rather than in
     * the order of any on-screen flow.
     */
    public static final int zebraui_tv_check_setup_then_retry = 0x7f12046b;

    public static final int zebraui_tv_choose_copy_tv = 0x7f12046c;

    public static final int zebraui_tv_click_see_detail = 0x7f12046d;

    public static final int zebraui_tv_finding_devices = 0x7f12046e;

    public static final int zebraui_tv_finish_project = 0x7f12046f;

    public static final int zebraui_tv_install_and_open_lebo = 0x7f120470;

    public static final int zebraui_tv_instructions = 0x7f120471;

    public static final int zebraui_tv_make_sure_same_wifi = 0x7f120472;

    public static final int zebraui_tv_no_device = 0x7f120473;

    public static final int zebraui_tv_projection_desc = 0x7f120474;

    public static final int zebraui_tv_refresh = 0x7f120475;

    public static final int zebraui_tv_with_phone_same_wifi = 0x7f120476;

    public static final int zebraui_view_baby_work_can_share = 0x7f120477;

    public static final int zebraui_view_work_approved = 0x7f120478;

    /**
     * This is the highest value, 0x7f120479, which is 2131886080 + 1145 = 2131887225 in decimal.
     * From 0x7f120004 to here there are 0x479 − 0x004 + 1 = 1142 possible values, but only 961
     * fields. So 181 values in the range match no constant, which is why membership must be
     * checked by name or by an explicit set, never by a range test.
     */
    public static final int zebraui_web_view_crash = 0x7f120479;
}
