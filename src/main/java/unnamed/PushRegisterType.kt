package unnamed

/** How the push token is registered after login and on a user change. */
sealed class PushRegisterType : TokenRegisterType() {
    /** Always the same way: with the Conan push server, or not. */
    class Fixed(val isConan: Boolean) : PushRegisterType()
}
