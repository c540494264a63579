// Stand-in for the game's GameRenderer: hands out the position-texture shader.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_TEX_PROGRAM = new class_5944();

    public static class_5944 method_34542() {
        return POSITION_TEX_PROGRAM;
    }
}
