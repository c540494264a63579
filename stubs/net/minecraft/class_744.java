// Stand-in for the game's player Input: movement forward and sideways, jumping, sneaking.
package net.minecraft;

public class class_744 {
    public float field_3905;
    public float field_3907;
    public boolean field_3904;
    public boolean field_3903;
}
