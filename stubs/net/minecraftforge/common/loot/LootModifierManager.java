// Stand-in for Forge.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    /**
     * Reads the classpath afresh on each call; Forge builds this list from data packs on reload.
     */
    public static List<IGlobalLootModifier> load() throws IOException {
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        for (var entry : read("forge:global_loot_modifiers").getAsJsonArray("entries")) {
            JsonObject json = read(entry.getAsString());
            String type = json.get("type").getAsString();
            var codec = ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(type));
            if (codec == null) throw new IllegalStateException("No loot modifier codec for type " + type);
            modifiers.add(codec.parse(json));
        }
        return modifiers;
    }

    private static JsonObject read(String id) throws IOException {
        var location = new ResourceLocation(id);
        String path = "/data/" + location.namespace() + "/loot_modifiers/" + location.path() + ".json";
        try (var reader = new InputStreamReader(LootModifierManager.class.getResourceAsStream(path), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
