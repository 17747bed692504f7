/*
 * Declares one factory method that builds animation content for a composition and a layer, or
 * returns null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ContentFactory {
    @Nullable
    AnimationContent createContent(final AnimationComposition composition, final com.bramenia.lottie.model.layer.a layer);
}
