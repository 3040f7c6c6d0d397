// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();

    public Inventory m_150109_() { return inventory; }

    public ItemStack m_21205_() { return inventory.m_8020_(0); }

    public ItemStack m_21206_() { return inventory.m_8020_(40); }
}
