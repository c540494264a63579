// Stand-in for the game's KeyBinding: counts the presses of its key until they are polled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** The registered bindings, which the stand-in keyboard presses. */
    public static final List<class_304> ALL = new ArrayList<>();

    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public static void pressed(int keyCode) {
        for (class_304 binding : ALL) {
            if (binding.code == keyCode) binding.timesPressed++;
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == code;
    }
}
