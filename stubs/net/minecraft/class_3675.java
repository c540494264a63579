// Stand-in for the game's InputUtil: only the key type used by key bindings.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
