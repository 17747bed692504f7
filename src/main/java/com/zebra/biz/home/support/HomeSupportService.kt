package com.zebra.biz.home.support

import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.dialog.ShareQueueScheduler
import unnamed.UriHandler

/** The home screens' support service: the home dialog queue and the links waiting for the home. */
interface HomeSupportService : IProvider {
    val homeDialogHelper: ShareQueueScheduler
    val appLinkManager: UriHandler
}
