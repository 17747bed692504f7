/*
 * Orders Compose LayoutNode objects by delegating to the static comparison LayoutNode.a.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

public final class LayoutNodeZOrderComparator implements Comparator<LayoutNode> {

    @Override
    public int compare(LayoutNode lhs, LayoutNode rhs) {
        return LayoutNode.a(lhs, rhs);
    }
}
