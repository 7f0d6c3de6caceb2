package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's place suggestions (native SDK, not served): the shipped
 * places of the city whose name or address holds the keyword, answered on the main thread;
 * after destroy() no answer is sent.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (PoiInfo poi : PlaceList.find(option.keyword, option.city, null, 0)) {
            found.add(new SuggestionResult.SuggestionInfo(poi.getName(), poi.getCity(), poi.getDistrict(), poi.getLocation()));
        }
        final SuggestionResult result = new SuggestionResult(found);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        // Always true here; in the Baidu SDK, false means the request was not sent.
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
