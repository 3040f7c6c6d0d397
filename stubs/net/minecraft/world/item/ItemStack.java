// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>(), storedEnchantments = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    /**
     * Only a null item is empty; Minecraft also counts air and a zero count.
     */
    public boolean m_41619_() { return item == null; }

    public Item m_41720_() { return item; }
}
