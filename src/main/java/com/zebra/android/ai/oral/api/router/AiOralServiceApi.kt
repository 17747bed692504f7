package com.zebra.android.ai.oral.api.router

import com.zebra.android.ai.oral.AiOralResourceCache
import com.zebra.android.ai.oral.activity.AiOralLiveActivity
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import java.io.File
import unnamed.AppContext

/** The AI-oral classroom's façade, as far as the app's other screens call it. */
object AiOralServiceApi {

    /** Where the classroom keeps the recordings its replays play (RecordReplayUseCase's "ai_oral_record"). */
    fun getReplayDataDir(): File = AppContext.getApplication().let {
        it.getExternalFilesDir("ai_oral_record") ?: File(it.filesDir, "ai_oral_record")
    }

    /** The classroom's resources on disk, where the pre-downloader moves the classroom's files. */
    fun getCacheStorage(): AiOralResourceCache = AiOralResourceCache

    /** The classroom's live room screen, where pre-downloads pause. */
    fun getAiOralLiveActivityName(): String? = AiOralLiveActivity::class.java.name

    /** The class replay screen. */
    fun getAiOralReplayActivityName(): String? = AiOralReplayActivity::class.java.name
}
