// Stand-in for Minecraft's plain inventory: setting a slot marks it dirty.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] stacks;
    public InventoryBasic(String title, boolean customName, int slotCount) {
        stacks = new ItemStack[slotCount];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }
    @Override public ItemStack func_70301_a(int index) { return stacks[index]; }
    @Override public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
        func_70296_d();
    }
    /**
     * Empty here; Minecraft's version notifies registered change listeners.
     */
    public void func_70296_d() {}
}
