// Stand-in for Minecraft 1.20.1's InventoryScreen (only the mixin's target class).
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen {
}
