/*
 * Feeds raw pixel mouse moves, clicks, scrolls and keys through the mixins. The printed lines and
 * the saved config then show that edit mode moves and sizes the window and that interaction
 * forwards input to the browser.
 */
package com.example.webwindowmod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.webwindowmod.browser.BrowserManager;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The mouse and keyboard of the stand-in game, through the mod's input hooks. */
class InputTest extends GameTest {

    @Test
    void editModeDragsTheWindowByItsBarAndResizesItByTheCorner() throws Exception {
        // Reset puts the window at 240,135 sized 480x270 in the 960x540 GUI, and Close leaves the
        // menu so that keys reach the bindings.
        run("key M", "click Reset", "click Close");
        String frame = run("key E", "frame");
        // The drag bar is 18 units tall across the whole width, and the resize handle is a 12-unit
        // square whose corner is the window's bottom-right at 720,405.
        assertTrue(frame.contains("fill 240,135 to 720,153 color 55000000"));
        assertTrue(frame.contains("fill 708,393 to 720,405 color FFFFFFFF"));

        // Pixels are halved at GUI scale 2, so the press lands at 250,140, inside the bar. The
        // 200,200 pixel drag then moves the window by 100,100, to 340,235.
        String dragged = run("move 500 280", "mouse press 0", "move 700 480", "mouse release 0", "frame");
        assertTrue(dragged.contains(": 340,505 (0,1) 820,505 (1,1) 820,235 (1,0) 340,235 (0,0)"));
        // The press lands at 815,500, inside the corner. The -415,-200 drag would give 65x70, but
        // both sides end at 100.
        String resized = run("move 1630 1000", "mouse press 0", "move 800 600", "mouse release 0", "frame");
        assertTrue(resized.contains(": 340,335 (0,1) 440,335 (1,1) 440,235 (1,0) 340,235 (0,0)"));
        assertFalse((dragged + resized).contains("[game] mouse"));
        assertTrue(Files.readString(CONFIG).contains("width=100"));
    }

    @Test
    void whileInteractingInputReachesTheBrowserAndTheInteractionKeyTheGame() {
        run("key I", "frame");
        // The default window sits at 50,50 sized 800x600. The cursor at 150,150 GUI is 100,100
        // into it, which is doubled to 200,200 browser pixels.
        String inside = run("move 300 300", "mouse press 0", "scroll 1", "key M", "type a");
        assertTrue(inside.contains("[MCEF] mouse move 200,200\n"));
        assertTrue(inside.contains("[MCEF] mouse press 0 at 200,200\n"));
        assertTrue(inside.contains("[MCEF] mouse wheel 1.0 at 0,0\n"));
        assertTrue(inside.contains("[MCEF] key press 77\n"));
        assertTrue(inside.contains("[MCEF] char a\n"));
        assertFalse(inside.contains("screen opened"));

        // At 20,20 GUI the click falls outside the window, so it reaches the game.
        assertTrue(run("move 40 40", "mouse press 0").contains("[game] mouse button 0 action 1 at 40.0,40.0"));
        String leave = run("key I");
        // The interaction key is not passed to the browser; it ends interaction and locks the
        // cursor again.
        assertFalse(leave.contains("key press"));
        assertTrue(leave.contains("[game] cursor locked"));
        assertFalse(BrowserManager.isInteracting());
    }
}
