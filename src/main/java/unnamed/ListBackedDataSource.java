/*
 * Passes a raw list to its base class and, on each createDataSource call, builds a new
 * ListKeyframeAnimation over the inherited items.
 */
package unnamed;

import java.util.List;

public final class ListBackedDataSource extends DatabaseBase {

    public ListBackedDataSource(List values) {
        super(values);
    }

    @Override
    public final BaseKeyframeAnimation2 createDataSource() {
        return new ListKeyframeAnimation((List)items);
    }
}
