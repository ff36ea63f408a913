// Stand-in for Minecraft 1.20.1's MouseHandler: the cursor in window pixels.
package net.minecraft.client;

public class MouseHandler {
    public double f_91507_, f_91508_;
    public boolean grabbed;

    public double m_91589_() { return f_91507_; }
    public double m_91594_() { return f_91508_; }
    public void m_91601_() { grabbed = true; }
}
