/*
 * Gives Gson the full generic type of a map of string-to-string maps.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, Map<String, String>>>()
