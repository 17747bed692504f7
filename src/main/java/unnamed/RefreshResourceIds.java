/*
 * Copies six view id constants from R.id into static fields when the class initializes, so other
 * code can refer to them through this class.
 */
package unnamed;

public final class RefreshResourceIds {
    public static final int FixedBehind;
    public static final int FixedFront;
    public static final int MatchLayout;
    public static final int Scale;
    public static final int Translate;
    public static final int srl_tag;

    static {
        Scale = R.id.Scale;
        Translate = R.id.Translate;
        FixedBehind = R.id.FixedBehind;
        FixedFront = R.id.FixedFront;
        MatchLayout = R.id.MatchLayout;
        srl_tag = R.id.srl_tag;
    }
}
