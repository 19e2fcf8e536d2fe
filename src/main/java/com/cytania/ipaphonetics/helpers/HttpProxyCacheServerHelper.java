/*
 * Keeps one process-wide caching proxy for remote media, limited to 1 GB on disk. getProxyUrl
 * hands back an address served by that proxy, so playback reads through the cache.
 */
package com.cytania.ipaphonetics.helpers;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class HttpProxyCacheServerHelper {
    private static HttpProxyCacheServer proxy = null;


    public static HttpProxyCacheServer getProxy(Context context) {
        // Only the first caller's context builds the proxy; contexts passed on later calls are
        // ignored.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(context)
                    .maxCacheSize(1024*1024*1024)             // 1 GB for disk cache
                    .build();
        }
        return proxy;
    }

    public static String getProxyUrl(Context context, String url) {
        return getProxy(context).getProxyUrl(url);
    }
}
