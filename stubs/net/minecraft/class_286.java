// Stand-in for the game's BufferRenderer: draws nothing, prints the textured shape it was given.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_286 {
    public static void method_43433(class_9801 buffer) {
        StringBuilder line = new StringBuilder("[render] quad texture " + RenderSystem.getShaderTexture(0) + ":");
        for (float[] v : buffer.vertices) {
            line.append(String.format(" %.0f,%.0f (%.0f,%.0f)", v[0], v[1], v[3], v[4]));
        }
        System.out.println(line);
    }
}
