// Stand-in for Minecraft's screen: its client; it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k;
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
}
