package unnamed;

/**
 * App version comparison, and the app's strings and colours by resource id.
 */
public final class VersionComparator {

    private VersionComparator() {
    }

    public static String getString(int resId) {
        return AppContext.getApplication().getString(resId);
    }

    public static int resolveColor(int colorId) {
        return AppContext.getApplication().getResources().getColor(colorId, null);
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is after "1.9"); a missing part
     * counts as 0 and a null version as the lowest.
     */
    public static int compare(String left, String right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        String[] a = left.split("\\.");
        String[] b = right.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    public static int compareVersion(String left, String right) {
        return compare(left, right);
    }

    private static int number(String part) {
        StringBuilder digits = new StringBuilder();
        for (char c : part.toCharArray()) {
            if (!Character.isDigit(c)) {
                break;
            }
            digits.append(c);
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }
}
