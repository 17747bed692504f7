package unnamed;

/** Names of intent extras and saved-state keys, qualified by their owner: build("A", "b") is "A.b". */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static String build(String owner, String name) {
        return owner + "." + name;
    }
}
