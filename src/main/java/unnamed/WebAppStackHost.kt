package unnamed

import com.vallenix.android.zebraenglish.webapp.IWebAppStack

/** A screen that shows web app pages in a stack of its own. */
interface WebAppStackHost : WebAppStackOwner {
    override val webAppStack: IWebAppStack
}
