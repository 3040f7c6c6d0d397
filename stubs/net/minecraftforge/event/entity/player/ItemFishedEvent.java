// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class ItemFishedEvent extends PlayerEvent {
    /**
     * Carries no drops, rod damage or hook, unlike Forge.
     */
    public ItemFishedEvent(Player player) { super(player); }
}
