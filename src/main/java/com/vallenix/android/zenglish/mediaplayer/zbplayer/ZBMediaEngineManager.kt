/*
 * Copies two bundled sounds out to their files, each only when that file is missing, so existing
 * files are never overwritten.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import android.app.Activity
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import java.io.File

class ZBMediaEngineManager {
    // 提示音文件不存在时，从资源中保存一份
    fun prepareDiFile(activity: Activity, starId: Int, tryAgainId: Int) {
        val diFile = File(ResourceFileHelper.diMp3Path)
        // Once both files exist, later calls write nothing.
        if (diFile.exists()
                .not()
        ) {
            // The star resource id is saved under the name di.mp3.
            FlatResourcesHelper.saveRawResource(
                activity,
                starId,
                "di.mp3"
            )
        }

        val tryAgainFile = File(ResourceFileHelper.tryAgainNewPath)
        if (tryAgainFile.exists()
                .not()
        ) {
            FlatResourcesHelper.saveRawResource(
                activity,
                tryAgainId,
                ResourceFileHelper.tryAgainFileName
            )
        }
    }

}
