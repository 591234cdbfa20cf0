package com.obrotia.mixins;

import com.obrotia.tags.ItemTags;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Our mixins for {@link ContainerEnchantment} as an anonymous class have to go in a separate mixin file
 */

@Mixin(targets = "net.minecraft.inventory.ContainerEnchantment$3")
public class ContainerEnchantmentLapisSlotMixin {

    /**
     * Cancels at HEAD, so the slot accepts exactly the stacks ItemTags marks as enchanting
     * reagents and the vanilla check never runs.
     */
    @Inject(
            method = "isItemValid",
            at = @At("HEAD"),
            cancellable = true
    )
    private void validateEnchantingReagentMixin(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(ItemTags.isEnchantingReagent(stack));
    }
}
