package unnamed;

/** Tells whether an entry is the one looked for. */
public interface EntryMatcher {
    boolean matchesKey(Entry entry);
}
