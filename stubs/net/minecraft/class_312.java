// Stand-in for the game's Mouse: mod handlers injected at the head of the input methods run first and
// may cancel; what is left goes to the game, which prints it.
package net.minecraft;

import standin.StandInGame;

public class class_312 {
    private boolean cursorLocked = true;
    private double x;
    private double y;

    public void method_1610() {
        if (!cursorLocked) return;
        cursorLocked = false;
        System.out.println("[game] cursor freed");
    }

    public void method_1612() {
        if (cursorLocked) return;
        cursorLocked = true;
        System.out.println("[game] cursor locked");
    }

    public boolean isCursorLocked() {
        return cursorLocked;
    }

    public void method_1600(long window, double x, double y) {
        if (StandInGame.inject(this, "method_1600", "(JDD)V", window, x, y)) return;
        this.x = x;
        this.y = y;
    }

    public void method_1601(long window, int button, int action, int mods) {
        if (StandInGame.inject(this, "method_1601", "(JIII)V", window, button, action, mods)) return;
        System.out.println("[game] mouse button " + button + " action " + action + " at " + x + "," + y);
    }

    public void method_1598(long window, double horizontal, double vertical) {
        if (StandInGame.inject(this, "method_1598", "(JDD)V", window, horizontal, vertical)) return;
        System.out.println("[game] scroll " + vertical);
    }
}
