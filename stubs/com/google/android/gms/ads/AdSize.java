// Stand-in for the Google Mobile Ads SDK's ad size (not served here).
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * No width or height here, unlike the SDK's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
