/*
 * Reads serialized objects like a normal ObjectInputStream, but when a class descriptor in the
 * stream names one of two older fully qualified cookie class names, it substitutes the local
 * descriptor of SerializableCookie. Objects written under those names then deserialize as the
 * current class, and every other descriptor passes through unchanged.
 */
package unnamed;

import com.vallenix.android.network.cookie.SerializableCookie;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CookieAwareObjectInputStream extends ObjectInputStream {
    public CookieAwareObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    @NotNull
    public final ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
        ObjectStreamClass objectStreamClass = super.readClassDescriptor();
        String fullName = objectStreamClass.getName();
        // Only exact name matches are mapped. The local descriptor then governs how the stream's
        // field data is parsed, so the stored field layout must fit SerializableCookie.
        if (Intrinsics.areEqual(fullName, "com.vallenix.android.zebraenglish.network.cookie.SerializableCookie")) {
            ObjectStreamClass lookup = ObjectStreamClass.lookup(SerializableCookie.class);
            Intrinsics.checkNotNullExpressionValue(lookup, "lookup(...)");
            return lookup;
        }
        if (Intrinsics.areEqual(fullName, "com.vallenix.android.common.network.http.SerializableCookie")) {
            ObjectStreamClass lookup2 = ObjectStreamClass.lookup(SerializableCookie.class);
            Intrinsics.checkNotNullExpressionValue(lookup2, "lookup(...)");
            return lookup2;
        }
        return objectStreamClass;
    }
}
