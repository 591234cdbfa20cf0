/*
 * Event carrying a bauble stack, its slot type and the attribute modifiers it will apply. Handlers
 * read the map through getModifiers and change it through the add and remove methods. The map
 * passed in is never mutated here: the first change copies it into a private HashMultimap, and
 * from then on getModifiers returns that copy while getOriginalModifiers still returns the map
 * passed in.
 */
package com.obrotia.api.event;

import baubles.api.BaubleType;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.jetbrains.annotations.Nullable;

public class BaubleAttributeModifierEvent extends Event {

    private final ItemStack stack;
    private final BaubleType baubleType;
    /**
     * Kept so handlers can compare their edits against the starting set.
     */
    private final Multimap<String, AttributeModifier> originalModifiers;
    /**
     * Points at originalModifiers until the first edit, then at modifiableModifiers.
     */
    private Multimap<String, AttributeModifier> currentModifiers;
    /**
     * Stays null while no handler has edited anything.
     */
    @Nullable private Multimap<String, AttributeModifier> modifiableModifiers;

    public BaubleAttributeModifierEvent(ItemStack stack, BaubleType type, Multimap<String, AttributeModifier> modifiers) {
        this.stack = stack;
        this.baubleType = type;
        this.originalModifiers = modifiers;
        this.currentModifiers = modifiers;
    }

    /**
     * Modifiers to apply on Bauble Slot Type equip
     */
    public Multimap<String, AttributeModifier> getModifiers() {
        return this.currentModifiers;
    }

    public Multimap<String, AttributeModifier> getOriginalModifiers() {
        return this.originalModifiers;
    }

    // Copies the original modifiers on the first change
    private Multimap<String, AttributeModifier> getModifiableMap() {
        if (this.modifiableModifiers == null) {
            // HashMultimap keeps each key and value pair once, so repeated pairs in the original
            // collapse in the copy.
            this.modifiableModifiers = HashMultimap.create(this.originalModifiers);
            // A map fetched from getModifiers before this point is the original and does not show
            // later edits.
            this.currentModifiers = this.modifiableModifiers;
        }
        return this.modifiableModifiers;
    }

    public boolean addModifier(IAttribute attribute, AttributeModifier modifier) {
        // Keys the modifier by the string returned from func_111108_a, the same key the String
        // overload takes.
        return this.addModifier(attribute.func_111108_a(), modifier);
    }

    public boolean addModifier(String name, AttributeModifier modifier) {
        // Returns false when this exact name and modifier pair is already present.
        return getModifiableMap().put(name, modifier);
    }

    public boolean removeModifier(IAttribute attribute, AttributeModifier modifier) {
        return this.removeModifier(attribute.func_111108_a(), modifier);
    }

    public boolean removeModifier(String name, AttributeModifier modifier) {
        return getModifiableMap().remove(name, modifier);
    }

    public Collection<AttributeModifier> removeAttribute(IAttribute attribute) {
        return this.removeAttribute(attribute.func_111108_a());
    }

    /**
     * Returns the modifiers that were under the name, or an empty collection if there were none.
     */
    public Collection<AttributeModifier> removeAttribute(String name) {
        return getModifiableMap().removeAll(name);
    }

    /**
     * Even clearing triggers the copy, so the original map keeps its entries.
     */
    public void clearModifiers() {
        getModifiableMap().clear();
    }

    public BaubleType getBaubleType() {
        return baubleType;
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
