// Stand-in for Minecraft 1.20.1's DefaultVertexFormat: position and texture.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85817_ = new VertexFormat();
}
