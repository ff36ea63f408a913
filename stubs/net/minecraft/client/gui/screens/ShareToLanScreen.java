// Stand-in for Minecraft 1.20.1's ShareToLanScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ShareToLanScreen extends Screen {
    /**
     * Public here, unlike the game's private field.
     */
    public final Screen lastScreen;

    public ShareToLanScreen(Screen lastScreen) {
        super(Component.m_237115_("menu.shareToLan"));
        this.lastScreen = lastScreen;
    }
}
