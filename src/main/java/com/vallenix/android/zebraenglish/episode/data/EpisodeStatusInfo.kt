/*
 * Wraps a raw status code and exposes it as an EpisodeStatus, with LOCK's code as the default.
 */
package com.vallenix.android.zebraenglish.episode.data

import com.zensazo.android.common.data.BaseData

data class EpisodeStatusInfo(
        private val status: Int? = EpisodeStatus.LOCK.status
) : BaseData() {

    /**
     * The lookup goes by code: 2 gives FINISH, while null or an unknown code such as 5 gives null.
     */
    val episodeStatus: EpisodeStatus?
        get() = EpisodeStatus.statusMap[status]
}
