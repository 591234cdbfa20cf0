/*
 * Cancellable player event raised when a shield is to be disabled; it carries a duration that
 * handlers may replace.
 */
package com.obrotia.api.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class PlayerShieldDisabledEvent extends PlayerEvent {

    /**
     * Starts as the duration passed to the constructor; setShieldDisableDuration replaces it
     * without any range check.
     */
    private int shieldDisableDuration;

    public PlayerShieldDisabledEvent(EntityPlayer player, int duration) {
        super(player);
        this.shieldDisableDuration = duration;
    }

    public int getShieldDisableDuration() {
        return shieldDisableDuration;
    }

    public void setShieldDisableDuration(int duration) {
        this.shieldDisableDuration = duration;
    }
}
