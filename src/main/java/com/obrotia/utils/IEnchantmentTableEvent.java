package com.obrotia.utils;

/**
 * Level costs and reagent costs are kept separately, each addressed by enchantment tier.
 */
public interface IEnchantmentTableEvent
{
	public int ee$getEnchantmentLevelCost(int enchantmentTier);
	
	public void ee$setEnchantmentLevelCost(int enchantmentTier, int cost);
	
	public int ee$getReagentCost(int enchantmentTier);
	
	public void ee$setReagentCost(int enchantmentTier, int cost);
}
