/*
 * A SourceBase that also returns its items as a raw, untyped ArrayList.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ItemSource extends SourceBase {
    @NotNull
    ArrayList getItems();
}
