// Stand-in for Forge.
package net.minecraftforge.common.loot;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected LootModifier(LootItemCondition[] conditions) {}

    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        // No condition test here, unlike Forge, which returns the loot unchanged when a condition
        // fails.
        return doApply(loot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context);

    protected static <T> BiFunction<RecordCodecBuilder.Instance<T>, Function<LootItemCondition[], T>, T> codecStart(
            RecordCodecBuilder.Instance<T> instance) {
        return (codecInstance, build) -> build.apply(new LootItemCondition[0]);
    }
}
