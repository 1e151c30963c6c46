// Stand-in for the AMap search SDK (an AMap web service that can't be had here): the answer type of a
// route search this stand-in never makes (only driving routes are computed).
package com.amap.api.services.route;

public class RideRouteResult {
}
