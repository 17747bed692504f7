package unnamed

import com.google.gson.JsonObject
import org.json.JSONObject

/** The same object as an org.json object; null when its text does not parse as one. */
fun JsonObject.toJSONObject(): JSONObject? = runCatching { JSONObject(toString()) }.getOrNull()
