package com.amap.api.services.geocoder;

/**
 * Stands in for AMap search's GeocodeResult (address to coordinates). The app only names it in
 * OnGeocodeSearchListener and never asks for a forward geocode, so the stand-in never makes one.
 */
public class GeocodeResult {
}
