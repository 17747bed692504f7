/*
 * Holds the ids as plain int literals rather than references to R, so each field is a compile-time
 * constant that Java copies into every class that reads it; a changed number reaches a caller only
 * when that caller is compiled again.
 */
package unnamed;

/**
 * Integer ids, one per named entry. Most ytk names come in pairs, the second ending in _night.
 * From ytktheme_cover on, the ids rise with the names' alphabetical order.
 */
public final class ThemeColorIds {

    /**
     * black and white sit apart from the ytk block and have no _night partner.
     */
    public static final int black = 2131099919;

    /**
     * white is 2131101133 and black 2131099919, both below ytktheme_cover, so neither falls inside
     * the rising block.
     */
    public static final int white = 2131101133;

    /**
     * This pair is adjacent, because no name sorts between them: ytktheme_cover_night is
     * ytktheme_cover plus one.
     */
    public static final int ytktheme_cover = 2131101232;

    public static final int ytktheme_cover_night = 2131101233;

    /**
     * Alphabetical order places the _disable names between a name and its _night partner:
     * ytkui_bg_btn is 2131101235 but ytkui_bg_btn_night is 2131101238, so a partner's id cannot be
     * found by adding one.
     */
    public static final int ytkui_bg_btn = 2131101235;

    public static final int ytkui_bg_btn_disable = 2131101236;

    public static final int ytkui_bg_btn_disable_night = 2131101237;

    public static final int ytkui_bg_btn_night = 2131101238;

    public static final int ytkui_bg_btn_pressed = 2131101239;

    public static final int ytkui_bg_btn_pressed_night = 2131101240;

    public static final int ytkui_bg_common_dialog_btn_pressed = 2131101241;

    public static final int ytkui_bg_common_dialog_btn_pressed_night = 2131101242;

    /**
     * The two divider_list entries split this pair, giving 2131101243 for ytkui_bg_divider against
     * 2131101246 for its _night partner.
     */
    public static final int ytkui_bg_divider = 2131101243;

    public static final int ytkui_bg_divider_list = 2131101244;

    public static final int ytkui_bg_divider_list_night = 2131101245;

    public static final int ytkui_bg_divider_night = 2131101246;

    public static final int ytkui_bg_list = 2131101247;

    public static final int ytkui_bg_list_night = 2131101248;

    public static final int ytkui_bg_section = 2131101249;

    public static final int ytkui_bg_section_item = 2131101250;

    public static final int ytkui_bg_section_item_night = 2131101251;

    public static final int ytkui_bg_section_item_pressed = 2131101252;

    public static final int ytkui_bg_section_item_pressed_night = 2131101253;

    public static final int ytkui_bg_section_night = 2131101254;

    public static final int ytkui_bg_window = 2131101255;

    public static final int ytkui_bg_window_night = 2131101256;

    public static final int ytkui_border_section = 2131101257;

    public static final int ytkui_border_section_night = 2131101258;

    public static final int ytkui_div_common_dialog_btn = 2131101259;

    public static final int ytkui_div_common_dialog_btn_night = 2131101260;

    public static final int ytkui_selector_text_common_dialog_btn = 2131101261;

    public static final int ytkui_selector_text_common_dialog_btn_night = 2131101262;

    public static final int ytkui_text_001 = 2131101263;

    public static final int ytkui_text_001_night = 2131101264;

    /**
     * As with ytkui_bg_btn, the _disable pair sits between ytkui_text_btn at 2131101265 and
     * ytkui_text_btn_night at 2131101268.
     */
    public static final int ytkui_text_btn = 2131101265;

    public static final int ytkui_text_btn_disable = 2131101266;

    public static final int ytkui_text_btn_disable_night = 2131101267;

    public static final int ytkui_text_btn_night = 2131101268;

    public static final int ytkui_text_common_dialog_btn = 2131101269;

    public static final int ytkui_text_common_dialog_btn_disabled = 2131101270;

    public static final int ytkui_text_common_dialog_btn_disabled_night = 2131101271;

    public static final int ytkui_text_common_dialog_btn_night = 2131101272;

    public static final int ytkui_text_edit = 2131101273;

    public static final int ytkui_text_edit_hint = 2131101274;

    public static final int ytkui_text_edit_hint_night = 2131101275;

    public static final int ytkui_text_edit_night = 2131101276;

    public static final int ytkui_text_empty_00 = 2131101277;

    public static final int ytkui_text_empty_00_night = 2131101278;

    /**
     * Unlike its neighbours, this entry has no _night partner.
     */
    public static final int ytkui_text_empty_tip_00 = 2131101279;

    /**
     * From here to the last entry, the pairs are adjacent again, with each _night id one above its
     * day id.
     */
    public static final int ytkui_text_empty_tip_01 = 2131101280;

    public static final int ytkui_text_empty_tip_01_night = 2131101281;

    public static final int ytkui_text_flow_section = 2131101282;

    public static final int ytkui_text_flow_section_night = 2131101283;

    public static final int ytkui_text_reload_tip_00 = 2131101284;

    public static final int ytkui_text_reload_tip_00_night = 2131101285;

    public static final int ytkui_text_section = 2131101286;

    public static final int ytkui_text_section_night = 2131101287;

    public static final int ytkui_tree_indicator_line = 2131101288;

    public static final int ytkui_tree_indicator_line_night = 2131101289;
}
