// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();
    public UUID uuid = UUID.randomUUID();

    public Inventory m_150109_() { return inventory; }

    /**
     * Fixed at slot 0, whereas Minecraft reads the selected hotbar slot.
     */
    public ItemStack m_21205_() { return inventory.m_8020_(0); }

    public ItemStack m_21206_() { return inventory.m_8020_(40); }

    public UUID m_20148_() { return uuid; }

    public void m_36176_(ItemStack stack, boolean traceItem) {}
}
