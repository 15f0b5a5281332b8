/* Stand-in for Acp (com.mylhyl.acp, not served): the answer to a permission request. */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    /** Every permission asked for is granted. */
    void onGranted();

    /** These permissions were refused. */
    void onDenied(List<String> permissions);
}
