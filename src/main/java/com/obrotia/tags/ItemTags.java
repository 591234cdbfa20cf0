/*
 * Keeps a static registry of which item stacks count as enchanting reagents, matched by exact item
 * or by any registered predicate. Callers add items or predicates, and init adds an ore-dictionary
 * lapis predicate unless disableLapisEnchantingReagent ran first, so disabling must come before
 * init.
 */
package com.obrotia.tags;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class ItemTags
{

	private static final Set<Item> ENCHANTING_REAGENT_ITEMS = new HashSet<>();
	
	/**
	 * A HashSet stores the same predicate instance only once, but separately created lambdas count
	 * as different entries.
	 */
	private static final Set<Predicate<ItemStack>> ENCHANTING_REAGENT_PREDICATES = new HashSet<>(); 
	
	private static boolean enableLapis = true;
	
	public static boolean isEnchantingReagent(ItemStack stack) 
	{
		// When func_190926_b returns true, the result is false without checking either set;
		// otherwise the item set is checked before the predicates.
		return !stack.func_190926_b() && (ENCHANTING_REAGENT_ITEMS.contains(stack.func_77973_b()) || 
				ENCHANTING_REAGENT_PREDICATES.stream().anyMatch(x -> x.test(stack)));
	}
	
	/**
	 * Register item to be used as an Enchantment Reagent. 
	 * @param item item
	 */
	public static void registerEnchantingReagent(Item item)
	{
		ENCHANTING_REAGENT_ITEMS.add(item);
	}
	
	
	public static void registerEnchantingReagentPredicate(Predicate<ItemStack> predicate) 
	{
		ENCHANTING_REAGENT_PREDICATES.add(predicate);
	}
	
	public static void disableLapisEnchantingReagent() 
	{
		enableLapis = false;
	}
	
	public static void init() 
	{
		if(enableLapis) 
		{
			// Any stack registered in the ore dictionary as "gemLapis" counts as a reagent
			ItemTags.registerEnchantingReagentPredicate(x -> 
			{
				int lapis = OreDictionary.getOreID("gemLapis");
				
				// The gemLapis ID is looked up on every test, and the stack matches if any of its
				// ore IDs equals it.
				return Arrays.stream(OreDictionary.getOreIDs(x)).anyMatch(id -> id == lapis);
			});
		}
	}
}
