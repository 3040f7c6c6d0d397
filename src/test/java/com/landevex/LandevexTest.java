/*
 * Drives the mod through the global Forge bus after constructing Landevex once for the whole
 * class. post forwards each event to that bus, and assertBookChance samples a book source 100,000
 * times and checks both the hit rate and that each hit is a Soulbound book. The tests cover
 * registration, the enchantment's fixed rules under both sets of method names, Soulbound stacks
 * kept across death and respawn, fishing books by Luck of the Sea level, and chest books from the
 * loot modifier. All tests share the static bus and registries.
 */
package com.landevex;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LandevexTest {
    /**
     * Set once in load and shared by all tests, which compare against this exact instance.
     */
    static SoulboundEnchantment soulbound;

    @BeforeAll
    static void load() {
        // Must precede SOULBOUND.get(), which throws while its value is unset.
        new Landevex();
        soulbound = (SoulboundEnchantment) Landevex.SOULBOUND.get();
    }

    static void post(Event event) throws Exception { MinecraftForge.EVENT_BUS.post(event); }

    static ItemStack soulboundStack() {
        // maxDamage 100 makes the item damageable, so canEnchant accepts it.
        ItemStack stack = new ItemStack(new Item(100));
        stack.enchantments.put(soulbound, 1);
        return stack;
    }

    /** Each find of 100,000 tries is a Soulbound book, found at the chance. */
    static void assertBookChance(double chance, Callable<ItemStack> tryOnce) throws Exception {
        int books = 0;
        for (int i = 0; i < 100_000; i++) {
            ItemStack book = tryOnce.call();
            // EMPTY is a miss: it adds nothing to books but still counts among the 100,000 tries.
            if (book.m_41619_()) continue;
            assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:enchanted_book")), book.m_41720_());
            assertEquals(Map.of(soulbound, 1), book.storedEnchantments);
            books++;
        }
        // The tolerance is an eighth of the chance: at 0.02 the rate must lie in 0.0175 to 0.0225,
        // that is 1,750 to 2,250 books, and a chance of 0 allows none.
        assertEquals(chance, books / 100_000.0, chance / 8);
    }

    @Test
    void loadRegistersTheEnchantment() {
        assertSame(soulbound, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("landevex:soulbound")));
    }

    @Test
    void enchantmentRules() {
        var e = soulbound;
        ItemStack wearsOut = new ItemStack(new Item(100)), lasts = new ItemStack(new Item(0));
        // Level 1 only, costs 25 to 75 at level 1, treasure-only, not tradeable, discoverable;
        // canEnchant holds only for the damageable stack, with EMPTY and null giving false.
        Object[] expected = {1, 1, 25, 75, true, false, true, true, false, false, false};
        assertArrayEquals(expected, new Object[] {e.getMinLevel(), e.getMaxLevel(), e.getMinCost(1), e.getMaxCost(1),
                e.isTreasureOnly(), e.isTradeable(), e.isDiscoverable(), e.canEnchant(wearsOut), e.canEnchant(lasts),
                e.canEnchant(ItemStack.EMPTY), e.canEnchant(null)});
        assertArrayEquals(expected, new Object[] {e.m_44702_(), e.m_6586_(), e.m_6183_(1), e.m_6175_(1), e.m_6591_(),
                e.m_6594_(), e.m_6592_(), e.m_6081_(wearsOut), e.m_6081_(lasts), e.m_6081_(ItemStack.EMPTY), e.m_6081_(null)});
        // Allowed on books, yet refused at the table even for a damageable stack.
        assertTrue(e.isAllowedOnBooks() && !e.canApplyAtEnchantingTable(wearsOut));
    }

    @Test
    void deathKeepsSoulboundStacksForTheRespawnedPlayer() throws Exception {
        var old = new ServerPlayer(new Level());
        var inventory = old.m_150109_();
        ItemStack first = soulboundStack(), offHand = soulboundStack(), plain = new ItemStack(new Item(0));
        inventory.m_6836_(3, first);
        inventory.m_6836_(4, plain);
        inventory.m_6836_(40, offHand);
        post(new LivingDeathEvent(old));
        // Death takes the Soulbound stacks at once and leaves the plain one in place.
        assertTrue(inventory.m_8020_(3).m_41619_() && inventory.m_8020_(40).m_41619_());
        assertSame(plain, inventory.m_8020_(4));
        inventory.m_6836_(3, soulboundStack());
        post(new LivingDeathEvent(old)); // a second death before respawn replaces nothing

        var respawned = new ServerPlayer(new Level());
        // A Clone with wasDeath false hands nothing back.
        post(new PlayerEvent.Clone(respawned, old, false));
        assertTrue(respawned.m_150109_().m_8020_(40).m_41619_());
        respawned.m_150109_().m_6836_(3, plain);
        var rejoined = new ServerPlayer(new Level());
        // Same UUID but a different object, so kept stacks are found through the UUID.
        rejoined.uuid = old.m_20148_();
        post(new PlayerEvent.Clone(respawned, rejoined, true));
        // Slot 3 now holds plain and first comes back in slot 0, while the off-hand stack regains
        // slot 40.
        assertSame(first, respawned.m_150109_().m_8020_(0));
        assertSame(offHand, respawned.m_150109_().m_8020_(40));

        // Nothing is taken when the death is cancelled, under keepInventory, or from a non-ServerPlayer.
        var keeping = new ServerPlayer(new Level());
        keeping.m_284548_().m_46469_().set(GameRules.f_46133_, true);
        var spared = new ServerPlayer(new Level());
        for (Player player : new Player[] {spared, keeping, new Player()}) {
            ItemStack stack = soulboundStack();
            player.m_150109_().m_6836_(0, stack);
            var death = new LivingDeathEvent(player);
            // Only spared is canceled; keeping dies under keepInventory, and the bare Player is
            // not a ServerPlayer.
            death.setCanceled(player == spared);
            post(death);
            assertSame(stack, player.m_150109_().m_8020_(0));
        }
    }

    @Test
    void fishingAddsASoulboundBookByLuckOfTheSeaOnTheOffHandRod() throws Exception {
        var fisher = new ServerPlayer(new Level());
        var rod = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:fishing_rod")));
        // With the rod in the off hand, each book is read from main slot 0.
        fisher.m_150109_().m_6836_(40, rod);
        // Chance by Luck of the Sea level 0 to 4: 2% at level 0, 4.2% at level 3, and level 4 no
        // higher than level 3.
        double[] chances = {0.02, 0.025, 0.031, 0.042, 0.042};
        for (int level = 0; level < 5; level++) {
            rod.enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:luck_of_the_sea")), level);
            assertBookChance(chances[level], () -> {
                post(new ItemFishedEvent(fisher));
                // Removing slot 0 clears it for the next cast; EMPTY means no book.
                return fisher.m_150109_().m_8016_(0);
            });
        }
    }

    @Test
    void chestModifierFromTheModsDataAddsASoulboundBookToThreeTables() throws Exception {
        var modifier = LootModifierManager.load().get(0);
        String[] tables = {"end_city_treasure", "buried_treasure", "stronghold_library", "simple_dungeon", null};
        // 25%, 15% and 20% for the three treasure tables; an ordinary dungeon and a missing table
        // id get none.
        double[] chances = {0.25, 0.15, 0.20, 0, 0};
        for (int i = 0; i < 5; i++) {
            var context = new LootContext(tables[i] == null ? null : new ResourceLocation("minecraft:chests/" + tables[i]));
            assertBookChance(chances[i], () -> {
                // A fresh list each roll, so any item in it was added by the modifier.
                var loot = modifier.apply(new ObjectArrayList<>(), context);
                return loot.isEmpty() ? ItemStack.EMPTY : loot.get(0);
            });
        }
    }
}
