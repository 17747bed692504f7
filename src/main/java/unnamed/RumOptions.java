package unnamed;

/**
 * The RUM client's options; the app uses the defaults.
 */
public final class RumOptions {
    /**
     * The int argument is ignored: every option keeps its default.
     */
    public RumOptions(int flags) {
    }
}
