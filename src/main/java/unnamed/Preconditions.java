package unnamed;

/**
 * Static checks that throw NullPointerException or IllegalArgumentException with a message, plus a
 * null-tolerant equality used by the default comparer.
 */
public final class Preconditions {
	public static final DefaultComparator defaultComparator = new DefaultComparator();

	public static void checkNotNull(Object object, String message) {
		if (object == null) {
			throw new NullPointerException(message);
		}
	}

	public static void checkPositiveInt(int value, String name) {
		// Zero is rejected: checkPositiveInt(0, "count") throws with "count > 0 required but it
		// was 0".
		if (value <= 0) {
			throw new IllegalArgumentException(name + " > 0 required but it was " + value);
		}
	}

	public static void checkPositiveLong(long value, String name) {
		if (value <= 0) {
			throw new IllegalArgumentException(name + " > 0 required but it was " + value);
		}
	}

	public static final class DefaultComparator implements EqualityComparer<Object, Object> {
		public boolean test(Object a, Object b) {
			return areEqual(a, b);
		}
	}

	public static boolean areEqual(Object a, Object b) {
		// Two nulls are equal, and null compared with a non-null value is not.
		return a == b || (a != null && a.equals(b));
	}
}
