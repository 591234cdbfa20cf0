/*
 * Extends EntityPlayer in two ways. In disableShield, the call that puts the shield on cooldown is
 * wrapped so PlayerShieldDisabledEvent can change its length or stop disableShield altogether. The
 * class also implements IBaublesAttributesHandler over a per-player multimap. At the end of each
 * server-side onUpdate it rebuilds the modifiers from every worn IAttributeBauble and lets
 * BaubleAttributeModifierEvent edit each item's set. Only when the result differs from the stored
 * multimap does it remove the stored modifiers from the attribute map and apply the new ones.
 */
package com.obrotia.mixins;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.obrotia.api.baubles.IAttributeBauble;
import com.obrotia.api.event.BaubleAttributeModifierEvent;
import com.obrotia.api.event.PlayerShieldDisabledEvent;
import com.obrotia.capabilities.baubles.IBaublesAttributesHandler;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Cancellable;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPlayer.class)
public abstract class EntityPlayerMixin implements IBaublesAttributesHandler {

    /** The bauble attribute modifiers now applied to the player. */
    @Unique
    private final Multimap<String, AttributeModifier> ee$baublesAttributes = HashMultimap.create();

    /** Posts the event as the shield goes on cooldown: its duration is the cooldown's; cancelled, disableShield stops. */
    @WrapOperation(
            method = "disableShield",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/util/CooldownTracker;setCooldown(Lnet/minecraft/item/Item;I)V"
            )
    )
    private void postShieldDisabledEventMixin(CooldownTracker tracker, Item shield, int duration, Operation<Void> original, @Cancellable CallbackInfo ci) {
        PlayerShieldDisabledEvent event = new PlayerShieldDisabledEvent((EntityPlayer) (Object) this, duration);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            // Cancelling the CallbackInfo of disableShield returns from it here, so whatever
            // follows the cooldown call is skipped too; the shield scenario finds the shield stack
            // still in use.
            ci.cancel();
        } else {
            // Passes the duration as listeners left it: with a listener setting 40, the scenario's
            // cooldown ends on the 40th tick.
            original.call(tracker, shield, event.getShieldDisableDuration());
        }
    }

    @Override
    public Multimap<String, AttributeModifier> getBaublesAttributes() {
        return this.ee$baublesAttributes;
    }

    @Override
    public void addBaublesAttributes(Multimap<String, AttributeModifier> attributes) {
        this.ee$baublesAttributes.putAll(attributes);
    }

    @Override
    public void clearBaublesAttributes() {
        this.ee$baublesAttributes.clear();
    }

    /** On the server, swaps the player's bauble modifiers when what the worn baubles give, after the event, changes. */
    @Inject(
            method = "onUpdate",
            at = @At("TAIL")
    )
    private void updateBaublesAttributesMixin(CallbackInfo ci) {
        EntityPlayer player = (EntityPlayer) (Object) this;
        if (player.field_70170_p.field_72995_K) {
            return;
        }
        Multimap<String, AttributeModifier> attributes = HashMultimap.create();
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        for (int slot = 0; slot < baubles.getSlots(); slot++) {
            ItemStack stack = baubles.getStackInSlot(slot);
            if (stack.func_77973_b() instanceof IAttributeBauble) {
                IAttributeBauble bauble = (IAttributeBauble) stack.func_77973_b();
                BaubleType type = bauble.getBaubleType(stack);
                BaubleAttributeModifierEvent event = new BaubleAttributeModifierEvent(stack, type, bauble.getBaubleAttributeModifiers(type, stack));
                MinecraftForge.EVENT_BUS.post(event);
                // HashMultimap keeps one copy of an equal key and modifier pair, so two baubles
                // giving the same modifier apply it once.
                attributes.putAll(event.getModifiers());
            }
        }
        if (!attributes.equals(getBaublesAttributes())) {
            // Done before the clear, since afterwards the old modifiers could no longer be found
            // to remove.
            player.func_110140_aT().func_111148_a(getBaublesAttributes());
            clearBaublesAttributes();
            addBaublesAttributes(attributes);
            player.func_110140_aT().func_111147_b(attributes);
        }
    }
}
