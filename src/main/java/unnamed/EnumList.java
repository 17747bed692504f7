/*
 * A List of enum constants that also carries the IterableMarker type.
 */
package unnamed;

import java.util.List;

public interface EnumList<E extends Enum<E>> extends List<E>, IterableMarker {
}
