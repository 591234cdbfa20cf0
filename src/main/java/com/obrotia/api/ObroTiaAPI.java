/*
 * Static entry points that forward registrations to the tag registries in BlockTags and ItemTags,
 * so other code can mark blocks as mushroom soil and add enchanting reagents by item or by item
 * stack predicate.
 */
package com.obrotia.api;

import com.obrotia.tags.BlockTags;
import com.obrotia.tags.ItemTags;

import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ObroTiaAPI {

    public static void registerMushroomSoil(Block block) {
        BlockTags.registerMushroomSoil(block);
    }

    /**
     * Items that count as an enchanting reagent
     */
    public static void registerEnchantingReagent(Item item) {
        ItemTags.registerEnchantingReagent(item);
    }

    /**
     * Lets a reagent be matched by stack state rather than by item type alone.
     */
    public static void registerEnchantingReagentPredicate(Predicate<ItemStack> predicate) {
        ItemTags.registerEnchantingReagentPredicate(predicate);
    }
}
