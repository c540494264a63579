/*
 * Main menu holding toggles for the browser, interaction, edit mode and fullscreen, plus entries
 * for tools, layout reset and close. Each toggle label reads BrowserManager's state when the
 * screen is built. So the browser and fullscreen toggles open a new WebMenuScreen to show the
 * change. The interaction and edit toggles close to the game instead. Buttons are 200 wide and
 * spaced 30 units apart, from 80 above the centre to 100 below.
 */
package com.example.webwindowmod.client;

import com.example.webwindowmod.browser.BrowserManager;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class WebMenuScreen extends class_437 {

    public WebMenuScreen() {
        super(class_2561.method_43471("webwindowmod.title"));
    }

    @Override
    protected void method_25426() {
        // cx and cy are the screen's centre in GUI units; every button is 100 to the left of cx so
        // the column is centred.
        int cx = field_22789 / 2;
        int cy = field_22790 / 2;
        class_310 client = class_310.method_1551();

        // The label reads browser, then ": ", then on or off.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.browser")
                                        .method_27693(": ")
                                        .method_10852(class_2561.method_43471(BrowserManager.isEnabled() ? "webwindowmod.on" : "webwindowmod.off")),
                                b -> {
                                    // The state is read and written in two separate calls. The new
                                    // screen then rebuilds every label from the updated state.
                                    BrowserManager.setEnabled(!BrowserManager.isEnabled());
                                    client.method_1507(new WebMenuScreen());
                                }
                        )
                        .method_46434(cx - 100, cy - 80, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.interaction")
                                        .method_27693(": ")
                                        .method_10852(class_2561.method_43471(BrowserManager.isInteracting() ? "webwindowmod.on" : "webwindowmod.off")),
                                b -> {
                                    // After closing, ClientTickHandler reads shouldBlockGameInput
                                    // on its next tick and unlocks or locks the cursor to match.
                                    BrowserManager.toggleInteract();
                                    client.method_1507(null);
                                }
                        )
                        .method_46434(cx - 100, cy - 50, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.edit")
                                        .method_27693(": ")
                                        .method_10852(class_2561.method_43471(BrowserManager.isEditMode() ? "webwindowmod.on" : "webwindowmod.off")),
                                b -> {
                                    // Closing the menu leaves the overlay visible, so the edit
                                    // frame drawn by BrowserOverlayRenderer can be seen.
                                    BrowserManager.toggleEditMode();
                                    client.method_1507(null);
                                }
                        )
                        .method_46434(cx - 100, cy - 20, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.fullscreen")
                                        .method_27693(": ")
                                        .method_10852(class_2561.method_43471(BrowserManager.isFullscreen() ? "webwindowmod.on" : "webwindowmod.off")),
                                b -> {
                                    // BrowserOverlayRenderer reads isFullscreen every frame, so
                                    // the next frame already uses the full GUI size.
                                    BrowserManager.toggleFullscreen();
                                    client.method_1507(new WebMenuScreen());
                                }
                        )
                        .method_46434(cx - 100, cy + 10, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.tools"),
                                b -> client.method_1507(new ToolsScreen())
                        )
                        .method_46434(cx - 100, cy + 40, 200, 20)
                        .method_46431()
        );

        // These are the same scaled GUI width and height that BrowserOverlayRenderer reads as guiW
        // and guiH. The menu stays open after a reset.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.reset"),
                                b -> BrowserManager.resetToDefault(
                                        client.method_22683().method_4486(),
                                        client.method_22683().method_4502()
                                )
                        )
                        .method_46434(cx - 100, cy + 70, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.close"),
                                b -> client.method_1507(null)
                        )
                        .method_46434(cx - 100, cy + 100, 200, 20)
                        .method_46431()
        );
    }

    /**
     * Returning false keeps the game running behind this screen instead of pausing it.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
