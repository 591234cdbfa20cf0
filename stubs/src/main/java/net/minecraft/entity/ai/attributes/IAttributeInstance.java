// Stand-in for Minecraft's attribute on an entity: its modifiers and the value they give.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    double func_111126_e();
    void func_111121_a(AttributeModifier modifier);
    void func_111124_b(AttributeModifier modifier);
}
