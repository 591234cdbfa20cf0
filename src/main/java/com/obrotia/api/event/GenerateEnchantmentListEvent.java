/*
 * Player event that describes one enchanting roll: world, position, the stack and reagent, the XP
 * seed, the tier, the required level, the level and reagent costs, and the enchantments rolled.
 * Handlers can change the required level and both costs directly. The list passed in is exposed
 * only as a read-only view. The first call that edits the list copies it into a private ArrayList.
 * From then on getEnchantments is a read-only view of that copy, so the view follows each later
 * change.
 */
package com.obrotia.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class GenerateEnchantmentListEvent extends PlayerEvent {

    private final World world;
    private final BlockPos pos;
    private final ItemStack stack;
    private final ItemStack reagent;

    private final int xpSeed;
    private final int enchantTier;
    private final int originalEnchantmentLevel;
    private int enchantmentLevel;
    private int levelCost;
    private int reagentCost;

    /**
     * Read-only view of the list passed in.
     */
    private final List<EnchantmentData> originalEnchants;
    /**
     * Read-only view that starts as originalEnchants and is switched to wrap modifiableEnchants on
     * the first edit.
     */
    private List<EnchantmentData> unmodifiableEnchants;
    /**
     * Null until a handler first asks for or edits the list.
     */
    private List<EnchantmentData> modifiableEnchants;


    public GenerateEnchantmentListEvent(World world, BlockPos pos, EntityPlayer player, ItemStack toEnchant, ItemStack reagent, int xpSeed, int enchantTier, int level, List<EnchantmentData> enchantments) {
        super(player);
        this.world = world;
        this.pos = pos;
        this.stack = toEnchant;
        this.reagent = reagent;
        this.xpSeed = xpSeed;
        this.enchantTier = enchantTier;
        this.enchantmentLevel = level;
        this.originalEnchantmentLevel = level;
        // Both costs start at one more than the tier, so tier 0 costs 1 and tier 2 costs 3 of each
        // until a handler sets them.
        this.levelCost = this.reagentCost = enchantTier + 1;
        // The original and actual possible enchantments for this enchantment
        this.unmodifiableEnchants = this.originalEnchants = Collections.unmodifiableList(enchantments);
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ItemStack getStack() {
        return stack;
    }

    public ItemStack getReagent() {
        return reagent;
    }

    public int getXpSeed() {
        return xpSeed;
    }

    public int getEnchantTier() {
        return enchantTier;
    }

    /**
     * Unchanged by setRequiredLevel, so handlers can compare against it.
     */
    public int getOriginalRequiredLevel() {
        return originalEnchantmentLevel;
    }

    public int getRequiredLevel() {
        return enchantmentLevel;
    }

    public void setRequiredLevel(int level) {
        this.enchantmentLevel = level;
    }

    public int getLevelCost() {
        return levelCost;
    }

    public void setLevelCost(int cost) {
        this.levelCost = cost;
    }

    public int getReagentCost() {
        return reagentCost;
    }

    public void setReagentCost(int cost) {
        this.reagentCost = cost;
    }

    public List<EnchantmentData> getOriginalEnchantments() {
        return originalEnchants;
    }

    public List<EnchantmentData> getEnchantments() {
        return unmodifiableEnchants;
    }

    /**
     * Handlers may edit the returned list directly; the changes show in getEnchantments.
     */
    public List<EnchantmentData> getModifiableEnchantments() {
        if (this.modifiableEnchants == null) {
            this.modifiableEnchants = new ArrayList<>(this.originalEnchants);
            this.unmodifiableEnchants = Collections.unmodifiableList(this.modifiableEnchants);
        }

        return this.modifiableEnchants;
    }

    public void addEnchantment(Enchantment enchant, int level) {
        addEnchantment(new EnchantmentData(enchant, level));
    }

    public void addEnchantment(EnchantmentData enchantData) {
        getModifiableEnchantments().add(enchantData);
    }

    public void removeEnchantment(Enchantment enchant) {
        // Compares by identity on field_76302_b, so every entry holding that same enchantment
        // instance is removed, whatever its level.
        getModifiableEnchantments().removeIf(data -> data.field_76302_b == enchant);
    }

    public void clearEnchantments() {
        getModifiableEnchantments().clear();
    }
}
