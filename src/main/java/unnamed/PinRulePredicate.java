/*
 * Adapts a SplitPinRule and a Context into a Predicate2. Its test passes both, with the argument
 * as WindowMetrics, to EmbeddingAdapter.j and returns that answer.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPinRule;
import androidx.window.reflection.Predicate2;

public final class PinRulePredicate implements Predicate2 {
    public final SplitPinRule splitPinRule;
    public final Context context;

    public PinRulePredicate(Context context, SplitPinRule splitPinRule) {
        this.splitPinRule = splitPinRule;
        this.context = context;
    }

    @Override
    public final boolean test(Object o) {
        // An argument of any other type fails this cast.
        return EmbeddingAdapter.j(splitPinRule, context, (WindowMetrics) o);
    }
}
