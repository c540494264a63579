// Stand-in for the game's DrawContext: draws nothing, prints each fill and centred text.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("[render] fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("[render] text '" + text.getString() + "' centred at " + centerX + "," + y);
    }
}
