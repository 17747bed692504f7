/*
 * A single stateless function object that, given a launcher service, calls notifyRemarkRead on it.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import com.vallenix.android.zebraenglish.potter.api.ILauncherService

object RemarkReadHandler : (ILauncherService) -> Unit {
    override fun invoke(launcherService: ILauncherService) {
        launcherService.notifyRemarkRead()
    }
}
