package unnamed

/** The app's payment channels as the payment config hands them out; nothing reads more of them. */
class DefaultPaymentChannelConfig : PaymentChannelConfig
