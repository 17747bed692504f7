/*
 * Holds 934 named int ids, one public static final int per name, with no methods and no instance
 * state. Most fields are constant variables: the compiler copies their literal into any class that
 * reads them, so those reads never touch this class at run time. The 42 blank finals declared
 * without a value get theirs from the static block at the end, so the first read of one from
 * another class runs that block before the value is returned. Down the list the values climb but
 * skip many numbers, so each id must be taken from its own field and never computed from a
 * neighbour.
 */
package unnamed;

/**
 * Declares no constructor, so the compiler adds a public no-arg one; an instance would carry
 * nothing, because every member is static. Being final, the class cannot be subclassed to add or
 * shadow ids.
 */
public final class StringResourceIds2 {
  /**
   * A constant variable: a primitive final initialised with a literal, so javac puts 2131886084
   * straight into each class that names it. Changing the literal here leaves compiled callers
   * holding the old number until they are rebuilt. Reading it also does not trigger initialisation
   * of this class.
   */
  public static final int abc_action_bar_home_description=2131886084;

  public static final int abc_action_bar_up_description=2131886085;

  public static final int abc_action_menu_overflow_description=2131886086;

  public static final int abc_action_mode_done=2131886087;

  public static final int abc_activity_chooser_view_see_all=2131886088;

  public static final int abc_activitychooserview_choose_application=2131886089;

  /**
   * abc_capital_off and abc_capital_on hold 2131886090 and 2131886091. Here "off" sorts before
   * "on", so their order in the table follows name order, not any on/off meaning; code must not
   * test state by comparing the two ids.
   */
  public static final int abc_capital_off=2131886090;

  public static final int abc_capital_on=2131886091;

  /**
   * The seven abc_menu_*_shortcut_label fields and the two after them form an unbroken run,
   * 2131886092 through 2131886100: nine fields and nine values. Inside such a run neighbours
   * differ by one, but other runs have gaps, so no code should step from one id to the next by
   * adding 1.
   */
  public static final int abc_menu_alt_shortcut_label=2131886092;

  public static final int abc_menu_ctrl_shortcut_label=2131886093;

  public static final int abc_menu_delete_shortcut_label=2131886094;

  public static final int abc_menu_enter_shortcut_label=2131886095;

  public static final int abc_menu_function_shortcut_label=2131886096;

  public static final int abc_menu_meta_shortcut_label=2131886097;

  public static final int abc_menu_shift_shortcut_label=2131886098;

  public static final int abc_menu_space_shortcut_label=2131886099;

  public static final int abc_menu_sym_shortcut_label=2131886100;

  /**
   * abc_prepend_shortcut_label sorts after the abc_menu_* run, not inside it, and takes the next
   * free value, 2131886101. Adding a field in the middle of a run shifts nothing else here,
   * because every value is written out explicitly.
   */
  public static final int abc_prepend_shortcut_label=2131886101;

  public static final int abc_search_hint=2131886102;

  public static final int abc_searchview_description_clear=2131886103;

  public static final int abc_searchview_description_query=2131886104;

  public static final int abc_searchview_description_search=2131886105;

  public static final int abc_searchview_description_submit=2131886106;

  public static final int abc_searchview_description_voice=2131886107;

  public static final int abc_shareactionprovider_share_with=2131886108;

  public static final int abc_shareactionprovider_share_with_application=2131886109;

  public static final int abc_toolbar_collapse_description=2131886110;

  /**
   * about_and holds 2131886111. The next declared value belongs to about_app_info, which is blank
   * here and receives 2131886112 in the static block, so the numbering runs on without a break
   * across literal and blank fields.
   */
  public static final int about_and=2131886111;

  /**
   * A blank final: it gets no initializer here, so Java requires exactly one assignment in a
   * static initializer. Without that assignment the class fails to compile, and a second
   * assignment fails as well. Its value, 2131886112, lives in the static block below.
   */
  public static final int about_app_info;

  /**
   * Because this is a blank final and not a constant variable, it cannot appear as a case label in
   * a switch or as an annotation element value; both need a constant expression. A lookup table or
   * an if chain must be used instead.
   */
  public static final int about_app_info_copied;

  public static final int about_child_privacy_protocol=2131886114;

  public static final int about_copy_right=2131886115;

  public static final int about_copy_right_zebra=2131886116;

  /**
   * about_title is blank and set to 2131886117, between about_copy_right_zebra at 2131886116 and
   * about_us at 2131886118. Anything scanning for a free number cannot rely on the literals alone,
   * since some taken values appear only in the static block.
   */
  public static final int about_title;

  public static final int about_us=2131886118;

  public static final int about_user_privacy_protocol=2131886119;

  public static final int about_user_register_protocol=2131886120;

  public static final int account_block_button_desc=2131886121;

  public static final int account_block_desc=2131886122;

  public static final int account_block_title=2131886123;

  public static final int add_floating_window=2131886124;

  /**
   * agree_operator_terms holds 2131886125 and the next field holds 2131886147, so 21 values in
   * between belong to no field here. Any code that derives an id by offset from another would land
   * on a number this class never names.
   */
  public static final int agree_operator_terms=2131886125;

  public static final int ai_oral_mission_list_failed_hint=2131886147;

  public static final int ai_oral_mission_list_failed_retry=2131886148;

  /**
   * ai_oral_mission_list_load_failed and load_more are blank finals set to 2131886149 and
   * 2131886150, while the surrounding failed_* and no_more fields are literals. Whether a field is
   * blank cannot be told from its prefix; check its declaration.
   */
  public static final int ai_oral_mission_list_load_failed;

  public static final int ai_oral_mission_list_load_more;

  public static final int ai_oral_mission_list_no_more=2131886151;

  /**
   * system_card_purchase gets 2131886152 and upgrade_now gets 2131886154 in the static block. The
   * one-value gap exists even among blank finals, so the static block's values are no more
   * contiguous than the literals.
   */
  public static final int ai_oral_mission_list_system_card_purchase;

  public static final int ai_oral_mission_list_upgrade_now;

  public static final int ai_oral_mission_open_failed;

  /**
   * already_the_latest_version is blank and set to 2131886162; android_startup follows at
   * 2131886163. If a class reads a blank final while this class is still being initialised, for
   * example through an initialisation cycle, it sees 0, not its id.
   */
  public static final int already_the_latest_version;

  public static final int android_startup=2131886163;

  public static final int android_startup_provider_config=2131886164;

  public static final int androidx_startup=2131886165;

  public static final int app_chn_write_like_angel_chapter_name=2131886166;

  public static final int app_math_course_video_quality_switching=2131886167;

  public static final int app_math_daka_desc=2131886168;

  public static final int app_math_daka_open_calendar=2131886169;

  public static final int app_math_daka_success=2131886170;

  public static final int app_math_new_test_report_next_button=2131886171;

  /**
   * app_name is a blank final set to 2131886172, sitting between the literal fields holding
   * 2131886171 and 2131886173. Callers in other classes read it at run time from this class, so a
   * new value here reaches them without recompiling them.
   */
  public static final int app_name;

  public static final int app_scheme=2131886173;

  public static final int appbar_scrolling_view_behavior=2131886174;

  /**
   * audio_tip_text1 through audio_tip_text4 hold 2131886175 through 2131886178. The digit at the
   * end of each name is part of the identifier only; choosing a tip by index needs an explicit
   * array of these four fields, not arithmetic on the first id.
   */
  public static final int audio_tip_text1=2131886175;

  public static final int audio_tip_text2=2131886176;

  public static final int audio_tip_text3=2131886177;

  public static final int audio_tip_text4=2131886178;

  public static final int aweme_loading=2131886179;

  public static final int aweme_open_error_tips_cancel=2131886180;

  public static final int aweme_open_network_error_confirm=2131886181;

  public static final int aweme_open_network_error_tips=2131886182;

  public static final int aweme_open_network_error_title=2131886183;

  public static final int aweme_open_ssl_cancel=2131886184;

  public static final int aweme_open_ssl_continue=2131886185;

  public static final int aweme_open_ssl_error=2131886186;

  public static final int aweme_open_ssl_expired=2131886187;

  public static final int aweme_open_ssl_mismatched=2131886188;

  public static final int aweme_open_ssl_notyetvalid=2131886189;

  public static final int aweme_open_ssl_ok=2131886190;

  public static final int aweme_open_ssl_untrusted=2131886191;

  public static final int aweme_open_ssl_warning=2131886192;

  public static final int baby_eng_name=2131886193;

  public static final int baby_eng_name_hint=2131886194;

  public static final int bizcommon_symbol_slash=2131886195;

  public static final int bottom_sheet_behavior=2131886196;

  public static final int bottomsheet_action_collapse=2131886197;

  public static final int bottomsheet_action_expand=2131886198;

  public static final int bottomsheet_action_expand_halfway=2131886199;

  public static final int bottomsheet_drag_handle_clicked=2131886200;

  public static final int bottomsheet_drag_handle_content_description=2131886201;

  /**
   * boy holds 2131886202 and build_time, a blank final, holds 2131886203. The next literal,
   * cache_clearing, is 2131886206, which leaves two values unnamed here.
   */
  public static final int boy=2131886202;

  public static final int build_time;

  public static final int cache_clearing=2131886206;

  public static final int call_notification_answer_action=2131886207;

  public static final int call_notification_answer_video_action=2131886208;

  public static final int call_notification_decline_action=2131886209;

  public static final int call_notification_hang_up_action=2131886210;

  public static final int call_notification_incoming_text=2131886211;

  public static final int call_notification_ongoing_text=2131886212;

  public static final int call_notification_screening_text=2131886213;

  public static final int ccoins=2131886214;

  public static final int challenge_recite=2131886215;

  public static final int change_profile=2131886216;

  /**
   * The three character_counter_* fields hold 2131886217 to 2131886219 in name order. In such a
   * triple the values say nothing about which text is a pattern and which a description; only the
   * names do.
   */
  public static final int character_counter_content_description=2131886217;

  public static final int character_counter_overflowed_content_description=2131886218;

  public static final int character_counter_pattern=2131886219;

  public static final int check_network_settings=2131886220;

  public static final int child_privacy_policy=2131886221;

  public static final int child_protection=2131886222;

  public static final int china_rmb=2131886223;

  public static final int clean_cache_finish=2131886224;

  public static final int clear_text_end_icon_content_description=2131886225;

  public static final int click_to_login=2131886226;

  public static final int click_to_make_video=2131886227;

  public static final int close_drawer=2131886228;

  public static final int close_sheet=2131886229;

  public static final int coin_desc=2131886230;

  /**
   * commit_hash is blank and set to 2131886231, between coin_desc at 2131886230 and
   * commom_no_wifi_continue at 2131886232. Java names are exact, so any lookup by name, such as
   * Class.getField, must use each field's spelling exactly as declared.
   */
  public static final int commit_hash;

  public static final int commom_no_wifi_continue=2131886232;

  /**
   * The four common_* fields here are all blank finals, set to 2131886233 through 2131886236. Note
   * common_failed_no_Network with a capital N: identifiers are case-sensitive, so a lowercase
   * spelling names no field.
   */
  public static final int common_empty_hint;

  public static final int common_failed_no_Network;

  public static final int common_failed_request_error;

  public static final int common_retry;

  /**
   * The commondata_chapter_* fields form one unbroken run of 46, from 2131886237 at
   * commondata_chapter_accumulate to 2131886282 at commondata_chapter_zebra_call. New chapter
   * fields placed in this run must each get their own literal; none of these values may be reused.
   */
  public static final int commondata_chapter_accumulate=2131886237;

  public static final int commondata_chapter_art_painting=2131886238;

  public static final int commondata_chapter_art_video=2131886239;

  public static final int commondata_chapter_badou_call=2131886240;

  public static final int commondata_chapter_chant=2131886241;

  public static final int commondata_chapter_chinese_story=2131886242;

  public static final int commondata_chapter_chn_essay=2131886243;

  public static final int commondata_chapter_classic_poetry=2131886244;

  public static final int commondata_chapter_classic_reading=2131886245;

  public static final int commondata_chapter_daily_calc=2131886246;

  public static final int commondata_chapter_game=2131886247;

  public static final int commondata_chapter_goodbye_zack=2131886248;

  public static final int commondata_chapter_im_litter_painter=2131886249;

  public static final int commondata_chapter_learn_character=2131886250;

  public static final int commondata_chapter_letter=2131886251;

  public static final int commondata_chapter_math_in_life=2131886252;

  public static final int commondata_chapter_music=2131886253;

  public static final int commondata_chapter_music_appreciate=2131886254;

  public static final int commondata_chapter_music_compose=2131886255;

  public static final int commondata_chapter_music_hi_sing=2131886256;

  public static final int commondata_chapter_music_lesson=2131886257;

  public static final int commondata_chapter_music_play=2131886258;

  public static final int commondata_chapter_music_quiz=2131886259;

  public static final int commondata_chapter_music_sight_sing=2131886260;

  public static final int commondata_chapter_music_sing=2131886261;

  public static final int commondata_chapter_phonics=2131886262;

  public static final int commondata_chapter_pinyin_theater=2131886263;

  public static final int commondata_chapter_poetry_lecture=2131886264;

  public static final int commondata_chapter_practice_express=2131886265;

  public static final int commondata_chapter_presentation=2131886266;

  public static final int commondata_chapter_quiz=2131886267;

  public static final int commondata_chapter_read_picbook=2131886268;

  public static final int commondata_chapter_read_poem=2131886269;

  public static final int commondata_chapter_reading=2131886270;

  public static final int commondata_chapter_reading_lecture=2131886271;

  public static final int commondata_chapter_report=2131886272;

  public static final int commondata_chapter_speaking=2131886273;

  public static final int commondata_chapter_story=2131886274;

  public static final int commondata_chapter_teacher_call=2131886275;

  public static final int commondata_chapter_test=2131886276;

  public static final int commondata_chapter_video=2131886277;

  public static final int commondata_chapter_word=2131886278;

  public static final int commondata_chapter_writing=2131886279;

  public static final int commondata_chapter_writing_character=2131886280;

  public static final int commondata_chapter_writing_lesson=2131886281;

  public static final int commondata_chapter_zebra_call=2131886282;

  /**
   * Two runs of seven follow: commondata_subject_chn_* holds 2131886283 to 2131886289 and
   * commondata_subject_eng_* holds 2131886290 to 2131886296. The same subject in the two runs
   * differs by exactly 7 only because both happen to list the same seven subjects in the same
   * order; commondata_subject_eng_calligraphy breaks even that, so map pairs by name.
   */
  public static final int commondata_subject_chn_art=2131886283;

  public static final int commondata_subject_chn_chinese=2131886284;

  public static final int commondata_subject_chn_english=2131886285;

  public static final int commondata_subject_chn_math=2131886286;

  public static final int commondata_subject_chn_music=2131886287;

  public static final int commondata_subject_chn_science=2131886288;

  public static final int commondata_subject_chn_writing=2131886289;

  public static final int commondata_subject_eng_art=2131886290;

  public static final int commondata_subject_eng_calligraphy=2131886291;

  public static final int commondata_subject_eng_chinese=2131886292;

  public static final int commondata_subject_eng_english=2131886293;

  public static final int commondata_subject_eng_math=2131886294;

  public static final int commondata_subject_eng_music=2131886295;

  public static final int commondata_subject_eng_science=2131886296;

  /**
   * commondata_user holds 2131886297 and the next field 2131886300, a gap of two unnamed values.
   */
  public static final int commondata_user=2131886297;

  public static final int conanlive_cancel=2131886300;

  public static final int conanlive_classroom_not_opened=2131886308;

  public static final int conanlive_click_to_retry=2131886309;

  public static final int conanlive_current_version_too_low_alert=2131886311;

  /**
   * The engine_error fields run unbroken from 2131886319 to 2131886354, 36 fields in all. The
   * number in each name is part of the identifier, not the id: _30001 holds 2131886319. Turning a
   * numeric code into one of these fields needs an explicit map or switch over the constants,
   * which are all literals.
   */
  public static final int conanlive_engine_error_30001=2131886319;

  public static final int conanlive_engine_error_30002=2131886320;

  public static final int conanlive_engine_error_30003=2131886321;

  public static final int conanlive_engine_error_30004=2131886322;

  public static final int conanlive_engine_error_40001=2131886323;

  public static final int conanlive_engine_error_40002=2131886324;

  public static final int conanlive_engine_error_40003=2131886325;

  public static final int conanlive_engine_error_40101=2131886326;

  public static final int conanlive_engine_error_40102=2131886327;

  public static final int conanlive_engine_error_40103=2131886328;

  public static final int conanlive_engine_error_40104=2131886329;

  public static final int conanlive_engine_error_40105=2131886330;

  public static final int conanlive_engine_error_40106=2131886331;

  public static final int conanlive_engine_error_40107=2131886332;

  public static final int conanlive_engine_error_40200=2131886333;

  /**
   * The name suffixes jump from 40300 to 40700 while the ids only go from 2131886334 to
   * 2131886335. So the gap between two codes says nothing about the gap between their ids, and the
   * reverse also holds.
   */
  public static final int conanlive_engine_error_40300=2131886334;

  public static final int conanlive_engine_error_40700=2131886335;

  public static final int conanlive_engine_error_40701=2131886336;

  public static final int conanlive_engine_error_40702=2131886337;

  public static final int conanlive_engine_error_40900=2131886338;

  public static final int conanlive_engine_error_40901=2131886339;

  public static final int conanlive_engine_error_40902=2131886340;

  public static final int conanlive_engine_error_40903=2131886341;

  public static final int conanlive_engine_error_40904=2131886342;

  /**
   * _40910 holds 2131886343 and _40915 holds 2131886348; within this sub-run suffix and id both
   * rise by one per field, but that lasts only from 40910 to 40915 and must not be treated as a
   * formula.
   */
  public static final int conanlive_engine_error_40910=2131886343;

  public static final int conanlive_engine_error_40911=2131886344;

  public static final int conanlive_engine_error_40912=2131886345;

  public static final int conanlive_engine_error_40913=2131886346;

  public static final int conanlive_engine_error_40914=2131886347;

  public static final int conanlive_engine_error_40915=2131886348;

  public static final int conanlive_engine_error_50001=2131886349;

  public static final int conanlive_engine_error_60000=2131886350;

  public static final int conanlive_engine_error_70000=2131886351;

  public static final int conanlive_engine_error_minus1000=2131886352;

  /**
   * The template and unknown_error fields end the run at 2131886353 and 2131886354. A code with no
   * matching field must fall back to one of them explicitly; no field here does that mapping.
   */
  public static final int conanlive_engine_error_template=2131886353;

  public static final int conanlive_engine_error_unknown_error=2131886354;

  /**
   * The exit field holds 2131886355 and exit_room holds 2131886359, leaving three values between
   * them with no field in this class.
   */
  public static final int conanlive_exit=2131886355;

  public static final int conanlive_exit_room=2131886359;

  public static final int conanlive_fetch_again=2131886360;

  public static final int conanlive_gesture_guide_text_1=2131886361;

  public static final int conanlive_gesture_guide_text_2=2131886362;

  public static final int conanlive_gesture_guide_text_3=2131886363;

  public static final int conanlive_gesture_guide_text_4=2131886364;

  /**
   * conanlive_go_to_settiings is spelled as declared; a reference with any other spelling names no
   * field and will not compile.
   */
  public static final int conanlive_go_to_settiings=2131886365;

  public static final int conanlive_i_know=2131886366;

  public static final int conanlive_insufficient_storage_space=2131886370;

  public static final int conanlive_keynote_load_fail=2131886371;

  /**
   * conanlive_keynote_load_fail holds 2131886371 and conanlive_load_content holds 2131886396: 24
   * values between them belong to no field here, the widest gap in this part of the table.
   */
  public static final int conanlive_load_content=2131886396;

  public static final int conanlive_load_success=2131886397;

  public static final int conanlive_not_supported=2131886405;

  public static final int conanlive_ok=2131886407;

  public static final int conanlive_rank_retry_tip_desc_offline=2131886414;

  public static final int conanlive_reconnect=2131886415;

  public static final int conanlive_refreshing=2131886416;

  public static final int conanlive_replay_fetch_failed=2131886417;

  public static final int conanlive_retry=2131886421;

  public static final int conanlive_student=2131886424;

  public static final int conanlive_study_continue=2131886425;

  public static final int conanlive_use_nowifi_msg=2131886431;

  public static final int contact_us=2131886439;

  public static final int customize_lesson=2131886440;

  public static final int date_of_birth=2131886441;

  public static final int default_error_message=2131886442;

  /**
   * default_notification_channel_id and default_notification_channel_name are plain ints like
   * every other field, 2131886443 and 2131886444; what text they refer to is not held in this
   * class.
   */
  public static final int default_notification_channel_id=2131886443;

  public static final int default_notification_channel_name=2131886444;

  public static final int default_popup_window_title=2131886445;

  public static final int delete_floating_window=2131886446;

  public static final int device_can_not_dial=2131886447;

  public static final int diagnose_network=2131886448;

  public static final int diagnosis_copy_result=2131886449;

  public static final int diagnosis_result_copied=2131886450;

  public static final int dialog_praise_guide_cancel=2131886451;

  public static final int dialog_praise_guide_msg=2131886452;

  public static final int dialog_praise_guide_ok=2131886453;

  public static final int dialog_praise_guide_open_app_market_fail=2131886454;

  public static final int dialog_praise_guide_open_tencent_h5_fail=2131886455;

  public static final int dialog_praise_guide_title=2131886456;

  public static final int double_speed=2131886457;

  public static final int download_failed_tip=2131886458;

  /**
   * download_failed_tip_formater is spelled as declared and holds 2131886459, right after
   * download_failed_tip at 2131886458.
   */
  public static final int download_failed_tip_formater=2131886459;

  public static final int dropdown_menu=2131886460;

  public static final int edit_profile=2131886461;

  public static final int english_name_hint_toast=2131886462;

  public static final int enter_classroom=2131886463;

  public static final int enter_phone=2131886464;

  public static final int enter_replay_classroom=2131886465;

  public static final int enter_sms_code=2131886466;

  public static final int episode_math_daka_success=2131886467;

  /**
   * error_a11y_label holds 2131886468 and error_icon_content_description holds 2131886471,
   * skipping two values.
   */
  public static final int error_a11y_label=2131886468;

  public static final int error_icon_content_description=2131886471;

  public static final int error_phone_code_format=2131886473;

  public static final int error_restore_common=2131886474;

  public static final int error_restore_need_login=2131886475;

  public static final int error_restore_no_goods=2131886476;

  public static final int error_verify_code_enter_again=2131886480;

  /**
   * The exo_controls_* fields run unbroken from 2131886481 to 2131886507, 27 fields and 27 values.
   * Pairs such as the play and pause descriptions are adjacent only through name order: 2131886491
   * is pause and 2131886492 is play.
   */
  public static final int exo_controls_cc_disabled_description=2131886481;

  public static final int exo_controls_cc_enabled_description=2131886482;

  public static final int exo_controls_custom_playback_speed=2131886483;

  public static final int exo_controls_fastforward_description=2131886484;

  public static final int exo_controls_fullscreen_enter_description=2131886485;

  public static final int exo_controls_fullscreen_exit_description=2131886486;

  public static final int exo_controls_hide=2131886487;

  public static final int exo_controls_next_description=2131886488;

  public static final int exo_controls_overflow_hide_description=2131886489;

  public static final int exo_controls_overflow_show_description=2131886490;

  public static final int exo_controls_pause_description=2131886491;

  public static final int exo_controls_play_description=2131886492;

  public static final int exo_controls_playback_speed=2131886493;

  public static final int exo_controls_playback_speed_normal=2131886494;

  public static final int exo_controls_previous_description=2131886495;

  public static final int exo_controls_repeat_all_description=2131886496;

  public static final int exo_controls_repeat_off_description=2131886497;

  public static final int exo_controls_repeat_one_description=2131886498;

  public static final int exo_controls_rewind_description=2131886499;

  public static final int exo_controls_seek_bar_description=2131886500;

  public static final int exo_controls_settings_description=2131886501;

  public static final int exo_controls_show=2131886502;

  public static final int exo_controls_shuffle_off_description=2131886503;

  public static final int exo_controls_shuffle_on_description=2131886504;

  public static final int exo_controls_stop_description=2131886505;

  public static final int exo_controls_time_placeholder=2131886506;

  public static final int exo_controls_vr_description=2131886507;

  /**
   * The six exo_download_* fields hold 2131886508 through 2131886513 in name order, so completed
   * comes before downloading, which comes before failed; the ids carry no progress order.
   */
  public static final int exo_download_completed=2131886508;

  public static final int exo_download_description=2131886509;

  public static final int exo_download_downloading=2131886510;

  public static final int exo_download_failed=2131886511;

  public static final int exo_download_notification_channel_name=2131886512;

  public static final int exo_download_removing=2131886513;

  public static final int exo_item_list=2131886514;

  public static final int exo_track_bitrate=2131886515;

  public static final int exo_track_mono=2131886516;

  public static final int exo_track_resolution=2131886517;

  public static final int exo_track_role_alternate=2131886518;

  public static final int exo_track_role_closed_captions=2131886519;

  public static final int exo_track_role_commentary=2131886520;

  public static final int exo_track_role_supplementary=2131886521;

  public static final int exo_track_selection_auto=2131886522;

  public static final int exo_track_selection_none=2131886523;

  public static final int exo_track_selection_title_audio=2131886524;

  public static final int exo_track_selection_title_text=2131886525;

  public static final int exo_track_selection_title_video=2131886526;

  public static final int exo_track_stereo=2131886527;

  public static final int exo_track_surround=2131886528;

  /**
   * exo_track_surround_5_point_1 holds 2131886529 and exo_track_surround_7_point_1 holds
   * 2131886530. The digits are part of the names; the ids differ by one whatever the channel
   * counts.
   */
  public static final int exo_track_surround_5_point_1=2131886529;

  public static final int exo_track_surround_7_point_1=2131886530;

  public static final int exo_track_unknown=2131886531;

  public static final int exposed_dropdown_menu_content_description=2131886532;

  public static final int fab_transformation_scrim_behavior=2131886533;

  public static final int fab_transformation_sheet_behavior=2131886534;

  public static final int facebook_app_id=2131886535;

  public static final int facebook_client_token=2131886536;

  public static final int feedback_Image_uploading_failed=2131886537;

  public static final int feedback_no_submit=2131886538;

  public static final int feedback_no_submit_title=2131886539;

  public static final int feedback_provide_advice=2131886540;

  public static final int feedback_submitted=2131886541;

  public static final int feedback_submitting=2131886542;

  public static final int feedback_uploading_image=2131886543;

  public static final int fill_form=2131886544;

  /**
   * footer_message holds 2131886545 and get_verify_code holds 2131886549, with three unnamed
   * values between.
   */
  public static final int footer_message=2131886545;

  public static final int get_verify_code=2131886549;

  public static final int girl=2131886550;

  public static final int go_turn_on=2131886551;

  public static final int guardian_agree=2131886552;

  public static final int guardian_dialog_text=2131886553;

  public static final int guardian_disagree_exit=2131886554;

  public static final int hide_bottom_view_on_scroll_behavior=2131886555;

  public static final int home_choose_profile_title=2131886563;

  /**
   * From here the home_* fields mix blank and literal: home_ket_practice_title is blank at
   * 2131886564, home_misc_about is literal at 2131886565, and home_misc_click_to_login is blank at
   * 2131886566. Only the blank ones can be changed without recompiling their readers.
   */
  public static final int home_ket_practice_title;

  public static final int home_misc_about=2131886565;

  public static final int home_misc_click_to_login;

  public static final int home_misc_qualification=2131886567;

  public static final int home_misc_settings=2131886568;

  public static final int home_misc_title=2131886569;

  public static final int home_mission_click_to_login;

  public static final int home_mission_login_to_learn;

  public static final int home_sale_click_to_login;

  public static final int home_sale_login_desc;

  public static final int home_support_take_it=2131886574;

  /**
   * home_tab_home and home_tab_learn are blank at 2131886575 and 2131886576, home_tab_main is a
   * literal at 2131886577, and home_tab_me through home_tab_scroll_to_top are blank at 2131886578
   * to 2131886581. A switch over tab ids can name home_tab_main in a case label but none of the
   * others.
   */
  public static final int home_tab_home;

  public static final int home_tab_learn;

  public static final int home_tab_main=2131886577;

  public static final int home_tab_me;

  public static final int home_tab_misc;

  public static final int home_tab_practice;

  public static final int home_tab_scroll_to_top;

  /**
   * The four home_topic_conversation_* fields are blank finals set to 2131886582 through
   * 2131886585. The next literal, hw_paralell_horizon_disable_hint at 2131886586, is spelled as
   * declared.
   */
  public static final int home_topic_conversation_list_title;

  public static final int home_topic_conversation_share_failed;

  public static final int home_topic_conversation_share_report_success;

  public static final int home_topic_conversation_share_wechat_not_installed;

  public static final int hw_paralell_horizon_disable_hint=2131886586;

  public static final int hw_paralell_horizon_off=2131886587;

  public static final int icon_content_description=2131886588;

  public static final int identifier_hiad_str_2=2131886589;

  public static final int identifier_hiad_str_3=2131886590;

  public static final int ijkplayer_dummy=2131886591;

  public static final int in_progress=2131886592;

  public static final int indeterminate=2131886593;

  public static final int india_login_title=2131886594;

  public static final int input_discount_code=2131886595;

  public static final int input_verify_code=2131886596;

  public static final int insufficient_storage=2131886597;

  public static final int invitation_code_dialog_tip=2131886598;

  public static final int invite_code_invalid=2131886599;

  public static final int invite_friends_default=2131886600;

  public static final int item_view_role_description=2131886601;

  public static final int kakao_app_id=2131886602;

  public static final int learning_task_reminder=2131886603;

  public static final int lesson_chapter_exit_confirm_format=2131886604;

  public static final int lesson_for_next_week=2131886605;

  public static final int lesson_for_tomorrow=2131886606;

  public static final int lesson_good_network=2131886607;

  public static final int lesson_i_teach=2131886608;

  public static final int lesson_i_teach_in_chapterlist=2131886609;

  public static final int lesson_interactive_learning=2131886610;

  public static final int lesson_math_unlock_tip=2131886611;

  public static final int lesson_momo_call=2131886612;

  /**
   * lesson_no_puchase is spelled as declared and holds 2131886613, as is login_to_check_puchase
   * further down at 2131886665.
   */
  public static final int lesson_no_puchase=2131886613;

  public static final int lesson_no_renewed=2131886614;

  public static final int lesson_now_renew=2131886615;

  public static final int lesson_poor_network=2131886616;

  public static final int lesson_preview=2131886617;

  public static final int lesson_quiz_time=2131886618;

  public static final int lesson_quiz_time_in_chapterlist=2131886619;

  public static final int lesson_report=2131886620;

  public static final int lesson_see_report=2131886621;

  public static final int lesson_select_course=2131886622;

  public static final int lesson_select_course_for_kid=2131886623;

  /**
   * lesson_switch_video_quality holds 2131886624 and lesson_video_quality_switching_format holds
   * 2131886627, skipping two values.
   */
  public static final int lesson_switch_video_quality=2131886624;

  public static final int lesson_video_quality_switching_format=2131886627;

  public static final int lesson_video_time=2131886628;

  public static final int lesson_video_time_in_chapterlist=2131886629;

  public static final int live_hollywood_ip=2131886630;

  public static final int live_one_to_all_cancel=2131886631;

  public static final int live_one_to_all_class=2131886632;

  public static final int live_one_to_all_come_soon=2131886633;

  public static final int live_one_to_all_comment_add_three=2131886634;

  public static final int live_one_to_all_comment_close=2131886635;

  public static final int live_one_to_all_content=2131886636;

  public static final int live_one_to_all_detail=2131886637;

  public static final int live_one_to_all_enter_room=2131886638;

  public static final int live_one_to_all_finish=2131886639;

  public static final int live_one_to_all_in_progress=2131886640;

  public static final int live_one_to_all_network_exception=2131886641;

  public static final int live_one_to_all_network_exception_retry=2131886642;

  public static final int live_one_to_all_review_comment=2131886643;

  public static final int live_one_to_all_start_study=2131886644;

  public static final int live_one_to_all_study_in_total=2131886645;

  public static final int live_one_to_all_study_points_for_today=2131886646;

  public static final int live_one_to_all_today=2131886647;

  /**
   * live_one_to_all_tomorrow holds 2131886648 and logging_in holds 2131886652, with three unnamed
   * values between.
   */
  public static final int live_one_to_all_tomorrow=2131886648;

  public static final int logging_in=2131886652;

  public static final int login_code_sent_to=2131886653;

  public static final int login_desc=2131886654;

  public static final int login_fail=2131886655;

  public static final int login_failed=2131886656;

  public static final int login_get_sms_code=2131886657;

  public static final int login_get_user_info_error=2131886658;

  public static final int login_or_register=2131886659;

  public static final int login_phone_desc=2131886660;

  public static final int login_phone_hint=2131886661;

  public static final int login_protocol_desc=2131886662;

  public static final int login_slash_register=2131886663;

  public static final int login_title=2131886664;

  public static final int login_to_check_puchase=2131886665;

  public static final int m3_exceed_max_badge_text_suffix=2131886667;

  public static final int m3_ref_typeface_brand_medium=2131886668;

  public static final int m3_ref_typeface_brand_regular=2131886669;

  public static final int m3_ref_typeface_plain_medium=2131886670;

  public static final int m3_ref_typeface_plain_regular=2131886671;

  /**
   * The eleven m3_sys_motion_easing_* fields run unbroken from 2131886672 to 2131886682. The
   * accelerate and decelerate variants of one curve sit next to each other only because their
   * names sort that way.
   */
  public static final int m3_sys_motion_easing_emphasized=2131886672;

  public static final int m3_sys_motion_easing_emphasized_accelerate=2131886673;

  public static final int m3_sys_motion_easing_emphasized_decelerate=2131886674;

  public static final int m3_sys_motion_easing_emphasized_path_data=2131886675;

  public static final int m3_sys_motion_easing_legacy=2131886676;

  public static final int m3_sys_motion_easing_legacy_accelerate=2131886677;

  public static final int m3_sys_motion_easing_legacy_decelerate=2131886678;

  public static final int m3_sys_motion_easing_linear=2131886679;

  public static final int m3_sys_motion_easing_standard=2131886680;

  public static final int m3_sys_motion_easing_standard_accelerate=2131886681;

  public static final int m3_sys_motion_easing_standard_decelerate=2131886682;

  public static final int material_clock_display_divider=2131886683;

  public static final int material_clock_toggle_content_description=2131886684;

  public static final int material_hour_24h_suffix=2131886685;

  public static final int material_hour_selection=2131886686;

  public static final int material_hour_suffix=2131886687;

  public static final int material_minute_selection=2131886688;

  public static final int material_minute_suffix=2131886689;

  public static final int material_motion_easing_accelerated=2131886690;

  public static final int material_motion_easing_decelerated=2131886691;

  public static final int material_motion_easing_emphasized=2131886692;

  public static final int material_motion_easing_linear=2131886693;

  public static final int material_motion_easing_standard=2131886694;

  /**
   * material_slider_range_end holds 2131886695 and material_slider_range_start holds 2131886696:
   * end sorts before start, so the end id is the smaller one. The same holds for range_end at
   * 2131886908 and range_start at 2131886909.
   */
  public static final int material_slider_range_end=2131886695;

  public static final int material_slider_range_start=2131886696;

  public static final int material_slider_value=2131886697;

  public static final int material_timepicker_am=2131886698;

  public static final int material_timepicker_clock_mode_description=2131886699;

  public static final int material_timepicker_hour=2131886700;

  public static final int material_timepicker_minute=2131886701;

  public static final int material_timepicker_pm=2131886702;

  public static final int material_timepicker_select_time=2131886703;

  public static final int material_timepicker_text_input_mode_description=2131886704;

  public static final int me_feedback=2131886705;

  public static final int me_zebra_mall=2131886706;

  /**
   * mediaplayer_chinese holds 2131886707 and mediaplayer_english holds 2131886709; the value
   * between them is not named here.
   */
  public static final int mediaplayer_chinese=2131886707;

  public static final int mediaplayer_english=2131886709;

  /**
   * The merc_* fields run unbroken for 31 values, 2131886715 through 2131886745.
   */
  public static final int merc_buy_goods=2131886715;

  public static final int merc_cancel=2131886716;

  public static final int merc_cancel_subscribe=2131886717;

  public static final int merc_cancel_subscribe_failed=2131886718;

  public static final int merc_cancel_subscribe_successed=2131886719;

  public static final int merc_chat_hint=2131886720;

  public static final int merc_confirm=2131886721;

  public static final int merc_confirm_subscribe=2131886722;

  public static final int merc_confirm_subscribe_failed=2131886723;

  public static final int merc_confirm_subscribe_successed=2131886724;

  public static final int merc_exit_dialog_desc_oral=2131886725;

  public static final int merc_float_permission_cancel=2131886726;

  public static final int merc_float_permission_confirm=2131886727;

  public static final int merc_float_permission_text=2131886728;

  public static final int merc_live_system_notice=2131886729;

  public static final int merc_live_task_complete=2131886730;

  public static final int merc_live_task_countdown=2131886731;

  public static final int merc_live_task_desc=2131886732;

  public static final int merc_popup_report=2131886733;

  public static final int merc_room_error_text=2131886734;

  public static final int merc_room_error_text_kick=2131886735;

  public static final int merc_room_error_text_network=2131886736;

  public static final int merc_room_error_tv_no_space=2131886737;

  public static final int merc_room_loading_text=2131886738;

  public static final int merc_sale_live_treasure_box_won=2131886739;

  public static final int merc_toast_all_banned=2131886740;

  public static final int merc_toast_banned=2131886741;

  public static final int merc_toast_message_send_failed=2131886742;

  public static final int merc_toast_message_send_too_frequently=2131886743;

  public static final int merc_toast_not_begin=2131886744;

  public static final int merc_toast_too_many_words=2131886745;

  public static final int message_clear_cache=2131886746;

  public static final int mission_lock_desc=2131886747;

  public static final int modify_not_saved_hint=2131886748;

  public static final int mqtt_logout_desc=2131886749;

  /**
   * The mtrl_* fields form the longest unbroken run here: 62 fields holding 2131886750 through
   * 2131886811. Names that read like path or group names are still just int ids in this class.
   */
  public static final int mtrl_badge_numberless_content_description=2131886750;

  public static final int mtrl_checkbox_button_icon_path_checked=2131886751;

  public static final int mtrl_checkbox_button_icon_path_group_name=2131886752;

  public static final int mtrl_checkbox_button_icon_path_indeterminate=2131886753;

  public static final int mtrl_checkbox_button_icon_path_name=2131886754;

  public static final int mtrl_checkbox_button_path_checked=2131886755;

  public static final int mtrl_checkbox_button_path_group_name=2131886756;

  public static final int mtrl_checkbox_button_path_name=2131886757;

  public static final int mtrl_checkbox_button_path_unchecked=2131886758;

  public static final int mtrl_checkbox_state_description_checked=2131886759;

  public static final int mtrl_checkbox_state_description_indeterminate=2131886760;

  public static final int mtrl_checkbox_state_description_unchecked=2131886761;

  public static final int mtrl_chip_close_icon_content_description=2131886762;

  public static final int mtrl_exceed_max_badge_number_content_description=2131886763;

  public static final int mtrl_exceed_max_badge_number_suffix=2131886764;

  public static final int mtrl_picker_a11y_next_month=2131886765;

  public static final int mtrl_picker_a11y_prev_month=2131886766;

  /**
   * Inside the picker fields, the announce and header variants follow name order:
   * mtrl_picker_date_header_selected at 2131886772 comes before its unselected counterpart at
   * 2131886774, with the title between them at 2131886773.
   */
  public static final int mtrl_picker_announce_current_range_selection=2131886767;

  public static final int mtrl_picker_announce_current_selection=2131886768;

  public static final int mtrl_picker_announce_current_selection_none=2131886769;

  public static final int mtrl_picker_cancel=2131886770;

  public static final int mtrl_picker_confirm=2131886771;

  public static final int mtrl_picker_date_header_selected=2131886772;

  public static final int mtrl_picker_date_header_title=2131886773;

  public static final int mtrl_picker_date_header_unselected=2131886774;

  public static final int mtrl_picker_day_of_week_column_header=2131886775;

  public static final int mtrl_picker_end_date_description=2131886776;

  public static final int mtrl_picker_invalid_format=2131886777;

  public static final int mtrl_picker_invalid_format_example=2131886778;

  public static final int mtrl_picker_invalid_format_use=2131886779;

  public static final int mtrl_picker_invalid_range=2131886780;

  public static final int mtrl_picker_navigate_to_current_year_description=2131886781;

  public static final int mtrl_picker_navigate_to_year_description=2131886782;

  public static final int mtrl_picker_out_of_range=2131886783;

  public static final int mtrl_picker_range_header_only_end_selected=2131886784;

  public static final int mtrl_picker_range_header_only_start_selected=2131886785;

  public static final int mtrl_picker_range_header_selected=2131886786;

  public static final int mtrl_picker_range_header_title=2131886787;

  public static final int mtrl_picker_range_header_unselected=2131886788;

  public static final int mtrl_picker_save=2131886789;

  public static final int mtrl_picker_start_date_description=2131886790;

  public static final int mtrl_picker_text_input_date_hint=2131886791;

  public static final int mtrl_picker_text_input_date_range_end_hint=2131886792;

  public static final int mtrl_picker_text_input_date_range_start_hint=2131886793;

  public static final int mtrl_picker_text_input_day_abbr=2131886794;

  public static final int mtrl_picker_text_input_month_abbr=2131886795;

  public static final int mtrl_picker_text_input_year_abbr=2131886796;

  public static final int mtrl_picker_today_description=2131886797;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131886798;

  public static final int mtrl_picker_toggle_to_day_selection=2131886799;

  public static final int mtrl_picker_toggle_to_text_input_mode=2131886800;

  public static final int mtrl_picker_toggle_to_year_selection=2131886801;

  public static final int mtrl_switch_thumb_group_name=2131886802;

  public static final int mtrl_switch_thumb_path_checked=2131886803;

  public static final int mtrl_switch_thumb_path_morphing=2131886804;

  public static final int mtrl_switch_thumb_path_name=2131886805;

  public static final int mtrl_switch_thumb_path_pressed=2131886806;

  public static final int mtrl_switch_thumb_path_unchecked=2131886807;

  public static final int mtrl_switch_track_decoration_path=2131886808;

  public static final int mtrl_switch_track_path=2131886809;

  public static final int mtrl_timepicker_cancel=2131886810;

  public static final int mtrl_timepicker_confirm=2131886811;

  public static final int navigation_menu=2131886812;

  public static final int net_error_login_other_way=2131886813;

  public static final int network_diagnosis=2131886814;

  public static final int no_more_prompt=2131886815;

  public static final int no_replay=2131886816;

  public static final int not_enough_storage_try_deleting=2131886817;

  public static final int not_selected=2131886818;

  public static final int now_loading=2131886819;

  /**
   * open_app_market_fail holds 2131886820 and parent_verify holds 2131886822; 2131886821 has no
   * field here.
   */
  public static final int open_app_market_fail=2131886820;

  public static final int parent_verify=2131886822;

  public static final int password_toggle_content_description=2131886823;

  public static final int path_password_eye=2131886824;

  public static final int path_password_eye_mask_strike_through=2131886825;

  public static final int path_password_eye_mask_visible=2131886826;

  public static final int path_password_strike_through=2131886827;

  public static final int pause_playing=2131886828;

  /**
   * The pay_error_* fields hold 2131886829, 2131886832, 2131886833 and 2131886837. Mapping a
   * payment failure to text must name the field directly; there are unnamed values between the
   * first, second and fourth.
   */
  public static final int pay_error_default=2131886829;

  public static final int pay_error_is_checking=2131886832;

  public static final int pay_error_network=2131886833;

  public static final int pay_error_play_not_available=2131886837;

  /**
   * permisison_action_tip and permisison_install_to_update_tip are spelled as declared, at
   * 2131886849 and 2131886850.
   */
  public static final int permisison_action_tip=2131886849;

  public static final int permisison_install_to_update_tip=2131886850;

  /**
   * The permission_* fields run unbroken for 33 values, 2131886851 through 2131886883.
   * permission_and_write_calender and permission_write_calender are spelled as declared; a search
   * for "calendar" finds only the read-calendar fields.
   */
  public static final int permission_and_phone=2131886851;

  public static final int permission_and_read_calendar=2131886852;

  public static final int permission_and_record=2131886853;

  public static final int permission_and_storage=2131886854;

  public static final int permission_and_write_calender=2131886855;

  public static final int permission_application_install_tip=2131886856;

  public static final int permission_audio_tips=2131886857;

  public static final int permission_camera=2131886858;

  public static final int permission_camera_instructions=2131886859;

  public static final int permission_camera_instructions_content=2131886860;

  public static final int permission_camera_tips=2131886861;

  public static final int permission_contact_instructions=2131886862;

  public static final int permission_contact_instructions_content=2131886863;

  public static final int permission_date_tip=2131886864;

  public static final int permission_device_instructions=2131886865;

  public static final int permission_device_instructions_content=2131886866;

  public static final int permission_dialog_hint=2131886867;

  public static final int permission_function_calendar=2131886868;

  public static final int permission_function_camera=2131886869;

  public static final int permission_function_record=2131886870;

  public static final int permission_location_instructions=2131886871;

  public static final int permission_location_instructions_content=2131886872;

  public static final int permission_microphone_instructions=2131886873;

  public static final int permission_microphone_instructions_content=2131886874;

  public static final int permission_post_notifications_instructions=2131886875;

  public static final int permission_post_notifications_instructions_content=2131886876;

  public static final int permission_read_calendar=2131886877;

  public static final int permission_record=2131886878;

  public static final int permission_storage=2131886879;

  public static final int permission_storage_instructions=2131886880;

  public static final int permission_storage_instructions_content=2131886881;

  public static final int permission_storage_tips=2131886882;

  public static final int permission_write_calender=2131886883;

  public static final int phone_and_tv_same_wifi=2131886884;

  public static final int phone_format_error=2131886885;

  public static final int phone_login_fast=2131886886;

  public static final int phone_number=2131886887;

  public static final int play_speed=2131886888;

  public static final int player_playing=2131886889;

  public static final int player_projection_choose_device=2131886890;

  public static final int player_projection_no_devices=2131886891;

  public static final int player_projection_search_device=2131886892;

  public static final int please_select_agreement=2131886893;

  public static final int please_use_other_device=2131886894;

  public static final int potter_login_or_register=2131886895;

  public static final int privacy_agree=2131886896;

  public static final int privacy_policy=2131886897;

  public static final int profile_info_clear_tip=2131886898;

  public static final int profile_submitted=2131886899;

  public static final int profile_wish_to_leave=2131886900;

  public static final int progress_loading=2131886901;

  public static final int progress_management=2131886902;

  public static final int projection_tv_playing_exit=2131886903;

  public static final int purchase_now=2131886904;

  /**
   * purchase_now holds 2131886904 and qualification_announcement holds 2131886907, skipping two
   * values.
   */
  public static final int qualification_announcement=2131886907;

  public static final int range_end=2131886908;

  public static final int range_start=2131886909;

  public static final int rate_us=2131886910;

  public static final int rationale_ask_again=2131886911;

  public static final int recognize_please_close_breeno=2131886912;

  public static final int register_privacy_three=2131886913;

  public static final int remark_comments=2131886914;

  public static final int request_timed_out_retry=2131886915;

  public static final int resume_playing=2131886916;

  public static final int retry_verify_code=2131886917;

  public static final int sale_empty_tip=2131886918;

  public static final int sale_to_all_tab=2131886919;

  public static final int save=2131886920;

  /**
   * sdk_version is a blank final set to 2131886921 in the static block.
   */
  public static final int sdk_version;

  public static final int search_menu_title=2131886922;

  public static final int searchbar_scrolling_view_behavior=2131886923;

  public static final int searchview_clear_text_content_description=2131886924;

  public static final int searchview_navigation_content_description=2131886925;

  public static final int select_birthday=2131886926;

  public static final int select_birthday_desc=2131886927;

  /**
   * select_birthday_desc holds 2131886927 and selected holds 2131886929; the value between them
   * has no field here.
   */
  public static final int selected=2131886929;

  public static final int sent_sms_code=2131886930;

  public static final int servcommon_please_call=2131886931;

  public static final int server_failed=2131886932;

  /**
   * service_line is blank at 2131886933. The setting_* fields around it mix forms:
   * setting_clear_cache is a literal at 2131886934, setting_log_out through setting_title are
   * blank at 2131886935 to 2131886937, and setting_upload_log is a literal at 2131886938.
   */
  public static final int service_line;

  public static final int setting_clear_cache=2131886934;

  public static final int setting_log_out;

  public static final int setting_logout_dialog_desc;

  public static final int setting_title;

  public static final int setting_upload_log=2131886938;

  public static final int side_sheet_accessibility_pane_title=2131886939;

  public static final int side_sheet_behavior=2131886940;

  /**
   * speak_mode_change_title1 holds 2131886941 and speak_mode_change_title3 holds 2131886942. There
   * is no title2, so the digit cannot serve as an index: title3 is one above title1, not two.
   */
  public static final int speak_mode_change_title1=2131886941;

  public static final int speak_mode_change_title3=2131886942;

  public static final int speak_mode_change_to_auto=2131886943;

  public static final int speak_mode_change_to_hand=2131886944;

  /**
   * The seventeen srl_* fields run unbroken from 2131886946 to 2131886962: footer fields first,
   * then header fields. A footer state and the header state with the same suffix are not a fixed
   * distance apart, because srl_header_secondary and srl_header_update have no footer twin.
   */
  public static final int srl_component_falsify=2131886946;

  public static final int srl_content_empty=2131886947;

  public static final int srl_footer_failed=2131886948;

  public static final int srl_footer_finish=2131886949;

  public static final int srl_footer_loading=2131886950;

  public static final int srl_footer_nothing=2131886951;

  public static final int srl_footer_pulling=2131886952;

  public static final int srl_footer_refreshing=2131886953;

  public static final int srl_footer_release=2131886954;

  public static final int srl_header_failed=2131886955;

  public static final int srl_header_finish=2131886956;

  public static final int srl_header_loading=2131886957;

  public static final int srl_header_pulling=2131886958;

  public static final int srl_header_refreshing=2131886959;

  public static final int srl_header_release=2131886960;

  public static final int srl_header_secondary=2131886961;

  public static final int srl_header_update=2131886962;

  /**
   * state_empty, state_off and state_on hold 2131886963 to 2131886965; as with abc_capital_off and
   * abc_capital_on, off is the smaller id only through name order.
   */
  public static final int state_empty=2131886963;

  public static final int state_off=2131886964;

  public static final int state_on=2131886965;

  public static final int status_bar_notification_info_overflow=2131886966;

  public static final int subject_all=2131886967;

  public static final int subject_bad=2131886968;

  public static final int subject_leave_without_study_plan=2131886969;

  public static final int subject_share_failed=2131886970;

  public static final int switch_role=2131886971;

  public static final int switched_to_x_speed=2131886972;

  /**
   * tab holds 2131886974 and template_percent holds 2131886976; 2131886975 has no field here.
   */
  public static final int tab=2131886974;

  public static final int template_percent=2131886976;

  public static final int title_settings_dialog=2131886977;

  public static final int too_many_try_next=2131886978;

  public static final int tooltip_description=2131886979;

  public static final int tooltip_label=2131886980;

  public static final int turnon_notifications_switch_hit=2131886981;

  /**
   * The tutor_* fields number 21: 2131886982 through 2131886997, then 2131887000 through
   * 2131887004. The two values between tutor_qq_not_installed and tutor_qzone_not_installed are
   * unnamed here.
   */
  public static final int tutor_app_name=2131886982;

  public static final int tutor_common_cancel=2131886983;

  public static final int tutor_common_confirm_dialog_cancel=2131886984;

  public static final int tutor_common_confirm_dialog_ok=2131886985;

  public static final int tutor_common_delete=2131886986;

  public static final int tutor_common_loading=2131886987;

  public static final int tutor_common_notification_channel_id_default=2131886988;

  public static final int tutor_common_notification_channel_name_default=2131886989;

  public static final int tutor_common_ok=2131886990;

  public static final int tutor_file_provider_authority=2131886991;

  public static final int tutor_first_message_hint=2131886992;

  public static final int tutor_lib_version=2131886993;

  public static final int tutor_message=2131886994;

  public static final int tutor_no_chat=2131886995;

  public static final int tutor_no_more_message=2131886996;

  public static final int tutor_qq_not_installed=2131886997;

  public static final int tutor_qzone_not_installed=2131887000;

  public static final int tutor_save=2131887001;

  public static final int tutor_user_lost=2131887002;

  public static final int tutor_wechat_not_installed=2131887003;

  public static final int tutor_weibo_not_installed=2131887004;

  /**
   * update_episode_later holds 2131887007 and upgrade_tip is a blank final set to 2131887009.
   */
  public static final int update_episode_later=2131887007;

  public static final int upgrade_tip;

  public static final int upload_avatar=2131887010;

  public static final int upload_log_failed=2131887011;

  public static final int upload_log_ok=2131887012;

  public static final int upload_photo=2131887013;

  public static final int upload_timed_out=2131887014;

  public static final int uploading_logs=2131887015;

  public static final int user_privacy_agreement_shrink=2131887016;

  public static final int user_registration_agreement=2131887017;

  public static final int verify_code_get_fail=2131887018;

  public static final int verify_code_reget_ds=2131887019;

  public static final int video_hd=2131887020;

  public static final int video_play_no_url=2131887024;

  public static final int video_quality=2131887025;

  /**
   * video_quality_1080p holds 2131887026, 480p holds 2131887027, 4k holds 2131887028 and 720p
   * holds 2131887029. The order is that of the names as strings, so picking the higher quality by
   * comparing ids would rank 480p above 1080p.
   */
  public static final int video_quality_1080p=2131887026;

  public static final int video_quality_480p=2131887027;

  public static final int video_quality_4k=2131887028;

  public static final int video_quality_720p=2131887029;

  public static final int video_quality_click_wo_switch=2131887030;

  /**
   * video_quality_vip_label holds 2131887032, two above video_quality_click_wo_switch at
   * 2131887030.
   */
  public static final int video_quality_vip_label=2131887032;

  public static final int video_quality_vip_only_label=2131887033;

  public static final int video_ud=2131887034;

  public static final int video_uhd_4k=2131887035;

  public static final int video_ultra_hd=2131887036;

  public static final int wechat_copy_qrcode_jump_wechat=2131887046;

  public static final int welcome_to_app=2131887047;

  /**
   * work_time is blank and set to 2131887048; welcome_to_app before it holds 2131887047 and
   * ytkapp_crash_exit after it holds 2131887052.
   */
  public static final int work_time;

  public static final int ytkapp_crash_exit=2131887052;

  public static final int ytkapp_crash_restart=2131887053;

  public static final int ytkloadmore_footer_loading=2131887063;

  public static final int ytkloadmore_footer_loadmore=2131887064;

  public static final int ytknetwork_error_failed=2131887065;

  public static final int ytknetwork_error_no_network=2131887066;

  public static final int ytkprogress_loading=2131887067;

  public static final int ytkui_reload_tip=2131887068;

  public static final int zebra_calendar=2131887069;

  public static final int zebra_common_abnormal_network_try_again=2131887070;

  public static final int zebra_common_agree=2131887071;

  public static final int zebra_common_and_placeholder=2131887072;

  public static final int zebra_common_audio_load_failed=2131887073;

  public static final int zebra_common_cancel=2131887074;

  public static final int zebra_common_change_device=2131887075;

  public static final int zebra_common_child_privacy_protocol=2131887076;

  public static final int zebra_common_clean_and_try_again=2131887077;

  public static final int zebra_common_coins_collect_max=2131887078;

  public static final int zebra_common_coins_collect_today=2131887079;

  public static final int zebra_common_confirm=2131887080;

  public static final int zebra_common_delete=2131887081;

  public static final int zebra_common_dial=2131887082;

  public static final int zebra_common_done=2131887083;

  public static final int zebra_common_dot_loading=2131887084;

  public static final int zebra_common_download=2131887085;

  public static final int zebra_common_download_now=2131887086;

  public static final int zebra_common_download_success=2131887087;

  public static final int zebra_common_error_no_network=2131887088;

  /**
   * The seven weekday fields in this run hold 2131887089 for Friday, 2131887108 for Monday,
   * 2131887133 for Saturday, 2131887144 for Sunday, 2131887146 for Thursday, 2131887154 for
   * Tuesday and 2131887171 for Wednesday. The ids follow name order, not week order, so a
   * day-of-week index needs an explicit array of these fields.
   */
  public static final int zebra_common_friday=2131887089;

  public static final int zebra_common_front_camera_unavailable=2131887090;

  public static final int zebra_common_go_to_refresh=2131887091;

  public static final int zebra_common_go_to_wechat=2131887092;

  public static final int zebra_common_got_it=2131887093;

  public static final int zebra_common_goto_settings=2131887094;

  public static final int zebra_common_image_deleted=2131887095;

  public static final int zebra_common_instructions=2131887096;

  public static final int zebra_common_learn=2131887097;

  public static final int zebra_common_leave=2131887098;

  public static final int zebra_common_load_completed=2131887099;

  public static final int zebra_common_load_error_retry=2131887100;

  public static final int zebra_common_load_fail_touch_to_try=2131887101;

  public static final int zebra_common_load_failed_click_reload=2131887102;

  public static final int zebra_common_load_failed_click_retry=2131887103;

  public static final int zebra_common_load_image=2131887104;

  public static final int zebra_common_loading_now=2131887105;

  public static final int zebra_common_loading_short=2131887106;

  public static final int zebra_common_math=2131887107;

  public static final int zebra_common_monday=2131887108;

  public static final int zebra_common_month_day_hour_min=2131887109;

  public static final int zebra_common_months=2131887110;

  public static final int zebra_common_net_not_work_please_check=2131887111;

  public static final int zebra_common_network_error_try_again=2131887112;

  public static final int zebra_common_network_exception=2131887113;

  public static final int zebra_common_network_exception_check_net_setup=2131887114;

  public static final int zebra_common_network_exception_retry=2131887115;

  public static final int zebra_common_network_failed=2131887116;

  public static final int zebra_common_network_not_available=2131887117;

  /**
   * zebra_common_next_step holds 2131887118 and zebra_common_not_now holds 2131887120, skipping
   * one value.
   */
  public static final int zebra_common_next_step=2131887118;

  public static final int zebra_common_not_now=2131887120;

  public static final int zebra_common_ok=2131887121;

  public static final int zebra_common_phone=2131887122;

  public static final int zebra_common_play_video_non_wifi=2131887123;

  public static final int zebra_common_player_projection_quit=2131887124;

  public static final int zebra_common_please_install_wechat=2131887125;

  public static final int zebra_common_pull_to_refresh=2131887126;

  public static final int zebra_common_quit=2131887127;

  public static final int zebra_common_record_time_too_short=2131887128;

  public static final int zebra_common_reload=2131887129;

  public static final int zebra_common_replay=2131887130;

  public static final int zebra_common_retry=2131887131;

  public static final int zebra_common_safe_tips=2131887132;

  public static final int zebra_common_saturday=2131887133;

  /**
   * zebra_common_save_fail holds 2131887134 and zebra_common_sending holds 2131887138, leaving
   * three unnamed values.
   */
  public static final int zebra_common_save_fail=2131887134;

  public static final int zebra_common_sending=2131887138;

  public static final int zebra_common_setting=2131887139;

  public static final int zebra_common_short_dot_loading=2131887140;

  public static final int zebra_common_skip=2131887141;

  public static final int zebra_common_submission_failed=2131887142;

  public static final int zebra_common_success=2131887143;

  public static final int zebra_common_sunday=2131887144;

  public static final int zebra_common_sure_to_delete=2131887145;

  public static final int zebra_common_thursday=2131887146;

  public static final int zebra_common_today=2131887147;

  public static final int zebra_common_touch_again_to_exit=2131887148;

  /**
   * zebra_common_try_again and its _2 to _5 variants hold 2131887149 through 2131887153. Here the
   * suffix happens to match the offset from the first, but that holds only for these five fields
   * and is no rule of the table.
   */
  public static final int zebra_common_try_again=2131887149;

  public static final int zebra_common_try_again_2=2131887150;

  public static final int zebra_common_try_again_3=2131887151;

  public static final int zebra_common_try_again_4=2131887152;

  public static final int zebra_common_try_again_5=2131887153;

  public static final int zebra_common_tuesday=2131887154;

  public static final int zebra_common_unknown=2131887155;

  public static final int zebra_common_update=2131887156;

  public static final int zebra_common_update_to_new=2131887157;

  public static final int zebra_common_upload_failed=2131887158;

  public static final int zebra_common_upload_works=2131887159;

  /**
   * zebra_common_uploading is blank and set to 2131887160; the literal fields on either side hold
   * 2131887159 and 2131887161.
   */
  public static final int zebra_common_uploading;

  public static final int zebra_common_user_privacy_protocol=2131887161;

  public static final int zebra_common_user_register_protocol=2131887162;

  public static final int zebra_common_video_loading=2131887163;

  public static final int zebra_common_view_change_style=2131887164;

  public static final int zebra_common_view_did_not_recevie_message=2131887165;

  public static final int zebra_common_warm_tips=2131887166;

  /**
   * The two blank finals here get 2131887167 and 2131887168, and the literal after them holds
   * 2131887169.
   */
  public static final int zebra_common_wechat_friends;

  public static final int zebra_common_wechat_moment;

  public static final int zebra_common_wechat_not_installed=2131887169;

  /**
   * zebra_common_wednesday holds 2131887171; 2131887170 has no field here.
   */
  public static final int zebra_common_wednesday=2131887171;

  public static final int zebra_common_wifi_switched=2131887172;

  public static final int zebra_common_years=2131887173;

  public static final int zebra_common_years_months=2131887174;

  public static final int zebra_common_zebra_coins=2131887175;

  /**
   * The ten zebra_point* fields run unbroken from 2131887176 to 2131887185.
   */
  public static final int zebra_point=2131887176;

  public static final int zebra_point_balance=2131887177;

  public static final int zebra_point_pay_confirm=2131887178;

  public static final int zebra_point_payment_failed=2131887179;

  public static final int zebra_point_recharge=2131887180;

  public static final int zebra_point_recharge_failed_tip=2131887181;

  public static final int zebra_point_recharge_success=2131887182;

  public static final int zebra_point_retrieve_balance=2131887183;

  public static final int zebra_point_tips=2131887184;

  public static final int zebra_point_use_rules=2131887185;

  /**
   * The zebraui_* fields start at 2131887200, fourteen values above zebra_point_use_rules at
   * 2131887185, and run unbroken for 26 fields.
   */
  public static final int zebraui_dialog_clear_settings=2131887200;

  public static final int zebraui_dialog_continue_download=2131887201;

  public static final int zebraui_dialog_format_month=2131887202;

  public static final int zebraui_dialog_format_year=2131887203;

  public static final int zebraui_dialog_if_continue_download=2131887204;

  public static final int zebraui_dialog_picbook_data_uploading_if_leave=2131887205;

  public static final int zebraui_dialog_picbook_data_wont_save=2131887206;

  public static final int zebraui_dialog_play=2131887207;

  public static final int zebraui_dialog_reading=2131887208;

  public static final int zebraui_dialog_using_wifi=2131887209;

  public static final int zebraui_dialog_wifi_download_recommended=2131887210;

  public static final int zebraui_tv_check_setup_then_retry=2131887211;

  public static final int zebraui_tv_choose_copy_tv=2131887212;

  public static final int zebraui_tv_click_see_detail=2131887213;

  public static final int zebraui_tv_finding_devices=2131887214;

  public static final int zebraui_tv_finish_project=2131887215;

  public static final int zebraui_tv_install_and_open_lebo=2131887216;

  public static final int zebraui_tv_instructions=2131887217;

  public static final int zebraui_tv_make_sure_same_wifi=2131887218;

  public static final int zebraui_tv_no_device=2131887219;

  public static final int zebraui_tv_projection_desc=2131887220;

  public static final int zebraui_tv_refresh=2131887221;

  public static final int zebraui_tv_with_phone_same_wifi=2131887222;

  public static final int zebraui_view_baby_work_can_share=2131887223;

  public static final int zebraui_view_work_approved=2131887224;

  /**
   * The last field holds 2131887225 and the first 2131886084, a span of 1142 values for 934
   * fields. The largest value is still 15596422 below Integer.MAX_VALUE, 2147483647, so every
   * literal here is a positive int.
   */
  public static final int zebraui_web_view_crash=2131887225;

  // Assigned at class initialization so these ids are not inlined as compile-time constants.
  static {
    // Runs once, when the class is initialised, and is the only place the 42 blank finals get
    // their values. Each line assigns one field once; the order of the lines does not matter
    // because each right side is a literal and reads no other field.
    about_app_info=2131886112;
    about_app_info_copied=2131886113;
    about_title=2131886117;
    ai_oral_mission_list_load_failed=2131886149;
    ai_oral_mission_list_load_more=2131886150;
    ai_oral_mission_list_system_card_purchase=2131886152;
    ai_oral_mission_list_upgrade_now=2131886154;
    ai_oral_mission_open_failed=2131886155;
    already_the_latest_version=2131886162;
    // app_name is set here, which is why it can change without recompiling the classes that read
    // it.
    app_name=2131886172;
    build_time=2131886203;
    // commit_hash and build_time get plain int ids here like the others; what text those ids lead
    // to is not in this class.
    commit_hash=2131886231;
    common_empty_hint=2131886233;
    common_failed_no_Network=2131886234;
    common_failed_request_error=2131886235;
    common_retry=2131886236;
    home_ket_practice_title=2131886564;
    home_misc_click_to_login=2131886566;
    home_mission_click_to_login=2131886570;
    home_mission_login_to_learn=2131886571;
    home_sale_click_to_login=2131886572;
    home_sale_login_desc=2131886573;
    // The home_tab_* assignments skip home_tab_main, which is a literal in the field list; its
    // 2131886577 sits between 2131886576 here and 2131886578 on the following line.
    home_tab_home=2131886575;
    home_tab_learn=2131886576;
    home_tab_me=2131886578;
    home_tab_misc=2131886579;
    home_tab_practice=2131886580;
    home_tab_scroll_to_top=2131886581;
    home_topic_conversation_list_title=2131886582;
    home_topic_conversation_share_failed=2131886583;
    home_topic_conversation_share_report_success=2131886584;
    home_topic_conversation_share_wechat_not_installed=2131886585;
    // sdk_version and service_line are set here to 2131886921 and 2131886933.
    sdk_version=2131886921;
    service_line=2131886933;
    setting_log_out=2131886935;
    setting_logout_dialog_desc=2131886936;
    setting_title=2131886937;
    upgrade_tip=2131887009;
    // work_time gets 2131887048, one above welcome_to_app's literal 2131887047.
    work_time=2131887048;
    zebra_common_uploading=2131887160;
    zebra_common_wechat_friends=2131887167;
    // The last assignment in the block. A new blank final added above needs its own line here, or
    // the class will not compile.
    zebra_common_wechat_moment=2131887168;
  }
}
