package com.obrotia.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;

public class BlockTags
{

	private static final Set<Block> MUSHROOM_SOIL_BLOCKS = new HashSet<>();
	
	public static boolean isMushroomSoil(Block block) 
	{
		return MUSHROOM_SOIL_BLOCKS.contains(block);
	}
	
	/**
	 * Register block on which mushrooms can stay. 
	 * @param block block
	 */
	public static void registerMushroomSoil(Block block)
	{
		MUSHROOM_SOIL_BLOCKS.add(block);
	}
}
