/*
 * Cancellable event fired for a living entity when its sprint is to stop; it carries only the
 * entity.
 */
package com.obrotia.api.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingSprintStopEvent extends LivingEvent {

    public LivingSprintStopEvent(EntityLivingBase entity) {
        super(entity);
    }

    /**
     * Also reports itself as cancellable here, alongside the annotation.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }
}
