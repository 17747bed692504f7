/*
 * Checks an object and the items it directly holds against their own isValid: the object itself if
 * it is Validatable, each element if it is an Iterable, and each map value and key if it is a Map.
 * Only one level is scanned, so a list inside a list is checked only if that inner list is
 * Validatable itself. Anything that is not Validatable, including null items, counts as valid.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class ValidationUtil {
    public static final boolean isAllValid(@Nullable Object target) {
        Object invalidItem;
        Object invalidEntry = null;
        // Null counts as valid.
        if (target == null) {
            return true;
        }
        Validatable self = target instanceof Validatable ? (Validatable) target : null;
        if (self != null && !self.isValid()) {
            return false;
        }
        Iterable iterable = target instanceof Iterable ? (Iterable) target : null;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            // Stops at the first element whose isValid is false, leaving it in invalidItem; an
            // exhausted iterator leaves null. Example: [valid, invalid, invalid] stops at the
            // second item and the call returns false.
            while (true) {
                if (!it.hasNext()) {
                    invalidItem = null;
                    break;
                }
                invalidItem = it.next();
                Validatable element = invalidItem instanceof Validatable ? (Validatable) invalidItem : null;
                if (element != null && !element.isValid()) {
                    break;
                }
            }
            if (invalidItem != null) {
                return false;
            }
        }
        Map map = target instanceof Map ? (Map) target : null;
        // An object that is both an Iterable and a Map goes through both scans.
        if (map != null) {
            Set entrySet = map.entrySet();
            if (entrySet != null) {
                Iterator it2 = entrySet.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        invalidItem = it2.next();
                        Map.Entry entry = (Map.Entry) invalidItem;
                        Object value = entry.getValue();
                        Validatable valueItem = value instanceof Validatable ? (Validatable) value : null;
                        // The value is checked before the key, so an entry with both invalid stops
                        // at the value; either way the call returns false.
                        if (valueItem != null && !valueItem.isValid()) {
                            break;
                        }
                        Object key = entry.getKey();
                        Validatable keyItem = key instanceof Validatable ? (Validatable) key : null;
                        if (keyItem != null && !keyItem.isValid()) {
                            break;
                        }
                    } else {
                        invalidItem = null;
                        break;
                    }
                }
                invalidEntry = (Map.Entry) invalidItem;
            }
            if (invalidEntry != null) {
                return false;
            }
        }
        return true;
    }
}
