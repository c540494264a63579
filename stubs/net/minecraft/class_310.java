// Stand-in for the game's MinecraftClient: one client with its window, mouse, keyboard, player and
// open screen; prints a line when a screen opens or closes.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public final class_312 field_1729 = new class_312();
    public final class_309 field_1774 = new class_309();
    public class_746 field_1724;
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opening a screen frees the cursor and closing the last one locks it, as the game does. */
    public void method_1507(class_437 screen) {
        if (screen == null && field_1755 != null) System.out.println("[game] screen closed");
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
            System.out.println("[game] screen opened: " + screen.getTitle().getString());
            field_1729.method_1610();
        } else {
            field_1729.method_1612();
        }
    }

    public void execute(Runnable task) {
        task.run();
    }
}
