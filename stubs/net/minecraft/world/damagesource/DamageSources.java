// Stand-in for Minecraft 1.20.1's DamageSources: makers of damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(mob); }

    public DamageSource m_269075_(Player player) { return new DamageSource(player); }
}
