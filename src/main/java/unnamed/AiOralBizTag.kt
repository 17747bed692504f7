package unnamed

/**
 * Supplies the "AiOralLiveController" tag used as the controller's bizTag.
 */
class AiOralBizTag : BizTag2 {
    override val tag: String
        get() = "AiOralLiveController"
}
