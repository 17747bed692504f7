/*
 * Mutable holder with two strings marked non-null and six int fields; the strings stay null until
 * assigned, since nothing initializes them.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ConfigBean {
    @NonNull
    public String title;
    @NonNull
    public String description;
    public int iconRes;
    public int flags;
    public int sortOrder;
    public int colorRes;
    public int maxLength;
    public int styleId;
}
