// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
    public static void m_41153_(ItemStack book, EnchantmentInstance instance) {
        book.storedEnchantments.merge(instance.enchantment(), instance.level(), Math::max);
    }
}
