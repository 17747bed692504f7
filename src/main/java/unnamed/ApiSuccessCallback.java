package unnamed;

/**
 * An ApiRequestCallback that acts on a success alone; a failure reaches ApiRequestCallback's defaults. The body
 * arrives as an Object, cast by the subclass.
 */
public abstract class ApiSuccessCallback<T> extends ApiRequestCallback {
    @Override
    public abstract void onSuccess(Object result);
}
