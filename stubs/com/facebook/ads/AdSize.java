// Stand-in for Audience Network's SDK, which no registry serves: a banner's size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    /** The height in dp. */
    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
