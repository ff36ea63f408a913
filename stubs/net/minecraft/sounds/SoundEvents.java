// Stand-in for Minecraft 1.20.1's SoundEvents: the vanilla sounds the mod plays, put in the sound registry.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each sound is registered straight into Forge's sound registry at class load, whereas Minecraft
 * puts vanilla sounds in its built-in registry.
 */
public class SoundEvents {
    public static final SoundEvent AMBIENT_CAVE = register("ambient.cave");
    public static final SoundEvent MUSIC_GAME = register("music.game");
    public static final SoundEvent f_12626_ = register("block.wooden_door.close");
    public static final SoundEvent f_12627_ = register("block.wooden_door.open");
    public static final SoundEvent f_144098_ = register("block.wood.break");
    public static final SoundEvent f_12635_ = register("block.wood.place");
    public static final SoundEvent f_215750_ = register("entity.enderman.teleport");
    public static final SoundEvent f_12227_ = register("entity.elder_guardian.curse");
    public static final SoundEvent f_11738_ = register("block.beacon.deactivate");
    public static final SoundEvent f_215745_ = register("block.stone.step");

    private static SoundEvent register(String path) {
        SoundEvent event = SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
        ForgeRegistries.SOUND_EVENTS.register(event.m_11660_(), event);
        return event;
    }
}
