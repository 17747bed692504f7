package unnamed;

/**
 * Exposes the underlying function object that an implementation wraps.
 */
public interface HasFunctionDelegate {
    FunctionBase<?> getFunctionDelegate();
}
