// Stand-in for PackOutput (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

/** The output folder of a data run. */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** getOutputFolder */
    public Path m_245114_() {
        return outputFolder;
    }

    /** getOutputFolder(target) */
    public Path m_247566_(Target target) {
        return outputFolder.resolve(target.directory);
    }

    /** createPathProvider */
    public PathProvider m_245269_(Target target, String kind) {
        return new PathProvider(this, target, kind);
    }

    public enum Target {
        DATA_PACK("data"),
        RESOURCE_PACK("assets"),
        REPORTS("reports");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    /** <out>/<data|assets>/<namespace>/<kind>/<path>.<ext> */
    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(PackOutput output, Target target, String kind) {
            this.root = output.m_247566_(target);
            this.kind = kind;
        }

        /** file */
        public Path m_245731_(ResourceLocation id, String extension) {
            return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + "." + extension);
        }

        /** json */
        public Path m_245698_(ResourceLocation id) {
            return m_245731_(id, "json");
        }
    }
}
