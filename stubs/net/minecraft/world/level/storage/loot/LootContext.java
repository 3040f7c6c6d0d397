// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private final ResourceLocation tableId;

    public LootContext(ResourceLocation tableId) { this.tableId = tableId; }

    /**
     * Can return null here; Forge substitutes an unknown-table id.
     */
    public ResourceLocation getQueriedLootTableId() { return tableId; }
}
