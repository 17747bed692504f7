package unnamed

import java.io.File

/** The profile page's avatar: its URL, and the picked file while it is being uploaded. */
data class AvatarState(val url: String?, val file: File?)
