/*
 * Lists each history entry as a centred 200-wide button that loads that address, followed by a
 * back button. Choosing an entry leaves this screen open. The title and back label are literal
 * strings, not translation keys. This screen does not override the pause setting, so it keeps the
 * default rather than returning false like the other menus.
 */
package com.example.webwindowmod.client;

import com.example.webwindowmod.browser.BrowserManager;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class HistoryScreen extends class_437 {

    public HistoryScreen() {
        super(class_2561.method_43470("Historia przeglądania"));
    }

    @Override
    protected void method_25426() {
        int y = 20;

        List<String> history = BrowserManager.getHistory();

        // Entries appear in the order getHistory returns them, 25 units apart starting at y = 20.
        for (String url : history) {
            method_37063(
                    class_4185.method_46430(
                                    class_2561.method_43470(url),
                                    b -> BrowserManager.setURL(url)
                            )
                            .method_46434(field_22789 / 2 - 100, y, 200, 20)
                            .method_46431()
            );

            y += 25;
        }

        // The back button uses the screen's own close method instead of setting the screen to null
        // directly.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43470("Powrót"),
                                b -> method_25419()
                        )
                        .method_46434(field_22789 / 2 - 100, field_22790 - 40, 200, 20)
                        .method_46431()
        );
    }
}
