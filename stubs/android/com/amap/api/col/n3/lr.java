/* Stand-in for an internal of the AMap map SDK (not served) that ll.java calls: an HTTP answer. */
package com.amap.api.col.n3;

public class lr {
    /** The body, unzipped. */
    public byte[] a;
}
