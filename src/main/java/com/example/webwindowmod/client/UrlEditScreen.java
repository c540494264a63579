package com.example.webwindowmod.client;

import com.example.webwindowmod.browser.BrowserManager;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class UrlEditScreen extends class_437 {

    /**
     * Created in init, so the char and key handlers below assume init has already run.
     */
    private class_342 input;

    public UrlEditScreen() {
        super(class_2561.method_43471("webwindowmod.url"));
    }

    @Override
    protected void method_25426() {
        int cx = field_22789 / 2;
        int cy = field_22790 / 2;

        input = new class_342(field_22793, cx - 120, cy - 10, 240, 20, class_2561.method_43470(""));
        // Lifts the field's default 32-character limit, which would cut long addresses.
        input.method_1880(Integer.MAX_VALUE);
        // The text is set after the limit is raised, because setting text longer than the current
        // limit cuts it to that limit.
        input.method_1852(BrowserManager.getCurrentURL());
        input.method_25365(true);

        method_37063(input);
        // Focusing the field makes typing go into it straight away without a click.
        method_48265(input);

        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.save"),
                                b -> {
                                    String url = input.method_1882().trim();

                                    // A blank entry falls through to closing, so the current page
                                    // is left unchanged.
                                    if (!url.isBlank()) {
                                        // Addresses without a scheme default to HTTPS
                                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                            url = "https://" + url;
                                        }

                                        BrowserManager.setURL(url);
                                    }

                                    class_310.method_1551().method_1507(null);
                                }
                        )
                        .method_46434(cx - 120, cy + 20, 115, 20)
                        .method_46431()
        );

        // Cancel discards the edit and closes to the game, not to the screen that opened this one.
        method_37063(
                class_4185.method_46430(
                                class_2561.method_43471("webwindowmod.cancel"),
                                b -> class_310.method_1551().method_1507(null)
                        )
                        .method_46434(cx + 5, cy + 20, 115, 20)
                        .method_46431()
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Super draws the background and the widgets, then the label goes 30 units above centre.
        super.method_25394(context, mouseX, mouseY, delta);

        // The label is centred on the screen's middle column, 30 units above the vertical centre,
        // just above the field at centre − 10.
        context.method_27534(
                field_22793,
                class_2561.method_43471("webwindowmod.edit_url"),
                field_22789 / 2,
                field_22790 / 2 - 30,
                0xFFFFFF
        );
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // If the field declines a character, the screen's default handling gets a chance at it.
        return input.method_25400(chr, modifiers) || super.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys the field does not use, such as Escape, fall through to the screen's default
        // handling, which can close it.
        return input.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Returning false keeps the game running behind this screen instead of pausing it.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
