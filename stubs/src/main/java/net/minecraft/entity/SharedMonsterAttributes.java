// Stand-in for Minecraft's shared attributes, with their default values.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = attribute("generic.maxHealth", 20);
    public static final IAttribute field_111263_d = attribute("generic.movementSpeed", 0.7);
    /**
     * No bounds here, unlike Minecraft's ranged attributes, which clamp values.
     */
    private static IAttribute attribute(String name, double defaultValue) {
        return new IAttribute() {
            @Override public String func_111108_a() { return name; }
            @Override public double func_111110_b() { return defaultValue; }
        };
    }
}
