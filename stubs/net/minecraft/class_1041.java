// Stand-in for the game's Window: 1920x1080 pixels at GUI scale 2.
package net.minecraft;

public class class_1041 {
    private final int framebufferWidth = 1920;
    private final int framebufferHeight = 1080;
    private final double scaleFactor = 2.0;

    public double method_4495() {
        return scaleFactor;
    }

    public int method_4486() {
        return (int) (framebufferWidth / scaleFactor);
    }

    public int method_4502() {
        return (int) (framebufferHeight / scaleFactor);
    }
}
