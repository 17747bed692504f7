/*
 * Walks the class descriptors of a member scope and adds to a caller-supplied set each one for
 * which pa0.p matches any element of candidate.i().a() against baseClass.a(). With recursive set
 * it descends into each class's inner-class scope. Descriptors for which m0() holds are first
 * replaced by what the scope finds under their name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class pu extends j1 {
    /**
     * The same result set is passed down every recursion level, so matches from nested scopes
     * gather in it and a class found twice is kept once.
     */
    public static final void v(xt baseClass, LinkedHashSet<xt> result, MemberScope scope, boolean recursive) {
        for (p60 descriptor : (Collection<p60>) kotlin.reflect.jvm.internal.impl.resolve.scopes.d.a.a(scope, ma0.o, 2)) {
            if (descriptor instanceof xt) {
                xt candidate = (xt) descriptor;
                // When m0() is true, scope.g looks the name up again: a class result is used
                // directly, a u14 result is replaced by its h(), and anything else drops the
                // descriptor.
                if (candidate.m0()) {
                    yd2 name = candidate.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    ku classifier = scope.g(name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS);
                    if (classifier instanceof xt) {
                        candidate = (xt) classifier;
                    } else if (classifier instanceof u14) {
                        candidate = ((u14) classifier).h();
                    } else {
                        candidate = null;
                    }
                }

                if (candidate == null) {
                    continue;
                }

                // A null baseClass is rejected: after pa0.a(27), throw null raises a
                // NullPointerException.
                if (baseClass == null) {
                    pa0.a(27);
                    throw null;
                }

                int initMarker = pa0.a;
                // Keep the candidate if one of its supertypes is the base class.
                for (wv1 supertype : candidate.i().a()) {
                    if (pa0.p(supertype, baseClass.a())) {
                        result.add(candidate);
                        // The loop stops at the first match, so one candidate is added at most
                        // once per scan.
                        break;
                    }
                }

                // Inner classes are searched whether or not the candidate itself matched.
                if (recursive) {
                    MemberScope innerScope = candidate.D();
                    Intrinsics.checkNotNullExpressionValue(innerScope, "getUnsubstitutedInnerClassesScope(...)");
                    v(baseClass, result, innerScope, recursive);
                }
            }
        }
    }
}
