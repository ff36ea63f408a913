// Stand-in for Minecraft 1.20.1's WeighedSoundEvents: the sounds that one sound id may play.
package net.minecraft.client.sounds;

public class WeighedSoundEvents {
}
