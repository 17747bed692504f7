package unnamed

import com.vallenix.android.zebraenglish.webapp.IWebAppStack

/** A screen that hosts a stack of web apps over its own content. */
interface WebAppStackOwner {
    val webAppStack: IWebAppStack?
}
