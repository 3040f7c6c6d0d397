/*
 * Registers the soulbound enchantment and a global loot modifier codec through deferred registers,
 * then hooks up event handlers when the mod is constructed. The static RegistryObject fields
 * resolve only after their registers are attached to the mod event bus in the constructor. Other
 * classes therefore call SOULBOUND.get() at event time, not at class load.
 */
package com.landevex;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Landevex.MODID)
public final class Landevex {
    public static final String MODID = "landevex";

    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, MODID);

    public static final RegistryObject<Enchantment> SOULBOUND =
            ENCHANTMENTS.register("soulbound", SoulboundEnchantment::new);

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MODID);

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> SOULBOUND_CHEST_BOOK =
            LOOT_MODIFIERS.register("soulbound_chest_book", () -> SoulboundChestLootModifier.CODEC);

    public Landevex() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ENCHANTMENTS.register(modBus);
        LOOT_MODIFIERS.register(modBus);

        // Creative events go on the mod bus, while the death, respawn and fishing handlers go on
        // the global game bus.
        modBus.register(new LandevexCreativeEvents());
        MinecraftForge.EVENT_BUS.register(new LandevexEvents());
    }
}
