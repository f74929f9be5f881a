// Stand-in for DataGenerator (Minecraft 1.20.1 / Forge): runs data providers into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final Path rootOutputFolder;
    private final PackOutput vanillaPackOutput;
    private final List<DataProvider> providersToRun = new ArrayList<>();
    private final List<DataProvider> allProviders = new ArrayList<>();

    public DataGenerator(Path rootOutputFolder) {
        this.rootOutputFolder = rootOutputFolder;
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
    }

    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }

    public Path getOutputFolder() {
        return rootOutputFolder;
    }

    /** Adds a provider; it runs only when run is true. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        allProviders.add(provider);
        if (run) providersToRun.add(provider);
        return provider;
    }

    public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) {
        return addProvider(run, factory.create(vanillaPackOutput));
    }

    /** Runs each provider in order, writing its files; a failure is thrown (unchecked). */
    public void run() {
        for (DataProvider provider : providersToRun) {
            try {
                provider.m_213708_(CachedOutput.f_236016_).get();
            } catch (java.util.concurrent.ExecutionException e) {
                throw new RuntimeException("Data provider " + provider.m_6055_() + " failed", e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new RuntimeException(e);
            }
        }
    }
}
