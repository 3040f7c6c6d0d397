/*
 * Carries soulbound items across a player's death and gives a random chance of a soulbound book
 * when fishing. onDeath takes every stack with the enchantment out of the dying player's inventory
 * and parks it in PENDING under the player's UUID. onClone then takes that list back out for the
 * respawned player. A death must be followed by a death clone for the items to return. Fishing is
 * independent: it reads Luck of the Sea from the rod in hand to pick the drop chance.
 */
package com.landevex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class LandevexEvents {
    /**
     * Keyed by UUID, as a player who rejoins before respawning is a new object; the map is
     * synchronized because handlers may run on more than one thread.
     */
    private static final Map<UUID, List<SavedSlot>> PENDING =
            Collections.synchronizedMap(new HashMap<>());

    /**
     * Runs at lowest priority so other handlers can cancel first; a canceled death leaves the
     * inventory untouched.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDeath(LivingDeathEvent event) {
        if (event.isCanceled()) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // keepInventory respected.
        if (player.m_284548_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        // An existing pending list for this UUID is left as is, so a second death event before
        // respawn cannot replace the items already saved.
        if (PENDING.containsKey(player.m_20148_())) return;

        Inventory inv = player.m_150109_();
        // Created only when needed, so a death with no soulbound items builds no list and leaves
        // PENDING unchanged.
        List<SavedSlot> saved = null;

        final var soulbound = Landevex.SOULBOUND.get();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack st = inv.m_8020_(i);
            if (st == null || st.m_41619_()) continue;
            // Any level above zero counts, and the enchantment's maximum level is 1.
            int lvl = EnchantmentHelper.m_44843_(soulbound, st);
            if (lvl > 0) {
                ItemStack removed = inv.m_8016_(i);
                if (removed != null && !removed.m_41619_()) {
                    if (saved == null) saved = new ArrayList<>();
                    // The slot index is recorded so onClone can try to put the stack back where it
                    // was.
                    saved.add(new SavedSlot(i, removed));
                }
            }
        }
        if (saved != null && !saved.isEmpty()) {
            PENDING.put(player.m_20148_(), saved);
            inv.m_6596_();
        }
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone event) {
        // Only deaths carry saved items; clones for other reasons leave PENDING alone.
        if (!event.isWasDeath()) return;

        // Removed before the type check, so the entry is used up even if the new entity is not a
        // ServerPlayer.
        List<SavedSlot> toRestore = PENDING.remove(event.getOriginal().m_20148_());
        if (toRestore == null || toRestore.isEmpty()) return;

        // Final respawned player instance.
        if (!(event.getEntity() instanceof ServerPlayer newPlayer)) return;

        Inventory inv = newPlayer.m_150109_();
        for (SavedSlot s : toRestore) {
            // Example: a stack saved from slot 5 goes back to slot 5 if that slot exists and is
            // empty; if something already sits there, the stack goes through m_150079_ instead.
            if (s.slot >= 0 && s.slot < inv.m_6643_() && inv.m_8020_(s.slot).m_41619_()) {
                inv.m_6836_(s.slot, s.stack);
            } else {
                inv.m_150079_(s.stack);
            }
        }
        inv.m_6596_();
    }

    @SubscribeEvent
    public void onFishing(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack rod = findFishingRod(player);

        int luck = luckOfTheSeaLevel(rod);
        // Clamping makes levels above 3 use the level-3 chance and negative levels use the base
        // chance.
        luck = Math.max(0, Math.min(3, luck));

        double chance;
        switch (luck) {
            // Each base rate is halved: with no luck the chance is 0.02 per catch, and at level 3
            // it is 0.042.
            case 0 -> chance = 0.040 * 0.5;
            case 1 -> chance = 0.050 * 0.5;
            case 2 -> chance = 0.062 * 0.5;
            case 3 -> chance = 0.084 * 0.5;
            default -> chance = 0.040 * 0.5;
        }

        if (ThreadLocalRandom.current().nextDouble() < chance) {
            var book = SoulboundBookFactory.create();
            // If m_150079_ returns false for the book, the book is passed to m_36176_ instead.
            if (!player.m_150109_().m_150079_(book)) player.m_36176_(book, false);
        }
    }

    /**
     * Prefers a rod in the main hand, then one in the off hand; with neither, it returns the
     * main-hand stack, and that stack's Luck of the Sea level is what gets read.
     */
    private static ItemStack findFishingRod(ServerPlayer player) {
        ItemStack rod = null;

        var rodItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "fishing_rod"));

        ItemStack main = player.m_21205_();
        if (main != null && !main.m_41619_() && main.m_41720_() == rodItem) rod = main;

        ItemStack off = player.m_21206_();
        if (rod == null && off != null && !off.m_41619_() && off.m_41720_() == rodItem) rod = off;

        if (rod == null) rod = main;
        return rod;
    }

    private static int luckOfTheSeaLevel(ItemStack rod) {
        // A null or m_41619_ stack and an unregistered enchantment all give 0.
        if (rod == null || rod.m_41619_()) return 0;

        var luckOfTheSea = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft", "luck_of_the_sea"));
        if (luckOfTheSea == null) return 0;

        return EnchantmentHelper.m_44843_(luckOfTheSea, rod);
    }

    /**
     * Pairs a removed stack with the inventory slot it came from.
     */
    private static final class SavedSlot {
        final int slot;
        final ItemStack stack;
        SavedSlot(int slot, ItemStack stack) {
            this.slot = slot;
            this.stack = stack;
        }
    }
}
