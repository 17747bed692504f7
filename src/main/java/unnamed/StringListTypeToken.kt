/*
 * Gson type token that keeps List<String> as the runtime generic type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
