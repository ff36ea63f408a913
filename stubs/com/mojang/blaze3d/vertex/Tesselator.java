// Stand-in for Minecraft 1.20.1's Tesselator: ending a buffer records how many vertices were drawn and with what shader colour; the builder keeps them until its next begin.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public final List<String> draws = new ArrayList<>();

    public static Tesselator m_85913_() { return INSTANCE; }

    public BufferBuilder m_85915_() { return builder; }

    public void m_85914_() {
        float[] color = RenderSystem.getShaderColor();
        draws.add(builder.vertices.size() + " vertices, texture " + RenderSystem.getShaderTexture(0) + ", alpha " + color[3]);
    }
}
