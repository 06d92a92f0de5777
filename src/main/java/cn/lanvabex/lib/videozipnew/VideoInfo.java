/*
 * A serializable holder of one video's metadata with public fields set by callers, valid starting
 * as true, and a toString that prints every instance field.
 */
package cn.lanvabex.lib.videozipnew;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    public long duration;
    public int width;
    public int height;
    public float fps;
    public int bitrate;
    public String codec;
    public int rotate;
    /**
     * Starts true, so a new instance counts as valid until a caller sets it false.
     */
    public boolean valid = true;

    /**
     * Key prefixes in key=value text for the display aspect ratio numerator and denominator.
     */
    public static final String DAR_N = "display_aspect_ratio_num=";
    public static final String DAR_D = "display_aspect_ratio_den=";
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    @Override
    public String toString() {
        return "VideoInfo{" +
                "duration=" + duration +
                ", width=" + width +
                ", height=" + height +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                ", codec='" + codec + '\'' +
                ", rotate=" + rotate +
                ", valid=" + valid +
                '}';
    }
}
