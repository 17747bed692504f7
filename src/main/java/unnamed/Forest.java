/*
 * Fans each log line out to every tree in the shared TreeLogger.trees list. plant and uproot
 * change that list under its lock, and log copies it before calling each tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared log tree: hands each log line to every planted tree. Nothing is written until a tree is
 * planted (the start plants one).
 */
public final class Forest extends Logger.LogTag {
    public static final Forest INSTANCE = new Forest();

    private Forest() {
    }

    public void plant(TreeLogger.LogTree tree) {
        // Planting the forest into itself would make each log call reach itself again without end.
        if (tree == this) {
            throw new IllegalArgumentException("Cannot plant the forest into itself");
        }
        synchronized (TreeLogger.trees) {
            TreeLogger.trees.add(tree);
        }
    }

    public void uproot(TreeLogger.LogTree tree) {
        synchronized (TreeLogger.trees) {
            TreeLogger.trees.remove(tree);
        }
    }

    @Override
    public Forest tag(String tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public Forest tag(unnamed.LogTag tag) {
        super.tag(tag);
        return this;
    }

    /**
     * setTag and withTag both forward to tag(String) and return this Forest for chaining.
     */
    @Override
    public Forest setTag(String tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public Forest withTag(String tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public void log(int priority, String tag, String message) {
        List<TreeLogger.LogTree> planted;
        synchronized (TreeLogger.trees) {
            // Copying under the lock lets trees run without the lock held, and lets a tree plant
            // or uproot during a call without changing the list being walked.
            planted = new ArrayList<>(TreeLogger.trees);
        }
        for (TreeLogger.LogTree tree : planted) {
            tree.log(priority, tag, message);
        }
    }
}
