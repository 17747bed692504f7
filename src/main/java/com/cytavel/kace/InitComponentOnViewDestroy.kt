/*
 * Invoked as a callback, it calls clear on the holder's a field when a is non-null.
 */
package com.cytavel.kace

internal class InitComponentOnViewDestroy(private val holder: AndroidExtensionsImpl) : () -> Unit {
    override fun invoke() {
        holder.a?.clear()
    }
}
