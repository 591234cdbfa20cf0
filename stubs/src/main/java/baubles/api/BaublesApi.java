// Stand-in for the Baubles API: seven bauble slots for each player.
package baubles.api;

import baubles.api.cap.IBaublesItemHandler;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class BaublesApi {
    private static final Map<EntityPlayer, IBaublesItemHandler> HANDLERS = new WeakHashMap<>();
    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) {
        // Kept in a weak map here; Baubles reads the handler from the player's capability.
        return HANDLERS.computeIfAbsent(player, p -> new IBaublesItemHandler() {
            private final ItemStack[] stacks = new ItemStack[7];
            {
                Arrays.fill(stacks, ItemStack.field_190927_a);
            }
            @Override public int getSlots() { return stacks.length; }
            @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
            @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
        });
    }
}
