package net.brinevio.system_corrupt;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod once through the stand-in host, then gives each test a fresh integrated server whose
 * overworld holds one player at (0.5, 64, 0.5), facing +Z, on day 0.
 */
public abstract class HostTest {
    protected static Minecraft mc;
    protected MinecraftServer server;
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        if (mc == null) {
            mc = new Minecraft();
            ModLoader.load(mc);
        }
    }

    @BeforeEach
    void joinWorld() {
        server = new MinecraftServer();
        level = server.m_129783_();
        level.f_46441_ = rolls(-1);
        player = mc.joinWorld(server, "Player");
        player.m_7678_(0.5, 64, 0.5, 0, 0);
    }

    /** Server tick, then client tick, n times. */
    protected void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            mc.tick();
        }
    }

    /** A random source whose nextInt(bound) gives 0 for the one bound named (a hit), bound - 1 otherwise. */
    protected static RandomSource rolls(int hitBound) { return picks(hitBound, 0); }

    /** A random source whose nextInt(bound) gives the value paired with that bound, bound - 1 for others. */
    static RandomSource picks(int... boundsAndValues) {
        return new RandomSource() {
            public int m_188503_(int bound) {
                for (int i = 0; i < boundsAndValues.length; i += 2) if (boundsAndValues[i] == bound) return boundsAndValues[i + 1];
                return bound - 1;
            }
            public float m_188501_() { return 0.5F; }
            public double m_188500_() { return 0.0; }
        };
    }

    protected static Object getStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void setStatic(Class<?> owner, String name, Object value) { set(null, owner, name, value); }

    static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
