// Stand-in for Minecraft's block registry: the blocks the host and a mushroom's soil need.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block();
    public static final Block field_150348_b = new Block();
    public static final Block field_150391_bh = new Block();
}
