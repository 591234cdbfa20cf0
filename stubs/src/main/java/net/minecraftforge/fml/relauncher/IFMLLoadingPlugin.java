// Stand-in for FML's coremod type; the stand-in launcher calls none of its members.
package net.minecraftforge.fml.relauncher;

public interface IFMLLoadingPlugin {}
