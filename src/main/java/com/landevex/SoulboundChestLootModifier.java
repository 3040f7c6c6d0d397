/*
 * Global loot modifier that may add one soulbound book to three vanilla chest tables. doApply
 * matches the queried table id as a string and picks that table's chance. On a successful roll it
 * appends a book to the generated loot, and any other table passes through unchanged. Conditions
 * are read by the codec through codecStart and handed to the LootModifier base.
 */
package com.landevex;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public final class SoulboundChestLootModifier extends LootModifier {
    public static final Codec<SoulboundChestLootModifier> CODEC =
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, SoulboundChestLootModifier::new));

    public SoulboundChestLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        final ResourceLocation id = context.getQueriedLootTableId();
        // Without a table id nothing can be matched, so the loot is returned as generated.
        if (id == null) return generatedLoot;

        final String idStr = id.toString();

        double chance;
        if ("minecraft:chests/end_city_treasure".equals(idStr)) {
            // Rates are halved: end city treasure gets 0.25, buried treasure 0.15 and the
            // stronghold library 0.20.
            chance = 0.50 * 0.5;
        } else if ("minecraft:chests/buried_treasure".equals(idStr)) {
            chance = 0.30 * 0.5;
        } else if ("minecraft:chests/stronghold_library".equals(idStr)) {
            chance = 0.40 * 0.5;
        } else {
            return generatedLoot;
        }

        // At most one book is added per roll, no matter how much loot was generated.
        if (ThreadLocalRandom.current().nextDouble() < chance) {
            generatedLoot.add(SoulboundBookFactory.create());
        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
