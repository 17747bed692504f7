/*
 * Holds named int constants that rise as the names sort. Apart from the three loading and toast
 * entries, the notification entries form one run of fifteen consecutive values, 2131558782 through
 * 2131558796.
 */
package unnamed;

public final class LayoutResources {
    public static final int layout_loading_default = 2131558677;
    public static final int layout_loading_green_progress = 2131558678;
    public static final int layout_toast = 2131558679;
    /**
     * A gap separates layout_toast at 2131558679 from this run, so a value in one group can't be
     * derived from the other.
     */
    public static final int notification_action = 2131558782;
    public static final int notification_action_tombstone = 2131558783;
    public static final int notification_media_action = 2131558784;
    public static final int notification_media_cancel_action = 2131558785;
    public static final int notification_template_big_media = 2131558786;
    public static final int notification_template_big_media_custom = 2131558787;
    public static final int notification_template_big_media_narrow = 2131558788;
    public static final int notification_template_big_media_narrow_custom = 2131558789;
    public static final int notification_template_custom_big = 2131558790;
    public static final int notification_template_icon_group = 2131558791;
    public static final int notification_template_lines_media = 2131558792;
    public static final int notification_template_media = 2131558793;
    public static final int notification_template_media_custom = 2131558794;
    public static final int notification_template_part_chronometer = 2131558795;
    public static final int notification_template_part_time = 2131558796;
}
