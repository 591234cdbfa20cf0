// Stand-in for Minecraft's container listener: the window properties a container sends.
package net.minecraft.inventory;

public interface IContainerListener { void func_71112_a(Container container, int varToUpdate, int newValue); }
