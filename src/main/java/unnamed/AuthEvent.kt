package unnamed

/** Posted on EventBus when the one-tap terms screen closes: success is whether the user agreed. */
class AuthEvent(@JvmField val success: Boolean)
