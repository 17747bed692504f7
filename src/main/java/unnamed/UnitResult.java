package unnamed;

/** The one value of a call that gives nothing back. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
