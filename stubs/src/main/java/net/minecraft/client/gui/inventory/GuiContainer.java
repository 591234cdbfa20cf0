// Stand-in for Minecraft's container screen: centred, it draws its background first.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    public GuiContainer(Container inventorySlotsIn) { field_147002_h = inventorySlotsIn; }
    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) { func_146976_a(partialTicks, mouseX, mouseY); }
    /** Whether the point lies in the rectangle, both taken from the corner of the centred 176 by 166 screen. */
    protected boolean func_146978_c(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY) {
        pointX -= (field_146294_l - 176) / 2;
        pointY -= (field_146295_m - 166) / 2;
        return pointX >= rectX - 1 && pointX < rectX + rectWidth + 1 && pointY >= rectY - 1 && pointY < rectY + rectHeight + 1;
    }
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
