package unnamed;

/**
 * The live service's one ChangeUserChecker.
 */
public final class EncryptReporter implements ChangeUserChecker {

    public static final EncryptReporter instance = new EncryptReporter();

    private EncryptReporter() {
    }
}
