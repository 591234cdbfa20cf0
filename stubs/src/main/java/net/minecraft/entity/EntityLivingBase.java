// Stand-in for Minecraft's living entity: attributes, the item in use and sprinting.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public ItemStack field_184627_bm = ItemStack.field_190927_a;
    private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
    public EntityLivingBase(World worldIn) {
        super(worldIn);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
    }
    /**
     * Only sets the flag; Minecraft also adds or removes the sprint speed modifier.
     */
    @Override public void func_70031_b(boolean sprinting) { super.func_70031_b(sprinting); }
    public AbstractAttributeMap func_110140_aT() { return attributeMap; }
    public IAttributeInstance func_110148_a(IAttribute attribute) { return attributeMap.func_111151_a(attribute); }
    public ItemStack func_184607_cu() { return field_184627_bm; }
    public void func_184602_cy() { field_184627_bm = ItemStack.field_190927_a; }
}
