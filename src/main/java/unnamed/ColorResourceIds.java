/*
 * Public int constants, one per R.color entry, each holding a colour's resource id rather than its
 * ARGB value, so a caller still resolves it through the app's Resources before drawing with it.
 * The class declares no methods, so nothing here resolves, themes or picks among the ids. Nine of
 * its names also appear in ColorIds, where they hold the same ids.
 */
package unnamed;

/**
 * Mirrors R.color entries under the same names. Each field holds exactly the id that R.color
 * assigns, and this class adds no ids of its own. Renaming or deleting a color resource breaks
 * compilation here, so the matching field has to change with it.
 */
public final class ColorResourceIds {
    /**
     * Fields are sorted by name, not grouped by use. Their order has no effect, because each value
     * is read from R.color by name.
     */
    public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;
    /**
     * The _light partner of the field above; in every dark/light pair of this class the _dark
     * field comes first, since dark sorts before light.
     */
    public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;
    /**
     * The colored borderless and colored text entries are two separate button text ids, neither
     * with a dark or light form here.
     */
    public static final int abc_btn_colored_borderless_text_material = R.color.abc_btn_colored_borderless_text_material;
    public static final int abc_btn_colored_text_material = R.color.abc_btn_colored_text_material;
    /**
     * A single highlight id; unlike the hint and primary text entries that follow, it has no _dark
     * or _light form.
     */
    public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;
    /**
     * Each _dark/_light pair is two separate resource ids. Nothing in this class chooses between
     * them; the caller picks one.
     */
    public static final int abc_hint_foreground_material_dark = R.color.abc_hint_foreground_material_dark;
    public static final int abc_hint_foreground_material_light = R.color.abc_hint_foreground_material_light;
    /**
     * Sorts before abc_primary_text_material_dark because disable comes before material by name;
     * the two pairs are unrelated ids.
     */
    public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
    /**
     * abc_search_url_text and its _normal, _pressed and _selected forms are four separate ids; no
     * field here links the plain one to the three state forms.
     */
    public static final int abc_search_url_text = R.color.abc_search_url_text;
    public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
    public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
    public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
    public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
    /**
     * The six abc_tint fields each come as one id, with no dark, light or night variant.
     */
    public static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;
    public static final int abc_tint_default = R.color.abc_tint_default;
    public static final int abc_tint_edittext = R.color.abc_tint_edittext;
    public static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;
    public static final int abc_tint_spinner = R.color.abc_tint_spinner;
    public static final int abc_tint_switch_track = R.color.abc_tint_switch_track;
    /**
     * From accent onward the material entries go back to _dark/_light pairs, each pair on adjacent
     * lines.
     */
    public static final int accent_material_dark = R.color.accent_material_dark;
    public static final int accent_material_light = R.color.accent_material_light;
    public static final int background_floating_material_dark = R.color.background_floating_material_dark;
    public static final int background_floating_material_light = R.color.background_floating_material_light;
    /**
     * The plain background pair follows background_floating because floating sorts before
     * material; the two pairs are separate ids.
     */
    public static final int background_material_dark = R.color.background_material_dark;
    public static final int background_material_light = R.color.background_material_light;
    /**
     * black and white come only as single entries, with no _dark, _light or _night variants here.
     */
    public static final int black = R.color.black;
    /**
     * The bright_foreground fields hold three pairs, disabled, inverse and plain; the plain pair
     * sorts last because material follows inverse and disabled by name.
     */
    public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
    public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
    public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
    public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
    public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
    public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
    public static final int button_material_dark = R.color.button_material_dark;
    public static final int button_material_light = R.color.button_material_light;
    /**
     * dim_foreground has a disabled pair and a plain pair, like bright_foreground above; dim and
     * bright are separate entries, neither derived from the other.
     */
    public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;
    public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;
    public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;
    public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;
    public static final int foreground_material_dark = R.color.foreground_material_dark;
    public static final int foreground_material_light = R.color.foreground_material_light;
    /**
     * The highlighted_text pair is the last _dark/_light pair before the numbered material colours
     * begin.
     */
    public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;
    public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;
    /**
     * Numeric suffixes sort as text. So material_blue_grey_800 comes before 900 and 950, and
     * material_grey_50 follows material_grey_300 instead of leading the grey group.
     */
    public static final int material_blue_grey_800 = R.color.material_blue_grey_800;
    public static final int material_blue_grey_900 = R.color.material_blue_grey_900;
    public static final int material_blue_grey_950 = R.color.material_blue_grey_950;
    /**
     * The deep teal group has only 200 and 500.
     */
    public static final int material_deep_teal_200 = R.color.material_deep_teal_200;
    public static final int material_deep_teal_500 = R.color.material_deep_teal_500;
    public static final int material_grey_100 = R.color.material_grey_100;
    public static final int material_grey_300 = R.color.material_grey_300;
    public static final int material_grey_50 = R.color.material_grey_50;
    /**
     * Grey numbers 600 through 900 sort the same as text and as numbers, so only material_grey_50
     * is out of numeric place.
     */
    public static final int material_grey_600 = R.color.material_grey_600;
    public static final int material_grey_800 = R.color.material_grey_800;
    public static final int material_grey_850 = R.color.material_grey_850;
    public static final int material_grey_900 = R.color.material_grey_900;
    /**
     * Three notification entries, each a single id with no _dark or _light partner.
     */
    public static final int notification_action_color_filter = R.color.notification_action_color_filter;
    public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
    public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;
    /**
     * primary_dark_material is its own entry with _dark and _light forms, so
     * primary_dark_material_dark and primary_material_dark are different ids although both end in
     * dark.
     */
    public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;
    public static final int primary_dark_material_light = R.color.primary_dark_material_light;
    public static final int primary_material_dark = R.color.primary_material_dark;
    public static final int primary_material_light = R.color.primary_material_light;
    /**
     * The primary_text_default and primary_text_disabled pairs; default sorts before disabled by
     * name.
     */
    public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
    public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;
    public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;
    public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;
    public static final int ripple_material_dark = R.color.ripple_material_dark;
    public static final int ripple_material_light = R.color.ripple_material_light;
    /**
     * The secondary_text pairs follow the same order as the primary_text ones, default first and
     * disabled second.
     */
    public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
    public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
    public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
    public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
    /**
     * The switch_thumb group has three pairs, disabled, plain and normal; by name the plain
     * switch_thumb_material pair sits between the other two.
     */
    public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
    public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
    public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
    public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;
    public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;
    public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
    /**
     * white sorts after every lowercase entry from a to s, closing the group before the ytk
     * entries.
     */
    public static final int white = R.color.white;
    /**
     * From here on, most ytk colors come as a day id plus a _night id. Both are independent
     * resource ids, and no field here maps one to the other.
     */
    public static final int ytkcomment_bg_001 = R.color.ytkcomment_bg_001;
    /**
     * No other name extends ytkcomment_bg_001, so its _night id sorts right after it.
     */
    public static final int ytkcomment_bg_001_night = R.color.ytkcomment_bg_001_night;
    public static final int ytkcomment_bg_002 = R.color.ytkcomment_bg_002;
    public static final int ytkcomment_bg_002_night = R.color.ytkcomment_bg_002_night;
    /**
     * No _night field exists here for ytkcomment_bg_101 or ytkcomment_bg_111. The bg entries 102
     * to 110 each have one.
     */
    public static final int ytkcomment_bg_101 = R.color.ytkcomment_bg_101;
    public static final int ytkcomment_bg_102 = R.color.ytkcomment_bg_102;
    public static final int ytkcomment_bg_102_night = R.color.ytkcomment_bg_102_night;
    public static final int ytkcomment_bg_103 = R.color.ytkcomment_bg_103;
    public static final int ytkcomment_bg_103_night = R.color.ytkcomment_bg_103_night;
    public static final int ytkcomment_bg_104 = R.color.ytkcomment_bg_104;
    public static final int ytkcomment_bg_104_night = R.color.ytkcomment_bg_104_night;
    public static final int ytkcomment_bg_105 = R.color.ytkcomment_bg_105;
    public static final int ytkcomment_bg_105_night = R.color.ytkcomment_bg_105_night;
    public static final int ytkcomment_bg_106 = R.color.ytkcomment_bg_106;
    public static final int ytkcomment_bg_106_night = R.color.ytkcomment_bg_106_night;
    public static final int ytkcomment_bg_107 = R.color.ytkcomment_bg_107;
    public static final int ytkcomment_bg_107_night = R.color.ytkcomment_bg_107_night;
    public static final int ytkcomment_bg_108 = R.color.ytkcomment_bg_108;
    public static final int ytkcomment_bg_108_night = R.color.ytkcomment_bg_108_night;
    public static final int ytkcomment_bg_109 = R.color.ytkcomment_bg_109;
    public static final int ytkcomment_bg_109_night = R.color.ytkcomment_bg_109_night;
    public static final int ytkcomment_bg_110 = R.color.ytkcomment_bg_110;
    public static final int ytkcomment_bg_110_night = R.color.ytkcomment_bg_110_night;
    public static final int ytkcomment_bg_111 = R.color.ytkcomment_bg_111;
    /**
     * The div entries follow the same day/_night pairing, one pair per number.
     */
    public static final int ytkcomment_div_001 = R.color.ytkcomment_div_001;
    public static final int ytkcomment_div_001_night = R.color.ytkcomment_div_001_night;
    public static final int ytkcomment_div_101 = R.color.ytkcomment_div_101;
    public static final int ytkcomment_div_101_night = R.color.ytkcomment_div_101_night;
    public static final int ytkcomment_div_102 = R.color.ytkcomment_div_102;
    public static final int ytkcomment_div_102_night = R.color.ytkcomment_div_102_night;
    public static final int ytkcomment_div_103 = R.color.ytkcomment_div_103;
    public static final int ytkcomment_div_103_night = R.color.ytkcomment_div_103_night;
    /**
     * The send selector text id and its _night id, a separate entry from the ytkcomment_text ids
     * below.
     */
    public static final int ytkcomment_selector_text_send = R.color.ytkcomment_selector_text_send;
    public static final int ytkcomment_selector_text_send_night = R.color.ytkcomment_selector_text_send_night;
    /**
     * ytkcomment_text runs 001 to 007, each number with a day id and a _night id.
     */
    public static final int ytkcomment_text_001 = R.color.ytkcomment_text_001;
    public static final int ytkcomment_text_001_night = R.color.ytkcomment_text_001_night;
    public static final int ytkcomment_text_002 = R.color.ytkcomment_text_002;
    public static final int ytkcomment_text_002_night = R.color.ytkcomment_text_002_night;
    public static final int ytkcomment_text_003 = R.color.ytkcomment_text_003;
    public static final int ytkcomment_text_003_night = R.color.ytkcomment_text_003_night;
    public static final int ytkcomment_text_004 = R.color.ytkcomment_text_004;
    public static final int ytkcomment_text_004_night = R.color.ytkcomment_text_004_night;
    public static final int ytkcomment_text_005 = R.color.ytkcomment_text_005;
    public static final int ytkcomment_text_005_night = R.color.ytkcomment_text_005_night;
    public static final int ytkcomment_text_006 = R.color.ytkcomment_text_006;
    public static final int ytkcomment_text_006_night = R.color.ytkcomment_text_006_night;
    public static final int ytkcomment_text_007 = R.color.ytkcomment_text_007;
    public static final int ytkcomment_text_007_night = R.color.ytkcomment_text_007_night;
    /**
     * The 100s run 101 to 106, then 108 and 109, each again a day id and a _night id.
     */
    public static final int ytkcomment_text_101 = R.color.ytkcomment_text_101;
    public static final int ytkcomment_text_101_night = R.color.ytkcomment_text_101_night;
    public static final int ytkcomment_text_102 = R.color.ytkcomment_text_102;
    public static final int ytkcomment_text_102_night = R.color.ytkcomment_text_102_night;
    public static final int ytkcomment_text_103 = R.color.ytkcomment_text_103;
    public static final int ytkcomment_text_103_night = R.color.ytkcomment_text_103_night;
    public static final int ytkcomment_text_104 = R.color.ytkcomment_text_104;
    public static final int ytkcomment_text_104_night = R.color.ytkcomment_text_104_night;
    public static final int ytkcomment_text_105 = R.color.ytkcomment_text_105;
    public static final int ytkcomment_text_105_night = R.color.ytkcomment_text_105_night;
    public static final int ytkcomment_text_106 = R.color.ytkcomment_text_106;
    public static final int ytkcomment_text_106_night = R.color.ytkcomment_text_106_night;
    public static final int ytkcomment_text_108 = R.color.ytkcomment_text_108;
    public static final int ytkcomment_text_108_night = R.color.ytkcomment_text_108_night;
    public static final int ytkcomment_text_109 = R.color.ytkcomment_text_109;
    public static final int ytkcomment_text_109_night = R.color.ytkcomment_text_109_night;
    /**
     * The ytkfdialog entries all come in day/_night pairs, numbered from 00 for text and from 01
     * for bg and div.
     */
    public static final int ytkfdialog_bg_01 = R.color.ytkfdialog_bg_01;
    public static final int ytkfdialog_bg_01_night = R.color.ytkfdialog_bg_01_night;
    public static final int ytkfdialog_div_01 = R.color.ytkfdialog_div_01;
    public static final int ytkfdialog_div_01_night = R.color.ytkfdialog_div_01_night;
    public static final int ytkfdialog_text_00 = R.color.ytkfdialog_text_00;
    public static final int ytkfdialog_text_00_night = R.color.ytkfdialog_text_00_night;
    public static final int ytkfdialog_text_01 = R.color.ytkfdialog_text_01;
    public static final int ytkfdialog_text_01_night = R.color.ytkfdialog_text_01_night;
    /**
     * ytkfdialog_text_02 and its _night id exist here but not in ColorIds, which carries only text
     * 00, 01 and 03.
     */
    public static final int ytkfdialog_text_02 = R.color.ytkfdialog_text_02;
    public static final int ytkfdialog_text_02_night = R.color.ytkfdialog_text_02_night;
    public static final int ytkfdialog_text_03 = R.color.ytkfdialog_text_03;
    public static final int ytkfdialog_text_03_night = R.color.ytkfdialog_text_03_night;
    /**
     * The load-more footer text: one day id and one _night id.
     */
    public static final int ytkloadmore_text_footer = R.color.ytkloadmore_text_footer;
    public static final int ytkloadmore_text_footer_night = R.color.ytkloadmore_text_footer_night;
    /**
     * The ytknavibar entries start here; the plain bg pair and the gray_style bg pair are separate
     * entries.
     */
    public static final int ytknavibar_bg = R.color.ytknavibar_bg;
    public static final int ytknavibar_bg_night = R.color.ytknavibar_bg_night;
    public static final int ytknavibar_gray_style_bg = R.color.ytknavibar_gray_style_bg;
    public static final int ytknavibar_gray_style_bg_night = R.color.ytknavibar_gray_style_bg_night;
    /**
     * Sorting by name splits this pair: ytknavibar_gray_style_text_btn is here, but its _night
     * partner sits three fields down, after both _disable fields.
     */
    public static final int ytknavibar_gray_style_text_btn = R.color.ytknavibar_gray_style_text_btn;
    public static final int ytknavibar_gray_style_text_btn_disable = R.color.ytknavibar_gray_style_text_btn_disable;
    public static final int ytknavibar_gray_style_text_btn_disable_night = R.color.ytknavibar_gray_style_text_btn_disable_night;
    public static final int ytknavibar_gray_style_text_btn_night = R.color.ytknavibar_gray_style_text_btn_night;
    /**
     * The gray_style title pair comes after the gray_style button fields, since text_title sorts
     * after text_btn.
     */
    public static final int ytknavibar_gray_style_text_title = R.color.ytknavibar_gray_style_text_title;
    public static final int ytknavibar_gray_style_text_title_night = R.color.ytknavibar_gray_style_text_title_night;
    /**
     * Two selector pairs: the gray_style one sorts before the plain one because gray precedes
     * text.
     */
    public static final int ytknavibar_selector_gray_style_text = R.color.ytknavibar_selector_gray_style_text;
    public static final int ytknavibar_selector_gray_style_text_night = R.color.ytknavibar_selector_gray_style_text_night;
    public static final int ytknavibar_selector_text = R.color.ytknavibar_selector_text;
    public static final int ytknavibar_selector_text_night = R.color.ytknavibar_selector_text_night;
    /**
     * The shadow pair, followed by the plain title pair, which sorts after shadow while the
     * gray_style title sits earlier.
     */
    public static final int ytknavibar_shadow = R.color.ytknavibar_shadow;
    public static final int ytknavibar_shadow_night = R.color.ytknavibar_shadow_night;
    public static final int ytknavibar_text_title = R.color.ytknavibar_text_title;
    public static final int ytknavibar_text_title_night = R.color.ytknavibar_text_title_night;
    /**
     * ytkprogress_text and ytkprogress_text_transparent have no _night field here, and neither
     * does ytktoast_text below.
     */
    public static final int ytkprogress_text = R.color.ytkprogress_text;
    public static final int ytkprogress_text_transparent = R.color.ytkprogress_text_transparent;
    /**
     * ytktheme_cover: one day id and one _night id.
     */
    public static final int ytktheme_cover = R.color.ytktheme_cover;
    public static final int ytktheme_cover_night = R.color.ytktheme_cover_night;
    public static final int ytktoast_text = R.color.ytktoast_text;
    /**
     * ytkui_bg_btn_night sorts after both _disable fields, so it appears three lines below its day
     * entry.
     */
    public static final int ytkui_bg_btn = R.color.ytkui_bg_btn;
    public static final int ytkui_bg_btn_disable = R.color.ytkui_bg_btn_disable;
    public static final int ytkui_bg_btn_disable_night = R.color.ytkui_bg_btn_disable_night;
    public static final int ytkui_bg_btn_night = R.color.ytkui_bg_btn_night;
    /**
     * The pressed button pair comes after the ytkui_bg_btn day and _night ids, which the _disable
     * fields split.
     */
    public static final int ytkui_bg_btn_pressed = R.color.ytkui_bg_btn_pressed;
    public static final int ytkui_bg_btn_pressed_night = R.color.ytkui_bg_btn_pressed_night;
    /**
     * A pressed pair for the common dialog button, separate from the ytkui_bg_btn_pressed pair.
     */
    public static final int ytkui_bg_common_dialog_btn_pressed = R.color.ytkui_bg_common_dialog_btn_pressed;
    public static final int ytkui_bg_common_dialog_btn_pressed_night = R.color.ytkui_bg_common_dialog_btn_pressed_night;
    /**
     * ytkui_bg_divider_night sorts after ytkui_bg_divider_list_night, so it is not next to
     * ytkui_bg_divider.
     */
    public static final int ytkui_bg_divider = R.color.ytkui_bg_divider;
    public static final int ytkui_bg_divider_list = R.color.ytkui_bg_divider_list;
    public static final int ytkui_bg_divider_list_night = R.color.ytkui_bg_divider_list_night;
    public static final int ytkui_bg_divider_night = R.color.ytkui_bg_divider_night;
    /**
     * The list background pair, distinct from the ytkui_bg_divider_list pair above.
     */
    public static final int ytkui_bg_list = R.color.ytkui_bg_list;
    public static final int ytkui_bg_list_night = R.color.ytkui_bg_list_night;
    /**
     * ytkui_bg_section_night sorts after all the ytkui_bg_section_item fields, five lines below
     * its day entry.
     */
    public static final int ytkui_bg_section = R.color.ytkui_bg_section;
    public static final int ytkui_bg_section_item = R.color.ytkui_bg_section_item;
    public static final int ytkui_bg_section_item_night = R.color.ytkui_bg_section_item_night;
    public static final int ytkui_bg_section_item_pressed = R.color.ytkui_bg_section_item_pressed;
    public static final int ytkui_bg_section_item_pressed_night = R.color.ytkui_bg_section_item_pressed_night;
    public static final int ytkui_bg_section_night = R.color.ytkui_bg_section_night;
    /**
     * ytkui_bg_window, like ytkui_bg_divider_list above, is also in ColorIds with an equal id; its
     * _night id appears only in this class.
     */
    public static final int ytkui_bg_window = R.color.ytkui_bg_window;
    public static final int ytkui_bg_window_night = R.color.ytkui_bg_window_night;
    /**
     * The section border pair sorts after the window pair since border follows bg.
     */
    public static final int ytkui_border_section = R.color.ytkui_border_section;
    public static final int ytkui_border_section_night = R.color.ytkui_border_section_night;
    /**
     * These two day ids match ColorIds; the _night id after each appears only in this class.
     */
    public static final int ytkui_div_common_dialog_btn = R.color.ytkui_div_common_dialog_btn;
    public static final int ytkui_div_common_dialog_btn_night = R.color.ytkui_div_common_dialog_btn_night;
    public static final int ytkui_selector_text_common_dialog_btn = R.color.ytkui_selector_text_common_dialog_btn;
    public static final int ytkui_selector_text_common_dialog_btn_night = R.color.ytkui_selector_text_common_dialog_btn_night;
    /**
     * The ytkui_text entries start here and mostly pair a day id with a _night id.
     */
    public static final int ytkui_text_001 = R.color.ytkui_text_001;
    public static final int ytkui_text_001_night = R.color.ytkui_text_001_night;
    /**
     * Same split as the bg_btn group: ytkui_text_btn_night comes after both _disable fields.
     */
    public static final int ytkui_text_btn = R.color.ytkui_text_btn;
    public static final int ytkui_text_btn_disable = R.color.ytkui_text_btn_disable;
    public static final int ytkui_text_btn_disable_night = R.color.ytkui_text_btn_disable_night;
    public static final int ytkui_text_btn_night = R.color.ytkui_text_btn_night;
    /**
     * The common dialog button text sorts its disabled pair before _night, splitting this pair the
     * same way.
     */
    public static final int ytkui_text_common_dialog_btn = R.color.ytkui_text_common_dialog_btn;
    public static final int ytkui_text_common_dialog_btn_disabled = R.color.ytkui_text_common_dialog_btn_disabled;
    public static final int ytkui_text_common_dialog_btn_disabled_night = R.color.ytkui_text_common_dialog_btn_disabled_night;
    public static final int ytkui_text_common_dialog_btn_night = R.color.ytkui_text_common_dialog_btn_night;
    /**
     * The hint pair sits between ytkui_text_edit and ytkui_text_edit_night, because hint sorts
     * before night.
     */
    public static final int ytkui_text_edit = R.color.ytkui_text_edit;
    public static final int ytkui_text_edit_hint = R.color.ytkui_text_edit_hint;
    public static final int ytkui_text_edit_hint_night = R.color.ytkui_text_edit_hint_night;
    public static final int ytkui_text_edit_night = R.color.ytkui_text_edit_night;
    /**
     * The empty-state text 00 pair.
     */
    public static final int ytkui_text_empty_00 = R.color.ytkui_text_empty_00;
    public static final int ytkui_text_empty_00_night = R.color.ytkui_text_empty_00_night;
    /**
     * ytkui_text_empty_tip_00 has no _night field, while ytkui_text_empty_tip_01 has one.
     */
    public static final int ytkui_text_empty_tip_00 = R.color.ytkui_text_empty_tip_00;
    public static final int ytkui_text_empty_tip_01 = R.color.ytkui_text_empty_tip_01;
    public static final int ytkui_text_empty_tip_01_night = R.color.ytkui_text_empty_tip_01_night;
    /**
     * The flow_section pair, separate from the plain section pair further down.
     */
    public static final int ytkui_text_flow_section = R.color.ytkui_text_flow_section;
    public static final int ytkui_text_flow_section_night = R.color.ytkui_text_flow_section_night;
    /**
     * The reload tip 00 pair.
     */
    public static final int ytkui_text_reload_tip_00 = R.color.ytkui_text_reload_tip_00;
    public static final int ytkui_text_reload_tip_00_night = R.color.ytkui_text_reload_tip_00_night;
    public static final int ytkui_text_section = R.color.ytkui_text_section;
    public static final int ytkui_text_section_night = R.color.ytkui_text_section_night;
    /**
     * The tree indicator line pair closes the class.
     */
    public static final int ytkui_tree_indicator_line = R.color.ytkui_tree_indicator_line;
    public static final int ytkui_tree_indicator_line_night = R.color.ytkui_tree_indicator_line_night;
}
