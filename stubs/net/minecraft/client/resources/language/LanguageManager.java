// Stand-in for Minecraft 1.20.1's LanguageManager.
package net.minecraft.client.resources.language;

public class LanguageManager {
}
