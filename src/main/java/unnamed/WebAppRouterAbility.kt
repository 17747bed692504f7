package unnamed

import android.net.Uri

/** What a web page route asks before it opens a page: the parent lock, through the parent-supervision service. */
interface WebAppRouterAbility {
    /** True when the parent lock is shown (it runs action once the parent unlocks); false to open now. */
    fun showParentLockIfNeed(uri: Uri, action: () -> Any?): Boolean =
        KiddoServiceHolder.kiddoService?.showParentLockIfNeed(uri, action) ?: false
}

interface WebPageRouterAbility : WebAppRouterAbility
