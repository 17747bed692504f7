/*
 * Holds a FileProvider subclass that has no members of its own.
 */
package com.vallenix.android.zebraenglish.startup

import androidx.core.content.FileProvider

object PandoraInitHelper {
    class PandoraFileProvider: FileProvider()
}
