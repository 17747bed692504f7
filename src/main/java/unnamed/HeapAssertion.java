/*
 * assertInstanceOf turns a Kotlin class reference into its Java class name and passes it with the
 * assertion to assertClassName.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kshark.HeapObject;

import org.jetbrains.annotations.NotNull;

public final class HeapAssertion {
    public final void assertInstanceOf(
        @NotNull KotlinClassRef<?> expectedClass,
        @NotNull Function2<? super HeapAssertion, ? super HeapObject.b, f44> assertion
    ) {
        // getName yields the binary name, so a nested class appears as Outer$Inner.
        assertClassName(RouterLogUtils.toJavaClass(expectedClass).getName(), assertion);
    }

    public final void assertClassName(
        @NotNull String expectedClassName,
        @NotNull Function2<? super HeapAssertion, ? super HeapObject.b, f44> assertion
    ) {
    }
}
