/* Stand-in for the AMap search SDK (a server, not served): the answer to an address search, which
   the app never asks; only named by the listener. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    GeocodeResult() {
    }
}
