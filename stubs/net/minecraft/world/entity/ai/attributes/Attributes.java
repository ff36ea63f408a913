// Stand-in for Minecraft 1.20.1's Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

/**
 * Default values only, with none of Minecraft's limits on each value.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0);
    public static final Attribute f_22277_ = new Attribute("generic.follow_range", 32.0);
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7);
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2.0);
}
