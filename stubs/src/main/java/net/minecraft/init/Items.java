// Stand-in for Minecraft's item registry: the items the mod and the host name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_190931_a = new Item();
    public static final Item field_151100_aR = new Item();
    public static final Item field_151122_aG = new Item() {
        @Override public int func_77619_b() { return 1; }
    };
}
