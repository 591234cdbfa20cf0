// Stand-in for Minecraft's Entity: its world and its sprint state.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    private boolean sprinting;
    public Entity(World worldIn) { field_70170_p = worldIn; }
    public void func_70071_h_() {}
    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }
}
