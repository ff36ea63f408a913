// Stand-in for Minecraft 1.20.1's MusicManager: the vanilla track now playing, if any.
package net.minecraft.client.sounds;

public class MusicManager {
    public boolean playing = true;

    public void m_120186_() { playing = false; }
}
