// Stand-in for Minecraft 1.20.1's Level: a block map (air by default), entities, time, sounds and a random source.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));

    public final boolean f_46443_;
    /** Not final here, so a test can hand the level a random source of its own. */
    public RandomSource f_46441_ = RandomSource.m_216327_();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final ResourceKey<Level> dimension;
    protected long dayTime, gameTime;
    public final List<String> sounds = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer m_7654_() { return null; }

    public long m_46468_() { return dayTime; }
    public long m_46467_() { return gameTime; }
    /**
     * Day comes from the day time alone in every dimension; Minecraft uses sky darkening and has
     * no day in the Nether.
     */
    public boolean m_46461_() { return dayTime % 24000 < 13000; }

    public abstract List<? extends Player> m_6907_();

    public abstract List<Entity> entities();

    /** The world floor: -64 in the overworld, 0 in the other dimensions. */
    public int m_141937_() { return dimension == f_46428_ ? -64 : 0; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** Nothing is placed below the world floor. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and only the floor is checked; Minecraft also rejects positions above
        // the build height.
        if (pos.m_123342_() < m_141937_()) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.m_60734_() instanceof StandingSignBlock) blockEntities.put(pos, new SignBlockEntity());
        else blockEntities.remove(pos);
        return true;
    }

    /**
     * The drop flag is ignored: nothing drops, unlike Minecraft.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** One above the highest non-air block of the column, or the bottom of the world in an empty one. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // Starts at -64 in every dimension, unlike m_141937_, and ignores the heightmap type.
        int top = -64;
        for (BlockPos pos : blocks.keySet()) {
            if (pos.m_123341_() == x && pos.m_123343_() == z) top = Math.max(top, pos.m_123342_() + 1);
        }
        return top;
    }

    public boolean m_45527_(BlockPos pos) {
        // Any stored block above blocks the sky here, glass and torches included; Minecraft
        // decides by sky light.
        for (BlockPos p : blocks.keySet()) {
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return false;
        }
        return true;
    }

    public LevelLightEngine m_5518_() { return new LevelLightEngine(blocks); }

    public boolean m_7967_(Entity entity) {
        entities().add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities()) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public Player m_45930_(Entity from, double maxDistance) {
        Player nearest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Player player : m_6907_()) {
            double d = player.m_20275_(from.m_20185_(), from.m_20186_(), from.m_20189_());
            if (d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.m_11660_().toString());
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
}
