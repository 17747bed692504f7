package unnamed;

/**
 * Reads one item of Alipay's result text ("resultStatus={9000};memo={...};result={...}").
 */
public final class AlipayResultParser {
    private AlipayResultParser() {
    }

    /** The value of an item "key={value}": what stands between "key={" and the last '}'. */
    public static String extractValue(String item, String key) {
        String prefix = key + "={";
        int end = item.lastIndexOf('}');
        return item.startsWith(prefix) && end >= prefix.length() ? item.substring(prefix.length(), end) : null;
    }
}
