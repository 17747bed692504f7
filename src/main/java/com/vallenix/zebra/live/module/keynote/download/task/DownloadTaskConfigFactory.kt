/*
 * Maps a resource to its task config by its concrete type. Only the keynote task receives the
 * whole episode; the others need only its id.
 */
package com.vallenix.zebra.live.module.keynote.download.task

import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import java.security.InvalidParameterException

object DownloadTaskConfigFactory {
    @JvmStatic
    fun createTaskForResource(
        resource: DownloadResource,
        episode: Episode,
        downloadListener: KeynoteDownloadManager.KeynoteDownloadListener): DownloadTaskConfig<*> {
        return when (resource) {
            is KeynoteResource -> KeynoteDownloadTaskConfig(episode.id, resource, episode, downloadListener)
            is WebResource -> WebResourceDownloadTaskConfig(resource, episode.id, downloadListener)
            is AvatarResource -> AvatarDownloadTaskConfig(resource, episode.id, downloadListener)
            else -> throw InvalidParameterException("wrong resource type")
        }
    }
}
