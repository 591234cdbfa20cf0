// Stand-in for FML's side marker; the stand-in host strips nothing.
package net.minecraftforge.fml.relauncher;

public @interface SideOnly { Side value(); }
