// Stand-in for Minecraft's enchanting table container, in the shape the mod's mixins weave into.
package net.minecraft.inventory;

import java.util.*;

import net.minecraft.enchantment.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.Items;
import net.minecraft.item.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerEnchantment extends Container {
    public IInventory field_75168_e = new InventoryBasic("Enchant", true, 2) {
        @Override public void func_70296_d() { func_75130_a(this); }
    };
    private final World field_75172_h;
    private final BlockPos field_178150_j;
    private final Random field_75169_l = new Random();
    public int field_178149_f;
    public int[] field_75167_g = new int[3];
    public int[] field_185001_h = {-1, -1, -1};
    public int[] field_185002_i = {-1, -1, -1};

    public ContainerEnchantment(InventoryPlayer playerInv, World worldIn, BlockPos pos) {
        field_75172_h = worldIn;
        field_178150_j = pos;
        field_178149_f = playerInv.field_70458_d.func_175138_ci();
        func_75146_a(new Slot(field_75168_e, 0, 15, 47) {
            // Minecraft caps this slot at one item; no cap here.
            @Override public boolean func_75214_a(ItemStack stack) { return true; }
        });
        func_75146_a(new Slot(field_75168_e, 1, 35, 47) {
            @Override public boolean func_75214_a(ItemStack stack) {
                return stack.func_77973_b() == Items.field_151100_aR && EnumDyeColor.func_176766_a(stack.func_77960_j()) == EnumDyeColor.BLUE;
            }
        });
        for (int i = 0; i < 36; ++i) func_75146_a(new Slot(playerInv, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }

    protected void func_185000_c(IContainerListener listener) {
        for (int i = 0; i < 10; ++i) listener.func_71112_a(this, i, i == 3 ? field_178149_f & -16 : i < 3 ? field_75167_g[i] : (i < 7 ? field_185001_h : field_185002_i)[(i - 4) % 3]);
    }

    @Override public void func_75142_b() {
        for (IContainerListener listener : field_75149_d) func_185000_c(listener);
    }

    public void func_75137_b(int id, int data) {
        if (id == 3) field_178149_f = data;
        else if (id >= 0 && id < 10) (id < 3 ? field_75167_g : id < 7 ? field_185001_h : field_185002_i)[id < 3 ? id : (id - 4) % 3] = data;
    }

    public void func_75130_a(IInventory inventoryIn) {
        ItemStack itemstack = inventoryIn.func_70301_a(0);
        if (itemstack.func_77956_u()) {
            if (field_75172_h.field_72995_K) return;
            int enchantability = itemstack.func_77973_b().func_77619_b();
            field_75169_l.setSeed(field_178149_f);
            for (int i = 0; i < 3; ++i) {
                // Minecraft derives costs from nearby bookshelves; here the world is ignored and
                // slot i costs i + 1 plus 0 to enchantability, so enchantability 1 gives 1–2, 2–3,
                // 3–4.
                field_75167_g[i] = i + 1 + field_75169_l.nextInt(enchantability + 1);
                field_185001_h[i] = -1;
                field_185002_i[i] = -1;
            }
            for (int tier = 0; tier < 3; ++tier) {
                if (field_75167_g[tier] <= 0) continue;
                List<EnchantmentData> list = func_178148_a(itemstack, tier, field_75167_g[tier]);
                if (!list.isEmpty()) {
                    EnchantmentData data = list.get(field_75169_l.nextInt(list.size()));
                    field_185001_h[tier] = Enchantment.func_185258_b(data.field_76302_b);
                    field_185002_i[tier] = data.field_76303_c;
                }
            }
            func_75142_b();
        } else {
            for (int i = 0; i < 3; ++i) {
                field_75167_g[i] = 0;
                field_185001_h[i] = -1;
                field_185002_i[i] = -1;
            }
        }
    }

    public boolean func_75140_a(EntityPlayer playerIn, int id) {
        ItemStack itemstack = field_75168_e.func_70301_a(0);
        ItemStack itemstack1 = field_75168_e.func_70301_a(1);
        int i = id + 1;
        // No creative-mode exemption here: Minecraft lets creative players skip the lapis and
        // level checks.
        if (itemstack1.func_190926_b() || itemstack1.func_190916_E() < i) return false;
        if (!(field_75167_g[id] > 0 && !itemstack.func_190926_b() && playerIn.field_71068_ca >= i && playerIn.field_71068_ca >= field_75167_g[id])) return false;
        List<EnchantmentData> list = field_75172_h.field_72995_K ? Collections.emptyList() : func_178148_a(itemstack, id, field_75167_g[id]);
        if (!list.isEmpty()) {
            playerIn.func_192024_a(itemstack, i);
            // Minecraft swaps a book for an enchanted book first; here the stack is enchanted in
            // place.
            for (EnchantmentData data : list) itemstack.func_77966_a(data.field_76302_b, data.field_76303_c);
            itemstack1.func_190918_g(i);
            if (itemstack1.func_190926_b()) field_75168_e.func_70299_a(1, ItemStack.field_190927_a);
            field_178149_f = playerIn.func_175138_ci();
            func_75130_a(field_75168_e);
        }
        return true;
    }

    private List<EnchantmentData> func_178148_a(ItemStack stack, int enchantSlot, int level) {
        field_75169_l.setSeed(field_178149_f + enchantSlot);
        List<Enchantment> all = Enchantment.field_185264_b;
        // Minecraft builds a weighted list; here one registered enchantment is drawn uniformly at
        // level 1 + cost / 10, so cost 15 gives 2.
        return all.isEmpty() ? Collections.emptyList() : Collections.singletonList(new EnchantmentData(all.get(field_75169_l.nextInt(all.size())), 1 + level / 10));
    }

    public int func_178147_e() { return field_75168_e.func_70301_a(1).func_190916_E(); }

    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d()) return itemstack;
        ItemStack itemstack1 = slot.func_75211_c();
        itemstack = itemstack1.func_77946_l();
        if (index < 2) {
            func_75135_a(itemstack1, 2, 38, true);
        } else if (itemstack1.func_77973_b() == Items.field_151100_aR && EnumDyeColor.func_176766_a(itemstack1.func_77960_j()) == EnumDyeColor.BLUE) {
            func_75135_a(itemstack1, 1, 2, true);
        } else if (!field_75151_b.get(0).func_75216_d() && itemstack1.func_77956_u()) {
            ItemStack single = itemstack1.func_77946_l();
            single.func_190920_e(1);
            itemstack1.func_190918_g(1);
            field_75151_b.get(0).func_75215_d(single);
        }
        slot.func_75215_d(itemstack1.func_190926_b() ? ItemStack.field_190927_a : itemstack1);
        return itemstack1.func_190916_E() == itemstack.func_190916_E() ? ItemStack.field_190927_a : itemstack;
    }
}
