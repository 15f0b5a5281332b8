/*
 * Callback pair reporting when a compression service starts and finishes.
 */
package com.SylaLia;

import java.util.ArrayList;

public interface CompressServiceListener {

    void onCompressServiceStart();

    void onCompressServiceEnd(ArrayList<LGImgCompressor.CompressResult> compressResults);
}
