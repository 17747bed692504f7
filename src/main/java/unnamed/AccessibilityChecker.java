/*
 * Reports whether each reflective member behind a Kotlin property is accessible. A member that
 * exists but is not accessible gives false, and a missing (null) member is skipped. Getter
 * instances are checked in the order backing field, getter, setter; other properties check only
 * the field and the getter.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

import kotlin.reflect.jvm.internal.KPropertyImpl;

import org.jetbrains.annotations.NotNull;

public final class AccessibilityChecker {
    public final static boolean isAccessible(@NotNull KPropertyImpl it) {
        if (it instanceof Getter) {
            AccessibleObject backingField = ReflectMappings.javaField(it);
            if (!(backingField != null && !backingField.isAccessible())) {
                AccessibleObject getter = ReflectMappings.javaMethod(it.getGetter());
                if (!(getter != null && !getter.isAccessible())) {
                    AccessibleObject setter = ReflectMappings.javaMethod(((Getter)it).getSetter());
                    if (!(setter != null && !setter.isAccessible()))
                        return true;
                }
            }
            return false;
        }
        // Non-Getter properties have no setter to check, so the same two tests decide alone.
        AccessibleObject backingField = ReflectMappings.javaField(it);
        if (!(backingField != null && !backingField.isAccessible())) {
            AccessibleObject getter = ReflectMappings.javaMethod(it.getGetter());
            if (!(getter != null && !getter.isAccessible()))
                return true;
        }
        return false;
    }
}
