package com.SylaLia;

/**
 * 图片压缩; CompressServiceListener receives the list of CompressResult when a compression run
 * ends. Nothing in the app compresses yet, so the result carries no fields.
 */
public class LGImgCompressor {

    public static class CompressResult {
    }
}
