// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

    public int getMinLevel() { return 1; }

    public int getMaxLevel() { return 1; }

    public int getMinCost(int level) { return level; }

    public int getMaxCost(int level) { return level; }

    public boolean isTreasureOnly() { return false; }

    public boolean isTradeable() { return true; }

    public boolean isDiscoverable() { return true; }

    /**
     * Always false, as the constructor drops the category; Minecraft's default asks that category
     * about the item.
     */
    public boolean canEnchant(ItemStack stack) { return false; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return false; }

    public boolean isAllowedOnBooks() { return true; }
}
