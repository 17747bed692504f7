/*
 * Fixed pair of resource ids, an icon and a background color, returned through the
 * ResourceIdProvider getters.
 */
package unnamed;

public final class IconResourceSet implements ResourceIdProvider {
    public final int iconRes = DialogButtonDrawables.ic_all_left_line;
    public final int backgroundRes = R.color.bg_001;

    @Override // unnamed.ResourceIdProvider
    public final int getBackgroundColorRes() {
        return this.backgroundRes;
    }

    @Override // unnamed.ResourceIdProvider
    public final int getIconRes() {
        return this.iconRes;
    }
}
