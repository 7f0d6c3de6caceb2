package com.baidu.mapapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the Baidu map/location SDK stand-in (native SDK, not served): the places it knows,
 * from baidu/places.json shipped beside it ("device" is where the location client says the
 * phone is; "places" are what the searches find).
 */
public class PlaceList {
    private static JsonObject data;

    public static synchronized JsonObject data() {
        if (data == null) {
            try (InputStream in = PlaceList.class.getResourceAsStream("/baidu/places.json")) {
                data = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    /** The places whose name or address holds the keyword (all for an empty one), nearest first. */
    public static List<PoiInfo> find(String keyword, String city, final LatLng from, int radius) {
        List<PoiInfo> found = new ArrayList<>();
        JsonArray places = data().getAsJsonArray("places");
        for (int i = 0; i < places.size(); i++) {
            JsonObject place = places.get(i).getAsJsonObject();
            PoiInfo poi = new PoiInfo(place.get("name").getAsString(), place.get("address").getAsString(),
                    place.get("city").getAsString(), place.get("district").getAsString(),
                    new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble()));
            boolean named = keyword == null || keyword.isEmpty() || poi.getName().contains(keyword) || poi.getAddress().contains(keyword);
            boolean inCity = city == null || city.isEmpty() || poi.getCity().startsWith(city) || city.startsWith(poi.getCity());
            boolean near = from == null || radius <= 0 || DistanceUtil.getDistance(from, poi.getLocation()) <= radius;
            if (named && inCity && near) {
                found.add(poi);
            }
        }
        if (from != null) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(DistanceUtil.getDistance(from, a.getLocation()), DistanceUtil.getDistance(from, b.getLocation()));
                }
            });
        }
        return found;
    }
}
