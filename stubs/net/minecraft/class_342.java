// Stand-in for the game's TextFieldWidget: holds at most 32 chars unless method_1880 sets another
// limit; while focused, typed chars are added and Backspace removes the last one.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 implements class_364 {
    private String text = "";
    private boolean focused;
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!focused) return false;
        method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }
}
