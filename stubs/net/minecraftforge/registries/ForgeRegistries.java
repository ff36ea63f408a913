// Stand-in for Forge 47's ForgeRegistries: the two registries the mod fills and reads.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create();

    private static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return new IForgeRegistry<>() {
            // Registering works at any time here, whereas Forge's registries refuse new entries
            // once frozen.
            public void register(ResourceLocation key, V value) { entries.put(key, value); }
            public V getValue(ResourceLocation key) { return entries.get(key); }
            public Set<ResourceLocation> getKeys() { return entries.keySet(); }
        };
    }
}
