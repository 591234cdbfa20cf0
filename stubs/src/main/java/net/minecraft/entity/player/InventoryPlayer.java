// Stand-in for Minecraft's player inventory: 36 slots and their owner.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;

public class InventoryPlayer extends InventoryBasic {
    public EntityPlayer field_70458_d;
    public InventoryPlayer(EntityPlayer playerIn) {
        super("container.inventory", false, 36);
        field_70458_d = playerIn;
    }
}
