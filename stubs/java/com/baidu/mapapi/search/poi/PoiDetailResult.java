package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's PoiDetailResult (native SDK, not served): the stand-in never sends one. */
public class PoiDetailResult {
}
