/*
 * Gson deserializer that rebuilds a Context from a JSON object by having Gson convert each member
 * to a generic value.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ContextDeserializer : JsonDeserializer<Context> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Context {
        // A null element, a missing context or a non-object element gives an empty Context instead
        // of throwing.
        if (json == null) return Context(emptyMap())
        if (context == null) return Context(emptyMap())
        if (!json.isJsonObject) return Context(emptyMap())

        val jsonObject = json.asJsonObject
        val map = mutableMapOf<String, Any?>()

        jsonObject.entrySet().forEach { entry ->
            val key = entry.key ?: return@forEach
            val value = entry.value
            // Asking for Any leaves the value type to Gson, so nested objects come back as maps
            // and arrays as lists.
            map[key] = context.deserialize(value, Any::class.java)
        }

        return Context(map)
    }
}
