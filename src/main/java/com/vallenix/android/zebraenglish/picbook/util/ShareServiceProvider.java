package com.vallenix.android.zebraenglish.picbook.util;

import com.zebra.service.share.ShareService;

import org.jetbrains.annotations.NotNull;

public final class ShareServiceProvider implements ShareService {

    @NotNull
    public static final DefaultShareService defaultService = new DefaultShareService();

    public interface ShareCallback {

    }

    public static final class DefaultShareService implements ShareService.Handler {

        public DefaultShareService() {
        }

    }
}
