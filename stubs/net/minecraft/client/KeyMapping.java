// Stand-in for Minecraft 1.20.1's KeyMapping (with Forge's conflict context): a named key and whether it is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private boolean isDown;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public String m_90860_() { return name; }
    public int keyCode() { return keyCode; }

    public boolean m_90857_() { return isDown; }
    public void m_7249_(boolean down) { isDown = down; }
}
