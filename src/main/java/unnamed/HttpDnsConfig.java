package unnamed;

/**
 * How host names are asked of the HTTP DNS service: the request URL (host name, then the mode's
 * parameter) and, for encrypted mode, the key and cipher. The service lies outside this app.
 */
public final class HttpDnsConfig {
    public final boolean plainMode;
    public final String urlFormat;
    public final String plainParam;
    public final String encryptedParam;
    public final String secretKey;
    public final String keyAlgorithm;
    public final String cipherTransformation;

    public HttpDnsConfig(boolean plainMode, String urlFormat, String plainParam, String encryptedParam,
                         String secretKey, String keyAlgorithm, String cipherTransformation) {
        this.plainMode = plainMode;
        this.urlFormat = urlFormat;
        this.plainParam = plainParam;
        this.encryptedParam = encryptedParam;
        this.secretKey = secretKey;
        this.keyAlgorithm = keyAlgorithm;
        this.cipherTransformation = cipherTransformation;
    }
}
