/* Stand-in for an internal of the AMap map SDK (not served) that ll.java calls: the SDK's checked
   error, with a message. */
package com.amap.api.col.n3;

public class jg extends Exception {
    public jg(String message) {
        super(message);
    }
}
