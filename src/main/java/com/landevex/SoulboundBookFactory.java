/*
 * Builds a new enchanted book stack carrying the soulbound enchantment at level 1. It is shared by
 * the fishing handler and the chest loot modifier, and each call returns a separate stack.
 */
package com.landevex;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.ForgeRegistries;

final class SoulboundBookFactory {
    private SoulboundBookFactory() {}

    static ItemStack create() {
        var enchantedBookItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "enchanted_book"));
        ItemStack book = new ItemStack(enchantedBookItem);
        EnchantedBookItem.m_41153_(book, new EnchantmentInstance(Landevex.SOULBOUND.get(), 1));
        return book;
    }
}
