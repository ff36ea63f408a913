// Stand-in for Minecraft 1.20.1's InputConstants: the input types.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
