/*
 * Contract for a store of attribute modifiers keyed by string, which callers can read, add to or
 * empty entirely.
 */
package com.obrotia.capabilities.baubles;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public interface IBaublesAttributesHandler {

    Multimap<String, AttributeModifier> getBaublesAttributes();

    void addBaublesAttributes(Multimap<String, AttributeModifier> attributes);

    void clearBaublesAttributes();
}
