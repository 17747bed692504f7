package com.vallenix.zebra.live.module.keynote.download.task

/**
 * A resource of a class that is downloaded before the room opens: courseware, a web resource or an
 * avatar.
 */
interface DownloadResource
