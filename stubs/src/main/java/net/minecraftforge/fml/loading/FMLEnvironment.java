// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment (Forge 1.20.1): the dist the host runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;
    public static final boolean production = false;
}
