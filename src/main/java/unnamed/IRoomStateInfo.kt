package unnamed

/** Whether the room's state is a live room's (else a replay's), logged under its own tag. */
interface IRoomStateInfo : BizLoggable {
    override val bizTag: BizTag
    val isLive: Boolean
}
