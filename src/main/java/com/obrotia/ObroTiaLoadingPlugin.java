/*
 * FML loads this coremod plugin before the game classes, and through IEarlyMixinLoader MixinBooter
 * reads the config name from getMixinConfigs early enough for mixins on vanilla classes such as
 * EntityPlayer.
 */
package com.obrotia;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import zone.rong.mixinbooter.IEarlyMixinLoader;

/**
 * Coremod: hands the mod's mixin config to MixinBooter; it transforms nothing itself.
 */
public class ObroTiaLoadingPlugin implements IFMLLoadingPlugin, IEarlyMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList("mixins.obrotia.json");
    }

    public String[] getASMTransformerClass() {
        return new String[0];
    }

    public String getModContainerClass() {
        // Null, here and in the setup and access transformer getters, tells FML there is no such
        // class to use.
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    public void injectData(Map<String, Object> data) {
    }

    public String getAccessTransformerClass() {
        return null;
    }
}
