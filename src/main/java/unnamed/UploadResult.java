package unnamed;

/**
 * The answer to an upload: whether it succeeded, the HTTP code (or, where it failed before an answer,
 * how far it got) and the message or error.
 */
public final class UploadResult {
    public boolean success;
    public int code;
    public String message;
    public Throwable error;

    public static UploadResult failure(int code, Throwable error) {
        UploadResult result = new UploadResult();
        result.code = code;
        result.error = error;
        result.message = error.getMessage();
        return result;
    }
}
