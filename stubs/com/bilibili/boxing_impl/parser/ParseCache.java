// Stand-in for boxing-impl's video parse cache record (com.bilibili:boxing-impl, not served): the
// JSON stored per video path in MMKV; a negative state means the video failed to parse.
package com.bilibili.boxing_impl.parser;

public class ParseCache {
    public int state;
}
