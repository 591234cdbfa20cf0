// Stand-in for LaunchWrapper's class transformer, as Mixin implements it.
package net.minecraft.launchwrapper;

public interface IClassTransformer { byte[] transform(String name, String transformedName, byte[] basicClass); }
