// Stand-in for RenderSystem (Mojang blaze3d): only what the mod uses; records calls, renders nothing.
package com.mojang.blaze3d.systems;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RenderSystem {
    /** Names of the calls made, in order (for tests). */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();
    private static final float[] SHADER_COLOR = {1F, 1F, 1F, 1F};

    private RenderSystem() { }

    private static void record(String name) {
        if (CALLS.size() < 10000) CALLS.add(name);
    }

    public static void enableBlend() { record("enableBlend"); }
    public static void disableBlend() { record("disableBlend"); }
    public static void defaultBlendFunc() { record("defaultBlendFunc"); }
    public static void enableDepthTest() { record("enableDepthTest"); }
    public static void disableDepthTest() { record("disableDepthTest"); }
    public static void enableCull() { record("enableCull"); }
    public static void disableCull() { record("disableCull"); }
    /**
     * The flag is ignored and only the name is recorded, whereas the real RenderSystem uses it to
     * turn depth-buffer writes on or off.
     */
    public static void depthMask(boolean flag) { record("depthMask"); }

    public static void setShaderColor(float r, float g, float b, float a) {
        record("setShaderColor");
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static void setShaderTexture(int unit, net.minecraft.resources.ResourceLocation texture) { record("setShaderTexture " + texture); }

    public static void setShader(java.util.function.Supplier<?> shader) { record("setShader"); }
}
