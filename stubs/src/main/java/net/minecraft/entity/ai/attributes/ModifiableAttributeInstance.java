// Stand-in for Minecraft's attribute instance: base, plus additions, times the base multipliers, times the total ones.
package net.minecraft.entity.ai.attributes;

import java.util.*;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final double baseValue;
    public ModifiableAttributeInstance(IAttribute attribute) { baseValue = attribute.func_111110_b(); }
    @Override public double func_111126_e() {
        double base = baseValue;
        for (AttributeModifier modifier : modifiers.values()) base += modifier.func_111169_c() == 0 ? modifier.func_111164_d() : 0;
        double value = base;
        for (AttributeModifier modifier : modifiers.values()) value += modifier.func_111169_c() == 1 ? base * modifier.func_111164_d() : 0;
        for (AttributeModifier modifier : modifiers.values()) value *= modifier.func_111169_c() == 2 ? 1 + modifier.func_111164_d() : 1;
        // Minecraft clamps this to the attribute's range; this stub does not.
        return value;
    }
    /**
     * A repeated id replaces here; Minecraft throws.
     */
    @Override public void func_111121_a(AttributeModifier modifier) { modifiers.put(modifier.func_111167_a(), modifier); }
    @Override public void func_111124_b(AttributeModifier modifier) { modifiers.remove(modifier.func_111167_a()); }
}
