/*
 * Resource categories; the empty companion object allows extension functions on it.
 */
package com.cytavel.octopus.android.rum

enum class ResourceKind {
    NATIVE, IMAGE, JS, FONT, CSS, MEDIA;

    companion object
}
