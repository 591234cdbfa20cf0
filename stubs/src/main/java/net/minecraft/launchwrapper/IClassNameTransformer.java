// Stand-in for LaunchWrapper's class name transformer, as Mixin looks for it.
package net.minecraft.launchwrapper;

public interface IClassNameTransformer { String unmapClassName(String name); }
