/*
 * Holds free-form attributes as a key-to-value map in which values may be null.
 */
package com.cytavel.octopus.android.rum.internal.model

internal data class Context(
    val additionalProperties: Map<String, Any?>
)
