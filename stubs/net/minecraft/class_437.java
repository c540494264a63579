// Stand-in for the game's Screen: keeps its title and the widgets its init adds, renders its
// background first, and Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    public List<class_364> children() {
        return children;
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T drawableElement) {
        children.add(drawableElement);
        return drawableElement;
    }

    protected void method_48265(class_364 element) {
        element.method_25365(true);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Added widgets are not drawn here, unlike the game's Screen.
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        System.out.println("[render] background");
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled; the game's Screen also passes keys and typed chars on to its
        // focused child.
        if (keyCode != GLFW.GLFW_KEY_ESCAPE) return false;
        method_25419();
        return true;
    }
}
