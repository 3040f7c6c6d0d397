// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.Function;

public class RecordCodecBuilder {
    public static final class Instance<O> {}

    public static <O> Codec<O> create(Function<Instance<O>, O> builder) {
        // Ignores the JSON, unlike DataFixerUpper, which decodes each field.
        return json -> builder.apply(new Instance<>());
    }
}
