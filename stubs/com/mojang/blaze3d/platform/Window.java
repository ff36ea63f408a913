// Stand-in for Minecraft 1.20.1's Window: an 854x480 window at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85441_() { return 854; }
    public int m_85442_() { return 480; }
    public int m_85445_() { return m_85441_() / 2; }
    public int m_85446_() { return m_85442_() / 2; }
}
