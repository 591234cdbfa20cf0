/*
 * Reworks the enchanting table container so that a posted GenerateEnchantmentListEvent decides
 * each of the three tiers' enchantment pool, required level, experience level cost and reagent
 * cost. When the input changes, the cache is reset, vanilla's list for each tier is handed to the
 * event, and the event's results are stored per tier. enchantItem then checks, charges and applies
 * those stored values instead of recomputing them. The per-tier costs live in two arrays exposed
 * through IEnchantmentTableEvent and reach the client as window properties 100 to 105. Moving
 * stacks in through transferStackInSlot accepts whatever ItemTags.isEnchantingReagent accepts.
 */
package com.obrotia.mixins;

import com.obrotia.api.event.GenerateEnchantmentListEvent;
import com.obrotia.tags.ItemTags;
import com.obrotia.utils.IEnchantmentTableEvent;
import com.google.common.collect.Lists;
import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerEnchantment;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ContainerEnchantment.class, priority = 1001)
public abstract class ContainerEnchantmentMixin extends Container implements IEnchantmentTableEvent {

    /**
     * Shadowed container fields: field_75168_e holds the item to enchant in slot 0 and the reagent
     * in slot 1, and field_75167_g holds each tier's required level, where a negative value marks
     * an empty row.
     */
    @Shadow public IInventory field_75168_e;
    @Shadow @Final private World field_75172_h;
    @Shadow @Final private BlockPos field_178150_j;
    @Shadow @Final private Random field_75169_l;
    @Shadow public int field_178149_f;
    @Shadow public int[] field_185001_h;
    @Shadow public int[] field_185002_i;
    @Shadow public int[] field_75167_g;

    /**
     * Player taken from the inventory given to the constructor and passed to every event this
     * container posts.
     */
    @Unique
    private EntityPlayer ee$playerCapture;
    /**
     * Per-tier enchantment lists from the last event, read back by enchantItem; null until
     * onCraftMatrixChanged first runs.
     */
    @Unique
    private List<List<EnchantmentData>> ee$cachedEnchants;

    /**
     * Both cost arrays are indexed by tier 0 to 2, and any other index throws
     * ArrayIndexOutOfBoundsException in the accessors below.
     */
    @Unique private int[] ee$enchantmentCost;
    @Unique private int[] ee$reagentCost;

    @Override
    public int ee$getEnchantmentLevelCost(int enchantmentTier) {
        return ee$enchantmentCost[enchantmentTier];
    }

    @Override
    public void ee$setEnchantmentLevelCost(int enchantmentTier, int levelCost) {
        ee$enchantmentCost[enchantmentTier] = levelCost;
    }

    @Override
    public int ee$getReagentCost(int enchantmentTier) {
        return ee$reagentCost[enchantmentTier];
    }

    @Override
    public void ee$setReagentCost(int enchantmentTier, int reagentCost) {
        ee$reagentCost[enchantmentTier] = reagentCost;
    }

    @Inject(
            method = "<init>(Lnet/minecraft/entity/player/InventoryPlayer;Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;)V",
            at = @At("TAIL")
    )
    private void setEnchantLevels(InventoryPlayer playerInv, World worldIn, BlockPos pos, CallbackInfo ci) {
        // Every row starts empty, level costs start at 1, 2 and 3, and reagent costs start at
        // Short.MAX_VALUE, so until an event sets a tier its reagent check fails for any stack
        // smaller than 32767.
        Arrays.fill(field_75167_g, -1);
        this.ee$playerCapture = playerInv.field_70458_d;
        this.ee$enchantmentCost = new int[]{1, 2, 3};
        this.ee$reagentCost = new int[]{Short.MAX_VALUE, Short.MAX_VALUE, Short.MAX_VALUE};
    }

    @Inject(
            method = "broadcastData",
            at = @At("RETURN")
    )
    private void addNewWindowProperties(IContainerListener listener, CallbackInfo ci) {
        // Sent after vanilla's properties: ids 100 to 102 carry the level costs and 103 to 105 the
        // reagent costs for tiers 0 to 2, and updateNewWindowProperties must decode exactly this
        // layout.
        listener.func_71112_a(this, 100, ee$getEnchantmentLevelCost(0));
        listener.func_71112_a(this, 101, ee$getEnchantmentLevelCost(1));
        listener.func_71112_a(this, 102, ee$getEnchantmentLevelCost(2));
        listener.func_71112_a(this, 103, ee$getReagentCost(0));
        listener.func_71112_a(this, 104, ee$getReagentCost(1));
        listener.func_71112_a(this, 105, ee$getReagentCost(2));
    }

    @SideOnly(Side.CLIENT)
    @Inject(
            method = "updateProgressBar",
            at = @At("RETURN")
    )
    private void updateNewWindowProperties(int id, int data, CallbackInfo ci) {
        // Subtracting the range base gives the tier, e.g. id 104 becomes the reagent cost of tier
        // 1; ids outside 100 to 105 are left to vanilla alone.
        if (id >= 100 && id <= 102) {
            ee$setEnchantmentLevelCost(id - 100, data);
        } else if (id >= 103 && id <= 105) {
            ee$setReagentCost(id - 103, data);
        }
    }

    @Inject(
            method = "onCraftMatrixChanged",
            at = @At("HEAD")
    )
    private void resetEnchantmentCache(IInventory inventory, CallbackInfo ci) {
        // Fresh empty lists each time the input changes, so a tier the event does not fill hands
        // enchantItem an empty list rather than a stale one.
        ee$cachedEnchants = Lists.newArrayList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    @SuppressWarnings("unused")
    @ModifyExpressionValue(
            method = "onCraftMatrixChanged",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/inventory/ContainerEnchantment;getEnchantmentList(Lnet/minecraft/item/ItemStack;II)Ljava/util/List;"
            )
    )
    private List<EnchantmentData> generateEnchantmentListEventMixin(List<EnchantmentData> original, @Local(ordinal = 1) int enchantTier) {
        // Runs once per tier in place of each getEnchantmentList result; enchantTier is the second
        // int local of onCraftMatrixChanged.
        ItemStack toEnchant = this.field_75168_e.func_70301_a(0);
        ItemStack reagent = this.field_75168_e.func_70301_a(1);

        // Reagents that return a container item are only accepted when a single one is in the slot
        if (!reagent.func_77973_b().hasContainerItem(reagent) || reagent.func_190916_E() == 1) {

            // The event starts from vanilla's list and the tier's current value in field_75167_g;
            // listeners may replace the list and set the required level and both costs.
            GenerateEnchantmentListEvent event = new GenerateEnchantmentListEvent(
                    this.field_75172_h, this.field_178150_j, this.ee$playerCapture, toEnchant, reagent,
                    this.field_178149_f, enchantTier, this.field_75167_g[enchantTier], original
            );
            MinecraftForge.EVENT_BUS.post(event);

            // An empty result leaves this tier as the reset left it, so its row stays at required
            // level -1.
            if (!event.getEnchantments().isEmpty()) {
                // nextInt over the list size picks one entry, e.g. size 4 gives index 0 to 3, and
                // that entry's enchantment and field_76303_c become this row's clue in
                // field_185001_h and field_185002_i.
                EnchantmentData data = event.getEnchantments().get(this.field_75169_l.nextInt(event.getEnchantments().size()));
                this.field_75167_g[enchantTier] = event.getRequiredLevel();
                this.field_185001_h[enchantTier] = Enchantment.func_185258_b(data.field_76302_b);
                this.field_185002_i[enchantTier] = data.field_76303_c;
                // The whole list is cached so enchantItem applies enchantments from it instead of
                // rolling again.
                this.ee$cachedEnchants.set(enchantTier, event.getEnchantments());
                this.ee$setEnchantmentLevelCost(enchantTier, event.getLevelCost());
                this.ee$setReagentCost(enchantTier, event.getReagentCost());
            }
        }
        return Collections.emptyList(); // The original list is only used as the event's starting pool
    }

    @Inject(
            method = "onCraftMatrixChanged",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/inventory/ContainerEnchantment;worldClue:[I",
                    ordinal = 2
            )
    )
    private void resetEventValues(IInventory inventory, CallbackInfo ci) {
        // Runs at the third worldClue access in onCraftMatrixChanged; a tier the event does not
        // set afterwards keeps -1, which both the enchant check and the screen treat as
        // unavailable, and a level cost of 1, 2 or 3.
        Arrays.fill(this.field_75167_g, -1);
        this.ee$enchantmentCost = new int[]{1, 2, 3};
    }

    @ModifyExpressionValue(
            method = "enchantItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;isEmpty()Z",
                    ordinal = 0
            )
    )
    private boolean allowReagentlessEnchanting(boolean isEmpty, @Local(ordinal = 0, argsOnly = true) int enchantmentTier) {
        return isEmpty && ee$getReagentCost(enchantmentTier) != 0; // An empty reagent slot only blocks when the reagent cost is non-zero
    }

    @ModifyExpressionValue(
            method = "enchantItem",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definitions(
            value = {
                    @Definition(id = "itemstack1", local = @Local(type = ItemStack.class, ordinal = 1)),
                    @Definition(id = "getCount", method = "Lnet/minecraft/item/ItemStack;getCount()I"),
                    @Definition(id = "i", local = @Local(type = int.class, ordinal = 1))
            }
    )
    @Expression(
            value = "itemstack1.getCount() < i"
    )
    private boolean overrideReagentCountCheck(boolean original, @Local(ordinal = 0, argsOnly = true) int enchantmentTier, @Local(ordinal = 1) ItemStack reagent) {
        // Compares against the tier's event reagent cost instead of vanilla's i: 3 items against a
        // cost of 5 blocks, and a cost of 0 never blocks.
        return reagent.func_190916_E() < ee$getReagentCost(enchantmentTier);
    }

    @ModifyExpressionValue(
            method = "enchantItem",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definitions(
            value = {
                    @Definition(id = "enchantLevels", field = "Lnet/minecraft/inventory/ContainerEnchantment;enchantLevels:[I"),
                    @Definition(id = "id", local = @Local(type = int.class, argsOnly = true, ordinal = 0))
            }
    )
    @Expression(
            value = "this.enchantLevels[id] > 0"
    )
    private boolean overrideEnchantLevelCheck(boolean original, @Local(ordinal = 0, argsOnly = true) int enchantmentTier) {
        // Accepts a required level of 0, which vanilla's > 0 rejected; only negatives such as the
        // -1 reset value block.
        return this.field_75167_g[enchantmentTier] >= 0;
    }

    @ModifyExpressionValue(
            method = "enchantItem",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definitions(
            value = {
                    @Definition(id = "playerIn", local = @Local(type = EntityPlayer.class, argsOnly = true, ordinal = 0)),
                    @Definition(id = "experienceLevel", field = "Lnet/minecraft/entity/player/EntityPlayer;experienceLevel:I"),
                    @Definition(id = "i", local = @Local(type = int.class, ordinal = 1))
            }
    )
    @Expression(
            value = "playerIn.experienceLevel >= i"
    )
    private boolean overrideExperienceLevelCheck(boolean original, @Local(argsOnly = true, ordinal = 0) EntityPlayer player, @Local(argsOnly = true, ordinal = 0) int enchantmentTier) {
        // The two argsOnly ordinal 0 locals resolve by type, one to the player and one to the
        // tier; e.g. level 4 passes a cost of 3 whatever vanilla's i is.
        return player.field_71068_ca >= ee$getEnchantmentLevelCost(enchantmentTier);
    }

    @ModifyExpressionValue(
            method = "enchantItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/inventory/ContainerEnchantment;getEnchantmentList(Lnet/minecraft/item/ItemStack;II)Ljava/util/List;"
            )
    )
    private List<EnchantmentData> getCachedEventEnchants(List<EnchantmentData> original, @Local(argsOnly = true, ordinal = 0) int enchantmentTier) {
        // Returns the list cached when the input last changed, so the applied enchantments are the
        // ones the event offered; this relies on onCraftMatrixChanged having set
        // ee$cachedEnchants.
        return ee$cachedEnchants.get(enchantmentTier);
    }

    @Redirect(
            method = "enchantItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/player/EntityPlayer;onEnchant(Lnet/minecraft/item/ItemStack;I)V"
            )
    )
    public void overrideEnchantmentLevelCost(EntityPlayer player, ItemStack toEnchant, int levels, @Local(argsOnly = true, ordinal = 0) int enchantmentTier) {
        // Charges the event's level cost instead of the vanilla one
        player.func_192024_a(toEnchant, ee$getEnchantmentLevelCost(enchantmentTier));
    }

    @Redirect(
            method = "enchantItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/item/ItemStack;shrink(I)V"
            )
    )
    private void shrinkReagentMixin(ItemStack reagent, int amount, @Local(argsOnly = true, ordinal = 0) int enchantmentTier) {
        // Vanilla's amount is ignored in favour of the tier's reagent cost, and a cost of zero or
        // less consumes nothing.
        int toConsume = ee$getReagentCost(enchantmentTier);
        if (toConsume > 0) {
            // A lone reagent with a container item is replaced in slot 1 by that container item
            // whatever the cost, matching the single-item rule when lists are generated; otherwise
            // the stack shrinks by the cost, e.g. 5 with cost 3 leaves 2.
            if (reagent.func_77973_b().hasContainerItem(reagent) && reagent.func_190916_E() == 1) {
                this.field_75168_e.func_70299_a(1, reagent.func_77973_b().getContainerItem(reagent));
            } else {
                reagent.func_190918_g(toConsume);
            }
        }
    }

    @ModifyExpressionValue(
            method = "transferStackInSlot",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definitions(
            value = {
                    @Definition(id = "itemstack1", local = @Local(type = ItemStack.class, ordinal = 1)),
                    @Definition(id = "getItem", method = "Lnet/minecraft/item/ItemStack;getItem()Lnet/minecraft/item/Item;"),
                    @Definition(id = "DYE", field = "Lnet/minecraft/init/Items;DYE:Lnet/minecraft/item/Item;")
            }
    )
    @Expression(
            value = "itemstack1.getItem() == DYE"
    )
    private boolean allowEnchantingReagentMixin(boolean original, @Local(ordinal = 1) ItemStack stack) {
        // Shift-click routing into the reagent slot accepts any stack the tag accepts, not only
        // dye.
        return ItemTags.isEnchantingReagent(stack);
    }

    @ModifyExpressionValue(
            method = "transferStackInSlot",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definitions(
            value = {
                    @Definition(id = "itemstack1", local = @Local(type = ItemStack.class, ordinal = 1)),
                    @Definition(id = "byDyeDamage", method = "Lnet/minecraft/item/EnumDyeColor;byDyeDamage(I)Lnet/minecraft/item/EnumDyeColor;"),
                    @Definition(id = "getMetadata", method = "Lnet/minecraft/item/ItemStack;getMetadata()I"),
                    @Definition(id = "BLUE", field = "Lnet/minecraft/item/EnumDyeColor;BLUE:Lnet/minecraft/item/EnumDyeColor;")
            }
    )
    @Expression(
            value = "byDyeDamage(itemstack1.getMetadata()) == BLUE"
    )
    private boolean cancelMetadataCheck(boolean original, @Local(ordinal = 1) ItemStack stack) {
        // Always true, so the blue-dye metadata test no longer filters and the tag check above
        // decides alone.
        return true;
    }
}
