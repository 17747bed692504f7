package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SuspendConstants {

    /**
     * Built once, when the class loads, and shared.
     */
    @NotNull
    public static final QualifiedName suspendFqName = new QualifiedName("kotlin.suspend");

    static {
        // The member reference is built and dropped right away.
        new MemberRef(kotlin.reflect.jvm.internal.impl.builtins.f.l, Identifier.fromString("suspend"));
    }
}
