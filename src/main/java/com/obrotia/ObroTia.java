/*
 * Forge mod class; when Forge posts the initialization event, its one handler fills the item tags
 * through ItemTags.init.
 */
package com.obrotia;

import com.obrotia.tags.ItemTags;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION)
public class ObroTia {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ItemTags.init();
    }
}
