// Stand-in for Minecraft 1.20.1's MobEffects: blindness, the one effect the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect();
}
