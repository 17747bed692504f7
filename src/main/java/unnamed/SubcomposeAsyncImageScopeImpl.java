/*
 * Immutable value holder for the scope of subcomposed Coil async image content. It carries the
 * painter and the drawing settings (content description, alignment, content scale, alpha, color
 * filter, clip flag) and returns them through the Coil scope getters. Box layout calls go to the
 * wrapped parent scope. equals, hashCode and toString all cover the same eight fields, so two
 * scopes built from equal arguments compare and hash alike.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImagePainter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import coil.compose.SubcomposeAsyncImageScope;

public final class SubcomposeAsyncImageScopeImpl implements SubcomposeAsyncImageScope, BoxScope {

    @NotNull
    public final Alignment alignment;
    public final float alpha;
    public final boolean clipToBounds;

    @Nullable
    public final ColorFilter colorFilter;

    @Nullable
    public final String contentDescription;

    @NotNull
    public final ContentScale contentScale;

    @NotNull
    public final AsyncImagePainter painter;

    /**
     * Box scope of the enclosing layout; align and matchParentSize forward to it, so their
     * modifiers behave as they would in that Box.
     */
    @NotNull
    public final BoxScope parentScope;

    public SubcomposeAsyncImageScopeImpl(@NotNull BoxScope boxScope, @NotNull AsyncImagePainter asyncImagePainter, @Nullable String str, @NotNull Alignment alignment, @NotNull ContentScale contentScale, float f, @Nullable ColorFilter colorFilter, boolean z) {
        this.parentScope = boxScope;
        this.painter = asyncImagePainter;
        this.contentDescription = str;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.clipToBounds = z;
    }

    @Override // androidx.compose.foundation.layout.BoxScope
    @Stable
    @NotNull
    public Modifier align(@NotNull Modifier modifier, @NotNull Alignment alignment) {
        return this.parentScope.align(modifier, alignment);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Compares fields in constructor order and stops at the first mismatch. Every reference
        // field, nullable or not, goes through NullChecks.areEqual.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubcomposeAsyncImageScopeImpl)) {
            return false;
        }
        SubcomposeAsyncImageScopeImpl other = (SubcomposeAsyncImageScopeImpl) obj;
        if (!NullChecks.areEqual(this.parentScope, other.parentScope)) {
            return false;
        }
        if (!NullChecks.areEqual(this.painter, other.painter)) {
            return false;
        }
        if (!NullChecks.areEqual(this.contentDescription, other.contentDescription)) {
            return false;
        }
        if (!NullChecks.areEqual(this.alignment, other.alignment)) {
            return false;
        }
        if (!NullChecks.areEqual(this.contentScale, other.contentScale)) {
            return false;
        }
        // Float.compare rather than ==, so two NaN alphas count as equal and 0.0f differs from
        // -0.0f, in line with Float.hashCode in hashCode.
        if (Float.compare(this.alpha, other.alpha) != 0) {
            return false;
        }
        if (!NullChecks.areEqual(this.colorFilter, other.colorFilter)) {
            return false;
        }
        return this.clipToBounds == other.clipToBounds;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    @NotNull
    public Alignment getAlignment() {
        return this.alignment;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public float getAlpha() {
        return this.alpha;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    public boolean getClipToBounds() {
        return this.clipToBounds;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    @Nullable
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    @Nullable
    public String getContentDescription() {
        return this.contentDescription;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    @NotNull
    public ContentScale getContentScale() {
        return this.contentScale;
    }

    @Override // coil.compose.SubcomposeAsyncImageScope
    @NotNull
    public AsyncImagePainter getPainter() {
        return this.painter;
    }

    @Override
    public int hashCode() {
        // Inlined form of the usual chain h = h*31 + fieldHash, in equals order: parentScope,
        // painter, contentDescription (0 when null), alignment, contentScale, alpha, colorFilter
        // (0 when null), clipToBounds (1231 or 1237). Example with every other hash 1 and both
        // nullables null: 1, 32, 992, 30753, 953344, 29553665, 916163615. The final step,
        // 916163615*31 + 1231, overflows int and wraps, which is harmless for a hash.
        int hashCode = this.parentScope.hashCode() * 31;
        int hashCode2 = this.painter.hashCode();
        String str = this.contentDescription;
        int a = (Float.hashCode(this.alpha) + (this.contentScale.hashCode() + ((this.alignment.hashCode() + ((((hashCode2 + hashCode) * 31) + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31) * 31;
        ColorFilter colorFilter = this.colorFilter;
        return Boolean.hashCode(this.clipToBounds) + ((a + (colorFilter != null ? colorFilter.hashCode() : 0)) * 31);
    }

    @Override // androidx.compose.foundation.layout.BoxScope
    @Stable
    @NotNull
    public Modifier matchParentSize(@NotNull Modifier modifier) {
        return this.parentScope.matchParentSize(modifier);
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all eight fields under the RealSubcomposeAsyncImageScope label; the helper is
        // given the clip flag and the closing ')' for the last append.
        StringBuilder builder = new StringBuilder("RealSubcomposeAsyncImageScope(parentScope=");
        builder.append(this.parentScope);
        builder.append(", painter=");
        builder.append(this.painter);
        builder.append(", contentDescription=");
        builder.append(this.contentDescription);
        builder.append(", alignment=");
        builder.append(this.alignment);
        builder.append(", contentScale=");
        builder.append(this.contentScale);
        builder.append(", alpha=");
        builder.append(this.alpha);
        builder.append(", colorFilter=");
        builder.append(this.colorFilter);
        builder.append(", clipToBounds=");
        return BooleanToStringHelper.appendAndClose(builder, this.clipToBounds, ')');
    }
}
