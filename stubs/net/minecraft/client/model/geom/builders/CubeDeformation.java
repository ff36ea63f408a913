// Stand-in for Minecraft 1.20.1's CubeDeformation: only NONE, boxes at their given size.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation();

    private CubeDeformation() {
    }
}
