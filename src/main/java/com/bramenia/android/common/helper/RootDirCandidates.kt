package com.bramenia.android.common.helper

import java.io.File
import unnamed.AppGlobals
import unnamed.SolarLogger

/**
 * Candidate root dirs in order: the given dir, the fixed cache paths, then the app's files dir.
 */
internal fun rootDirCandidates(rootDir: File): Sequence<File> {
    // The sequence is lazy, so cache paths and filesDir are only read if the caller iterates past
    // the given dir.
    return sequence {
        yield(rootDir)
        val cachePaths = SolarLogger.cachePaths
        val externalRootDirs = ArrayList<File>(cachePaths.size)
        for (cachePath in cachePaths) {
            externalRootDirs.add(File(cachePath))
        }
        yieldAll(externalRootDirs)
        yield(AppGlobals.application.filesDir)
    }
}
