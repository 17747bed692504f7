package unnamed;

/** The settings that a web page's payment runs with (PaymentHelper.settings): the payment config and extras. */
public final class PaymentSettings {
    public Object config;
    public Object extras;
}
