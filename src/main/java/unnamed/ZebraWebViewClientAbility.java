package unnamed;

/** What the HttpDNS web view client asks the app: its native:// links, and whether plain http is intercepted too. */
public interface ZebraWebViewClientAbility {
    /** True when the app's router took the native link. */
    boolean handleNativeUrl(String url);

    /** 1 when plain http page requests go through HttpDNS as https ones do. */
    int getEnableWebHttp();
}
