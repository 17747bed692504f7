/*
 * Describes one audio clip: its URL, a Long duration and timings, which may be null.
 */
package dormera

import com.zensazo.android.common.data.BaseData

data class OpeningOrEndingAudio(val audioUrl: String, val audioDuration: Long, val audioTimings: List<AudioTiming>?) : BaseData()
