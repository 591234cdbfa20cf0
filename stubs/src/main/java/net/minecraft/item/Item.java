// Stand-in for Minecraft's Item, with Forge's container item hooks.
package net.minecraft.item;

public class Item {
    private Item containerItem;
    public Item func_77642_a(Item container) {
        containerItem = container;
        return this;
    }
    public boolean hasContainerItem(ItemStack stack) { return containerItem != null; }
    public ItemStack getContainerItem(ItemStack stack) { return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem); }
    public int func_77619_b() { return 0; }
}
