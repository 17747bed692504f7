package unnamed

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Finds the app's services and configs through ARouter, by interface or by route path, and starts
 * route requests.
 */
object RouterServiceLocator {

    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun create(path: String): Postcard = build(path)

    @JvmStatic
    fun newRequest(path: String): RouteRequest = RouteRequest(build(path))

    @JvmStatic
    fun route(path: String): Postcard = build(path)

    /** The service registered for the interface, or null. */
    @JvmStatic
    fun <T> getService(service: Class<out T>): T? =
        runCatching { ARouter.getInstance().navigation(service) }.getOrNull()

    @JvmStatic
    fun <T> findService(service: Class<out T>): T? = getService(service)

    @JvmStatic
    fun <T> find(service: Class<out T>): T? = getService(service)

    @JvmStatic
    fun <T> get(service: Class<out T>): T? = getService(service)

    @JvmStatic
    fun <T> requestFlow(service: Class<out T>): T? = getService(service)

    /** The provider registered at the route path, or null. */
    @JvmStatic
    fun get(path: String): Any? = runCatching { build(path).navigation() }.getOrNull()

    @JvmStatic
    fun findConfig(path: String): Any? = get(path)

    inline fun <reified T> findService(path: String): T? = get(path) as? T

    inline fun <reified T> lookup(path: String): T? = get(path) as? T

    /** Reports a config that was found; a missing one fails. */
    @JvmStatic
    fun onServiceFound(service: Any?, path: String) {
        checkNotNull(service) { "path:$path has no config" }
        TreeLogger.tag("ServiceLocator").debug("found %s for %s", service.javaClass.name, path)
    }

    @JvmStatic
    fun checkConfig(config: Any?, path: String) = onServiceFound(config, path)

    @JvmStatic
    fun prepareConfig(config: Any?, path: String) = onServiceFound(config, path)

    @JvmStatic
    fun verify(config: Any?, path: String) = onServiceFound(config, path)
}
