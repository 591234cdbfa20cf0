// Stand-in for Minecraft's container screen: it draws its background first.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    public GuiContainer(Container inventorySlotsIn) { field_147002_h = inventorySlotsIn; }
    /**
     * Only the background runs; Minecraft also draws slots, items and foreground.
     */
    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) { func_146976_a(partialTicks, mouseX, mouseY); }
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
