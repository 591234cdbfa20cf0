// Stand-in for LaunchWrapper's tweaker, as Mixin's tweakers implement it.
package net.minecraft.launchwrapper;

public interface ITweaker {}
