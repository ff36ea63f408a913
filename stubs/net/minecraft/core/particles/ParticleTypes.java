// Stand-in for Minecraft 1.20.1's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

/**
 * Only six particle types exist here, none registered, unlike the game's full registered set.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123747_ = new SimpleParticleType("flash");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("elder_guardian");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("large_smoke");
}
