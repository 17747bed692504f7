package unnamed

/** How the push token is registered: force registers it again even where it was registered before. */
sealed class TokenRegisterType {
    class Register(val force: Boolean) : TokenRegisterType()
}
