// Stand-in for the game's MutableText: text that can be appended to.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder text;

    class_5250(String text) {
        this.text = new StringBuilder(text);
    }

    public class_5250 method_27693(String string) {
        text.append(string);
        return this;
    }

    public class_5250 method_10852(class_2561 other) {
        text.append(other.getString());
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
