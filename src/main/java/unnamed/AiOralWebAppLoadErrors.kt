@file:JvmName("AiOralWebAppLoadErrors")

package unnamed

import com.zebra.android.ai.oral.AiOralError

/** The room's web app page failed to load, in a live room or in a replay. */
val AiOralLiveWebAppLoadError: AiOralError = AiOralError("webAppLoad").subError("live")

val AiOralReplayWebAppLoadError: AiOralError = AiOralError("webAppLoad").subError("replay")
