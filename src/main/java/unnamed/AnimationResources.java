/*
 * Declares int identifiers for animation and interpolator resources as static final constants, one
 * per name, so callers can pass an id instead of an object. Every value starts from 0x7f010000 and
 * no two constants share a value. Most are compile-time constants that the compiler copies into
 * calling classes. The two assigned in the static block are blank finals, read from this class at
 * run time once it has initialized.
 */
package unnamed;

public final class AnimationResources {
    /**
     * The sequence is not contiguous: 0x7f01000c has no constant, and further gaps follow
     * 0x7f010013, 0x7f010022, 0x7f01003e, 0x7f010048 and 0x7f01004f.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;

    static {
        // Java lets a static block assign a field declared further down, as long as it only
        // assigns and does not read it. Because these two fields have no initializer, they are not
        // constant expressions, so they cannot serve as switch case labels and are not inlined
        // into other classes.
        activity_in_from_bottom = 2130771983;
        activity_out_from_top = 2130771986;
    }

    /**
     * Assigned 2130771983, which equals 0x7f01000f, in the static block; as a blank final it must
     * be assigned exactly once there or the class does not compile.
     */
    public static final int activity_in_from_bottom;
    /**
     * Written in decimal, 2130771981 is 0x7f01000d. The seven activity constants take 0x7f01000d
     * through 0x7f010013 in this order: in, in_bottom_up, in_from_bottom, in_from_bottom_silent,
     * out, out_from_top, out_top_down.
     */
    public static final int activity_in = 2130771981;
    public static final int activity_in_bottom_up = 2130771982;
    public static final int activity_out_from_top;
    public static final int activity_out = 2130771985;
    public static final int activity_out_top_down = 2130771987;
    public static final int activity_in_from_bottom_silent = 2130771984;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010019;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001c;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001d;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001e;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001f;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010020;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010021;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010022;
    public static final int design_bottom_sheet_slide_in = 0x7f010034;
    public static final int design_bottom_sheet_slide_out = 0x7f010035;
    public static final int design_snackbar_in = 0x7f010036;
    public static final int design_snackbar_out = 0x7f010037;
    public static final int fade_in = 0x7f010038;
    public static final int fade_out = 0x7f010039;
    public static final int fragment_fast_out_extra_slow_in = 0x7f01003a;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f01003b;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01003c;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f01003d;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01003e;
    public static final int m3_bottom_sheet_slide_in = 0x7f010041;
    public static final int m3_bottom_sheet_slide_out = 0x7f010042;
    public static final int m3_motion_fade_enter = 0x7f010043;
    public static final int m3_motion_fade_exit = 0x7f010044;
    public static final int m3_side_sheet_enter_from_left = 0x7f010045;
    public static final int m3_side_sheet_enter_from_right = 0x7f010046;
    public static final int m3_side_sheet_exit_to_left = 0x7f010047;
    public static final int m3_side_sheet_exit_to_right = 0x7f010048;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01004b;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004c;
    public static final int mtrl_card_lowers_interpolator = 0x7f01004d;
    public static final int tutor_anim_dialog_enter = 0x7f01004e;
    public static final int tutor_anim_dialog_exit = 0x7f01004f;
    public static final int view_in_alpha = 0x7f010051;
    public static final int view_in_bottom_up = 0x7f010052;
    public static final int view_in_right_left = 0x7f010053;
    public static final int view_in_top_down = 0x7f010054;
    public static final int view_out_alpha = 0x7f010055;
    public static final int view_out_bottom_up = 0x7f010056;
    public static final int view_out_left_right = 0x7f010057;
    public static final int view_out_top_down = 0x7f010058;

}
