/*
 * At the end of every client tick, turns presses of the four mod keys into actions. It then asks
 * BrowserManager whether game input should be blocked. lastBlocked keeps the previous tick's
 * answer, so the cursor is only unlocked or relocked when that answer changes. While input is
 * blocked, the player's movement input is cleared on every tick.
 */
package com.example.webwindowmod.client;

import com.example.webwindowmod.browser.BrowserManager;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ClientTickHandler {

    private static boolean lastBlocked = false;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each method_1436 call consumes one queued press, so the loop handles every press
            // since the last tick. Two presses open the menu twice, and the second screen replaces
            // the first.
            while (KeybindHandler.OPEN_MENU.method_1436()) {
                client.method_1507(new WebMenuScreen());
            }

            while (KeybindHandler.TOGGLE_INTERACT.method_1436()) {
                BrowserManager.toggleInteract();
            }

            while (KeybindHandler.TOGGLE_EDIT.method_1436()) {
                BrowserManager.toggleEditMode();
            }

            while (KeybindHandler.TOGGLE_MUTE.method_1436()) {
                BrowserManager.toggleMute();
            }

            boolean blocked = BrowserManager.shouldBlockGameInput();

            // Acting only on a change leaves other code free to lock or unlock the cursor while
            // the blocked state stays the same.
            if (blocked != lastBlocked) {
                if (blocked) {
                    client.field_1729.method_1610();
                } else {
                    client.field_1729.method_1612();
                }

                lastBlocked = blocked;
            }

            // Keep the player still while the browser takes the input
            if (blocked && client.field_1724 != null) {
                // The forward and sideways amounts go to 0 and the two flags go to false. This is
                // repeated on every tick that stays blocked.
                client.field_1724.field_3913.field_3905 = 0;
                client.field_1724.field_3913.field_3907 = 0;
                client.field_1724.field_3913.field_3904 = false;
                client.field_1724.field_3913.field_3903 = false;
            }
        });
    }
}
