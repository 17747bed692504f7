/*
 * Abstract base that implements Annotated but adds no state or behaviour.
 */
package unnamed;

public abstract class BaseRecord implements Annotated {
    public BaseRecord() {}

}
