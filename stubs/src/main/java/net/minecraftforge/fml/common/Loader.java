// Stand-in for FML's mod loading: Forge's own init, then each @Mod class's pre-init, init and post-init handlers.
package net.minecraftforge.fml.common;

import java.lang.reflect.Method;
import java.util.*;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.oredict.OreDictionary;

public class Loader {

    public static void load(List<String> modClasses) throws Exception {
        // Forge registers many ore names; this stub registers only this one.
        OreDictionary.registerOre("gemLapis", new ItemStack(Items.field_151100_aR, 1, 4));
        List<Object> mods = new ArrayList<>();
        for (String name : modClasses) {
            Class<?> type = Class.forName(name, true, Loader.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            mods.add(type.newInstance());
            System.out.println("Loaded mod " + mod.modid() + " (" + mod.name() + ") version " + mod.version());
        }
        // FML also sends construction and load-complete events, unlike this stub.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Object mod : mods) {
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
                }
            }
        }
    }
}
