package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings the code names by field (empty and error views, web and gallery prompts), and text joining. */
public final class Strings {
    public static final int common_empty_hint = R.string.common_empty_hint;
    public static final int common_failed_no_Network = R.string.common_failed_no_Network;
    public static final int common_failed_request_error = R.string.common_failed_request_error;
    public static final int common_retry = R.string.common_retry;
    public static final int low_memory_image_upload_fail = R.string.low_memory_image_upload_fail;
    public static final int webapp_contacts_exception_tip = R.string.webapp_contacts_exception_tip;
    public static final int zebra_common_delete = R.string.zebra_common_delete;
    public static final int zebra_common_sure_to_delete = R.string.zebra_common_sure_to_delete;

    private Strings() {
    }

    /** The parts' text, one after another in the order given. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
