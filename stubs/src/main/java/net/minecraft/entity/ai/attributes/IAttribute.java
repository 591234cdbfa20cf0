// Stand-in for Minecraft's attribute: a name and a default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();
    double func_111110_b();
}
