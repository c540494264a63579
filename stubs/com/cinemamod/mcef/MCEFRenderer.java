// Stand-in for MCEF's renderer: draws nothing; hands out a texture id above 0 once initialized.
package com.cinemamod.mcef;

public class MCEFRenderer {
    private static int lastTextureId;
    private int textureId;

    public void initialize() {
        textureId = ++lastTextureId;
    }

    public int getTextureID() {
        return textureId;
    }
}
