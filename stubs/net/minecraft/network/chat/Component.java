// Stand-in for Minecraft 1.20.1's Component: literal text, or a translation key shown as is.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    public static Component m_237115_(String key) { return new Component(key); }

    public String getString() { return text; }
}
