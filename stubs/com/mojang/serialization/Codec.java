// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface Codec<A> {
    /**
     * Real Codec.parse takes DynamicOps plus input and returns a DataResult.
     */
    A parse(JsonObject json);
}
