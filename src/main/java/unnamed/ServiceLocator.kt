/*
 * Every method forwards to RouterServiceLocator: class lookups go to getService, path lookups to
 * get, and onResolved to onServiceFound. getInstance and get return the object itself, so callers
 * can reach these lookups through either name.
 */
package unnamed

/** [RouterServiceLocator] under the other names that the code calls. */
object ServiceLocator {

    /**
     * JvmStatic lets Java call each of these on the class itself, without going through INSTANCE.
     */
    @JvmStatic
    fun getInstance(): ServiceLocator = this

    @JvmStatic
    fun get(): ServiceLocator = this

    @JvmStatic
    fun <T> get(service: Class<out T>): T? = RouterServiceLocator.getService(service)

    @JvmStatic
    fun <T> c(service: Class<out T>): T? = RouterServiceLocator.getService(service)

    @JvmStatic
    fun <T> findService(service: Class<out T>): T? = RouterServiceLocator.getService(service)

    @JvmStatic
    fun <T> getService(service: Class<out T>): T? = RouterServiceLocator.getService(service)

    @JvmStatic
    fun findService(path: String): Any? = RouterServiceLocator.get(path)

    @JvmStatic
    fun findServiceByPath(path: String): Any? = RouterServiceLocator.get(path)

    @JvmStatic
    fun d(path: String): Any? = RouterServiceLocator.get(path)

    @JvmStatic
    fun resolve(path: String): Any? = RouterServiceLocator.get(path)

    @JvmStatic
    fun onResolved(service: Any?, path: String) = RouterServiceLocator.onServiceFound(service, path)
}
