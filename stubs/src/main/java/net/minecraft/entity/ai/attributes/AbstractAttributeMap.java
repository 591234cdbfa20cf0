// Stand-in for Minecraft's attribute map: an entity's attributes by name.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> attributes = new HashMap<>();
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        // A repeated name replaces the old instance here; Minecraft throws
        // IllegalArgumentException.
        attributes.put(attribute.func_111108_a(), instance);
        return instance;
    }
    public IAttributeInstance func_111151_a(IAttribute attribute) { return attributes.get(attribute.func_111108_a()); }
    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        modifiers.forEach((name, modifier) -> {
            if (attributes.containsKey(name)) { attributes.get(name).func_111124_b(modifier); }
        });
    }
    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        modifiers.forEach((name, modifier) -> {
            if (attributes.containsKey(name)) {
                attributes.get(name).func_111124_b(modifier);
                attributes.get(name).func_111121_a(modifier);
            }
        });
    }
}
