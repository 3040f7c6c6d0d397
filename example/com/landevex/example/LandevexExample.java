/*
 * Plays the mod's three jobs in order on the shared Forge bus and prints one figure for each. A
 * player dies holding a Soulbound rod and a plain one, and a death Clone hands the kept rod to a
 * new player. That player then fishes 1000 times, and the first loaded loot modifier is rolled
 * 1000 times per chest table.
 */
package com.landevex.example;

import com.landevex.Landevex;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Does the game's part: loads the mod as Forge does and plays its jobs on the stand-ins. */
public final class LandevexExample {
    public static void main(String[] args) throws Exception {
        // Comes first: SOULBOUND.get() throws while its value is still unset.
        new Landevex();
        var bus = MinecraftForge.EVENT_BUS;
        var player = new ServerPlayer(new Level());
        var inventory = player.m_150109_();
        var rod = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:fishing_rod")));
        rod.enchantments.put(Landevex.SOULBOUND.get(), 1);
        rod.enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:luck_of_the_sea")), 3);
        inventory.m_6836_(0, rod);
        inventory.m_6836_(1, new ItemStack(rod.m_41720_()));
        bus.post(new LivingDeathEvent(player));
        var respawned = new ServerPlayer(new Level());
        // wasDeath must be true; in the test, a Clone with false hands nothing back.
        bus.post(new PlayerEvent.Clone(respawned, player, true));
        System.out.println("Soulbound rod back in hand: " + (respawned.m_21205_() == rod)
                + "; plain rod left to drop: " + !inventory.m_8020_(1).m_41619_());

        int books = 0;
        for (int cast = 0; cast < 1000; cast++) {
            bus.post(new ItemFishedEvent(respawned));
            // The rod fills slot 0, so a caught book is looked for in slot 1 and removed so the
            // next book can land there.
            books += respawned.m_150109_().m_8016_(1).m_41619_() ? 0 : 1;
        }
        // The test expects 0.042 per catch at Luck of the Sea 3, so about 42 books here.
        System.out.println("Books from 1000 catches with it: " + books);
        var modifier = LootModifierManager.load().get(0);
        for (String table : new String[] {"end_city_treasure", "buried_treasure", "stronghold_library", "simple_dungeon"}) {
            var loot = new ObjectArrayList<ItemStack>();
            var context = new LootContext(new ResourceLocation("minecraft:chests/" + table));
            // All rolls share one list, so its size totals the books: about 250, 150, 200 and 0 at
            // the test's chances.
            for (int roll = 0; roll < 1000; roll++) modifier.apply(loot, context);
            System.out.println("Books from 1000 rolls of chests/" + table + ": " + loot.size());
        }
    }
}
