// Stand-in for net.minecraftforge.fml.DistExecutor (Forge 1.20.1): runs code for the host's dist (FMLEnvironment.dist).
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class DistExecutor {
    private DistExecutor() {
    }

    public interface SafeRunnable extends Runnable, Serializable {
    }

    public static void safeRunWhenOn(Dist dist, Supplier<SafeRunnable> toRun) {
        // Unlike Forge, no development-time check of the supplied referent.
        if (FMLEnvironment.dist == dist) toRun.get().run();
    }
}
