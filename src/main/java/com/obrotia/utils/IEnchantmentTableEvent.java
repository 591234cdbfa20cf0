package com.obrotia.utils;

/**
 * Level costs and reagent costs are kept separately, each addressed by modIndex.
 */
public interface IEnchantmentTableEvent
{
	public int ee$getEnchantmentLevelCost(int modIndex);
	
	public void ee$setEnchantmentLevelCost(int modIndex, int cost);
	
	public int ee$getReagentCost(int modIndex);
	
	public void ee$setReagentCost(int modIndex, int cost);
}
