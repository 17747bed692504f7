package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The null and equality checks of {@link Intrinsics} under the names part of the code calls. */
public final class ParamCheck {
    private ParamCheck() {
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
