/*
 * Each field copies the R.string id of the same name, so callers can pass it wherever a string
 * resource id is expected, for example getString(StringIds.payment_failed).
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings the topic-conversation screens and their share sheet name by field. */
public final class StringIds {
    public static final int home_topic_conversation_list_title = R.string.home_topic_conversation_list_title;
    public static final int home_topic_conversation_share_wechat_not_installed = R.string.home_topic_conversation_share_wechat_not_installed;
    public static final int payment_canceled = R.string.payment_canceled;
    public static final int payment_failed = R.string.payment_failed;
    public static final int zebra_common_wechat_friends = R.string.zebra_common_wechat_friends;
    public static final int zebra_common_wechat_moment = R.string.zebra_common_wechat_moment;

    /**
     * The private constructor means the class is never instantiated; it only holds the id fields.
     */
    private StringIds() {
    }
}
