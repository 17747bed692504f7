package unnamed

import java.io.File

/** Finds the local file of a resource by its url. */
interface ResourceHelperStaticProxy {
    fun getFile(name: String?): File?

    fun exists(name: String?): Boolean
}
