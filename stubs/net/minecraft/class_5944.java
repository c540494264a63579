// Stand-in for the game's ShaderProgram: passed through only.
package net.minecraft;

public class class_5944 {
}
