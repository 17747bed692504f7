package unnamed;

public final class AndroidBugHelper
{
    public int primaryCount;
    public int secondaryCount;
    
    /**
     * Returns the shared root tree after tagging it; no new tree is created.
     */
    public static Logger3.Tree androidBugLogger() {
        final Logger3.Tree tree = Logger3.root;
        tree.tag("AndroidBug");
        return tree;
    }
}
