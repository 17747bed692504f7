// Stand-in for ExoPlayer's OkHttp extension (extension-okhttp 2.14.2 is not served): a factory of
// HTTP data sources for a given client and user agent, handed on to ExoPlayer's own HTTP source.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import okhttp3.Call;

public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpDataSource dataSource = new DefaultHttpDataSource.Factory().setUserAgent(userAgent).createDataSource();
        for (java.util.Map.Entry<String, String> entry : defaultRequestProperties.getSnapshot().entrySet()) {
            dataSource.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return dataSource;
    }
}
