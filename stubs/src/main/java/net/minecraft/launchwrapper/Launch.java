// Stand-in for LaunchWrapper and MixinBooter: weaves the coremods' mixin configs, then hands the @Mod classes to FML.
package net.minecraft.launchwrapper;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.File;
import java.net.URL;
import java.util.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

import zone.rong.mixinbooter.IEarlyMixinLoader;

public class Launch {
    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard = new HashMap<>();

    /** Arguments name coremod and @Mod classes. Mixin keeps its state per JVM, so only the first call boots. */
    public static void main(String[] args) throws Exception {
        if (classLoader != null) return;
        List<URL> sources = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) sources.add(new File(path).toURI().toURL());
        classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        List<String> mods = new ArrayList<>();
        for (String name : args) {
            Class<?> type = Class.forName(name, false, classLoader);
            if (!IEarlyMixinLoader.class.isAssignableFrom(type)) mods.add(name);
            else for (String config : ((IEarlyMixinLoader) type.newInstance()).getMixinConfigs()) {
                Mixins.addConfiguration(config);
                System.out.println("Loaded mixin config " + config + " from " + name);
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        new EnvironmentStateTweaker().getLaunchArguments();
        Class.forName("net.minecraftforge.fml.common.Loader", true, classLoader).getMethod("load", List.class).invoke(null, mods);
    }
}
