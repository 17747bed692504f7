/*
 * Pairs eight InsetValue fields, one per side of padding and of margin, with eight public int
 * fields named applied*, and gives the class value semantics over all sixteen. The InsetValue
 * references are fixed at construction while the ints can be written at any time; writing one
 * changes equals and hashCode, so an instance used as a hash key should not be changed while
 * stored.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ViewInsetsState {

    /**
     * Like the other seven InsetValue fields, starts as its own new InsetValue(null) and is never
     * reassigned.
     */
    @NotNull
    public final InsetValue paddingTop;

    @NotNull
    public final InsetValue paddingBottom;

    @NotNull
    public final InsetValue paddingLeft;

    @NotNull
    public final InsetValue paddingRight;

    @NotNull
    public final InsetValue marginTop;

    @NotNull
    public final InsetValue marginBottom;

    @NotNull
    public final InsetValue marginLeft;

    @NotNull
    public final InsetValue marginRight;
    /**
     * Each applied* int starts at 0 and, being public and non-final, may be written by any caller.
     */
    public int appliedPaddingTop;
    public int appliedPaddingBottom;
    public int appliedPaddingLeft;
    public int appliedPaddingRight;
    public int appliedMarginTop;
    public int appliedMarginBottom;
    public int appliedMarginLeft;
    public int appliedMarginRight;

    public ViewInsetsState() {
        this(0);
    }

    /**
     * Builds eight separate InsetValue(null) objects, so whether two fresh instances are equal
     * depends on how InsetValue's own equals treats such objects.
     */
    public ViewInsetsState(int i) {
        InsetValue insetValue = new InsetValue(null);
        InsetValue insetValue2 = new InsetValue(null);
        InsetValue insetValue3 = new InsetValue(null);
        InsetValue insetValue4 = new InsetValue(null);
        InsetValue insetValue5 = new InsetValue(null);
        InsetValue insetValue6 = new InsetValue(null);
        InsetValue insetValue7 = new InsetValue(null);
        InsetValue insetValue8 = new InsetValue(null);
        this.paddingTop = insetValue;
        this.paddingBottom = insetValue2;
        this.paddingLeft = insetValue3;
        this.paddingRight = insetValue4;
        this.marginTop = insetValue5;
        this.marginBottom = insetValue6;
        this.marginLeft = insetValue7;
        this.marginRight = insetValue8;
        this.appliedPaddingTop = 0;
        this.appliedPaddingBottom = 0;
        this.appliedPaddingLeft = 0;
        this.appliedPaddingRight = 0;
        this.appliedMarginTop = 0;
        this.appliedMarginBottom = 0;
        this.appliedMarginLeft = 0;
        this.appliedMarginRight = 0;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Identity shortcut; the instanceof check below also makes equals(null) false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewInsetsState)) {
            return false;
        }
        ViewInsetsState viewInsetsState = (ViewInsetsState) obj;
        // InsetValue fields are compared first with the null-tolerant Intrinsics.areEqual, then
        // the ints with !=, returning false at the first mismatch in declaration order.
        if (!Intrinsics.areEqual(this.paddingTop, viewInsetsState.paddingTop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paddingBottom, viewInsetsState.paddingBottom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paddingLeft, viewInsetsState.paddingLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paddingRight, viewInsetsState.paddingRight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marginTop, viewInsetsState.marginTop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marginBottom, viewInsetsState.marginBottom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marginLeft, viewInsetsState.marginLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marginRight, viewInsetsState.marginRight)) {
            return false;
        }
        if (this.appliedPaddingTop != viewInsetsState.appliedPaddingTop) {
            return false;
        }
        if (this.appliedPaddingBottom != viewInsetsState.appliedPaddingBottom) {
            return false;
        }
        if (this.appliedPaddingLeft != viewInsetsState.appliedPaddingLeft) {
            return false;
        }
        if (this.appliedPaddingRight != viewInsetsState.appliedPaddingRight) {
            return false;
        }
        if (this.appliedMarginTop != viewInsetsState.appliedMarginTop) {
            return false;
        }
        if (this.appliedMarginBottom != viewInsetsState.appliedMarginBottom) {
            return false;
        }
        if (this.appliedMarginLeft != viewInsetsState.appliedMarginLeft) {
            return false;
        }
        return this.appliedMarginRight == viewInsetsState.appliedMarginRight;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: the eight InsetValue hashes combine as h*31 +
        // next (hashes 1 and 2 give 1*31 + 2 = 33 after the first two), that result times 31 goes
        // through HashCodes.mix with each applied int and 31 in turn, and
        // Integer.hashCode(appliedMarginRight) is added last.
        return Integer.hashCode(this.appliedMarginRight) + (HashCodes.mix(this.appliedMarginLeft, HashCodes.mix(this.appliedMarginBottom, HashCodes.mix(this.appliedMarginTop, HashCodes.mix(this.appliedPaddingRight, HashCodes.mix(this.appliedPaddingLeft, HashCodes.mix(this.appliedPaddingBottom, HashCodes.mix(this.appliedPaddingTop, (this.marginRight.hashCode() + ((this.marginLeft.hashCode() + ((this.marginBottom.hashCode() + ((this.marginTop.hashCode() + ((this.paddingRight.hashCode() + ((this.paddingLeft.hashCode() + ((this.paddingBottom.hashCode() + (this.paddingTop.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31), 31), 31), 31), 31), 31), 31));
    }

    @Override
    @NotNull
    public final String toString() {
        // Lists all sixteen fields as name=value in declaration order, each InsetValue through its
        // own toString; ToStringHelper.finish receives the last int and the closing parenthesis.
        StringBuilder sb = new StringBuilder("ViewInsetsState(paddingTop=");
        sb.append(this.paddingTop);
        sb.append(", paddingBottom=");
        sb.append(this.paddingBottom);
        sb.append(", paddingLeft=");
        sb.append(this.paddingLeft);
        sb.append(", paddingRight=");
        sb.append(this.paddingRight);
        sb.append(", marginTop=");
        sb.append(this.marginTop);
        sb.append(", marginBottom=");
        sb.append(this.marginBottom);
        sb.append(", marginLeft=");
        sb.append(this.marginLeft);
        sb.append(", marginRight=");
        sb.append(this.marginRight);
        sb.append(", appliedPaddingTop=");
        sb.append(this.appliedPaddingTop);
        sb.append(", appliedPaddingBottom=");
        sb.append(this.appliedPaddingBottom);
        sb.append(", appliedPaddingLeft=");
        sb.append(this.appliedPaddingLeft);
        sb.append(", appliedPaddingRight=");
        sb.append(this.appliedPaddingRight);
        sb.append(", appliedMarginTop=");
        sb.append(this.appliedMarginTop);
        sb.append(", appliedMarginBottom=");
        sb.append(this.appliedMarginBottom);
        sb.append(", appliedMarginLeft=");
        sb.append(this.appliedMarginLeft);
        sb.append(", appliedMarginRight=");
        return ToStringHelper.finish(sb, this.appliedMarginRight, ')');
    }
}
