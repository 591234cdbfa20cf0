// Stand-in for the Baubles API's wearable item.
package baubles.api;

import net.minecraft.item.ItemStack;

public interface IBauble { BaubleType getBaubleType(ItemStack itemstack); }
