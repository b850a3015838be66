package com.amap.api.services.route;

/**
 * Stands in for AMap search's BusRouteResult. The app only names it in OnRouteSearchListener and
 * never asks for a bus route, so the stand-in RouteSearch never makes one.
 */
public class BusRouteResult {
}
