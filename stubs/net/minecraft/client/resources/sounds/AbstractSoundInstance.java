// Stand-in for Minecraft 1.20.1's AbstractSoundInstance: a sound's id, source, volume, pitch and looping.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation f_119570_;
    protected SoundSource f_119571_;
    protected float f_119573_, f_119574_;
    protected boolean f_119578_;

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
        this.f_119570_ = location;
        this.f_119571_ = source;
    }

    @Override
    public ResourceLocation m_7904_() { return f_119570_; }
    @Override
    public SoundSource m_8070_() { return f_119571_; }
    @Override
    public float m_7769_() { return f_119573_; }
    @Override
    public float m_7783_() { return f_119574_; }
    public boolean m_7775_() { return f_119578_; }
}
