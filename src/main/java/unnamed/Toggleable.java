/*
 * Capability whose implementers report whether they are checked.
 */
package unnamed;

public interface Toggleable extends Capability {
    public abstract boolean isChecked();
}
