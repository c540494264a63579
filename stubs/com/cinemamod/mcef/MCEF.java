// Stand-in for MCEF, the embedded Chromium: it renders nothing. A browser can be made once it is
// initialized; the browser keeps and prints what it is told.
package com.cinemamod.mcef;

public final class MCEF {
    private static boolean initialized;

    private MCEF() {
    }

    public static void initialize() {
        initialized = true;
        System.out.println("[MCEF] initialized");
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static MCEFBrowser createBrowser(String url, boolean transparent) {
        if (!initialized) throw new IllegalStateException("MCEF is not initialized");
        return new MCEFBrowser(url);
    }
}
