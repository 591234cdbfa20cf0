// Stand-in for Forge's ore dictionary: ore names, their ids and the stacks registered under each.
package net.minecraftforge.oredict;

import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;
    private static final List<String> NAMES = new ArrayList<>();
    private static final List<List<ItemStack>> ORES = new ArrayList<>();

    public static int getOreID(String name) {
        if (!NAMES.contains(name)) {
            NAMES.add(name);
            ORES.add(new ArrayList<>());
        }
        return NAMES.indexOf(name);
    }

    public static void registerOre(String name, ItemStack ore) { ORES.get(getOreID(name)).add(ore); }

    /**
     * Unlike Forge, which rejects an empty stack with an IllegalArgumentException, this stub does
     * no such check.
     */
    public static int[] getOreIDs(ItemStack stack) {
        return IntStream.range(0, ORES.size()).filter(id -> ORES.get(id).stream().anyMatch(ore -> ore.func_77973_b() == stack.func_77973_b()
                && (ore.func_77960_j() == WILDCARD_VALUE || ore.func_77960_j() == stack.func_77960_j()))).toArray();
    }
}
