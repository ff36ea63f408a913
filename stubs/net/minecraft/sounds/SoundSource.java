// Stand-in for Minecraft 1.20.1's SoundSource: the volume categories.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, BLOCKS, HOSTILE, NEUTRAL, AMBIENT
}
