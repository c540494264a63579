// Stand-in for MCEF's browser: renders nothing; keeps its url and prints one line for each call it gets.
package com.cinemamod.mcef;

public class MCEFBrowser {
    private final MCEFRenderer renderer = new MCEFRenderer();
    private String url;

    MCEFBrowser(String url) {
        this.url = url;
        told("created at " + url);
    }

    private static void told(String what) {
        System.out.println("[MCEF] " + what);
    }

    public MCEFRenderer getRenderer() {
        return renderer;
    }

    public void loadURL(String url) {
        this.url = url;
        told("load " + url);
    }

    public void reload() {
        told("reload " + url);
    }

    public void resize(int width, int height) {
        told("resize " + width + "x" + height);
    }

    public void setFocus(boolean focus) {
        told("focus " + focus);
    }

    /**
     * Only the script is printed here; scriptUrl and line are ignored, whereas CEF uses them to
     * report where an error in the script occurred.
     */
    public void executeJavaScript(String script, String scriptUrl, int line) {
        told("script " + script);
    }

    public void sendMouseMove(int x, int y) {
        told("mouse move " + x + "," + y);
    }

    public void sendMousePress(int x, int y, int button) {
        told("mouse press " + button + " at " + x + "," + y);
    }

    public void sendMouseRelease(int x, int y, int button) {
        told("mouse release " + button + " at " + x + "," + y);
    }

    public void sendMouseWheel(int x, int y, double amount, int modifiers) {
        told("mouse wheel " + amount + " at " + x + "," + y);
    }

    public void sendKeyPress(int keyCode, long scanCode, int modifiers) {
        told("key press " + keyCode);
    }

    public void sendKeyRelease(int keyCode, long scanCode, int modifiers) {
        told("key release " + keyCode);
    }

    public void sendKeyTyped(char c, int modifiers) {
        told("char " + c);
    }

    public void close() {
        told("closed");
    }
}
