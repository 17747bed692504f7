/*
 * Extends StringPair with an integer code given as the first constructor argument.
 */
package unnamed;

public final class CodedStringPair extends StringPair {
    public final int code;

    public CodedStringPair(int i, String str, String str2) {
        super(str, str2);
        this.code = i;
    }
}
