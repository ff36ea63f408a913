/*
 * Client-only hooks that give the game a horror feel by changing visuals, sounds, options,
 * movement and chat. Hooks on the mod bus register model layers, entity renderers and the zoom key
 * at startup. Hooks on the game bus then react to rendering, ticks, input, sound and chat.
 * clientTick is the hub: it enforces options, keeps the menu music going, advances tickCounter,
 * runs the brightness flicker, and sets isTrapped. onMovementInput and onChat both read isTrapped
 * and tickCounter. Chat triggers answer through triggerResponse, and "show yourself" can ask the
 * server for a spawn through SpawnProtocolPacket, limited by a five-minute cooldown.
 */
package net.brinevio.system_corrupt.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.LanguageSelectScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.brinevio.system_corrupt.SystemCorruptMusicController;
import net.brinevio.system_corrupt.client.model.ColossusModel;
import net.brinevio.system_corrupt.client.model.NullPointerModel;
import net.brinevio.system_corrupt.client.model.RusherModel;
import net.brinevio.system_corrupt.client.model.StalkerModel;
import net.brinevio.system_corrupt.client.model.TheLurker;
import net.brinevio.system_corrupt.client.model.V0idModelAlt;
import net.brinevio.system_corrupt.client.renderer.ColossusRenderer;
import net.brinevio.system_corrupt.client.renderer.LurkerRenderer;
import net.brinevio.system_corrupt.client.renderer.NullPointerRenderer;
import net.brinevio.system_corrupt.entity.ColossusEntity;
import net.brinevio.system_corrupt.entity.ModEntities;
import net.brinevio.system_corrupt.entity.ProtocolWatcherRenderer;
import net.brinevio.system_corrupt.entity.RusherEntityRenderer;
import net.brinevio.system_corrupt.entity.StalkerEntityRenderer;
import net.brinevio.system_corrupt.entity.V0idEntityRenderer;
import net.brinevio.system_corrupt.gui.SystemErrorToast;
import net.brinevio.system_corrupt.networking.ModMessages;
import net.brinevio.system_corrupt.networking.packet.SpawnProtocolPacket;
import net.brinevio.system_corrupt.sound.ModSounds;
import net.brinevio.system_corrupt.util.KeyBindings;
import net.brinevio.system_corrupt.util.SystemInfo;

import org.joml.Matrix4f;

/**
 * Holds the texture and layer constants shared by both nested subscriber classes; both are limited
 * to the client dist, so none of these handlers is registered on a dedicated server.
 */
public class ClientEvents {


    /**
     * Replacement skins used by onRenderLiving, one per supported entity type; a tagged entity of
     * any other type falls through and renders normally.
     */
    private static final ResourceLocation SCARY_COW = new ResourceLocation("system_corrupt", "textures/entity/scary_cow.png");

    private static final ResourceLocation SCARY_PIG = new ResourceLocation("system_corrupt", "textures/entity/scary_pig.png");

    private static final ResourceLocation SCARY_SHEEP = new ResourceLocation("system_corrupt", "textures/entity/scary_sheep.png");

    private static final ResourceLocation SCARY_CHICKEN = new ResourceLocation("system_corrupt", "textures/entity/scary_chicken.png");

    /**
     * Drawn stretched over the whole title screen after the vanilla title screen has rendered.
     */
    private static final ResourceLocation MENU_EYES = new ResourceLocation("system_corrupt", "textures/gui/menu_eyes.png");

    /**
     * Each layer key pairs a mod id with the "main" layer name; registerLayers binds each one to a
     * body-layer factory so renderers can look the model up by the same key.
     */
    public static final ModelLayerLocation V0ID_ALT_LAYER = new ModelLayerLocation(
            new ResourceLocation("system_corrupt", "v0id_alt"), "main");

    public static final ModelLayerLocation RUSHER_LAYER = new ModelLayerLocation(
            new ResourceLocation("system_corrupt", "rusher"), "main");
    public static final ModelLayerLocation STALKER_LAYER = new ModelLayerLocation(
            new ResourceLocation("system_corrupt", "stalker"), "main");
    public static final ModelLayerLocation LURKER_LAYER = new ModelLayerLocation(
            new ResourceLocation("system_corrupt", "lurker"), "main");

    /**
     * Mod-bus handlers that run once during client setup, before any world exists.
     */
    @Mod.EventBusSubscriber(modid = "system_corrupt", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(V0ID_ALT_LAYER, V0idModelAlt::createBodyLayer);
            event.registerLayerDefinition(RUSHER_LAYER, RusherModel::createBodyLayer);
            event.registerLayerDefinition(STALKER_LAYER, StalkerModel::createBodyLayer);
            event.registerLayerDefinition(LURKER_LAYER, TheLurker::createBodyLayer);
            // COLOSSUS_LAYER is declared in ForgeBusEvents rather than beside the other layer
            // keys, and NullPointerModel supplies its own key, yet all six are registered here
            // together.
            event.registerLayerDefinition(ForgeBusEvents.COLOSSUS_LAYER, ColossusModel::createBodyLayer);
            event.registerLayerDefinition(NullPointerModel.LAYER_LOCATION, NullPointerModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Each entity holder is resolved with get(), so the entity types must already be
            // registered when this event fires.
            event.registerEntityRenderer(ModEntities.PROTOCOL_ENTITY.get(), ProtocolWatcherRenderer::new);
            event.registerEntityRenderer(ModEntities.V0ID_ENTITY.get(), V0idEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.RUSHER_ENTITY.get(), RusherEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.STALKER_ENTITY.get(), StalkerEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.LURKER_ENTITY.get(), LurkerRenderer::new);
            event.registerEntityRenderer(ModEntities.COLOSSUS_ENTITY.get(), ColossusRenderer::new);
            event.registerEntityRenderer(ModEntities.NULL_POINTER_ENTITY.get(), NullPointerRenderer::new);
        }

        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            // Registering the mapping makes ZOOM_KEY show in the controls menu and be polled by
            // onComputeFov.
            event.register(KeyBindings.ZOOM_KEY);
        }
    }

    /**
     * Game-bus handlers; the bus is not named, so the default event bus is used. The mutable
     * static fields below are shared between these handlers, and all of them run on the client
     * thread.
     */
    @Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "system_corrupt")
    public static class ForgeBusEvents {

        /**
         * Shared source for the entity jitter, flicker, item-drop roll and chat reply picks;
         * onRenderGuiOverlay uses its own local RandomSource instead.
         */
        private static final Random random = new Random();

        /**
         * Advanced only in clientTick and only while a player and level exist, so it pauses in
         * menus; onMovementInput and the glitchMap pruning read it.
         */
        private static int tickCounter = 0;

        /**
         * Read once when the class initializes. It must stay declared above the static block,
         * because the reply strings built there concatenate it, and Java runs static initializers
         * in textual order.
         */
        private static final String PC_USER = SystemInfo.getPCUsername();

        private static long lastSpawnTime = 0;
        /**
         * 5 * 60 * 1000 = 300000 ms; checked against wall-clock time, so it keeps running while
         * the game is paused or between worlds.
         */
        private static final long SPAWN_COOLDOWN = 5 * 60 * 1000;

        private static long lastChatTime = 0;
        /**
         * Applies only to keyword replies, and lastChatTime moves forward only when a keyword
         * actually matched.
         */
        private static final long CHAT_COOLDOWN = 3000L;

        private static boolean setupComplete = false;

        /**
         * Set each tick by clientTick from the player's height and game mode, then read by
         * onMovementInput to freeze input and by onChat to rewrite messages.
         */
        private static boolean isTrapped = false;
        /**
         * Once set, the flicker lasts across ticks until clientTick clears it, either by a
         * one-in-ten roll or when the player leaves cover.
         */
        private static boolean isFlickering = false;

        private static final ResourceLocation LOADING_EYES = new ResourceLocation("system_corrupt", "textures/entity/white_eyes.png");

        /**
         * Values are level game times; clientTick drops entries more than 200 ticks old every 1000
         * counted ticks.
         */
        private static final Map<Integer, Long> glitchMap = new HashMap<>();

        // Chat keyword -> possible replies
        private static final Map<String, String[]> RESPONSES = new HashMap<>();

        static {
            // Keys are matched as substrings of the lowercased chat message, so all keys are
            // written in lowercase.
            RESPONSES.put("stop", new String[]{
                    "The process cannot be stopped.",
                    "System corruption is at 99%."
            });
            RESPONSES.put("hello", new String[]{
                    "We have been watching you, " + PC_USER + ".",
                    "..."
            });
            // One array is shared by both keys. A message containing "protocol_0" also contains
            // "protocol", so the same replies come back whichever key the unordered HashMap
            // iteration finds first.
            String[] protocolAnswers = {
                    "I am listening.",
                    "Target acquired: " + PC_USER
            };
            RESPONSES.put("protocol", protocolAnswers);
            RESPONSES.put("protocol_0", protocolAnswers);

            RESPONSES.put("who", new String[]{"I am a file you deleted.", "Just an observer."});

            RESPONSES.put("happened", new String[]{"The code rotted away.", "They erased me."});
            RESPONSES.put("how are you", new String[]{"Im like shit", "None of your business"});
        }

        @SubscribeEvent
        public static void onFogColor(ViewportEvent.ComputeFogColor event) {
            // The time value is reduced modulo 24000 to a day position; for example 42000 becomes
            // 18000, which falls in the 13000 to 23000 window and turns the fog to a dark
            // blue-grey. Outside that window the computed colour is left untouched.
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ != null) {
                long time = mc.f_91073_.m_46468_() % 24000;

                // Dark fog at night
                if (time > 13000 && time < 23000) {
                    event.setRed(0.05f);
                    event.setGreen(0.05f);
                    event.setBlue(0.1f);
                }
            }
        }

        public static final ModelLayerLocation COLOSSUS_LAYER = new ModelLayerLocation(new ResourceLocation("system_corrupt", "colossus"), "main");

        public static final ResourceLocation CORRUPT_SCREEN_TEXTURE =
                new ResourceLocation("system_corrupt", "textures/gui/corrupt_screen.png");

        @SubscribeEvent
        public static void onRenderScreen(ScreenEvent.Render.Post event) {
            // Runs after the title screen has drawn, so the eyes layer sits on top of the vanilla
            // menu with blending on.
            if (event.getScreen() instanceof TitleScreen) {
                GuiGraphics guiGraphics = event.getGuiGraphics();

                int w = event.getScreen().f_96543_;
                int h = event.getScreen().f_96544_;

                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

                // The region size and the texture size are both w by h, so the whole texture is
                // mapped once across the full screen, whatever its real pixel size.
                guiGraphics.m_280411_(MENU_EYES, 0, 0, w, h, 0.0F, 0.0F, w, h, w, h);

                RenderSystem.disableBlend();
            }
        }

        @SubscribeEvent
        public static void onRenderLiving(RenderLivingEvent.Pre<?, ?> event) {
            LivingEntity entity = event.getEntity();

            // An entity counts as infected if its custom name contains the exact uppercase
            // "CORRUPTED" or if it carries the "sc_infected" tag.
            boolean nameMatch = entity.m_8077_() && entity.m_7770_().getString().contains("CORRUPTED");
            boolean tagMatch = entity.m_19880_().contains("sc_infected");

            if (nameMatch || tagMatch) {

                ResourceLocation texture = null;
                boolean shouldScare = false;

                // Only four entity types get a replacement texture; for any other type shouldScare
                // stays false and vanilla rendering is not cancelled.
                if (entity.m_6095_() == EntityType.f_20557_) {
                    texture = SCARY_COW;
                    shouldScare = true;
                }
                else if (entity.m_6095_() == EntityType.f_20510_) {
                    texture = SCARY_PIG;
                    shouldScare = true;
                }
                else if (entity.m_6095_() == EntityType.f_20520_) {
                    texture = SCARY_SHEEP;
                    shouldScare = true;
                }
                else if (entity.m_6095_() == EntityType.f_20555_) {
                    texture = SCARY_CHICKEN;
                    shouldScare = true;
                }

                if (shouldScare) {
                    // Cancelling stops the vanilla draw, so everything below must place, pose and
                    // render the model itself.
                    event.setCanceled(true);

                    PoseStack poseStack = event.getPoseStack();
                    EntityModel model = event.getRenderer().m_7200_();
                    MultiBufferSource buffer = event.getMultiBufferSource();
                    float partialTick = event.getPartialTick();

                    poseStack.m_85836_();

                    // Body and head yaw are interpolated between the previous and current tick by
                    // partialTick, so motion stays smooth between ticks; netHeadYaw is the head's
                    // turn relative to the body.
                    float bodyRot = Mth.m_14189_(partialTick, entity.f_20884_, entity.f_20883_);
                    float headRot = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
                    float netHeadYaw = headRot - bodyRot;
                    float headPitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());

                    // Turns the model to face the body direction; the 180 offset is needed because
                    // the model's front points the other way.
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));

                    if (entity.f_20919_ > 0) {
                        // Death tilt grows with the death counter. At counter 10 and partialTick
                        // 0, (10 + 0 - 1) / 20 * 1.6 = 0.72 before Mth.m_14116_. The result is
                        // capped at 1, so the tilt never exceeds 90 degrees.
                        float deathProgress = (entity.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F;
                        deathProgress = Mth.m_14116_(deathProgress);
                        if (deathProgress > 1.0F) {
                            deathProgress = 1.0F;
                        }
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(deathProgress * 90.0F));
                    }

                    // Lifts the origin by 1.5, then mirrors X and Y so the model's
                    // downward-growing coordinates come out upright, as entity models expect.
                    poseStack.m_85837_(0.0D, 1.5D, 0.0D);
                    poseStack.m_85841_(-1.0F, -1.0F, 1.0F);

                    // Small random jitter while alive
                    if (entity.f_20919_ == 0) {
                        // Each axis shifts by up to plus or minus 0.01; the jitter is skipped once
                        // dying so the death tilt is not disturbed.
                        float jitter = 0.02F;
                        poseStack.m_85837_(
                                (random.nextFloat() - 0.5D) * jitter,
                                (random.nextFloat() - 0.5D) * jitter,
                                (random.nextFloat() - 0.5D) * jitter
                        );
                    }

                    // Animation state is prepared and then applied using the entity's walk
                    // position and speed; the age plus partialTick keeps the idle animation smooth
                    // between ticks.
                    model.m_6839_(entity, entity.f_267362_.m_267756_(), entity.f_267362_.m_267731_(), partialTick);
                    model.m_6973_(entity, entity.f_267362_.m_267756_(), entity.f_267362_.m_267731_(), entity.f_19797_ + partialTick, netHeadYaw, headPitch);

                    VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(texture));

                    // Full-bright light
                    model.m_7695_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

                    // Pops the pose pushed at the start, so the outer renderer's matrix stack is
                    // balanced even though its own draw was cancelled.
                    poseStack.m_85849_();
                }
            }
        }

        @SubscribeEvent
        public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
            // Resets the shader colour after every living entity render, so a colour set during
            // one entity's draw does not carry over to later draws.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }

        @SubscribeEvent
        public static void onComputeFov(ComputeFovModifierEvent event) {
            // While the zoom key reports held, the FOV modifier becomes 0.25, a quarter of normal,
            // which zooms the view in.
            if (KeyBindings.ZOOM_KEY.m_90857_()) {
                event.setNewFovModifier(0.25f);
            }
        }

        @SubscribeEvent
        public static void clientTick(TickEvent.ClientTickEvent event) {
            // Runs once per tick in the END phase only; without this check the body would run
            // twice per tick.
            if (event.phase == TickEvent.Phase.END) {
                Minecraft mc = Minecraft.m_91087_();

                // Two boolean options are forced off on every tick, so changing them in settings
                // has no lasting effect.
                if (mc.f_91066_.m_231817_().m_231551_()) {
                    mc.f_91066_.m_231817_().m_231514_(false);
                }
                if (mc.f_91066_.m_231812_().m_231551_()) {
                    mc.f_91066_.m_231812_().m_231514_(false);
                }

                // Only while in a world with no screen open; this lets the player change these
                // settings in menus, but they snap back when play resumes.
                if (mc.f_91074_ != null && mc.f_91080_ == null) {

                    // Master and music volume are clamped up to at least 0.3; louder settings are
                    // left alone.
                    if (mc.f_91066_.m_246669_(SoundSource.MASTER).m_231551_() < 0.3) {
                        mc.f_91066_.m_246669_(SoundSource.MASTER).m_231514_(0.3);
                    }

                    if (mc.f_91066_.m_246669_(SoundSource.MUSIC).m_231551_() < 0.3) {
                        mc.f_91066_.m_246669_(SoundSource.MUSIC).m_231514_(0.3);
                    }


                    // Two integer options are pinned to exactly 6 and 3 on every in-world tick.
                    if (mc.f_91066_.m_231984_().m_231551_() != 6) {
                        mc.f_91066_.m_231984_().m_231514_(6);
                    }


                    if (mc.f_91066_.m_231928_().m_231551_() != 3) {
                        mc.f_91066_.m_231928_().m_231514_(3);
                    }
                }

                // Only the title and world-select screens count as menus; other screens without a
                // level, such as options, neither start nor stop the music.
                boolean inMenu = mc.f_91080_ instanceof TitleScreen || mc.f_91080_ instanceof SelectWorldScreen;

                if (inMenu) {
                    mc.m_91397_().m_120186_();

                    // The menu track is built not looping, so it is recreated and replayed
                    // whenever no instance exists or the sound manager check on the current one
                    // fails. Volume 3.0 with no attenuation plays it at full level.
                    if (SystemCorruptMusicController.currentMusic == null || !mc.m_91106_().m_120403_(SystemCorruptMusicController.currentMusic)) {
                        SystemCorruptMusicController.currentMusic = new SimpleSoundInstance(
                                ModSounds.SYSTEM_CORRUPT_BG.get().m_11660_(),
                                SoundSource.MUSIC,
                                3.0F, 1.0F,
                                RandomSource.m_216327_(),
                                false, 0,
                                SoundInstance.Attenuation.NONE,
                                0.0, 0.0, 0.0,
                                true
                        );
                        mc.m_91106_().m_120367_(SystemCorruptMusicController.currentMusic);
                    }
                } else if (mc.f_91073_ != null) {
                    // Entering a world stops the menu track and clears the shared reference, so
                    // the next menu visit starts a fresh instance.
                    if (SystemCorruptMusicController.currentMusic != null) {
                        mc.m_91106_().m_120399_(SystemCorruptMusicController.currentMusic);
                        SystemCorruptMusicController.currentMusic = null;
                    }
                }

                // Everything below needs both a player and a level, and tickCounter does not
                // advance without them.
                if (mc.f_91074_ == null || mc.f_91073_ == null) return;

                tickCounter++;

                // Occasional brightness flicker while under a roof
                boolean isIndoor = !mc.f_91073_.m_45527_(mc.f_91074_.m_20183_());
                if (isIndoor && random.nextInt(12000) == 0) {
                    isFlickering = true;
                }

                if (isFlickering) {
                    if (!isIndoor) {
                        isFlickering = false;
                        mc.f_91066_.m_231927_().m_231514_(1.0);
                    } else {
                        // Each flickering tick sets brightness to a random value in [0, 0.2), and
                        // a 1 in 10 roll ends it and restores 1.0, so a flicker lasts about ten
                        // ticks on average. Stepping outside also ends it at once.
                        mc.f_91066_.m_231927_().m_231514_(random.nextDouble() * 0.2);

                        if (random.nextInt(10) == 0) {
                            isFlickering = false;
                            mc.f_91066_.m_231927_().m_231514_(1.0);
                        }
                    }
                }

                // A 1 in 18000 roll per tick, but only when the checked item stack is not empty.
                if (random.nextInt(18000) == 0) {
                    if (!mc.f_91074_.m_21205_().m_41619_()) {
                        mc.f_91074_.m_108700_(false);
                    }
                }

                // Below Y -55 outside creative the player is locked in place facing one way
                if (mc.f_91074_.m_20186_() < -55 && !mc.f_91074_.m_7500_()) {
                    isTrapped = true;
                    mc.f_91074_.m_146922_(180.0F);
                    mc.f_91074_.m_146926_(0.0F);
                } else {
                    isTrapped = false;
                }

                if (tickCounter % 1000 == 0) {
                    long now = mc.f_91073_.m_46467_();
                    // An entry is removed once now passes its stored time plus 200; for example, a
                    // value of 5000 is dropped at 5201 or later.
                    glitchMap.entrySet().removeIf(e -> now > e.getValue() + 200);
                }
            }
        }

        @SubscribeEvent
        public static void onScreenInit(ScreenEvent.Init.Post event) {
            // Adds a language button and three option widgets to the options screen, laid out
            // relative to its size.
            if (event.getScreen() instanceof OptionsScreen optionsScreen) {
                Minecraft mc = Minecraft.m_91087_();

                int centerX = optionsScreen.f_96543_ / 2;
                // For a 427 by 240 screen: centerX is 213 and topY is 240 / 4 - 40 = 20, so the
                // language button spans x 58 to 208 and the widget beside it spans 218 to 368.
                int topY = optionsScreen.f_96544_ / 4 - 40;

                event.addListener(Button.m_253074_(Component.m_237115_("options.language"),
                                btn -> mc.m_91152_(new LanguageSelectScreen(optionsScreen, mc.f_91066_, mc.m_91102_())))
                        .m_252987_(centerX - 155, topY, 150, 20)
                        .m_253136_()
                );

                event.addListener(mc.f_91066_.m_231964_().m_231507_(
                        mc.f_91066_,
                        centerX + 5,
                        topY,
                        150
                ));

                // The master-volume slider spans the full 310 width on the second row, 24 pixels
                // below; the next widget takes the third row at 48.
                event.addListener(mc.f_91066_.m_246669_(SoundSource.MASTER).m_231507_(
                        mc.f_91066_,
                        centerX - 155,
                        topY + 24,
                        310
                ));

                event.addListener(mc.f_91066_.m_232035_().m_231507_(
                        mc.f_91066_,
                        centerX - 155,
                        topY + 48,
                        310
                ));
            }
        }

        @SubscribeEvent
        public static void onScreenTick(ScreenEvent.Render.Pre event) {
            if (event.getScreen() instanceof TitleScreen) {
                // Every button on the title screen is relabelled every frame, so its vanilla label
                // never shows; it reads "are you sure?" while hovered and "welcome ;)" otherwise.
                event.getScreen().f_169369_.forEach(widget -> {
                    if (widget instanceof Button button) {
                        String originalText = "welcome ;)";
                        String hoverText = "are you sure?";

                        // Mouse position converted from window pixels to GUI-scaled coordinates
                        if (button.m_5953_(
                                Minecraft.m_91087_().f_91067_.m_91589_() * Minecraft.m_91087_().m_91268_().m_85445_() / Minecraft.m_91087_().m_91268_().m_85441_(),
                                Minecraft.m_91087_().f_91067_.m_91594_() * Minecraft.m_91087_().m_91268_().m_85446_() / Minecraft.m_91087_().m_91268_().m_85442_()
                        )) {
                            button.m_93666_(Component.m_237113_(hoverText));
                        } else {
                            button.m_93666_(Component.m_237113_(originalText));
                        }
                    }
                });
            }
        }

        @SubscribeEvent
        public static void onMovementInput(MovementInputUpdateEvent event) {
            // While trapped, both movement values are zeroed and both flags cleared, so the player
            // cannot move under their own input.
            if (isTrapped) {
                event.getInput().f_108567_ = 0;
                event.getInput().f_108566_ = 0;
                event.getInput().f_108572_ = false;
                event.getInput().f_108573_ = false;
            }
            else if (tickCounter % 6000 > 5980) {
                event.getInput().f_108567_ = Math.max(event.getInput().f_108567_, 0.3f);
            }
        }

        @SubscribeEvent
        public static void onRenderScreenPre(ScreenEvent.Render.Pre event) {
            if (event.getScreen() instanceof TitleScreen) {
                // Each frame the title screen is shifted by a random offset in (-0.275, 0.275) on
                // both axes.
                float shakeIntensity = 0.55f;
                float offsetX = (random.nextFloat() - 0.5f) * shakeIntensity;
                float offsetY = (random.nextFloat() - 0.5f) * shakeIntensity;
                event.getGuiGraphics().m_280168_().m_252880_(offsetX, offsetY, 0.0F);
            }

            // Vanilla's loading screen is cancelled and replaced by a black fill with the eyes
            // texture centred on it.
            if (event.getScreen() instanceof LevelLoadingScreen) {
                event.setCanceled(true);

                GuiGraphics graphics = event.getGuiGraphics();
                int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
                int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();

                graphics.m_280509_(0, 0, screenWidth, screenHeight, 0xFF000000);

                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

                int textureSize = 128;

                // A 128-pixel texture on a 480 by 270 screen lands at x 176 and y 71.
                int x = (screenWidth - textureSize) / 2;
                int y = (screenHeight - textureSize) / 2;

                graphics.m_280163_(LOADING_EYES, x, y, 0.0F, 0.0F, textureSize, textureSize, textureSize, textureSize);

                RenderSystem.disableBlend();
            }
        }

        @SubscribeEvent
        public static void onPlaySound(PlaySoundEvent event) {
            // Sounds from this mod are skipped, so the menu track played by clientTick keeps its
            // normal pitch.
            if (event.getName().contains("system_corrupt")) return;

            // Only music and record sounds are replaced; all other categories pass through
            // unchanged.
            if (event.getSound().m_8070_() == SoundSource.MUSIC || event.getSound().m_8070_() == SoundSource.RECORDS) {
                SoundInstance original = event.getSound();
                // The sound is not resolved yet when this event fires; its volume needs it.
                original.m_6775_(Minecraft.m_91087_().m_91106_());
                // Replay with a lowered pitch
                SimpleSoundInstance corruptedSound = new SimpleSoundInstance(
                        original.m_7904_(),
                        original.m_8070_(),
                        original.m_7769_(),
                        0.4f,
                        RandomSource.m_216327_(),
                        false, 0,
                        SoundInstance.Attenuation.NONE,
                        0, 0, 0,
                        true
                );
                event.setSound(corruptedSound);
            }
        }

        @SubscribeEvent
        public static void onChat(ClientChatEvent event) {
            // The lowercased copy is used for all matching; the original is used only for the
            // exact "help me" check and the local echo.
            String message = event.getMessage().toLowerCase();
            long currentTime = System.currentTimeMillis();

            // While trapped, any message is rewritten to "help me" and still sent; no command or
            // keyword logic runs.
            if (isTrapped) {
                if (!event.getMessage().equals("help me")) {
                    event.setMessage("help me");
                }
                return;
            }

            if (message.contains("show yourself") || message.contains("showyourself")) {
                // The message is cancelled, so it never reaches the server; it is instead echoed
                // locally in grey under the player's name so it still appears in chat.
                event.setCanceled(true);

                Minecraft.m_91087_().f_91074_.m_5661_(
                        Component.m_237113_("§7<" + Minecraft.m_91087_().f_91074_.m_6302_() + "> " + event.getMessage()),
                        false
                );

                // lastSpawnTime starts at 0, so the first request always passes. With 100000 ms
                // passed, (300000 - 100000) / 1000 gives "Wait 200s.", and the cooldown is not
                // reset.
                long timePassed = currentTime - lastSpawnTime;

                if (timePassed < SPAWN_COOLDOWN) {
                    long secondsLeft = (SPAWN_COOLDOWN - timePassed) / 1000;
                    triggerResponse("Wait " + secondsLeft + "s.");
                    return;
                }

                // The cooldown is stamped before the packet is sent, so a second request in the
                // same window gets the wait reply.
                lastSpawnTime = currentTime;
                triggerResponse("Look behind you, " + PC_USER + ".");
                ModMessages.sendToServer(new SpawnProtocolPacket());
                return;
            }

            // Keyword replies share one cooldown; the player's message is still sent normally
            // either way.
            if (currentTime - lastChatTime < CHAT_COOLDOWN) return;

            // HashMap iteration order is unspecified, so when a message holds several keys, which
            // one answers is not fixed; the loop stops after the first match.
            for (String key : RESPONSES.keySet()) {
                if (message.contains(key)) {
                    lastChatTime = currentTime;
                    triggerResponse(RESPONSES.get(key)[random.nextInt(RESPONSES.get(key).length)]);
                    break;
                }
            }
        }

        /**
         * Replies appear on the client thread one second after the trigger. The player is checked
         * when the task runs, not when it is scheduled, because the player can be gone by then.
         */
        private static void triggerResponse(String text) {
            CompletableFuture.delayedExecutor(1000L, TimeUnit.MILLISECONDS, Minecraft.m_91087_()).execute(() -> {
                if (Minecraft.m_91087_().f_91074_ != null) {
                    Minecraft.m_91087_().f_91074_.m_213846_(
                            Component.m_237113_("§7<Protocol_0> §f" + text)
                    );
                }
            });
        }

        private static void showErrorToast() {
            // Queues a SystemErrorToast with a fixed title and message, but only when the toast
            // component is present.
            if (Minecraft.m_91087_().m_91300_() != null) {
                Minecraft.m_91087_().m_91300_().m_94922_(new SystemErrorToast(
                        Component.m_237113_("SYSTEM_ERROR"),
                        Component.m_237113_("Data corrupted.")
                ));
            }
        }

        @SubscribeEvent
        public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
            // Post fires after each HUD element; only the last one draws, once per frame.
            if (event.getOverlay() != VanillaGuiOverlay.PLAYER_LIST.type()) return;
            Minecraft mc = Minecraft.m_91087_();

            // Both the player and the level are needed for the entity search and the distance
            // check.
            if (mc.f_91074_ == null || mc.f_91073_ == null) return;

            RandomSource random = RandomSource.m_216327_();

            // Searches a box grown by 50 around the player for the first living colossus. Because
            // the box is a cube, a colossus found 40 blocks away still fails the 30-block distance
            // check below.
            ColossusEntity colossus = mc.f_91073_.m_45976_(ColossusEntity.class, mc.f_91074_.m_20191_().m_82400_(50.0))
                    .stream().filter(e -> e.m_6084_()).findFirst().orElse(null);

            if (colossus != null) {
                double distance = colossus.m_20270_(mc.f_91074_);

                // Shaking corrupted-screen overlay near a living colossus
                if (distance < 30.0) {

                    GuiGraphics graphics = event.getGuiGraphics();
                    int width = mc.m_91268_().m_85445_();
                    int height = mc.m_91268_().m_85446_();

                    RenderSystem.enableBlend();
                    RenderSystem.defaultBlendFunc();
                    // Draws a full-screen textured quad through the tesselator directly, with the
                    // position-texture shader and CORRUPT_SCREEN_TEXTURE bound in slot 0.
                    RenderSystem.setShader(GameRenderer::m_172817_);
                    RenderSystem.setShaderTexture(0, CORRUPT_SCREEN_TEXTURE);

                    float alpha = 0.1f;

                    // An alpha of 0.1 with blending keeps the overlay faint over the HUD.
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);


                    // The offset is random in (-12.5, 12.5) pixels per axis and recomputed every
                    // frame, which produces the shake; it is applied inside a push/pop so later
                    // HUD drawing is not shifted.
                    float shakeX = (random.m_188501_() - 0.5f) * 25.0f;
                    float shakeY = (random.m_188501_() - 0.5f) * 25.0f;

                    graphics.m_280168_().m_85836_();
                    graphics.m_280168_().m_252880_(shakeX, shakeY, 0.0f);
                    Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();

                    Tesselator tesselator = Tesselator.m_85913_();
                    BufferBuilder bufferbuilder = tesselator.m_85915_();
                    bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);

                    // The corners run from bottom-left counter-clockwise, with UVs from 0 to 1, so
                    // the whole texture covers the screen.
                    bufferbuilder.m_252986_(matrix, 0.0F, height, 0.0F).m_7421_(0.0F, 1.0F).m_5752_();
                    bufferbuilder.m_252986_(matrix, width, height, 0.0F).m_7421_(1.0F, 1.0F).m_5752_();
                    bufferbuilder.m_252986_(matrix, width, 0.0F, 0.0F).m_7421_(1.0F, 0.0F).m_5752_();
                    bufferbuilder.m_252986_(matrix, 0.0F, 0.0F, 0.0F).m_7421_(0.0F, 0.0F).m_5752_();

                    tesselator.m_85914_();

                    graphics.m_280168_().m_85849_();

                    // Colour and blend are restored so later GUI drawing is not tinted or
                    // translucent.
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderSystem.disableBlend();
                }
            }
        }
    }
}
