// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;

public enum EnchantmentCategory {
    ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, TRIDENT, BREAKABLE, BOW,
    WEARABLE, CROSSBOW, VANISHABLE;

    /**
     * Every category accepts any damageable item here; Minecraft checks each item's type.
     */
    public boolean canEnchant(Item item) { return item.maxDamage > 0; }

    public boolean m_7454_(Item item) { return canEnchant(item); }
}
