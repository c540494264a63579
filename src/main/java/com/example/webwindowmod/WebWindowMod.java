/*
 * Client entry point: it logs a startup line and loads the saved window settings, then registers
 * the key bindings, the per-tick handler and the overlay renderer, in that order.
 */
package com.example.webwindowmod;

import com.example.webwindowmod.browser.BrowserManager;
import com.example.webwindowmod.client.BrowserOverlayRenderer;
import com.example.webwindowmod.client.ClientTickHandler;
import com.example.webwindowmod.client.KeybindHandler;

import net.fabricmc.api.ClientModInitializer;

public class WebWindowMod implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		System.out.println("[WebWindowMod] Uruchamianie...");

		BrowserManager.loadConfig();
		KeybindHandler.register();
		ClientTickHandler.register();
		BrowserOverlayRenderer.register();
	}
}
