package com.zebra.android.ai.oral

import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import java.io.File
import unnamed.EncyclopediaCacheStorage

/** The AI-oral class's resources on disk: the flat resource folder that the easy downloader fills. */
object AiOralResourceCache {
    /** Where the resource of [url] lies once downloaded (whether or not it is there yet); null for no url. */
    fun localFile(url: String?): File? = FlatResourcesHelper.getNormalResourceFile(url)

    /** The folder that the resources lie under. */
    val baseDirPath: String
        get() = FlatResourcesHelper.getResourcesDir().absolutePath
}

fun aiOralResourceCache(): AiOralResourceCache = AiOralResourceCache

private val aiOralWebResourceCache by lazy {
    EncyclopediaCacheStorage(File(AiOralResourceCache.baseDirPath, "webapp").absolutePath)
}

/** The class web app's cached web resources, one file per url, under the AI-oral resource folder. */
fun getAiOralResourceCache(): EncyclopediaCacheStorage = aiOralWebResourceCache
