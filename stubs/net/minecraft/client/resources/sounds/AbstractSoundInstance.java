// Stand-in for Minecraft 1.20.1's AbstractSoundInstance: a sound's id, source, volume, pitch, looping and resolved sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation f_119570_;
    protected SoundSource f_119571_;
    protected float f_119573_, f_119574_;
    protected boolean f_119578_;
    /** The volume of the sound picked on resolving, 1 as sounds.json gives by default; null until resolved. */
    private Float soundVolume;

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
        this.f_119570_ = location;
        this.f_119571_ = source;
    }

    @Override
    public ResourceLocation m_7904_() { return f_119570_; }
    @Override
    public SoundSource m_8070_() { return f_119571_; }
    @Override
    public WeighedSoundEvents m_6775_(SoundManager manager) {
        soundVolume = 1.0F;
        return new WeighedSoundEvents();
    }

    /** As in the game, the volume needs the resolved sound: read before m_6775_ it throws. */
    @Override
    public float m_7769_() { return f_119573_ * soundVolume; }
    @Override
    public float m_7783_() { return f_119574_; }
    public boolean m_7775_() { return f_119578_; }
}
