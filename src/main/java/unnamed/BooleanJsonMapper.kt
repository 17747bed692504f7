package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a boolean that the server may send as true/false, as a number (0 is false, any other
 * number true) or as a string ("true" or "1", in any case, is true).
 */
class BooleanJsonMapper : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        val value = json.asJsonPrimitive
        return when {
            value.isBoolean -> value.asBoolean
            value.isNumber -> value.asDouble != 0.0
            else -> value.asString.trim().let { it.equals("true", ignoreCase = true) || it == "1" }
        }
    }
}
