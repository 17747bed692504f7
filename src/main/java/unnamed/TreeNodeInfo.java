/*
 * Immutable value that holds one tree node's id, its depth level, and flags for children,
 * visibility and expansion. All of them are set once in the constructor.
 */
package unnamed;

public final class TreeNodeInfo<T> {
    public final int level;
    public final T nodeId;
    public final boolean withChildren;
    public final boolean visible;
    public final boolean expanded;

    /**
     * The parameter order differs from the field order: nodeId comes before level. equals is not
     * overridden, so instances compare by identity.
     */
    public TreeNodeInfo(T nodeId, int level, boolean withChildren, boolean visible, boolean expanded) {
        this.nodeId = nodeId;
        this.level = level;
        this.withChildren = withChildren;
        this.visible = visible;
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return "TreeNodeInfo [id=" + nodeId + ", level=" + level
                + ", withChildren=" + withChildren + ", visible=" + visible
                + ", expanded=" + expanded + "]";
    }

}
