/*
 * Represents a member signature as either a field or a method, each made of a name and a desc
 * string. getDescriptor joins the two into one text, which toString returns. Both kinds use value
 * equality on name and desc, but a field and a method are never equal, because each equals checks
 * for its own class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Signature {

    public static final class FieldSignature extends Signature {

        @NotNull
        public final String name;

        @NotNull
        public final String desc;

        public FieldSignature(@NotNull String name, @NotNull String desc) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        @NotNull
        public final String getDescriptor() {
            return this.name + ':' + this.desc;
        }

        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FieldSignature)) {
                return false;
            }
            FieldSignature fieldSignature = (FieldSignature) obj;
            return Intrinsics.areEqual(this.name, fieldSignature.name) && Intrinsics.areEqual(this.desc, fieldSignature.desc);
        }

        public final int hashCode() {
            // The hash is name.hashCode()*31 + desc.hashCode(), over the same two fields that
            // equals compares.
            return this.desc.hashCode() + (this.name.hashCode() * 31);
        }
    }

    public static final class MethodSignature extends Signature {

        @NotNull
        public final String name;

        @NotNull
        public final String desc;

        public MethodSignature(@NotNull String name, @NotNull String desc) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }

        @Override
        @NotNull
        public final String getDescriptor() {
            // No separator is added, so name run with desc ()V gives run()V.
            return this.name + this.desc;
        }

        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MethodSignature)) {
                return false;
            }
            MethodSignature methodSignature = (MethodSignature) obj;
            return Intrinsics.areEqual(this.name, methodSignature.name) && Intrinsics.areEqual(this.desc, methodSignature.desc);
        }

        public final int hashCode() {
            // This uses the same formula as FieldSignature, so a field and a method with equal
            // parts share a hash while staying unequal.
            return this.desc.hashCode() + (this.name.hashCode() * 31);
        }
    }

    @NotNull
    public abstract String getDescriptor();

    @NotNull
    public final String toString() {
        // toString is final, so a subclass can change its text only through getDescriptor.
        return getDescriptor();
    }
}
