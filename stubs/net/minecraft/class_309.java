// Stand-in for the game's Keyboard: mod handlers injected at the head run first and may cancel; a key
// press then goes to the open screen, or else to the key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

import standin.StandInGame;

public class class_309 {
    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (StandInGame.inject(this, "method_1466", "(JIIII)V", window, key, scancode, action, modifiers)) return;
        if (action != GLFW.GLFW_PRESS) return;
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) {
            screen.method_25404(key, scancode, modifiers);
        } else {
            class_304.pressed(key);
        }
    }

    public void method_1457(long window, int codePoint, int modifiers) {
        if (StandInGame.inject(this, "method_1457", "(JII)V", window, codePoint, modifiers)) return;
        class_437 screen = class_310.method_1551().field_1755;
        if (screen != null) screen.method_25400((char) codePoint, modifiers);
    }
}
