// Stand-in for Minecraft's Container: slots, listeners and merging stacks into a range of slots.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    protected List<IContainerListener> field_75149_d = new ArrayList<>();
    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }
    public void func_75132_a(IContainerListener listener) {
        // Duplicates are accepted here; Minecraft throws on them.
        field_75149_d.add(listener);
        func_75142_b();
    }
    public void func_75142_b() {}
    /** Fills stacks of the same item and metadata first, then empty slots that take the stack. */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean merged = false;
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = 0; i < endIndex - startIndex && !stack.func_190926_b(); ++i) {
                Slot slot = field_75151_b.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
                ItemStack there = slot.func_75211_c();
                if (emptySlots ? there.func_190926_b() && slot.func_75214_a(stack)
                        : there.func_77973_b() == stack.func_77973_b() && there.func_77960_j() == stack.func_77960_j()) {
                    // Slots fill to 64 here; Minecraft uses the stack's maximum size and merges
                    // only stackable stacks with equal tags.
                    int moved = Math.min(stack.func_190916_E(), 64 - there.func_190916_E());
                    ItemStack filled = stack.func_77946_l();
                    filled.func_190920_e(there.func_190916_E() + moved);
                    stack.func_190918_g(moved);
                    slot.func_75215_d(filled);
                    merged = merged || moved > 0;
                }
            }
        }
        return merged;
    }
}
