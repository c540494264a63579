/*
 * Routes raw mouse, scroll, key and character events either to window editing or to the MCEF
 * browser held by BrowserManager, and returns true when an event is consumed. Mouse positions are
 * first converted to GUI units and tested against BrowserManager's active rectangle. In edit mode,
 * a left press starts a drag from the top bar or a resize from the bottom-right corner, and mouse
 * moves then update BrowserManager's position or size. Outside edit mode, events reach the browser
 * only while BrowserManager reports interacting.
 */
package com.example.webwindowmod.browser;

import com.cinemamod.mcef.MCEFBrowser;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class BrowserInputManager {
    /**
     * Kept between calls. A left press in edit mode sets one of the two flags and clears the
     * other, and any left release clears both.
     */
    private static boolean dragging = false;
    private static boolean resizing = false;
    /**
     * Distance from the window's corner to the pointer when the drag began, so the window keeps
     * its grip point. Example: a press at (70,55) with the window at (50,50) stores (20,5), and a
     * later move to (100,80) places the window at (80,75).
     */
    private static int dragOffsetX = 0;
    private static int dragOffsetY = 0;

    private BrowserInputManager() {
    }

    /**
     * Divides by the value that method_4495 returns. toGuiY uses the same divisor, so both axes
     * scale equally. With a divisor of 2, raw 300 becomes 150.
     */
    private static double toGuiX(double rawX) {
        return rawX / class_310.method_1551().method_22683().method_4495();
    }

    private static double toGuiY(double rawY) {
        return rawY / class_310.method_1551().method_22683().method_4495();
    }

    private static boolean isInside(double guiX, double guiY) {
        return guiX >= BrowserManager.getActiveX()
                && guiX < BrowserManager.getActiveX() + BrowserManager.getActiveWidth()
                && guiY >= BrowserManager.getActiveY()
                && guiY < BrowserManager.getActiveY() + BrowserManager.getActiveHeight();
    }

    /**
     * An 18-unit strip across the top. When the active height is under 30 it overlaps the resize
     * handle, and because handleMouseButton tests the handle first, a press there starts a resize.
     */
    private static boolean inGrabBar(double guiX, double guiY) {
        return guiX >= BrowserManager.getActiveX()
                && guiX < BrowserManager.getActiveX() + BrowserManager.getActiveWidth()
                && guiY >= BrowserManager.getActiveY()
                && guiY < BrowserManager.getActiveY() + 18;
    }

    /**
     * The bottom-right 12x12 corner.
     */
    private static boolean inResizeHandle(double guiX, double guiY) {
        return guiX >= BrowserManager.getActiveX() + BrowserManager.getActiveWidth() - 12
                && guiX < BrowserManager.getActiveX() + BrowserManager.getActiveWidth()
                && guiY >= BrowserManager.getActiveY() + BrowserManager.getActiveHeight() - 12
                && guiY < BrowserManager.getActiveY() + BrowserManager.getActiveHeight();
    }

    public static boolean handleMouseMove(double rawX, double rawY) {
        double guiX = toGuiX(rawX);
        double guiY = toGuiY(rawY);

        if (BrowserManager.isEditMode()) {
            if (dragging) {
                BrowserManager.setPosition((int) guiX - dragOffsetX, (int) guiY - dragOffsetY);
            } else if (resizing) {
                // The new size is the pointer's distance from the active corner, and setSize
                // raises each side to at least 100. A pointer at (450,330) with the corner at
                // (50,50) requests 400x280.
                BrowserManager.setSize((int) (guiX - BrowserManager.getActiveX()), (int) (guiY - BrowserManager.getActiveY()));
            }
            return true;
        }

        if (!BrowserManager.isInteracting()) return false;
        MCEFBrowser browser = BrowserManager.getBrowser();
        if (browser != null && isInside(guiX, guiY)) {
            browser.sendMouseMove(BrowserManager.toBrowserX(guiX), BrowserManager.toBrowserY(guiY));
            return true;
        }
        return false;
    }

    public static boolean handleMouseButton(int button, int action, double rawX, double rawY) {
        double guiX = toGuiX(rawX);
        double guiY = toGuiY(rawY);

        if (BrowserManager.isEditMode()) {
            if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                if (action == GLFW.GLFW_PRESS) {
                    // A press outside both regions changes neither flag, so nothing moves until
                    // the next press.
                    if (inResizeHandle(guiX, guiY)) {
                        resizing = true;
                        dragging = false;
                    } else if (inGrabBar(guiX, guiY)) {
                        dragging = true;
                        resizing = false;
                        dragOffsetX = (int) guiX - BrowserManager.getActiveX();
                        dragOffsetY = (int) guiY - BrowserManager.getActiveY();
                    }
                } else if (action == GLFW.GLFW_RELEASE) {
                    dragging = false;
                    resizing = false;
                }
            }
            return true;
        }

        if (!BrowserManager.isInteracting()) return false;
        MCEFBrowser browser = BrowserManager.getBrowser();
        if (browser == null || !isInside(guiX, guiY)) return false;
        int x = BrowserManager.toBrowserX(guiX);
        int y = BrowserManager.toBrowserY(guiY);
        if (action == GLFW.GLFW_PRESS) {
            browser.sendMousePress(x, y, button);
            browser.setFocus(true);
        } else if (action == GLFW.GLFW_RELEASE) {
            browser.sendMouseRelease(x, y, button);
            browser.setFocus(true);
        }
        return true;
    }

    public static boolean handleScroll(double amount) {
        if (BrowserManager.isEditMode()) return true;
        if (!BrowserManager.isInteracting()) return false;
        MCEFBrowser browser = BrowserManager.getBrowser();
        if (browser == null) return false;
        // The wheel event is sent at coordinates (0,0) whatever the pointer position, and it is
        // not limited to the active rectangle.
        browser.sendMouseWheel(0, 0, amount, 0);
        browser.setFocus(true);
        return true;
    }

    /**
     * Keys ignore edit mode and pointer position; only interacting and an existing browser matter.
     * Repeat actions are consumed but not forwarded.
     */
    public static boolean handleKey(int key, int scanCode, int action, int modifiers) {
        if (!BrowserManager.isInteracting()) return false;
        MCEFBrowser browser = BrowserManager.getBrowser();
        if (browser == null) return false;
        if (action == GLFW.GLFW_PRESS) browser.sendKeyPress(key, scanCode, modifiers);
        else if (action == GLFW.GLFW_RELEASE) browser.sendKeyRelease(key, scanCode, modifiers);
        browser.setFocus(true);
        return true;
    }

    public static boolean handleChar(int codePoint) {
        if (!BrowserManager.isInteracting()) return false;
        MCEFBrowser browser = BrowserManager.getBrowser();
        if (browser == null) return false;
        // A supplementary code point is sent as its two surrogate chars.
        for (char c : Character.toChars(codePoint)) browser.sendKeyTyped(c, 0);
        browser.setFocus(true);
        return true;
    }
}
