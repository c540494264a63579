// Stand-in for the game's TextRenderer: passed through only.
package net.minecraft;

public class class_327 {
}
