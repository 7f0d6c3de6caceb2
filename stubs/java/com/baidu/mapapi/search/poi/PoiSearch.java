package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Stand-in for the Baidu search SDK's place search (native SDK, not served): searches the
 * shipped place list by keyword within the radius, nearest first, one page (pages counted from
 * 1) answered on the main thread; after destroy() no answer is sent.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> all = PlaceList.find(option.keyword, null, option.location, option.radius);
        int from = Math.min(all.size(), Math.max(option.pageNum - 1, 0) * option.pageCapacity);
        final PoiResult result = new PoiResult(all.subList(from, Math.min(all.size(), from + option.pageCapacity)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        // Always true here; in the Baidu SDK, false means the search was not sent.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
