/*
 * Each HUD frame, draws the browser page as a textured quad and, in edit mode, adds a frame around
 * it. The window rectangle is worked out in GUI units, or set to the whole screen when fullscreen.
 * It is converted to real pixels with the window's scale factor and passed to BrowserManager. Only
 * then is BrowserManager asked to ensure a browser exists at that pixel size. Drawing stops early
 * when there is no player, when the browser is disabled, or when no texture exists yet.
 */
package com.example.webwindowmod.client;

import com.cinemamod.mcef.MCEFBrowser;
import com.example.webwindowmod.browser.BrowserManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.joml.Matrix4f;

public class BrowserOverlayRenderer implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) {
            return;
        }

        if (!BrowserManager.isEnabled()) {
            return;
        }

        int guiW = client.method_22683().method_4486();
        int guiH = client.method_22683().method_4502();
        double scaleFactor = client.method_22683().method_4495();

        int x = BrowserManager.getX();
        int y = BrowserManager.getY();
        int w = BrowserManager.getWidth();
        int h = BrowserManager.getHeight();

        // Only the local copies are replaced, so the stored placement in BrowserManager is left as
        // it was for when fullscreen is turned off.
        if (BrowserManager.isFullscreen()) {
            x = 0;
            y = 0;
            w = guiW;
            h = guiH;
        }

        // Browser texture size in real pixels, from the GUI-scaled rectangle
        int pixelW = Math.max(1, (int) Math.round(w * scaleFactor));
        // For example, a 320x180 window at scale 2.0 gives a 640x360 texture. Math.max(1, …) keeps
        // a zero-sized window from asking for an empty texture.
        int pixelH = Math.max(1, (int) Math.round(h * scaleFactor));

        BrowserManager.updateRenderSize(guiW, guiH, pixelW, pixelH);
        // The render scale is pixels per GUI unit on each axis; with the numbers above, both come
        // to 2.0. The max(1, …) in the divisor avoids dividing by zero when w or h is 0.
        BrowserManager.setRenderScale((double) pixelW / Math.max(1, w), (double) pixelH / Math.max(1, h));
        BrowserManager.setActiveRect(x, y, w, h);

        // A false result ends the frame with nothing drawn. The size and rectangle were already
        // stored above, so they stay current either way.
        if (!BrowserManager.ensureBrowser(pixelW, pixelH)) {
            return;
        }

        MCEFBrowser browser = BrowserManager.getBrowser();

        if (browser == null || browser.getRenderer() == null) {
            return;
        }

        // Resizing every frame keeps the texture in step with window, scale and fullscreen
        // changes. The page has focus only while interaction mode is on.
        browser.resize(pixelW, pixelH);
        browser.setFocus(BrowserManager.isInteracting());

        int texId = browser.getRenderer().getTextureID();

        // GL never uses 0 as a texture name, so nothing is drawn until the renderer has created a
        // real texture.
        if (texId <= 0) {
            return;
        }

        // Depth testing is turned off so the quad draws over everything, and blending is turned on
        // so transparent page areas let the game show through. The shader takes position plus
        // texture coordinates, the same as the vertex format below.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, texId);

        Matrix4f matrix = context.method_51448().method_23760().method_23761();
        class_287 bufferBuilder = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1585);

        // The corners go bottom-left, bottom-right, top-right, top-left. V is 0 at the top edge,
        // so the page appears upright.
        bufferBuilder.method_22918(matrix, x, y + h, 0)
                .method_22913(0f, 1f);

        bufferBuilder.method_22918(matrix, x + w, y + h, 0)
                .method_22913(1f, 1f);

        bufferBuilder.method_22918(matrix, x + w, y, 0)
                .method_22913(1f, 0f);

        bufferBuilder.method_22918(matrix, x, y, 0)
                .method_22913(0f, 0f);

        class_286.method_43433(bufferBuilder.method_60800());

        // This restores the usual state, so HUD elements drawn later are not blended or drawn
        // through the world.
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();

        // Colours are ARGB. The bar is 18 units tall at alpha 0x55, the 1-unit edges are white at
        // alpha 0x80, and the handle is an opaque 12x12 square.
        if (BrowserManager.isEditMode()) {
            // Title bar, border and resize handle in the bottom-right corner
            context.method_25294(x, y, x + w, y + 18, 0x55000000);
            context.method_25294(x, y, x + w, y + 1, 0x80FFFFFF);
            context.method_25294(x, y + h - 1, x + w, y + h, 0x80FFFFFF);
            context.method_25294(x, y, x + 1, y + h, 0x80FFFFFF);
            context.method_25294(x + w - 1, y, x + w, y + h, 0x80FFFFFF);
            context.method_25294(x + w - 12, y + h - 12, x + w, y + h, 0xFFFFFFFF);
        }
    }

    public static void register() {
        // Each call adds another listener, so calling this twice would draw the page twice per
        // frame.
        HudRenderCallback.EVENT.register(new BrowserOverlayRenderer());
    }
}
