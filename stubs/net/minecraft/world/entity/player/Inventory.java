// Stand-in for Minecraft: 36 main slots, 4 armour, then the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];

    public Inventory() { Arrays.fill(slots, ItemStack.EMPTY); }

    public int m_6643_() { return slots.length; }

    public ItemStack m_8020_(int slot) { return slots[slot]; }

    public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }

    public ItemStack m_8016_(int slot) {
        ItemStack removed = slots[slot];
        slots[slot] = ItemStack.EMPTY;
        return removed;
    }

    public boolean m_150079_(ItemStack stack) {
        // Never merges into a matching stack first, unlike Minecraft's inventory.
        int slot = Arrays.asList(slots).subList(0, 36).indexOf(ItemStack.EMPTY);
        if (slot >= 0) slots[slot] = stack;
        return slot >= 0;
    }

    public void m_6596_() {}
}
