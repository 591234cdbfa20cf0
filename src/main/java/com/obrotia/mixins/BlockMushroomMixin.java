/*
 * Injected at the head of BlockMushroom's canBlockStay, so BlockTags' set is consulted before any
 * vanilla check; the set is read on every call, so soil registered later takes effect on the next
 * check.
 */
package com.obrotia.mixins;

import com.obrotia.tags.BlockTags;

import net.minecraft.block.BlockMushroom;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockMushroom.class)
public class BlockMushroomMixin {

    /** A mushroom stays on any registered mushroom soil; on other blocks the vanilla rule decides. */
    @Inject(
            method = "canBlockStay",
            at = @At("HEAD"),
            cancellable = true
    )
    private void allowMushroomSoilMixin(World worldIn, BlockPos pos, IBlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Only the block type is compared, so any state of a registered block counts, and the
        // state argument is never read.
        if (BlockTags.isMushroomSoil(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c())) {
            cir.setReturnValue(true);
        }
    }
}
