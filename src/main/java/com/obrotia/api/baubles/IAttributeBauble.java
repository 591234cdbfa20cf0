/*
 * Bauble contract that also supplies attribute modifiers, keyed by attribute name, for a given
 * bauble slot type and stack.
 */
package com.obrotia.api.baubles;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public interface IAttributeBauble extends IBauble {
    /**
     * Callers may rely on a non-null map.
     */
    @NotNull
    Multimap<String, AttributeModifier> getBaubleAttributeModifiers(BaubleType type, ItemStack stack);
}
