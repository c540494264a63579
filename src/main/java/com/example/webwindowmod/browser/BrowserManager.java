/*
 * Holds the overlay browser's shared state in static fields. These are the enabled, interaction,
 * edit, fullscreen and mute flags, the saved window rectangle, the rectangle and scale last
 * reported for drawing, and a navigation history. ensureBrowser creates the browser lazily once
 * MCEF is initialised, and disabling the overlay closes it. Changes to the flags, position, size
 * and URL are written to a properties file in the Fabric config directory, which loadConfig reads
 * back. Input coordinates are mapped using the values last given to setActiveRect and
 * setRenderScale.
 */
package com.example.webwindowmod.browser;

import com.cinemamod.mcef.MCEF;
import com.cinemamod.mcef.MCEFBrowser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public final class BrowserManager {
    private static final String HOME_URL = "https://www.google.com";
    private static final Path CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("webwindowmod.properties");

    /**
     * Null until ensureBrowser succeeds, and null again after closeBrowser or loadConfig.
     */
    private static MCEFBrowser browser;
    /**
     * Makes MCEF.initialize be attempted at most once between config loads, even if it fails.
     */
    private static boolean mcefInitRequested = false;

    private static boolean enabled = false;
    private static boolean interacting = false;
    private static boolean editMode = false;
    private static boolean fullscreen = false;
    private static boolean muted = false;

    /**
     * Saved window rectangle, persisted to the config. Hit-testing and mapping read the active
     * rectangle instead.
     */
    private static int x = 50;
    private static int y = 50;
    private static int width = 800;
    private static int height = 600;

    /**
     * Sizes last reported through updateRenderSize, each at least 1. The browser is resized to the
     * pixel pair.
     */
    private static int renderGuiWidth = 800;
    private static int renderGuiHeight = 600;
    private static int renderPixelWidth = 800;
    private static int renderPixelHeight = 600;
    /**
     * Multipliers from GUI offset to browser pixels in toBrowserX/Y.
     */
    private static double renderScaleX = 1.0;
    private static double renderScaleY = 1.0;

    private static int activeX = 50;
    private static int activeY = 50;
    private static int activeWidth = 800;
    private static int activeHeight = 600;

    private static String currentURL = HOME_URL;

    /**
     * historyIndex points at the current entry and is -1 when history is empty. Entries after it
     * are forward entries.
     */
    private static final List<String> bookmarks = new ArrayList<>();
    private static final List<String> history = new ArrayList<>();
    private static int historyIndex = -1;

    private BrowserManager() {
    }

    /**
     * A missing or unreadable file leaves the Properties empty, so every value takes its default.
     * Non-numeric x, y, width or height text makes Integer.parseInt throw NumberFormatException
     * out of this method.
     */
    public static void loadConfig() {
        Properties p = new Properties();
        if (Files.exists(CONFIG_FILE)) {
            try (Reader r = Files.newBufferedReader(CONFIG_FILE)) {
                p.load(r);
            } catch (IOException e) {
                System.out.println("[WebWindowMod] Nie udało się wczytać configu: " + e.getMessage());
            }
        }

        // Boolean.parseBoolean gives true only for "true" ignoring case; any other text reads as
        // false.
        enabled = Boolean.parseBoolean(p.getProperty("enabled", "false"));
        interacting = Boolean.parseBoolean(p.getProperty("interacting", "false"));
        editMode = Boolean.parseBoolean(p.getProperty("editMode", "false"));
        fullscreen = Boolean.parseBoolean(p.getProperty("fullscreen", "false"));
        muted = Boolean.parseBoolean(p.getProperty("muted", "false"));
        x = Integer.parseInt(p.getProperty("x", "50"));
        y = Integer.parseInt(p.getProperty("y", "50"));
        width = Integer.parseInt(p.getProperty("width", "800"));
        height = Integer.parseInt(p.getProperty("height", "600"));
        currentURL = p.getProperty("url", HOME_URL);

        activeX = x;
        activeY = y;
        activeWidth = width;
        activeHeight = height;

        // History restarts holding only the saved URL at index 0. If that URL is blank, history
        // stays empty at index -1.
        history.clear();
        bookmarks.clear();
        historyIndex = -1;
        if (currentURL != null && !currentURL.isBlank()) {
            history.add(currentURL);
            historyIndex = 0;
        }

        browser = null;
        mcefInitRequested = false;
    }

    /**
     * Stores the flags, saved rectangle and URL, but not bookmarks or history. A write failure is
     * only logged.
     */
    public static void saveConfig() {
        Properties p = new Properties();
        p.setProperty("enabled", String.valueOf(enabled));
        p.setProperty("interacting", String.valueOf(interacting));
        p.setProperty("editMode", String.valueOf(editMode));
        p.setProperty("fullscreen", String.valueOf(fullscreen));
        p.setProperty("muted", String.valueOf(muted));
        p.setProperty("x", String.valueOf(x));
        p.setProperty("y", String.valueOf(y));
        p.setProperty("width", String.valueOf(width));
        p.setProperty("height", String.valueOf(height));
        p.setProperty("url", currentURL);

        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer w = Files.newBufferedWriter(CONFIG_FILE)) {
                p.store(w, "WebWindowMod config");
            }
        } catch (IOException e) {
            System.out.println("[WebWindowMod] Nie udało się zapisać configu: " + e.getMessage());
        }
    }

    /**
     * The first call since the last config load asks MCEF to initialise. Later calls only re-check
     * MCEF.isInitialized.
     */
    private static boolean ensureMcefReady() {
        if (MCEF.isInitialized()) return true;
        if (!mcefInitRequested) {
            mcefInitRequested = true;
            try {
                MCEF.initialize();
            } catch (Throwable t) {
                System.out.println("[WebWindowMod] MCEF init error: " + t.getMessage());
            }
        }
        return MCEF.isInitialized();
    }

    /**
     * Records the pixel size even while disabled, so a later enable uses it. An existing browser
     * is only resized, refocused and re-muted. Otherwise the browser is created at currentURL once
     * MCEF is ready. A failure leaves browser null, so the next call tries again.
     */
    public static synchronized boolean ensureBrowser(int pixelW, int pixelH) {
        renderPixelWidth = Math.max(1, pixelW);
        renderPixelHeight = Math.max(1, pixelH);

        if (!enabled) return false;
        if (browser != null) {
            browser.resize(renderPixelWidth, renderPixelHeight);
            browser.setFocus(enabled && interacting);
            applyMuteState();
            return true;
        }

        if (!ensureMcefReady()) return false;

        try {
            browser = MCEF.createBrowser(currentURL, true);
            // The renderer is initialised before the first resize.
            browser.getRenderer().initialize();
            browser.resize(renderPixelWidth, renderPixelHeight);
            browser.setFocus(enabled && interacting);
            applyMuteState();
            if (historyIndex < 0 && currentURL != null && !currentURL.isBlank()) {
                history.clear();
                history.add(currentURL);
                historyIndex = 0;
            }
            return true;
        } catch (Throwable t) {
            System.out.println("[WebWindowMod] Błąd init browsera: " + t.getMessage());
            browser = null;
            return false;
        }
    }

    /**
     * Sets muted and volume on each audio and video element present when the script runs.
     * ensureBrowser reapplies it on every call that finds or creates a browser.
     */
    private static void applyMuteState() {
        if (browser == null) return;
        try {
            String js = muted
                    ? "try{document.querySelectorAll('audio,video').forEach(e=>{e.muted=true;e.volume=0;});}catch(e){}"
                    : "try{document.querySelectorAll('audio,video').forEach(e=>{e.muted=false;e.volume=1;});}catch(e){}";
            browser.executeJavaScript(js, currentURL, 0);
        } catch (Throwable t) {
            System.out.println("[WebWindowMod] mute JS error: " + t.getMessage());
        }
    }

    /**
     * Focus follows enabled and interacting. method_1610 is called while the overlay is enabled
     * and either interacting or in edit mode, and method_1612 otherwise. Exceptions from either
     * call are swallowed.
     */
    private static void updateCursorAndFocus() {
        if (browser != null) {
            browser.setFocus(enabled && interacting);
        }

        class_310 mc = class_310.method_1551();
        if (mc != null && mc.field_1729 != null) {
            try {
                if (enabled && (interacting || editMode)) {
                    mc.field_1729.method_1610();
                } else {
                    mc.field_1729.method_1612();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Edit mode blocks game input too. Browser capture also needs interacting and an existing
     * browser.
     */
    public static boolean shouldBlockGameInput() {
        return enabled && (interacting || editMode);
    }

    public static boolean shouldCaptureBrowserInput() {
        return enabled && interacting && browser != null;
    }

    public static MCEFBrowser getBrowser() {
        return browser;
    }

    public static boolean isBrowserReady() {
        return browser != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Disabling also ends interaction and edit mode and closes the browser. Enabling tries to
     * create the browser at the last render pixel size.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
        if (!enabled) {
            interacting = false;
            editMode = false;
            closeBrowser();
        } else {
            ensureBrowser(renderPixelWidth, renderPixelHeight);
            updateCursorAndFocus();
        }
        saveConfig();
    }

    public static void toggle() {
        setEnabled(!enabled);
    }

    public static boolean isInteracting() {
        return interacting;
    }

    /**
     * Turning interaction on also enables the overlay and leaves edit mode. Turning it off leaves
     * both of those unchanged.
     */
    public static void setInteracting(boolean value) {
        interacting = value;
        if (interacting) {
            enabled = true;
            editMode = false;
            ensureBrowser(renderPixelWidth, renderPixelHeight);
        }
        updateCursorAndFocus();
        saveConfig();
    }

    public static void toggleInteract() {
        setInteracting(!interacting);
    }

    public static boolean isEditMode() {
        return editMode;
    }

    /**
     * Entering edit mode enables the overlay and stops interaction, then schedules
     * method_1507(null) through mc.execute.
     */
    public static void setEditMode(boolean value) {
        editMode = value;
        if (editMode) {
            enabled = true;
            interacting = false;
            ensureBrowser(renderPixelWidth, renderPixelHeight);
            class_310 mc = class_310.method_1551();
            if (mc != null) {
                mc.execute(() -> mc.method_1507(null));
            }
        }
        updateCursorAndFocus();
        saveConfig();
    }

    public static void toggleEditMode() {
        setEditMode(!editMode);
    }

    public static boolean isFullscreen() {
        return fullscreen;
    }

    public static void toggleFullscreen() {
        fullscreen = !fullscreen;
        saveConfig();
    }

    public static boolean isMuted() {
        return muted;
    }

    /**
     * A value set before any browser exists takes effect when ensureBrowser creates one.
     */
    public static void setMuted(boolean value) {
        muted = value;
        applyMuteState();
        saveConfig();
    }

    public static void toggleMute() {
        setMuted(!muted);
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    /**
     * Not clamped. handleMouseMove calls this on every move while dragging, so each move rewrites
     * the config file.
     */
    public static void setPosition(int nx, int ny) {
        x = nx;
        y = ny;
        saveConfig();
    }

    /**
     * Each side is raised to at least 100, so setSize(40, 250) gives 100x250. The browser is
     * resized to the last render pixel size.
     */
    public static void setSize(int w, int h) {
        width = Math.max(100, w);
        height = Math.max(100, h);
        if (browser != null) browser.resize(renderPixelWidth, renderPixelHeight);
        saveConfig();
    }

    /**
     * Centres a half-screen window: 1920x1080 gives 960x540 at (480,270).
     */
    public static void resetToDefault(int screenW, int screenH) {
        width = Math.max(100, screenW / 2);
        height = Math.max(100, screenH / 2);
        x = screenW / 4;
        y = screenH / 4;
        saveConfig();
    }

    public static void updateRenderSize(int guiW, int guiH, int pixelW, int pixelH) {
        renderGuiWidth = Math.max(1, guiW);
        renderGuiHeight = Math.max(1, guiH);
        renderPixelWidth = Math.max(1, pixelW);
        renderPixelHeight = Math.max(1, pixelH);
    }

    public static int getRenderGuiWidth() {
        return renderGuiWidth;
    }

    public static int getRenderGuiHeight() {
        return renderGuiHeight;
    }

    public static int getRenderPixelWidth() {
        return renderPixelWidth;
    }

    public static int getRenderPixelHeight() {
        return renderPixelHeight;
    }

    public static void setRenderScale(double sx, double sy) {
        renderScaleX = sx <= 0 ? 1.0 : sx;
        renderScaleY = sy <= 0 ? 1.0 : sy;
    }

    public static void setActiveRect(int ax, int ay, int aw, int ah) {
        activeX = ax;
        activeY = ay;
        activeWidth = aw;
        activeHeight = ah;
    }

    public static int getActiveX() {
        return activeX;
    }

    public static int getActiveY() {
        return activeY;
    }

    public static int getActiveWidth() {
        return activeWidth;
    }

    public static int getActiveHeight() {
        return activeHeight;
    }

    // Mapowanie używa aktualnego active rect i skali renderowania.
    public static int toBrowserX(double mouseGuiX) {
        // Rounded to the nearest pixel. With activeX 50 and scale 2.0, GUI x 60.4 gives (10.4 * 2
        // = 20.8), which rounds to 21.
        return (int) Math.round((mouseGuiX - activeX) * renderScaleX);
    }

    public static int toBrowserY(double mouseGuiY) {
        return (int) Math.round((mouseGuiY - activeY) * renderScaleY);
    }

    public static void setURL(String url) {
        loadURL(url);
    }

    /**
     * Null or blank input is ignored. Otherwise the trimmed URL becomes current, and it is pushed
     * onto history and saved even when no browser could be created.
     */
    public static void loadURL(String url) {
        if (url == null || url.isBlank()) return;
        currentURL = url.trim();
        ensureBrowser(renderPixelWidth, renderPixelHeight);
        if (browser != null) {
            browser.loadURL(currentURL);
            browser.setFocus(true);
        }
        pushHistory(currentURL);
        saveConfig();
    }

    public static String getURL() {
        return currentURL;
    }

    public static String getCurrentURL() {
        return currentURL;
    }

    /**
     * Does nothing without a browser. History [a,b,c] at index 2 goes back to b at index 1.
     */
    public static void goBack() {
        if (browser == null || historyIndex <= 0) return;
        historyIndex--;
        currentURL = history.get(historyIndex);
        browser.loadURL(currentURL);
        browser.setFocus(true);
        saveConfig();
    }

    public static void goForward() {
        if (browser == null || historyIndex >= history.size() - 1) return;
        historyIndex++;
        currentURL = history.get(historyIndex);
        browser.loadURL(currentURL);
        browser.setFocus(true);
        saveConfig();
    }

    public static void reload() {
        if (browser != null) browser.reload();
    }

    public static void addBookmark() {
        if (!bookmarks.contains(currentURL)) {
            bookmarks.add(currentURL);
            saveConfig();
        }
    }

    public static void removeBookmark(String url) {
        bookmarks.remove(url);
        saveConfig();
    }

    /**
     * Returns copies, so callers cannot change the internal lists.
     */
    public static List<String> getBookmarks() {
        return new ArrayList<>(bookmarks);
    }

    public static List<String> getHistory() {
        return new ArrayList<>(history);
    }

    /**
     * Exceptions from close are swallowed, and the reference is cleared either way, so the next
     * ensureBrowser builds a new browser.
     */
    public static void closeBrowser() {
        if (browser != null) {
            try {
                browser.close();
            } catch (Throwable ignored) {
            }
            browser = null;
        }
    }

    public static void destroy() {
        closeBrowser();
    }

    /**
     * Discards forward entries before appending. History [a,b,c] at index 0, then loading d, gives
     * [a,d] at index 1.
     */
    private static void pushHistory(String url) {
        if (historyIndex < history.size() - 1) {
            history.subList(historyIndex + 1, history.size()).clear();
        }
        history.add(url);
        historyIndex = history.size() - 1;
    }
}
