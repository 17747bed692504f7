package unnamed;

/**
 * A property whose getter may be absent (null).
 */
public interface PropertyAccessor {
    Object getGetter();
}
