// Stand-in for Minecraft 1.20.1's Attribute: a named attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    final double defaultValue;

    Attribute(String name, double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
