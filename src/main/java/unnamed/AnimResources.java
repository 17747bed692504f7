/*
 * Holds fixed integer identifiers for named animations, one public static final int per name, with
 * no methods. Values rise in the order listed but skip numbers between groups; for example,
 * 2130771979 is followed by 2130771981. Code must not treat them as a contiguous index range or
 * compute one from another. Most fields have constant initializers, which Java inlines into any
 * class that reads them. Three are instead assigned in the static block, so reads of those go
 * through the field at run time and trigger this class's initialization.
 */
package unnamed;

public final class AnimResources {
  public static final int abc_fade_in = 2130771968;
  public static final int abc_fade_out = 2130771969;
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  public static final int abc_popup_enter = 2130771971;
  public static final int abc_popup_exit = 2130771972;
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  public static final int abc_slide_in_bottom = 2130771974;
  public static final int abc_slide_in_top = 2130771975;
  public static final int abc_slide_out_bottom = 2130771976;
  public static final int abc_slide_out_top = 2130771977;
  public static final int abc_tooltip_enter = 2130771978;
  public static final int abc_tooltip_exit = 2130771979;
  public static final int activity_in = 2130771981;
  public static final int activity_in_bottom_up = 2130771982;
  /**
   * Blank final whose value comes from the static block below, placing it between
   * activity_in_bottom_up and activity_out in the numbering.
   */
  public static final int activity_in_from_bottom;
  public static final int activity_in_from_bottom_silent;
  public static final int activity_out = 2130771985;
  /**
   * Also set in the static block; its value sits between activity_out and activity_out_top_down,
   * so each id stays distinct.
   */
  public static final int activity_out_from_top;
  public static final int activity_out_top_down = 2130771987;
  /**
   * The numbering jumps here: after 2130771987 the next value is 2130771991, with 2130771988 to
   * 2130771990 unused.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;
  /**
   * Another gap: the radio group ends at 2130772002 and this group starts at 2130772020.
   */
  public static final int design_bottom_sheet_slide_in = 2130772020;
  public static final int design_bottom_sheet_slide_out = 2130772021;
  public static final int design_snackbar_in = 2130772022;
  public static final int design_snackbar_out = 2130772023;
  public static final int fade_in = 2130772024;
  public static final int fade_out = 2130772025;
  public static final int fragment_fast_out_extra_slow_in = 2130772026;
  public static final int linear_indeterminate_line1_head_interpolator = 2130772027;
  public static final int linear_indeterminate_line1_tail_interpolator = 2130772028;
  public static final int linear_indeterminate_line2_head_interpolator = 2130772029;
  public static final int linear_indeterminate_line2_tail_interpolator = 2130772030;
  public static final int m3_bottom_sheet_slide_in = 2130772033;
  public static final int m3_bottom_sheet_slide_out = 2130772034;
  public static final int m3_motion_fade_enter = 2130772035;
  public static final int m3_motion_fade_exit = 2130772036;
  public static final int m3_side_sheet_enter_from_left = 2130772037;
  public static final int m3_side_sheet_enter_from_right = 2130772038;
  public static final int m3_side_sheet_exit_to_left = 2130772039;
  public static final int m3_side_sheet_exit_to_right = 2130772040;
  public static final int mtrl_bottom_sheet_slide_in = 2130772043;
  public static final int mtrl_bottom_sheet_slide_out = 2130772044;
  public static final int mtrl_card_lowers_interpolator = 2130772045;
  public static final int tutor_anim_dialog_enter = 2130772046;
  public static final int tutor_anim_dialog_exit = 2130772047;
  public static final int view_in_alpha = 2130772049;
  public static final int view_in_bottom_up = 2130772050;
  public static final int view_in_right_left = 2130772051;
  public static final int view_in_top_down = 2130772052;
  public static final int view_out_alpha = 2130772053;
  public static final int view_out_bottom_up = 2130772054;
  public static final int view_out_left_right = 2130772055;
  public static final int view_out_top_down = 2130772056;

  static {
    // Each blank final above must be assigned exactly once here, or the class does not compile.
    // These values are not constant expressions, so callers read them from this class and are not
    // left holding an inlined copy.
    activity_in_from_bottom = 2130771983;
    activity_in_from_bottom_silent = 2130771984;
    activity_out_from_top = 2130771986;
  }
}
