/*
 * Shares a moment by fetching its share info on the IO dispatcher, then loading the cover image on
 * the main thread with Glide into a ShareCoverTarget. That target sends the bitmap, or a default
 * picture if the load fails, to WeChat.
 */
package com.vallenix.zebraenglish.moment.common.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.vallenix.zebraenglish.moment.common.api.ZebraVideoCommonShowApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils

@Route(path = "/videocommon/share_help")
class ZebraVideoShareHelperWrapper: IZebraVideoShareHelper {
    override fun init(context: Context?) {}

    override fun share(momentId: Long, sourceId: Long, coverImageUrl: String) {
        // GlobalScope ties this work to no lifecycle, so the share completes even if the caller is
        // gone.
        GlobalScope.launch(Dispatchers.Main){
           val info = withContext(Dispatchers.IO){
               ZebraVideoCommonShowApi.getMomentShareInfo(momentId, sourceId, 0L)
           }

            Glide.with(AppUtils.getAppContext()).asBitmap().load(
                coverImageUrl
            ).into(ShareCoverTarget(info))
        }

    }
}
