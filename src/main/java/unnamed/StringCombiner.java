/*
 * Contract for joining two strings, front first, into one result.
 */
package unnamed;

public interface StringCombiner {

    /**
     * 合成
     */
    String combine(String front, String last);
}
