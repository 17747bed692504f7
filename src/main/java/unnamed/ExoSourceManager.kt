/*
 * Turns a url into an ExoPlayer media source and remembers both for later reads.
 */
package unnamed

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * The source of an Exo player: the url set last, and the media source built from it (HLS for
 * m3u8, progressive otherwise).
 */
class ExoSourceManager(
    private val exoPlayer: SimpleExoPlayer,
    private val dataSourceFactory: DataSource.Factory,
) : PlayerSource {
    var uri: Uri? = null
        private set
    var mediaSource: MediaSource? = null
        private set

    override fun setImageUri(uri: Uri) {
        this.uri = uri
        val item = MediaItem.fromUri(uri)
        // Only the last path segment is checked, so "host/a/b.m3u8?t=1" still gets HLS because the
        // query is not part of the segment. "host/a/clip.mp4" gets a progressive source.
        mediaSource = if (uri.lastPathSegment?.endsWith(".m3u8") == true) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item)
        }
    }

    override fun setTitle(str: String) {
        // The string is parsed as a uri and handled like setImageUri.
        setImageUri(Uri.parse(str))
    }

    /**
     * Both getters return the uri last set, or null before any.
     */
    override fun getDescription(): String? = uri?.toString()

    override fun getImageUrl(): String? = uri?.toString()
}
