/*
 * Holds one DefaultShareService created at class load and shared as a public constant;
 * ShareCallback and the nested service class declare no methods.
 */
package com.vallenix.android.zebraenglish.picbook.util;

import com.zebra.service.share.TopicConversationSharePerformer;

import org.jetbrains.annotations.NotNull;

public final class ShareServiceProvider implements TopicConversationSharePerformer {

    @NotNull
    public static final DefaultShareService defaultService = new DefaultShareService();

    public interface ShareCallback {

    }

    public static final class DefaultShareService implements TopicConversationSharePerformer.Companion {

        public DefaultShareService() {
        }

    }
}
