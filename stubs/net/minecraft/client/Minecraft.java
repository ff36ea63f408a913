// Stand-in for Minecraft 1.20.1's client: its screen, options, sounds, level, player and queued tasks, plus the host's join, tick and chat.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;

public class Minecraft implements Executor {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final MusicManager musicManager = new MusicManager();
    private final SoundManager soundManager = new SoundManager();
    private final LanguageManager languageManager = new LanguageManager();
    private final ToastComponent toasts = new ToastComponent(this);
    private MinecraftServer server;
    private ServerPlayer serverPlayer;
    /** The saved worlds the world list shows. */
    public final List<String> worlds = new ArrayList<>(List.of("New World"));
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }
    public MusicManager m_91397_() { return musicManager; }
    public SoundManager m_91106_() { return soundManager; }
    public LanguageManager m_91102_() { return languageManager; }
    public ToastComponent m_91300_() { return toasts; }
    public MinecraftServer m_91092_() { return server; }
    public boolean m_91090_() { return server != null; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** Leaves the world, then shows the given screen. */
    public void m_91320_(Screen next) {
        f_91073_ = null;
        f_91074_ = null;
        server = null;
        m_91152_(next);
    }

    /** Starts the integrated server's overworld with one player, seen by the client as its LocalPlayer. */
    public ServerPlayer joinWorld(MinecraftServer server, String playerName) {
        this.server = server;
        GameProfile profile = new GameProfile(java.util.UUID.nameUUIDFromBytes(playerName.getBytes()), playerName);
        serverPlayer = new ServerPlayer(server, server.m_129783_(), profile);
        f_91073_ = new ClientLevel(server.m_129783_());
        f_91074_ = new LocalPlayer(f_91073_, profile);
        f_91073_.player = f_91074_;
        server.m_6846_().login(serverPlayer);
        m_91152_(null);
        syncPlayer();
        return serverPlayer;
    }

    /** The server's view of the player reaches the client's copy, as the network would carry it. */
    private void syncPlayer() {
        if (f_91074_ == null) return;
        f_91074_.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
        f_91074_.setGameMode(serverPlayer.gameMode());
    }

    /** Queued work runs on the client thread at the start of the next tick. */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    /** One client tick: queued tasks, START, the player's movement input, END. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        syncPlayer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) {
            f_91074_.f_108618_ = new net.minecraft.client.player.Input();
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(f_91074_.f_108618_));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Chat typed on the client: ClientChatEvent, then unless cancelled the server's ServerChatEvent and broadcast. */
    public void chat(String typed) {
        ClientChatEvent event = new ClientChatEvent(typed);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (MinecraftForge.EVENT_BUS.post(new ServerChatEvent(serverPlayer, event.getMessage()))) return;
        server.m_6846_().m_240416_(Component.m_237113_("<" + serverPlayer.m_6302_() + "> " + event.getMessage()), false);
    }
}
