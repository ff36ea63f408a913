// Stand-in for Minecraft 1.20.1's Mth: the few math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static float m_14189_(float delta, float start, float end) {
        float diff = end - start;
        diff = ((diff % 360 + 540) % 360) - 180;
        return start + delta * diff;
    }

    public static float m_14116_(float value) { return (float) Math.sqrt(value); }
}
