/*
 * Final subclass that passes strings, set and list unchanged to BaseStringListSet's constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class StringListSet extends BaseStringListSet {
    public StringListSet(String[] strings, Set<Object> set, ArrayList<String> list) {
        super(strings, set, list);
    }
}
