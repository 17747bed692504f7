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

    public void plant(Logger3.LogTree tree) {
        if (tree == this) {
            throw new IllegalArgumentException("Cannot plant the forest into itself");
        }
        synchronized (Logger3.trees) {
            Logger3.trees.add(tree);
        }
    }

    public void uproot(Logger3.LogTree tree) {
        synchronized (Logger3.trees) {
            Logger3.trees.remove(tree);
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
        List<Logger3.LogTree> planted;
        synchronized (Logger3.trees) {
            planted = new ArrayList<>(Logger3.trees);
        }
        for (Logger3.LogTree tree : planted) {
            tree.log(priority, tag, message);
        }
    }
}
