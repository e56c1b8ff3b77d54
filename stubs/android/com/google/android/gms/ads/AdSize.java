// Stand-in for AdMob's AdSize (com.google.android.gms:play-services-ads, not served here): keeps
// the requested width and height in dp (-1 = full width); nothing is fetched.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
