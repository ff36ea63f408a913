// Stand-in for Minecraft 1.20.1's LivingEntity: health, attributes, effects, held item, body and head rotation.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Damage skips armor, invulnerability ticks and Forge's attack and hurt events, and only the
 * damage and death events are posted.
 */
public class LivingEntity extends Entity {
    private final Map<net.minecraft.world.entity.ai.attributes.Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private boolean dead;
    private ItemStack mainHandItem = ItemStack.f_41583_;
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    public int f_20919_;
    public boolean f_20911_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        this.attributes = supplier.createInstances();
        this.health = m_21233_();
    }

    public AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) { return attributes.get(attribute); }

    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** Forge's LivingDamageEvent may cancel the damage; a killing hit posts LivingDeathEvent. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || dead || MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source, amount))) return false;
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    /** Death: Forge's LivingDeathEvent may cancel it. */
    public void m_6667_(DamageSource source) {
        if (!dead && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) dead = true;
    }

    /**
     * Replaces any current effect outright, whereas Minecraft merges the new instance into the
     * existing one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_21205_() { return mainHandItem; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHandItem = stack;
    }

    public void m_6674_(InteractionHand hand) { f_20911_ = true; }

    @Override
    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }

    /** Walks the line between the two eyes in quarter-block steps; any solid block blocks the sight. */
    public boolean m_142582_(Entity other) {
        Vec3 from = m_146892_(), to = other.m_146892_();
        int steps = (int) (from.m_82554_(to) * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            BlockState state = m_9236_().m_8055_(net.minecraft.core.BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_));
            if (state.m_280296_()) return false;
        }
        return true;
    }

    protected float m_6121_() { return 1.0F; }

    /**
     * Jump strength is fixed at 0.42, with no block, jump-boost or sprint adjustment.
     */
    protected void m_6135_() { m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (health <= 0 && ++f_20919_ >= 20) m_146870_();
        m_8107_();
    }

    public void m_8107_() {
    }

    public static class WalkAnimationState {
        public float m_267756_() { return 0; }
        public float m_267731_() { return 0; }
    }
}
