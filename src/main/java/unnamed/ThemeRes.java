/*
 * Collects the ids of the dialog themes and navigation-bar resources, so those types can apply
 * them without naming R directly.
 */
package unnamed;

/** The theme resources (styles, colours, a drawable) that the navigation bars and dialogs apply. */
public final class ThemeRes {
    public static final int YtkBase_Theme_Dialog = R.style.YtkBase_Theme_Dialog;
    public static final int YtkFDialog_Theme_Dialog = R.style.YtkFDialog_Theme_Dialog;
    public static final int YtkFDialog_Theme_Dialog_Fullscreen = R.style.YtkFDialog_Theme_Dialog_Fullscreen;
    /**
     * Most ytknavibar entries are R.color ids, but ytknavibar_shadow is a drawable id, so it must
     * be loaded as a drawable rather than a color.
     */
    public static final int ytknavibar_bg = R.color.ytknavibar_bg;
    public static final int ytknavibar_selector_text = R.color.ytknavibar_selector_text;
    public static final int ytknavibar_shadow = R.drawable.ytknavibar_shadow;
    public static final int ytknavibar_text_title = R.color.ytknavibar_text_title;
    public static final int ytkui_border_section = R.color.ytkui_border_section;
}
