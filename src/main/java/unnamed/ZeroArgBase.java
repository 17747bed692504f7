/*
 * Abstract IntParser whose no-argument constructor always passes 0 to the superclass.
 */
package unnamed;

public abstract class ZeroArgBase extends IntParser {
    public ZeroArgBase() {
        super(0);
    }
}
