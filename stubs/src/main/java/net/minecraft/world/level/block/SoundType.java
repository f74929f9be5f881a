// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType f_56739_ = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType f_56744_ = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType f_56745_ = new SoundType("wool", 1.0F, 1.0F);
    public static final SoundType f_56746_ = new SoundType("sand", 1.0F, 1.0F);
    public static final SoundType f_56747_ = new SoundType("snow", 1.0F, 1.0F);
    public static final SoundType f_56750_ = new SoundType("slime_block", 1.0F, 1.0F);
    public static final SoundType f_56757_ = new SoundType("sweet_berry_bush", 1.0F, 1.0F);
    public static final SoundType f_56758_ = new SoundType("crop", 1.0F, 1.0F);
    public static final SoundType f_154677_ = new SoundType("deepslate", 1.0F, 1.0F);
    public static final SoundType f_222469_ = new SoundType("mud", 1.0F, 1.0F);
    public static final SoundType f_56763_ = new SoundType("stem", 1.0F, 1.0F);
    public static final SoundType EMPTY = new SoundType("empty", 1.0F, 1.0F);

    private final String name;
    public final float f_56731_;
    public final float f_56732_;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.f_56731_ = volume;
        this.f_56732_ = pitch;
    }

    public float m_56773_() {
        return f_56731_;
    }

    public float m_56774_() {
        return f_56732_;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
