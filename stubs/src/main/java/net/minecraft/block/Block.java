// Stand-in for Minecraft's Block, with its one default state.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final IBlockState defaultState = () -> this;
    public IBlockState func_176223_P() { return defaultState; }
}
