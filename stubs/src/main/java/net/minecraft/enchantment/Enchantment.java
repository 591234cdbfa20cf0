// Stand-in for Minecraft's Enchantment: each one takes the next id in the registry.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

public class Enchantment {
    public static final List<Enchantment> field_185264_b = new ArrayList<>();
    public Enchantment() { field_185264_b.add(this); }
    public static int func_185258_b(Enchantment enchantment) { return field_185264_b.indexOf(enchantment); }
}
