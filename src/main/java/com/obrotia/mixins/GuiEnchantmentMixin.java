/*
 * Client-side changes to the enchanting screen so row visibility, availability shading and the
 * costs in the tooltip follow the values ContainerEnchantmentMixin synced into the container. The
 * row hooks treat any required level of zero or more in field_75167_g as a filled row. The cost
 * hooks read the container through IEnchantmentTableEvent and keep vanilla's values when the
 * container does not implement it. The two tooltip hooks overwrite the same local, first with the
 * reagent cost and then with the level cost, so their injection points must stay in that order.
 */
package com.obrotia.mixins;

import com.obrotia.utils.IEnchantmentTableEvent;
import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiEnchantment;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerEnchantment;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SideOnly(Side.CLIENT)
@Mixin(GuiEnchantment.class)
public abstract class GuiEnchantmentMixin extends GuiContainer {

    /**
     * The container whose synced required levels and costs every hook here reads.
     */
    @Shadow @Final private ContainerEnchantment field_147075_G;

    public GuiEnchantmentMixin(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    /*
     * Treats only negative required levels as an empty row, so zero level enchanting is allowed
     */
    @ModifyExpressionValue(
            method = "drawGuiContainerBackgroundLayer",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id = "k1", local = @Local(type = int.class, ordinal = 8))
    @Expression("k1 == 0")
    private boolean allowNoLevelEnchanting(boolean original, @Local(ordinal = 8) int enchantLevel) {
        // A required level of 0 yields false, so the row is drawn as filled, while the -1 from the
        // container reset yields true.
        return enchantLevel < 0;
    }

    /*
     * Adds checks for reagent count against reagent cost requirement and player level against enchantment level
     * requirement. Otherwise the enchantment row is drawn as unavailable.
     */
    @ModifyExpressionValue(
            method = "drawGuiContainerBackgroundLayer",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definitions(
            value = {
                    @Definition(id = "k", local = @Local(type = int.class, ordinal = 4)),
                    @Definition(id = "l", local = @Local(type = int.class, ordinal = 5))
            }
    )
    @Expression("k < l + 1")
    private boolean performEventChecks$drawBackground(boolean original, @Local(ordinal = 5) int enchantTier) {
        // Without the interface there are no event costs to check, so vanilla's result stands.
        if (this.field_147075_G instanceof IEnchantmentTableEvent) {
            EntityPlayerSP player = this.field_146297_k.field_71439_g;
            IEnchantmentTableEvent helper = (IEnchantmentTableEvent) this.field_147075_G;
            // The value func_178147_e returns is treated as the reagent count and compared with
            // the tier's reagent cost.
            int reagentCount = this.field_147075_G.func_178147_e();
            int reagentCost = helper.ee$getReagentCost(enchantTier);
            // The larger of required level and level cost gates the row, e.g. required 30 and cost
            // 3 means a player below level 30 sees it unavailable.
            int levelRequired = Math.max(this.field_147075_G.field_75167_g[enchantTier],
                    helper.ee$getEnchantmentLevelCost(enchantTier));
            // True draws the row as unavailable, e.g. 2 reagents against a cost of 3 gives true
            // even when the level is enough.
            return reagentCount < reagentCost || player.field_71068_ca < levelRequired;
        }
        return original;
    }

    /*
     * Shows rows whose required level is zero or more as enchantable
     */
    @ModifyExpressionValue(
            method = "drawScreen",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id = "k", local = @Local(type = int.class, ordinal = 4))
    @Expression("k > 0")
    private boolean allowNoLevelEnchanting$drawScreen(boolean original, @Local(ordinal = 3) int enchantTier) {
        // enchantTier is the fourth int local here; the tooltip for a row appears when its
        // required level is zero or more, matching the container's enchant check.
        return this.field_147075_G.field_75167_g[enchantTier] >= 0;
    }

    /*
     * Displays the reagent cost from the {@link IEnchantmentTableEvent}
     */
    @Inject(
            method = "drawScreen",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z",
                    ordinal = 1
            )
    )
    private void displayEventReagentCost(int mouseX, int mouseY, float partialTicks, CallbackInfo ci,
                                         @Local(ordinal = 3) int enchantTier, @Local(ordinal = 6)LocalIntRef ref) {
        if (this.field_147075_G instanceof IEnchantmentTableEvent) {
            // Overwrites the sixth int local just before the second List.add, so the reagent
            // figure shown is the event's cost for this tier.
            ref.set(((IEnchantmentTableEvent) this.field_147075_G).ee$getReagentCost(enchantTier));
        }
    }

    /*
     * Displays the level cost from the {@link IEnchantmentTableEvent}
     */
    @Inject(
            method = "drawScreen",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z",
                    ordinal = 3,
                    shift = At.Shift.AFTER
            )
    )
    private void displayEventLevelCost(int mouseX, int mouseY, float partialTicks, CallbackInfo ci,
                                       @Local(ordinal = 3) int enchantTier, @Local(ordinal = 6)LocalIntRef ref) {
        if (this.field_147075_G instanceof IEnchantmentTableEvent) {
            // Runs after the fourth List.add and overwrites the same local, so text built after it
            // shows the event's level cost instead of the reagent cost.
            ref.set(((IEnchantmentTableEvent) this.field_147075_G).ee$getEnchantmentLevelCost(enchantTier));
        }
    }
}
