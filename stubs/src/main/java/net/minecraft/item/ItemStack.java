// Stand-in for Minecraft's ItemStack: an item, a count, a metadata value and the enchantments on it.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private final Item item;
    private final int meta;
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }
    public boolean func_190926_b() { return item == Items.field_190931_a || count <= 0; }
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int size) { count = size; }
    public void func_190918_g(int quantity) { count -= quantity; }
    public int func_77960_j() { return meta; }
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    /**
     * Re-adding replaces the level here; Minecraft appends another entry.
     */
    public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    /**
     * Minecraft asks the item if it is enchantable; here enchantability above zero decides.
     */
    public boolean func_77956_u() { return func_77973_b().func_77619_b() > 0 && enchantments.isEmpty(); }
}
