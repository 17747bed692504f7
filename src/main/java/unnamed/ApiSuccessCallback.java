package unnamed;

/**
 * An ApiCallback2 that acts on a success alone; a failure reaches ApiCallback2's defaults. The body
 * arrives as an Object, cast by the subclass.
 */
public abstract class ApiSuccessCallback<T> extends ApiCallback2 {
    @Override
    public abstract void onSuccess(Object result);
}
