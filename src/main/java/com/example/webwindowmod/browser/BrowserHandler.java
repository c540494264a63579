/*
 * Keeps at most one MCEF browser in a static field. The first init call creates it and sizes it,
 * and later init calls return true without doing anything. A creation failure is logged and
 * returns false. The load and resize helpers do nothing while no browser exists. close releases
 * the browser and clears the field, so the next init builds a fresh one.
 */
package com.example.webwindowmod.browser;

import com.cinemamod.mcef.MCEF;
import com.cinemamod.mcef.MCEFBrowser;

public class BrowserHandler {

    private static MCEFBrowser browser;

    public static boolean init(int width, int height) {
        if (browser != null) return true;

        try {
            browser = MCEF.createBrowser("https://google.com", true);
            browser.resize(width, height);
            return true;
        } catch (Throwable t) {
            System.out.println("[WebWindowMod] Nie udało się stworzyć przeglądarki: " + t.getMessage());
            return false;
        }
    }

    public static MCEFBrowser getBrowser() {
        return browser;
    }

    public static void loadURL(String url) {
        if (browser != null) browser.loadURL(url);
    }

    public static void resize(int w, int h) {
        if (browser != null) browser.resize(w, h);
    }

    public static void close() {
        if (browser != null) {
            browser.close();
            browser = null;
        }
    }
}
