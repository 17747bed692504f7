package unnamed

/** The payment channels that the app offers (IZebraPaymentConfig.paymentChannelConfig). */
interface PaymentChannelConfig
