/*
 * String resource identifiers kept as compile-time integer constants.
 */
package unnamed;

public final class HiadStringIds {
    public static final int identifier_hiad_str_2 = 2131886589;
    public static final int identifier_hiad_str_3 = 2131886590;

    public static final int status_bar_notification_info_overflow = 2131886966;
}
