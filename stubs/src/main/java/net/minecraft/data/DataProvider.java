// Stand-in for DataProvider (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    Gson STANDIN_GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    @FunctionalInterface
    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }

    /** run */
    CompletableFuture<?> m_213708_(CachedOutput output);

    /** getName */
    String m_6055_();

    /** saveStable: pretty JSON to the path. */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        try {
            // Writes synchronously with keys in insertion order; Minecraft runs this on a
            // background executor and sorts the keys.
            output.m_213871_(path, STANDIN_GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (Exception e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
