// Stand-in for Minecraft 1.20.1's EntityType: a factory with a size, and the vanilla types the mod names.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Each type keeps only a factory, size and name, and the builder drops the mob category passed to
 * it.
 */
public class EntityType<T extends Entity> {
    /**
     * The player type has no factory, so creating one here throws a NullPointerException, whereas
     * Minecraft's returns null.
     */
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, 0.6F, 1.8F, "player");
    public static final EntityType<Animal> f_20557_ = Builder.<Animal>m_20704_(Animal::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F).m_20712_("cow");
    public static final EntityType<Animal> f_20510_ = Builder.<Animal>m_20704_(Animal::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F).m_20712_("pig");
    public static final EntityType<Animal> f_20520_ = Builder.<Animal>m_20704_(Animal::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F).m_20712_("sheep");
    public static final EntityType<Animal> f_20555_ = Builder.<Animal>m_20704_(Animal::new, MobCategory.CREATURE).m_20699_(0.4F, 0.7F).m_20712_("chicken");

    private final EntityFactory<T> factory;
    final float width, height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, width, height, name); }
    }
}
