/*
 * Shows a column of browser tools: back, forward, reload, URL editing, a mute toggle, adding a
 * bookmark, the bookmark list, history, and close. Buttons are 200 wide and spaced 30 units apart,
 * from 110 above the centre to 130 below. Navigation and bookmark buttons call BrowserManager and
 * leave this screen open. Other buttons replace it with another screen or close it. The mute
 * button reopens a fresh copy so its label shows the new state.
 */
package com.example.webwindowmod.client;

import com.example.webwindowmod.browser.BrowserManager;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ToolsScreen extends class_437 {

    public ToolsScreen() {
        super(class_2561.method_43471("webwindowmod.webwindowmod"));
    }

    @Override
    protected void method_25426() {
        // With a height of 480, cy is 240, so the first button's top is at 130 and the last one's
        // is at 370.
        int cx = field_22789 / 2;
        int cy = field_22790 / 2;
        class_310 client = class_310.method_1551();

        // Back, forward and reload act on the browser immediately and do not change screens.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.back"),
                                b -> BrowserManager.goBack()
                        )
                        .method_46434(cx - 100, cy - 110, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.forward"),
                                b -> BrowserManager.goForward()
                        )
                        .method_46434(cx - 100, cy - 80, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.reload"),
                                b -> BrowserManager.reload()
                        )
                        .method_46434(cx - 100, cy - 50, 200, 20)
                        .method_46431()
        );

        // UrlEditScreen's save and cancel buttons both close to the game, not back to this screen.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.url"),
                                b -> client.method_1507(new UrlEditScreen())
                        )
                        .method_46434(cx - 100, cy - 20, 200, 20)
                        .method_46431()
        );

        // The label is sound, then ": ", then off when muted or on otherwise. It is read only when
        // the screen is built, which is why the click opens a new ToolsScreen after toggling.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.sound")
                                        .method_27693(": ")
                                        .method_10852(class_2561.method_43471(BrowserManager.isMuted() ? "webwindowmod.off" : "webwindowmod.on")),
                                b -> {
                                    BrowserManager.toggleMute();
                                    client.method_1507(new ToolsScreen());
                                }
                        )
                        .method_46434(cx - 100, cy + 10, 200, 20)
                        .method_46431()
        );

        // This call takes no argument, so the saved address comes from BrowserManager's own state.
        // The screen stays open.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.add_bookmark"),
                                b -> BrowserManager.addBookmark()
                        )
                        .method_46434(cx - 100, cy + 40, 200, 20)
                        .method_46431()
        );

        // Picking a bookmark there loads it and closes to the game.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.bookmarks"),
                                b -> client.method_1507(new BookmarksScreen())
                        )
                        .method_46434(cx - 100, cy + 70, 200, 20)
                        .method_46431()
        );

        // Picking an entry there keeps the history screen open; its back button closes it.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.history"),
                                b -> client.method_1507(new HistoryScreen())
                        )
                        .method_46434(cx - 100, cy + 100, 200, 20)
                        .method_46431()
        );

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.close"),
                                b -> client.method_1507(null)
                        )
                        .method_46434(cx - 100, cy + 130, 200, 20)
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
