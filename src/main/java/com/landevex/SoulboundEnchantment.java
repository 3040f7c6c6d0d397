/*
 * Defines soulbound as a single-level treasure enchantment for any vanishable item, active in
 * every equipment slot. It is kept out of the enchanting table and out of trades. It is allowed on
 * books, which is how SoulboundBookFactory delivers it. The m_-named methods return the same
 * values and use the same formulas as their named counterparts.
 */
package com.landevex;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class SoulboundEnchantment extends Enchantment {

    public SoulboundEnchantment() {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.VANISHABLE, EquipmentSlot.values());
    }

    @Override
    public int getMinLevel() {
        return 1;
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public int getMinCost(int level) {
        // Level 1, the only level, gives a cost range of 25 to 75.
        return level * 25;
    }

    @Override
    public int getMaxCost(int level) {
        return getMinCost(level) + 50;
    }

    @Override
    public boolean isTreasureOnly() {
        return true;
    }

    @Override
    public boolean isTradeable() {
        return false;
    }

    @Override
    public boolean isDiscoverable() {
        return true;
    }

    @Override
    public boolean canEnchant(ItemStack stack) {
        // Null and m_41619_ stacks are rejected before the vanishable category check.
        return stack != null && !stack.m_41619_() && EnchantmentCategory.VANISHABLE.canEnchant(stack.m_41720_());
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    public int m_44702_() {
        return 1;
    }

    public int m_6586_() {
        return 1;
    }

    public int m_6183_(int level) {
        return level * 25;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 50;
    }

    public boolean m_6591_() {
        return true;
    }

    public boolean m_6594_() {
        return false;
    }

    public boolean m_6592_() {
        return true;
    }

    public boolean m_6081_(ItemStack stack) {
        return stack != null && !stack.m_41619_() && EnchantmentCategory.VANISHABLE.m_7454_(stack.m_41720_());
    }

}
