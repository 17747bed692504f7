/*
 * Gson serializer that writes a Context's properties as a JSON object, recursing into nested maps
 * itself and passing every other value to Gson.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class ContextSerializer : JsonSerializer<Context> {
    companion object {
        private const val MAX_DEPTH = 5
    }

    override fun serialize(
        src: Context?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        if(src == null) return jsonObject
        if (context == null) return jsonObject
        serializeMap(src.additionalProperties, jsonObject, context, 0)
        return jsonObject
    }

    private fun serializeMap(
        map: Map<*, *>,
        jsonObject: JsonObject,
        context: JsonSerializationContext,
        currentDepth: Int
    ) {
        // Depth starts at 0 for the top map, so a map nested six or more levels below it is still
        // added but written as an empty object.
        if (currentDepth > MAX_DEPTH) return

        map.entries.forEach { (k, v) ->
            if (k is String && v != null) {
                when (v) {
                    is Map<*, *> -> {
                        val childJsonObject = JsonObject()
                        serializeMap(v, childJsonObject, context, currentDepth + 1)
                        jsonObject.add(k, childJsonObject)
                    }
                    else -> {
                        // A value Gson cannot serialize is skipped, so one bad entry does not lose
                        // the rest of the map.
                        try {
                            jsonObject.add(k, context.serialize(v))
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
        }
    }
}
