// Stand-in for the game's RenderTickCounter: passed through only.
package net.minecraft;

public interface class_9779 {
}
