/*
 * Builds a menu with one full-width button for each stored bookmark, plus a close button near the
 * bottom. A bookmark button loads its address through BrowserManager and closes the screen, so the
 * page shows in the overlay at once. The list is not scrolled, so entries simply stack downward.
 */
package com.example.webwindowmod.client;

import com.example.webwindowmod.browser.BrowserManager;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class BookmarksScreen extends class_437 {

    public BookmarksScreen() {
        super(class_2561.method_43471("webwindowmod.bookmarks"));
    }

    @Override
    protected void method_25426() {
        class_310 client = class_310.method_1551();
        // The list is read each time init runs, so it reflects the bookmarks at the moment the
        // screen is built or rebuilt.
        List<String> bookmarks = BrowserManager.getBookmarks();

        int y = 20;
        for (String url : bookmarks) {
            method_37063(
                    class_4185.method_46430(
                                    class_2561.method_43470(url),
                                    button -> {
                                        BrowserManager.setURL(url);
                                        client.method_1507(null);
                                    }
                            )
                            .method_46434(20, y, field_22789 - 40, 20)
                            .method_46431()
            );

            // Each row takes 25 units: a 20-unit button and a 5-unit gap. The third bookmark
            // therefore starts at y = 70.
            y += 25;
        }

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.close"),
                                button -> client.method_1507(null)
                        )
                        .method_46434(field_22789 / 2 - 100, field_22790 - 40, 200, 20)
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
