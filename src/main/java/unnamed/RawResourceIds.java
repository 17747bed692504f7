/*
 * Gives each raw resource a fixed int id in a constant named after the resource. The fields are
 * declared in name order, and their values rise with that order, by one between neighbours except
 * at four gaps. Code reads the fields directly, and the class holds no methods or state.
 */
package unnamed;

/**
 * Generated raw resource ids. They are static final int constants, so callers inline them and
 * must be rebuilt if a value changes. Each value must match the packaged resource table, so a hand
 * edit points lookups at the wrong entry.
 */
public final class RawResourceIds {
    /**
     * answer_right holds the lowest value here, 2131820545. Each following field up to
     * comment_reward adds exactly one, so comment_reward is 2131820545 + 14.
     */
    public static final int answer_right = 2131820545;
    public static final int answer_wrong = 2131820546;
    public static final int chant = 2131820547;
    public static final int chinese_correct = 2131820548;
    public static final int chinese_practice = 2131820549;
    public static final int chinese_recieve_answer = 2131820550;
    public static final int chinese_same_part = 2131820551;
    public static final int chinese_story = 2131820552;
    public static final int chinese_video_story = 2131820553;
    public static final int chn_classic_poetry = 2131820554;
    public static final int chn_classic_reading_turn_page = 2131820555;
    public static final int chn_dong = 2131820556;
    public static final int chn_poetry_lecture = 2131820557;
    public static final int chn_reading_lecture = 2131820558;
    /**
     * The next declared value, curry_score_1 at 2131820568, leaves the eight ids from 2131820560
     * to 2131820567 undeclared.
     */
    public static final int comment_reward = 2131820559;
    /**
     * The ids are not contiguous. Values skipped between neighbours here, such as after
     * comment_reward, are not declared in this class.
     */
    public static final int curry_score_1 = 2131820568;
    /**
     * curry_score_1 to curry_score_3 run consecutively from 2131820568 to 2131820570, and
     * overseas_score_1 to overseas_score_3 run from 2131820613 to 2131820615. Code that counts up
     * from the first of a set to reach the others depends on this table keeping that order.
     */
    public static final int curry_score_2 = 2131820569;
    public static final int curry_score_3 = 2131820570;
    public static final int done = 2131820571;
    public static final int drag_click = 2131820572;
    public static final int drag_correct = 2131820573;
    public static final int drag_wrong = 2131820574;
    public static final int eye_protect_warning = 2131820575;
    /**
     * The nine ids from 2131820577 to 2131820585 come after this field and before game, and none
     * of them is declared.
     */
    public static final int finish_eng_livecast_music = 2131820576;
    /**
     * Another gap in the ids comes before this entry; declared order follows the name, not the
     * number.
     */
    public static final int game = 2131820586;
    public static final int goodbye_zack = 2131820587;
    public static final int hamster_hit = 2131820588;
    public static final int hamster_leave = 2131820589;
    public static final int i_teach = 2131820590;
    public static final int interact_question_click = 2131820591;
    public static final int interact_question_correct = 2131820592;
    public static final int interact_question_error = 2131820593;
    /**
     * ip_three_star (2131820594) sorts and numbers ahead of ip_two_star (2131820595), so these
     * values follow the names and not the star count.
     */
    public static final int ip_three_star = 2131820594;
    public static final int ip_two_star = 2131820595;
    public static final int letter = 2131820596;
    public static final int lian3yilian3 = 2131820597;
    public static final int line = 2131820598;
    public static final int line_wrong = 2131820599;
    public static final int little_theater = 2131820600;
    public static final int math_answer_receive = 2131820601;
    public static final int math_assignment = 2131820602;
    public static final int math_course = 2131820603;
    public static final int math_daily_calc_v2 = 2131820604;
    public static final int math_game = 2131820605;
    public static final int math_in_life = 2131820606;
    /**
     * The one id between this field and multi_option_click is 2131820608.
     */
    public static final int math_works_receive = 2131820607;
    /**
     * The id just before this one is skipped as well.
     */
    public static final int multi_option_click = 2131820609;
    public static final int music = 2131820610;
    public static final int music_sing_guide = 2131820611;
    /**
     * one_star (2131820612) is far from three_star (2131820643) and two_star (2131820644), and
     * those two are in reverse order, so adding 1 or 2 to one_star reaches neither of them.
     */
    public static final int one_star = 2131820612;
    public static final int overseas_score_1 = 2131820613;
    public static final int overseas_score_2 = 2131820614;
    public static final int overseas_score_3 = 2131820615;
    public static final int painting_receive_art_hit = 2131820616;
    public static final int painting_take_name_hint = 2131820617;
    public static final int painting_upload_hint = 2131820618;
    public static final int painting_video_interpreter = 2131820619;
    public static final int painting_video_prepare = 2131820620;
    public static final int parent_lock_tips = 2131820621;
    public static final int quiz = 2131820622;
    public static final int read_poem = 2131820623;
    public static final int reading_time = 2131820624;
    public static final int report = 2131820625;
    public static final int report_button = 2131820626;
    public static final int rijiyuelei = 2131820627;
    public static final int select = 2131820628;
    public static final int shutter = 2131820629;
    public static final int speaking = 2131820630;
    public static final int speed_calculation_report = 2131820631;
    /**
     * The count-down sounds sort by word and not by count: go is 2131820632, one 2131820633, three
     * 2131820634 and two 2131820635. Stepping through the values by one therefore does not give
     * three, two, one.
     */
    public static final int speed_calculation_s3_count_down_go = 2131820632;
    public static final int speed_calculation_s3_count_down_one = 2131820633;
    public static final int speed_calculation_s3_count_down_three = 2131820634;
    public static final int speed_calculation_s3_count_down_two = 2131820635;
    public static final int speed_calculation_s5_count_down = 2131820636;
    public static final int speed_calculation_time_out = 2131820637;
    public static final int start = 2131820638;
    public static final int stop = 2131820639;
    public static final int story = 2131820640;
    public static final int test = 2131820641;
    public static final int the_end = 2131820642;
    public static final int three_star = 2131820643;
    public static final int two_star = 2131820644;
    public static final int unlock = 2131820645;
    public static final int upload_painting_audio = 2131820646;
    public static final int upload_writing_s4_audio = 2131820647;
    /**
     * 2131820649 and 2131820650 follow this entry and are not declared.
     */
    public static final int upload_writing_s5_audio = 2131820648;
    /**
     * Two ids before this entry are not declared here.
     */
    public static final int video = 2131820651;
    public static final int warmup_alarm = 2131820652;
    public static final int warmup_like = 2131820653;
    public static final int warmup_liked = 2131820654;
    public static final int warmup_popup = 2131820655;
    public static final int word_combo_report = 2131820656;
    public static final int word_combo_right = 2131820657;
    public static final int words = 2131820658;
    public static final int writing_correct = 2131820659;
    public static final int writing_upload_hint = 2131820660;
    public static final int zcc_bu_cuo_o = 2131820661;
    public static final int zcc_excellent = 2131820662;
    public static final int zcc_good_job = 2131820663;
    public static final int zcc_ji_xu_nu_li = 2131820664;
    public static final int zcc_ni_zhen_bang = 2131820665;
    public static final int zcc_so_close = 2131820666;
    public static final int zcc_try_again = 2131820667;
    public static final int zcc_zai_jia_ba_jin = 2131820668;
    public static final int zebra_moment_share_hint = 2131820669;
    public static final int zebra_video_children_protect_sound_one = 2131820670;
    /**
     * This field holds the highest value, 2131820671. The span from answer_right covers 127 ids,
     * and with the 20 in the gaps left out that gives 107 fields.
     */
    public static final int zebra_video_children_protect_sound_two = 2131820671;
}
