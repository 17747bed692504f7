/*
 * Invoked as a callback, it sets the holder's b field to null.
 */
package com.cytavel.kace

internal class InitComponentOnComponentDestroy(private val holder: AndroidExtensionsImpl) : () -> Unit {
    override fun invoke() {
        holder.b = null
    }
}
