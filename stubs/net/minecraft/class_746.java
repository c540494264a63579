// Stand-in for the game's ClientPlayerEntity: only its movement input.
package net.minecraft;

public class class_746 {
    public class_744 field_3913 = new class_744();
}
