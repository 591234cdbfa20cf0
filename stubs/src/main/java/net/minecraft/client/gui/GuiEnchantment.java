// Stand-in for Minecraft's enchanting screen at the origin: it records each row's state and the tooltip it would show.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.ContainerEnchantment;

public class GuiEnchantment extends GuiContainer {
    public final String[] rowStates = new String[3];
    public List<String> tooltip;
    private final ContainerEnchantment field_147075_G;

    public GuiEnchantment(ContainerEnchantment container) {
        super(container);
        field_147075_G = container;
    }

    /**
     * Records row states instead of drawing, and skips Minecraft's creative-mode exemption from
     * the lapis and level checks.
     */
    @Override protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        int i = mouseX - 60;
        int j = mouseY - 14;
        int k = field_147075_G.func_178147_e();
        for (int l = 0; l < 3; ++l) {
            int i1 = 19 * l;
            int j1 = j - i1;
            int k1 = field_147075_G.field_75167_g[l];
            if (k1 == 0) rowStates[l] = "empty";
            else if (k < l + 1 || field_146297_k.field_71439_g.field_71068_ca < k1) rowStates[l] = "unavailable";
            else rowStates[l] = i >= 0 && i < 108 && j1 >= 0 && j1 < 19 ? "hovered" : "available";
        }
    }

    @Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        tooltip = null;
        int i = field_147075_G.func_178147_e();
        for (int j = 0; j < 3; ++j) {
            int k = field_147075_G.field_75167_g[j];
            int l = field_147075_G.field_185002_i[j];
            int i1 = j + 1;
            if (mouseX >= 60 && mouseX < 168 && mouseY >= 14 + 19 * j && mouseY < 33 + 19 * j && k > 0 && l >= 0) {
                List<String> list = new ArrayList<>();
                // Shows the raw id and fixed English text, where Minecraft shows translated text.
                list.add("Clue: enchantment " + field_147075_G.field_185001_h[j] + " at level " + l);
                list.add("");
                if (field_146297_k.field_71439_g.field_71068_ca < k) {
                    list.add("Level requirement: " + k);
                } else {
                    list.add((i >= i1 ? "" : "Missing ") + "Lapis lazuli: " + i1);
                    list.add("Enchantment levels: " + i1);
                }
                tooltip = list;
                return;
            }
        }
    }
}
