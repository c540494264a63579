package com.example.webwindowmod.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeybindHandler {

    /**
     * Assigned only by register; ClientTickHandler drains its presses each tick.
     */
    public static class_304 OPEN_MENU;
    public static class_304 TOGGLE_INTERACT;
    public static class_304 TOGGLE_EDIT;
    public static class_304 TOGGLE_MUTE;

    public static void register() {
        // The name and category strings are translation keys. The third argument is the default
        // GLFW key code, which players can rebind in the controls screen.
        OPEN_MENU = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.webwindowmod.menu",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_M,
                        "webwindowmod.category"
                )
        );

        TOGGLE_INTERACT = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.webwindowmod.interact",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_I,
                        "webwindowmod.category"
                )
        );

        TOGGLE_EDIT = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.webwindowmod.edit",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_E,
                        "webwindowmod.category"
                )
        );

        TOGGLE_MUTE = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.webwindowmod.mute",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_O,
                        "webwindowmod.category"
                )
        );
    }
}
