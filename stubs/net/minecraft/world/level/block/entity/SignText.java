// Stand-in for Minecraft 1.20.1's SignText: four immutable lines.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] lines;

    public SignText() { this(new Component[] { Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_("") }); }

    private SignText(Component[] lines) { this.lines = lines; }

    public SignText m_276913_(int line, Component text) {
        Component[] copy = lines.clone();
        copy[line] = text;
        return new SignText(copy);
    }

    /**
     * The filtered flag is ignored; Minecraft returns the filtered line when it is set.
     */
    public Component m_276945_(int line, boolean filtered) { return lines[line]; }
}
