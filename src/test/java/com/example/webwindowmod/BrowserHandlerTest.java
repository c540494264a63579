/*
 * Checks BrowserHandler's static browser, which is separate from the menu's browser. init refuses
 * while MCEF is uninitialized. Once the menu has made its browser, init creates a second one, and
 * its resize, load and close calls are read back from the printed MCEF lines.
 */
package com.example.webwindowmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.webwindowmod.browser.BrowserHandler;

import org.junit.jupiter.api.Test;

/** BrowserHandler, in a JVM of its own so that MCEF starts uninitialized. */
class BrowserHandlerTest extends GameTest {

    @Test
    void browserHandlerHoldsASecondBrowser() {
        // Nothing has initialized MCEF yet, so init reports false and makes no browser.
        assertFalse(BrowserHandler.init(640, 360));
        run("key M", "click Browser");
        String told = printed(() -> {
            assertTrue(BrowserHandler.init(640, 360));
            BrowserHandler.loadURL("https://example.org");
            BrowserHandler.resize(320, 180);
            BrowserHandler.close();
        });
        assertEquals("[MCEF] created at https://google.com\n[MCEF] resize 640x360\n[MCEF] load https://example.org\n"
                + "[MCEF] resize 320x180\n[MCEF] closed\n", told);
        // close also clears what getBrowser returns.
        assertNull(BrowserHandler.getBrowser());
    }
}
