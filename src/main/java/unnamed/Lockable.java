package unnamed;

/**
 * A lock that its holder takes and releases around shared work.
 */
public interface Lockable {
    void lock();

    void unlock();
}
