// Stand-in for Minecraft 1.20.1's ToastComponent: the toasts waiting to be shown.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ToastComponent {
    private final Minecraft minecraft;
    public final List<Toast> toasts = new ArrayList<>();

    public ToastComponent(Minecraft minecraft) { this.minecraft = minecraft; }

    public Minecraft m_94929_() { return minecraft; }

    public void m_94922_(Toast toast) { toasts.add(toast); }
}
