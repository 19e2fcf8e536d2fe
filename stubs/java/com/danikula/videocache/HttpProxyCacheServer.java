// Stand-in for AndroidVideoCache (com.danikula:videocache), which is not served by Maven Central:
// only the members the app calls. Instead of a local proxy it keeps whole downloaded copies in
// the app's cache folder and hands out their file:// URLs.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * getProxyUrl returns the file:// URL of the cached copy when there is one; otherwise it starts
 * downloading the URL into the cache in the background and returns the URL unchanged, so this
 * play streams and the next one reads the copy. After each download the oldest files are removed
 * while the cache is larger than its maximum size.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    private final long maxCacheSize;
    private final ExecutorService downloader = Executors.newSingleThreadExecutor();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(File cacheDir, long maxCacheSize) {
        this.cacheDir = cacheDir;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (downloading.add(url)) {
            downloader.execute(() -> {
                try {
                    download(url, cached);
                    trimCache();
                } catch (Exception e) {
                    Log.e(TAG, "Caching failed for " + url, e);
                } finally {
                    downloading.remove(url);
                }
            });
        }
        // Unlike the library, which hands out a local proxy URL that caches while the video plays,
        // this stub returns the URL unchanged and fetches the copy with a second, separate
        // download.
        return url;
    }

    private void download(String url, File target) throws Exception {
        cacheDir.mkdirs();
        File partial = new File(cacheDir, target.getName() + ".download");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
        // Only a complete download takes the cached name, so a half-written file is never served.
        if (!partial.renameTo(target)) {
            partial.delete();
        }
    }

    private void trimCache() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (File file : files) {
            if (total <= maxCacheSize) {
                break;
            }
            if (!file.getName().endsWith(".download")) {
                total -= file.length();
                file.delete();
            }
        }
    }

    /**
     * The file name is the MD5 of the URL, keeping the extension of the URL path so players can
     * tell the format.
     */
    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot < 0 || path.length() - dot > 6 ? "" : path.substring(dot);
        return new File(cacheDir, md5(url) + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheDir, maxCacheSize);
        }
    }
}
