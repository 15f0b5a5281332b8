/* Stand-in for an internal of the AMap map SDK (not served) that ll.java calls: an HTTP request;
   a subclass gives the address and, if it needs, parameters, headers and a body. */
package com.amap.api.col.n3;

import java.net.Proxy;
import java.util.Map;

public abstract class lq {
    /** Connect timeout, ms. */
    public int a = 20000;
    /** Read timeout, ms. */
    public int b = 20000;
    /** Proxy, or null for a direct connection. */
    public Proxy c;

    public abstract String getURL();

    /** The address connected to. */
    public String b() {
        return getURL();
    }

    /** Query parameters added to the address, or null. */
    public Map<String, String> c() {
        return null;
    }

    /** The body: a POST when not null, else a GET. */
    public byte[] d() {
        return null;
    }

    public Map<String, String> getRequestHead() {
        return null;
    }

    /** The address names its host by IP; getIPDNSName() is then sent as the Host header. */
    public boolean isIPRequest() {
        return false;
    }

    public String getIPDNSName() {
        return null;
    }

    /** Not asking for a gzip answer. */
    public boolean isIgnoreGZip() {
        return false;
    }
}
