package unnamed;

/** A web page's postMessage: the name of the listeners it is for, and its data. */
public final class JsMessage {
    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
