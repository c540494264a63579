/*
 * Runs each feature through console commands on the started game and judges it by the printed
 * game, render and MCEF lines. The features covered are config loading at start, the menu toggles,
 * interaction, mute, HUD drawing, the navigation tools, the URL editor, bookmarks and history.
 */
package com.example.webwindowmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.webwindowmod.browser.BrowserManager;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.StandInGame;

/** One test a job of the mod, through the stand-in game's console. */
class JobsTest extends GameTest {

    @Test
    void startLoadsTheSavedConfigAndRegistersKeybindsTickAndHud() throws Exception {
        Files.writeString(CONFIG, "enabled=true\nx=10\ny=20\nwidth=300\nheight=200\n");
        // The game was already started without a config before this test, so it starts again to
        // read the file just written.
        StandInGame.start();
        // enabled=true in the config is enough for the first frame to draw the browser quad.
        assertTrue(run("frame").contains("[render] quad texture"));
        assertTrue(run("key M").contains("screen opened: Web Window"));
    }

    @Test
    void menuTurnsTheBrowserOnAndOffAndShowsTheState() {
        run("key M");
        // The first Browser click creates the browser at the default address and relabels the
        // button, while the menu stays open.
        String on = run("click Browser", "screen");
        assertTrue(on.contains("[MCEF] created at https://www.google.com"));
        assertTrue(on.contains("button: Browser: On"));
        assertTrue(run("click Fullscreen", "screen").contains("button: Fullscreen: On"));
        String off = run("click Browser", "screen");
        assertTrue(off.contains("[MCEF] closed"));
        assertTrue(off.contains("button: Browser: Off"));
        // Edit and Interaction each close the menu and switch their mode on.
        assertTrue(run("click Edit").contains("screen closed"));
        assertTrue(BrowserManager.isEditMode());
        assertTrue(run("key M", "click Interaction").contains("screen closed"));
        assertTrue(BrowserManager.isInteracting());
    }

    @Test
    void interactionKeyFreesTheCursorAndKeepsThePlayerStill() {
        // With interaction on, a walk input followed by a tick leaves the player's movement at
        // zero, while the cursor is free and no screen is open.
        String on = run("key I", "walk", "tick", "status");
        assertTrue(on.contains("[MCEF] focus true"));
        assertTrue(on.contains("cursor free; screen none; movement forward 0.0 sideways 0.0 jumping false"));
        assertTrue(run("key I").contains("[game] cursor locked"));
    }

    @Test
    void muteKeyAndSoundButtonSendMuteToThePageAndSaveIt() throws Exception {
        // The menu is closed first, because keys go to an open screen instead of to the bindings.
        run("key M", "click Browser", "click Close");
        // Muting runs a page script that sets muted=true and writes muted=true to the config.
        assertTrue(run("key O").contains("e.muted=true"));
        assertTrue(Files.readString(CONFIG).contains("muted=true"));
        // Sound in the tools menu unmutes again, and its label reads On.
        String sound = run("key M", "click Tools", "click Sound", "screen");
        assertTrue(sound.contains("e.muted=false"));
        assertTrue(sound.contains("button: Sound: On"));
    }

    @Test
    void hudDrawsTheBrowserTextureAtTheWindowRectOrTheWholeGui() {
        run("key M", "click Browser");
        String frame = run("frame");
        // The 800x600 GUI window is resized to 1600x1200 browser pixels at scale 2. It is drawn
        // from 50,50 to 850,650, with v=1 along the bottom edge.
        assertTrue(frame.contains("[MCEF] resize 1600x1200"));
        assertTrue(frame.contains(": 50,650 (0,1) 850,650 (1,1) 850,50 (1,0) 50,50 (0,0)"));
        // Fullscreen spans the whole 960x540 GUI.
        assertTrue(run("click Fullscreen", "frame").contains(": 0,540 (0,1) 960,540 (1,1) 960,0 (1,0) 0,0 (0,0)"));
    }

    @Test
    void toolsGoBackForwardReloadAndBookmarkOnce() {
        run("key M", "click Browser");
        // The saved address becomes a second history entry after google.
        editUrl("https://example.org");
        run("click Save");
        String tools = run("key M", "click Tools", "click Back", "click Forward", "click Reload",
                "click Add bookmark", "click Add bookmark", "click Bookmarks", "screen");
        // Back returns to google and Forward returns to example.org; Reload then reloads the
        // current address.
        assertTrue(tools.contains("load https://www.google.com\n[MCEF] focus true\n[MCEF] load https://example.org"));
        assertTrue(tools.contains("[MCEF] reload https://example.org"));
        // Two Add bookmark clicks still give one example.org button; split yields one more piece
        // than there are matches.
        assertEquals(1, tools.split("button: https://example.org").length - 1);
    }

    @Test
    void urlEditorIsPrefilledAndSaveLoadsTheTypedAddress() {
        run("key M", "click Browser", "click Tools", "click URL");
        // The field starts out holding the current address.
        assertTrue(run("screen").contains("field: https://www.google.com"));
        String saved = run("key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "type org/search?q=web+window", "click Save");
        assertTrue(saved.contains("[MCEF] load https://www.google.org/search?q=web+window\n"));
        assertTrue(saved.contains("screen closed"));
        editUrl("example.org");
        // Cancel closes the editor without loading anything.
        String cancelled = run("click Cancel");
        assertFalse(cancelled.contains("load"));
        assertTrue(cancelled.contains("screen closed"));
    }

    @Test
    void pickingABookmarkLoadsItAndReturnsToTheGame() {
        // google is bookmarked while it is current, and the later edit moves away from it.
        run("key M", "click Browser", "click Tools", "click Add bookmark");
        editUrl("example.org");
        run("click Save");
        String picked = run("key M", "click Tools", "click Bookmarks", "click https://www.google.com");
        assertTrue(picked.contains("[MCEF] load https://www.google.com"));
        // Picking a bookmark closes the screen and locks the cursor again, with nothing printed
        // after that.
        assertTrue(picked.endsWith("[game] screen closed\n[game] cursor locked\n"));
    }

    @Test
    void pickingAHistoryEntryLoadsItAndTheScreenStays() {
        run("key M", "click Browser");
        editUrl("example.org");
        run("click Save");
        run("key M", "click Tools", "click History");
        // Picking an entry loads it but keeps the history screen open, still listing the same two
        // entries in the same order.
        String picked = run("click https://www.google.com", "screen");
        assertTrue(picked.contains("[MCEF] load https://www.google.com"));
        assertTrue(picked.contains("screen: Historia przeglądania\n  button: https://www.google.com\n  button: https://example.org"));
        // The screen's own close button returns to the game.
        assertTrue(run("click Powrót").contains("screen closed"));
    }
}
