// Stand-in for Minecraft's player: inventory, experience level, enchanting seed, cooldowns and the shield rule.
package net.minecraft.entity.player;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public int field_71068_ca;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final Random rand = new Random();
    private int xpSeed = rand.nextInt();
    public EntityPlayer(World worldIn) { super(worldIn); }
    @Override public void func_70071_h_() {
        super.func_70071_h_();
        cooldownTracker.func_185144_a();
    }
    public int func_175138_ci() { return xpSeed; }
    public void func_192024_a(ItemStack enchanted, int levels) {
        field_71068_ca = Math.max(0, field_71068_ca - levels);
        xpSeed = rand.nextInt();
    }
    public CooldownTracker func_184811_cZ() { return cooldownTracker; }
    /** Puts the shield in use on cooldown for 100 ticks and stops blocking. */
    public void func_190777_m(boolean sprinting) {
        func_184811_cZ().func_185145_a(func_184607_cu().func_77973_b(), 100);
        func_184602_cy();
    }
}
