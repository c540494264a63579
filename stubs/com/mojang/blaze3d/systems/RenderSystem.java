// Stand-in for the game's render state: draws nothing; keeps the bound shader textures for the
// stand-in draw call to print.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;

public final class RenderSystem {
    private static final int[] shaderTextures = new int[12];

    private RenderSystem() {
    }

    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShader(Supplier<class_5944> program) {
    }

    public static void setShaderTexture(int slot, int textureId) {
        shaderTextures[slot] = textureId;
    }

    public static int getShaderTexture(int slot) {
        return shaderTextures[slot];
    }
}
