/*
 * Abstract holder of one final value, set by the constructor that takes an Object and casts it
 * unchecked to T; the no-argument constructor always throws a NullPointerException.
 */
package unnamed;

public abstract class ValueHolder<T> {
  public final T value;

  public ValueHolder() {
    throw null;
  }

  public ValueHolder(Object value) {
    this.value = (T) value;
  }
}
