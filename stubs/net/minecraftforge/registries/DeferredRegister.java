// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new ArrayList<>());
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        var entry = new RegistryObject<T>();
        entries.add(() -> registry.register(new ResourceLocation(modid, name), entry.value = supplier.get()));
        return entry;
    }

    /**
     * Registers now and ignores the bus; Forge registers later, when that bus fires its register
     * event.
     */
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}
