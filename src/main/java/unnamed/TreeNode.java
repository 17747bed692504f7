/*
 * Node in a named, selectable tree with an optional parent, a child list and a description.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TreeNode extends ValueCallbackSource {
    @Nullable
    ParentNode getParent();

    @NotNull
    ArrayList getChildren();

    @NotNull
    String getName();

    @NotNull
    String getDescription();

    boolean isSelected();
}
