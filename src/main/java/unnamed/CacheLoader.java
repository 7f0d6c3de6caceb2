/*
 * Puts a time-limited cache in front of a request: the final fetchRaw returns and delivers cached
 * text when it is young enough, and otherwise returns whatever the subclass's executeWithRetry
 * returns.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public abstract class CacheLoader extends CachingRequest {

    /**
     * Zero or negative disables the cache, as does a getCacheTime of zero or less.
     */
    long timeSpan = 0;

    public CacheLoader() {
    }

    public CacheLoader(HttpConnection connection) {
        super(connection);
    }

    public void setCacheExpiredTime(long span) {
        timeSpan = span;
    }

    @Override
    public final <T> String fetchRaw(Class<T> clazz, Object tag, int requestCode) throws UnsupportedEncodingException {
        String strData = null;

        if (timeSpan > 0) {
            long cacheTime = getCacheTime();
            if (cacheTime > 0) {
                long tempTime = System.currentTimeMillis() - cacheTime;
                // Age test: cached 30000 ms ago with timeSpan 60000 gives 30000 <= 60000, so the
                // cache is read; a null readCache result still falls through to executeWithRetry.
                if (tempTime <= timeSpan) {

                    Log.i("url-inTimeSpan", tempTime + "<=" + timeSpan + "|" +
                            connection.getUrl());

                    byte[] bytesDatas = readCache();
                    if (bytesDatas != null) {
                        strData = new String(bytesDatas, getCharset());
                        deliverResult(tag, requestCode, strData, clazz);
                        return strData;
                    }
                }
            }
        }
        strData = executeWithRetry(clazz, tag, requestCode);
        return strData;
    }

    public abstract <T> String executeWithRetry(Class<T> clazz, Object tag, int requestCode) throws UnsupportedEncodingException;
}
