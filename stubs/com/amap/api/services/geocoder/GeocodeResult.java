// Stand-in for the AMap search SDK (an AMap web service that can't be had here): the answer type of a
// name-to-point lookup, which this stand-in never makes.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
