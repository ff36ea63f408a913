// Stand-in for Minecraft 1.20.1's ResourceKey: a typed key that wraps an id.
package net.minecraft.resources;

public class ResourceKey<T> {
    public ResourceKey(ResourceLocation location) {
    }
}
