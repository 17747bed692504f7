package unnamed;

/**
 * A screen that does not count towards the user's daily activity.
 */
public interface ActiveStatExempt {
}
