// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56745_ = new SoundType("wool");
    public static final SoundType f_56746_ = new SoundType("sand");
    public static final SoundType f_56747_ = new SoundType("snow");
    public static final SoundType f_56750_ = new SoundType("slime_block");
    public static final SoundType f_56757_ = new SoundType("sweet_berry_bush");
    public static final SoundType f_56758_ = new SoundType("crop");
    public static final SoundType f_154677_ = new SoundType("deepslate");
    public static final SoundType f_222469_ = new SoundType("mud");
    public static final SoundType f_56763_ = new SoundType("stem");
    public static final SoundType EMPTY = new SoundType("empty");

    private final String name;

    /**
     * Holds only a label; vanilla sound types carry volume, pitch and the break, step, place, hit
     * and fall sounds, and this stub has none of them.
     */
    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
