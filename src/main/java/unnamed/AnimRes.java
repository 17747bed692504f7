/*
 * Integer constants that index animation resources: enter and exit animations for views (fade,
 * plus slides up, down or across), and one enter/exit pair for activities.
 */
package unnamed;

/**
 * 动画资源索引
 */
public final class AnimRes {
    public static final int view_in_alpha = 2130772049;

    public static final int view_in_bottom_up = 2130772050;

    public static final int view_in_right_left = 2130772051;

    public static final int view_in_top_down = 2130772052;

    public static final int view_out_alpha = 2130772053;

    public static final int view_out_bottom_up = 2130772054;

    public static final int view_out_left_right = 2130772055;

    public static final int view_out_top_down = 2130772056;

    /**
     * The two activity constants follow the view constants as a separate enter and exit pair.
     */
    public static final int activity_in_bottom_up = 2130771982;
    public static final int activity_out_top_down = 2130771987;
}
