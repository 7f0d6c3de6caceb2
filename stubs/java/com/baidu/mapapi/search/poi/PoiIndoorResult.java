package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's PoiIndoorResult (native SDK, not served): the stand-in never sends one. */
public class PoiIndoorResult {
}
