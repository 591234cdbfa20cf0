// Stand-in for Minecraft's mushroom: it stays on mycelium.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockMushroom extends Block {
    /**
     * Only mycelium counts here; Minecraft also allows podzol, and dim light on soil that sustains
     * plants.
     */
    public boolean func_180671_f(World worldIn, BlockPos pos, IBlockState state) { return worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150391_bh; }
}
