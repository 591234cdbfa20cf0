/*
 * Injected at the head of EntityLivingBase.setSprinting, so the event is posted before the flag
 * changes and listeners still see the old state; cancelling it cancels the whole call.
 */
package com.obrotia.mixins;

import com.obrotia.api.event.LivingSprintStartEvent;
import com.obrotia.api.event.LivingSprintStopEvent;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityLivingBase.class)
public class EntityLivingBaseMixin {

    /** Posts a start or stop event only when the sprint state changes; a cancelled one keeps the old state. */
    @Inject(
            method = "setSprinting",
            at = @At("HEAD"),
            cancellable = true
    )
    private void postSprintEventsMixin(boolean sprinting, CallbackInfo ci) {
        EntityLivingBase entity = (EntityLivingBase) (Object) this;
        // Checking the current flag first keeps repeats silent: setting true twice in a row posts
        // one start event, as the sprint scenario checks.
        if (sprinting != entity.func_70051_ag() && MinecraftForge.EVENT_BUS.post(sprinting ? new LivingSprintStartEvent(entity) : new LivingSprintStopEvent(entity))) {
            ci.cancel();
        }
    }
}
