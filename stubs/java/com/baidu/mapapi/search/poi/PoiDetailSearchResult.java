package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's PoiDetailSearchResult (native SDK, not served): the stand-in never sends one. */
public class PoiDetailSearchResult {
}
