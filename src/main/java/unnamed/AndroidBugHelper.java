/*
 * Holds two public counters and hands out the root tree logger after tagging it "AndroidBug".
 */
package unnamed;

public final class AndroidBugHelper
{
    public int primaryCount;
    public int secondaryCount;
    
    public static TreeLogger.Tree androidBugLogger() {
        final TreeLogger.Tree tree = TreeLogger.root;
        tree.tag("AndroidBug");
        return tree;
    }
}
