package com.obrotia.mixins;

import com.obrotia.api.event.PlayerShieldDisabledEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPlayer.class)
public abstract class EntityPlayerMixin {

    /**
     * The event posted for the shield now being disabled; its duration becomes the cooldown.
     */
    @Unique
    private PlayerShieldDisabledEvent ee$shieldDisabledEvent;

    /**
     * Posts the event as the shield is put on cooldown, with vanilla's 100 ticks. Cancelled, the rest of
     * disableShield is skipped: no cooldown, and the player keeps blocking.
     */
    @Inject(
            method = "disableShield",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/CooldownTracker;setCooldown(Lnet/minecraft/item/Item;I)V"
            ),
            cancellable = true
    )
    private void postShieldDisabledEventMixin(boolean sprinting, CallbackInfo ci) {
        this.ee$shieldDisabledEvent = new PlayerShieldDisabledEvent((EntityPlayer) (Object) this, 100);
        if (MinecraftForge.EVENT_BUS.post(this.ee$shieldDisabledEvent)) {
            ci.cancel();
        }
    }

    @ModifyArg(
            method = "disableShield",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/CooldownTracker;setCooldown(Lnet/minecraft/item/Item;I)V"
            ),
            index = 1
    )
    private int setShieldDisableDurationMixin(int duration) {
        return this.ee$shieldDisabledEvent.getShieldDisableDuration();
    }
}
