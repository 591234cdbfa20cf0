package com.obrotia;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrotia.tags.ItemTags;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Runs inside the stand-in host's class loader, started by {@link ObroTiaTest}.
 */
public class Scenarios {

    public static void startedModCountsLapisAsReagent() {
        assertTrue(ItemTags.isEnchantingReagent(new ItemStack(Items.field_151100_aR, 1, 4)));
        assertFalse(ItemTags.isEnchantingReagent(new ItemStack(Items.field_151100_aR, 1, 1)));
        assertFalse(ItemTags.isEnchantingReagent(ItemStack.field_190927_a));
    }
}
