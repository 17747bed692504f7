package unnamed

import com.zebra.service.loader.ServiceLoaders

/**
 * Opens native URLs ("native://path?query", or a scheme named in registerPatterns) whose path is
 * among its patterns: the route handler that names the path opens it with the URL's query.
 */
open class NamedUrlHandler<T>(val name: String) {
    var converter: UrlConverter = UrlConverter()
    var owner: LinkedListHolder<T>? = null
    private val schemes = mutableSetOf("native")
    private val patterns = mutableSetOf<String>()

    /** Adds schemes that URLs may use besides "native", and the paths (one array per route handler) to open. */
    fun registerPatterns(schemes: Array<String>, patterns: Array<Array<String>>) {
        this.schemes.addAll(schemes)
        patterns.forEach { this.patterns.addAll(it) }
    }

    /** True when url is a native URL of a registered path; opens nothing. */
    fun canHandle(url: String): Boolean {
        val native = converter.convert(url) ?: return false
        return native.scheme in schemes && native.path in patterns
    }

    /** True when url is a native URL of a registered path and its route handler opened it. */
    fun handle(extras: Map<String, Any?>, url: String): Boolean {
        val native = converter.convert(url) ?: return false
        if (native.scheme !in schemes || native.path !in patterns) return false
        val handler = ServiceLoaders.load(NativeRouteHandler::class.java, javaClass.classLoader)
            .firstOrNull { native.path in it.validNativePatterns } ?: return false
        return handler.route(native.path, native.query, extras)
    }
}

/** Splits a native URL into scheme, path (its host and path, without slashes around) and raw query parameters. */
open class UrlConverter {
    class NativeUrl(val scheme: String, val path: String, val query: HashMap<String, String>)

    fun convert(url: String): NativeUrl? {
        val schemeEnd = url.indexOf("://").takeIf { it > 0 } ?: return null
        val rest = url.substring(schemeEnd + 3).substringBefore('#')
        val query = HashMap<String, String>()
        rest.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.forEach {
            query[it.substringBefore('=')] = it.substringAfter('=', "")
        }
        return NativeUrl(url.substring(0, schemeEnd), rest.substringBefore('?').trim('/'), query)
    }
}

/** The extras of a route that its caller gives none. */
@JvmField
val EMPTY_EXTRA: Map<String, Any?> = emptyMap()

/** Marks a member that code outside its module calls. */
@Retention(AnnotationRetention.BINARY)
annotation class PublicApi
