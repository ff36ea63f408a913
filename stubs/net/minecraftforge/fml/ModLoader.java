// Stand-in for Forge 47's mod loading: finds the @Mod class, registers its subscribers and fires the loading events in Forge's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** Where config/<modid>-common.toml is read from. */
    public static Path configDir = Path.of("config");
    public static final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private static Object mod;

    /** Loads the mod once per JVM, as Forge does at start, and returns its @Mod instance. */
    public static synchronized Object load(Minecraft minecraft) throws Exception {
        if (mod != null) return mod;
        bootstrapVanilla();
        String modId = readModId();
        ModLoadingContext.get().modId = modId;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null && annotation.value().equals(modId)) mod = type.getDeclaredConstructor().newInstance();
        }
        if (mod == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The Dist list in value() is never checked here, so client-only subscribers are
            // registered on every side, whereas Forge skips a subscriber whose dists leave out the
            // running side.
            if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // RegisterEvent fires for these two registries only, whereas Forge fires one for each
        // registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        modBus.post(new FMLCommonSetupEvent());
        loadConfigs(false);
        modBus.post(new EntityAttributeCreationEvent());

        Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();
        // Of the vanilla model layers, only this one is baked into layers.
        definitions.put(ModelLayers.f_171162_, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(definitions));
        definitions.forEach((layer, supplier) -> layers.put(layer, supplier.get()));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174010_(context)));
        modBus.post(new RegisterKeyMappingsEvent(minecraft.f_91066_));
        return mod;
    }

    /** Reads each registered config's file (defaults where there is none) and posts Loading, or Reloading. */
    public static void loadConfigs(boolean reload) throws IOException {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            Path file = configDir.resolve(config.getFileName());
            Config values = Config.inMemory();
            // Forge writes a default file where none exists, but here nothing is written and the
            // spec gets an empty config.
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    values = new TomlParser().parse(reader);
                }
            }
            config.getSpec().setConfig(values);
            FMLJavaModLoadingContext.get().getModEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    /** What the game itself registers before any mod: its sounds and the attributes of its own living entities. */
    private static void bootstrapVanilla() {
        SoundEvents.f_12626_.m_11660_();
        AttributeSupplier.Builder living = new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22281_);
        // Only five vanilla entity types get default attributes here.
        DefaultAttributes.put(EntityType.f_20532_, living.m_22265_());
        for (EntityType<? extends LivingEntity> animal : List.<EntityType<? extends Animal>>of(EntityType.f_20557_, EntityType.f_20510_, EntityType.f_20520_, EntityType.f_20555_)) {
            DefaultAttributes.put(animal, Animal.createAttributes().m_22265_());
        }
    }

    private static String readModId() throws IOException {
        try (var in = ModLoader.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) throw new IllegalStateException("No META-INF/mods.toml");
            // Only the first modId is taken, by regex, whereas Forge parses the whole file and can
            // load several mods from it.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
            if (!matcher.find()) throw new IllegalStateException("mods.toml names no modId");
            return matcher.group(1);
        }
    }

    /** Every class beside META-INF/mods.toml, loaded without running its static code. */
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            // Classes are found by walking the directory above META-INF and skipping
            // net/minecraft, whereas Forge scans mod files for annotations.
            names = files.map(root::relativize).map(Path::toString).filter(p -> p.endsWith(".class") && !p.startsWith("net/minecraft"))
                    .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).sorted().toList();
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
        return classes;
    }
}
