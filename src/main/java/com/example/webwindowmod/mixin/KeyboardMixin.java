package com.example.webwindowmod.mixin;

import com.example.webwindowmod.browser.BrowserInputManager;
import com.example.webwindowmod.client.KeybindHandler;

import net.minecraft.class_309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the game's keys and typed chars to BrowserInputManager while no screen is open, and cancels
 * the game's handling of what it consumed.
 */
@Mixin(class_309.class)
public class KeyboardMixin {
    @Inject(method = "method_1466(JIIII)V", at = @At("HEAD"), cancellable = true)
    private void webwindowmod$onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        // The interaction key still reaches the game, so the player can leave interaction with it.
        if (class_310.method_1551().field_1755 != null || KeybindHandler.TOGGLE_INTERACT.method_1417(key, scancode)) return;
        if (BrowserInputManager.handleKey(key, scancode, action, modifiers)) ci.cancel();
    }

    @Inject(method = "method_1457(JII)V", at = @At("HEAD"), cancellable = true)
    private void webwindowmod$onChar(long window, int codePoint, int modifiers, CallbackInfo ci) {
        if (class_310.method_1551().field_1755 == null && BrowserInputManager.handleChar(codePoint)) ci.cancel();
    }
}
