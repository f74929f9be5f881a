// Stand-in for CachedOutput (Minecraft 1.20.1): writes files of a data run.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    /** NO_CACHE: writes straight to disk. */
    CachedOutput f_236016_ = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    /** writeIfNeeded (the hash argument of the real one is left out) */
    void m_213871_(Path path, byte[] data) throws IOException;
}
