package net.brinevio.system_corrupt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraftforge.fml.ModLoader;

class LoadingTest extends HostTest {
    @Test
    void loadsRenderers() {
        assertEquals(7, ModLoader.renderers.size());
    }
}
