/*
 * Checks the rules the features rest on: defaults and persistence across restarts, history
 * truncation, URL normalising, and the exclusion between interaction and edit mode. state()
 * flattens BrowserManager's getters into one comparable line.
 */
package com.example.webwindowmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.webwindowmod.browser.BrowserManager;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

/** The rules the jobs rest on. */
class RulesTest extends GameTest {

    private static String state() {
        // The order is enabled, interacting, edit mode, fullscreen, muted, x, y, width, height,
        // then URL.
        return BrowserManager.isEnabled() + " " + BrowserManager.isInteracting() + " " + BrowserManager.isEditMode()
                + " " + BrowserManager.isFullscreen() + " " + BrowserManager.isMuted() + " " + BrowserManager.getX()
                + " " + BrowserManager.getY() + " " + BrowserManager.getWidth() + " " + BrowserManager.getHeight()
                + " " + BrowserManager.getURL();
    }

    @Test
    void missingConfigGivesDefaultsAndSavedStateComesBackAtTheNextStart() throws Exception {
        // With no config, every flag is off, the window is at 50,50 sized 800x600, and the URL is
        // Google.
        assertEquals("false false false false false 50 50 800 600 https://www.google.com", state());
        // Key E comes after Close so that it reaches the binding rather than the menu.
        run("key M", "click Browser", "click Fullscreen", "click Reset", "click Close", "key O", "key E");
        editUrl("example.org");
        run("click Save");
        String saved = state();
        // Reset gave a centred half-size window of the 960x540 GUI.
        assertEquals("true false true true true 240 135 480 270 https://example.org", saved);
        // A restart reads the saved config, so every field in state() comes back equal.
        StandInGame.start();
        assertEquals(saved, state());
    }

    @Test
    void loadingAfterGoingBackDropsTheForwardEntries() {
        run("key M", "click Browser", "click Close");
        BrowserManager.loadURL("https://b.example");
        BrowserManager.loadURL("https://c.example");
        // History is google, b, c; two steps back land on google, so loading d replaces both b and
        // c.
        BrowserManager.goBack();
        BrowserManager.goBack();
        BrowserManager.loadURL("https://d.example");
        assertEquals(List.of("https://www.google.com", "https://d.example"), BrowserManager.getHistory());
    }

    @Test
    void urlEditorAddsHttpsOnlyWithoutASchemeAndIgnoresBlankInput() {
        run("key M", "click Browser", "click Close");
        editUrl("example.org");
        assertTrue(run("click Save").contains("[MCEF] load https://example.org\n"));
        editUrl("http://example.net");
        assertTrue(run("click Save").contains("[MCEF] load http://example.net\n"));
        editUrl("   ");
        String blank = run("click Save");
        // Blank input closes the editor and loads nothing, so the last URL stays current.
        assertFalse(blank.contains("load"));
        assertTrue(blank.contains("screen closed"));
        assertEquals("http://example.net", BrowserManager.getCurrentURL());
    }

    @Test
    void interactingAndEditModeExcludeEachOtherAndEitherTurnsTheOverlayOn() {
        // Edit mode switches the overlay on, and interaction then switches edit mode off.
        BrowserManager.setEditMode(true);
        assertTrue(BrowserManager.isEnabled());
        BrowserManager.setInteracting(true);
        assertFalse(BrowserManager.isEditMode());
        BrowserManager.setEnabled(false);
        // Even after disabling, interaction alone switches the overlay back on, and edit mode then
        // clears interaction.
        BrowserManager.setInteracting(true);
        assertTrue(BrowserManager.isEnabled());
        BrowserManager.setEditMode(true);
        assertFalse(BrowserManager.isInteracting());
    }
}
