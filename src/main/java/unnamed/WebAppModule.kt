package unnamed

/**
 * The class web app's module view as the room lays it out: the page's view for its presenter, a
 * layer that follows the replay, and the keynote's video sticker over the page.
 */
interface WebAppModule : AiOralWebAppView, AiOralLayoutBase {
    fun showVideoSticker(show: Boolean, url: String?, time: Long?)
}
