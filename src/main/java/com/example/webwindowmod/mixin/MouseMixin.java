package com.example.webwindowmod.mixin;

import com.example.webwindowmod.browser.BrowserInputManager;
import com.example.webwindowmod.client.MouseScrollState;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the game's raw mouse input to BrowserInputManager while no screen is open, and cancels the
 * game's handling of what it consumed.
 */
@Mixin(class_312.class)
public class MouseMixin {
    /**
     * The latest cursor position, kept here because the game does not record a move that was
     * consumed, as every move is in edit mode.
     */
    private static double webwindowmod$lastX;
    private static double webwindowmod$lastY;

    @Inject(method = "method_1600(JDD)V", at = @At("HEAD"), cancellable = true)
    private void webwindowmod$onCursorPos(long window, double x, double y, CallbackInfo ci) {
        webwindowmod$lastX = x;
        webwindowmod$lastY = y;
        if (class_310.method_1551().field_1755 == null && BrowserInputManager.handleMouseMove(x, y)) ci.cancel();
    }

    @Inject(method = "method_1601(JIII)V", at = @At("HEAD"), cancellable = true)
    private void webwindowmod$onMouseButton(long window, int button, int action, int mods, CallbackInfo ci) {
        if (class_310.method_1551().field_1755 == null
                && BrowserInputManager.handleMouseButton(button, action, webwindowmod$lastX, webwindowmod$lastY)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_1598(JDD)V", at = @At("HEAD"), cancellable = true)
    private void webwindowmod$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (class_310.method_1551().field_1755 != null) return;
        MouseScrollState.add(horizontal, vertical);
        if (BrowserInputManager.handleScroll(MouseScrollState.consumeVertical())) ci.cancel();
    }
}
