/*
 * Optional user identity, where id and name may each be null.
 */
package com.cytavel.octopus.android.rum.internal.model

internal data class User(
    val id: String? = null,
    val name: String? = null
)
