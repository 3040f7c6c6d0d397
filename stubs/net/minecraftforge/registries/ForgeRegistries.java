// Stand-in for Forge, with the game's entries that the mod reads.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>();

    static {
        ITEMS.register(new ResourceLocation("minecraft:fishing_rod"), new Item(64));
        ITEMS.register(new ResourceLocation("minecraft:enchanted_book"), new Item(0));
        // Keeps the base maximum level of 1, though Minecraft's Luck of the Sea reaches 3.
        ENCHANTMENTS.register(new ResourceLocation("minecraft:luck_of_the_sea"),
                new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.FISHING_ROD, EquipmentSlot.values()) {});
    }

    public static class Keys {
        public static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                new IForgeRegistry<>();
    }
}
