/*
 * Identifies the application an event belongs to, written as an id field.
 */
package com.cytavel.octopus.android.rum.internal.model

data class Application(
    val id: String
)
