// Stand-in for Minecraft's client: its player.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;

public class Minecraft { public EntityPlayerSP field_71439_g; }
