/*
 * Maps resource URLs to locations under a "resources" directory inside
 * ResourceFileHelper.getResourceDir(), and copies raw app resources into a sibling "raws"
 * directory. For a plain file, the host plus all path segments but the last form the directory and
 * the last segment forms the name; getNormalResourceFile joins them. A zip maps to a directory
 * named by its full path minus the extension. Lookups return paths whether or not they exist, and
 * they record use: file modification times are refreshed in the background, and existing zip
 * directories are reported to ResourceCacheManager.
 */
package com.vallenix.android.zebraenglish.storage

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppFileUtils

object FlatResourcesHelper {


    /**
     * Skips the copy when the target exists, so an old copy is never replaced. On an IO failure
     * the partial file is deleted so a later call retries, and the raw stream is closed in every
     * case.
     */
    @JvmStatic
    fun saveRawResource(context: Context, resId: Int, fileName: String) {
        val inputStream = context.resources.openRawResource(resId)
        val rawsDir = File(ResourceFileHelper.getResourceDir(), "raws")
        AppFileUtils.createNoMediaDir(rawsDir.absolutePath)
        val storedRawsDir = rawsDir.absolutePath
        val saveRawDir = File(storedRawsDir)
        if (!saveRawDir.exists()) {
            saveRawDir.mkdirs()
        }

        val saveResFilename = saveRawDir.path + "/" + fileName
        val saveResFile = File(saveResFilename)
        try {
            if (!saveResFile.exists()) {
                FileOutputStream(saveResFile).use { fos ->
                    val buffer = ByteArray(inputStream.available())
                    var readLength: Int
                    // Each pass writes only the readLength bytes actually filled, until read
                    // signals end of stream with -1.
                    while (inputStream.read(buffer).also { readLength = it } != -1) {
                        fos.write(buffer, 0, readLength)
                    }
                    fos.flush()
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            saveResFile.delete()
        } catch (e: IOException) {
            e.printStackTrace()
            saveResFile.delete()
        } finally {
            inputStream.close()
        }
    }

    /**
     * Example: host h with path /a/b/c.png gives rootDir/h/a/b, while a path of one segment or
     * none gives just rootDir/h.
     */
    @JvmStatic
    fun getFilePath(rootDir: String, url: String) : String {
        val uri = Uri.parse(url)
        val segments = uri.pathSegments
        return if (segments.size <= 1) {
            rootDir + "/" + uri.host
        } else {
             rootDir + "/" + uri.host + "/" + segments.subList(0, segments.size - 1).joinToString(
                 separator = "/",
                 transform = {it})
        }
    }

    @JvmStatic
    fun getResourcesDir(): File{
        val resourcesDir = File(ResourceFileHelper.getResourceDir(), "resources")
        AppFileUtils.createNoMediaDir(resourcesDir.absolutePath)
        return resourcesDir
    }

    @JvmStatic
    fun getNormalResourceFile(urlString: String?): File? {
        // Null or empty input yields null; otherwise host h with path /a/b/c.png resolves to
        // resources/h/a/b/c.png.
        return urlString.takeIf { !it.isNullOrEmpty() }?.let {
            val rootDir = getResourcesDir().absolutePath
            val filePath = getFilePath(rootDir, it)
            val filename = getFileNameFromUrl(it)
            val file = File(filePath, filename)

            // Refresh the modification time of the file and its ".pre" file in the background
            GlobalScope.launch(Dispatchers.IO) {
                val preFile = File(file.absolutePath + ".pre")
                file.setLastModified(System.currentTimeMillis())
                if (preFile.exists()) {
                    preFile.setLastModified(System.currentTimeMillis())
                }
            }

            file
        }
    }

    /**
     * zip文件在扁平资源中的存储路径
     */
    @JvmStatic
    fun getZipDirForUrl(urlString: String?): File? =
        getZipDirForZipInFlatResource(urlString, getResourcesDir().absolutePath)

    /**
     * Example: host h with path /pkg/lesson.v2.zip gives h/pkg/lesson.v2.zip, which is cut to
     * h/pkg/lesson, so the result is resourceRootDir/h/pkg/lesson. A null URL yields null.
     */
    @JvmStatic
    fun getZipDirForZipInFlatResource(urlString: String?, resourceRootDir: String): File? {
        return urlString?.let {
            val uri = Uri.parse(it)
            val segments = uri.pathSegments
            var folderName = uri.host + "/" + segments.joinToString(separator = "/", transform = {segment -> segment})

            // The cut is at the first '.' of the last segment, so a dotted host or folder stays whole.
            val dotIndex = folderName.indexOf('.', folderName.lastIndexOf('/'))
            if (dotIndex != -1) {
                folderName = folderName.substring(0, dotIndex)
            }

            val resZipDir = File("$resourceRootDir/$folderName")
            // A missing directory is still returned, just not reported as visited.
            if (resZipDir.exists()) {
                ResourceCacheManager.updateZipLastVisited(resZipDir.absolutePath)
            }
            resZipDir
        }
    }

    //url 文件名
    @JvmStatic
    fun getFileNameFromUrl(urlString: String?): String {
        // Stays empty for a null or empty URL or one with no path segments; otherwise it becomes
        // the last path segment, without any query string.
        var fileName = ""
        urlString?.let {
            if (it.isNotEmpty()) {
                val uri = Uri.parse(it)
                uri.lastPathSegment?.let { segment ->
                    fileName = segment
                }
            }
        }
        return fileName
    }

}
