// Stand-in for Minecraft 1.20.1's Toast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.gui.GuiGraphics;

public interface Toast {
    Visibility m_7172_(GuiGraphics graphics, ToastComponent toastComponent, long timeSinceLastVisible);

    /**
     * Visibility here carries no sound, unlike the game's, which plays a toast sound on each
     * change.
     */
    enum Visibility { SHOW, HIDE }
}
