// Stand-in for net.minecraft.world.level.material.MapColor (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.material;

import net.minecraft.world.item.DyeColor;

public final class MapColor {
    private static final MapColor[] BY_ID = new MapColor[64];

    public static final MapColor f_283808_ = new MapColor(0, 0);          // NONE
    public static final MapColor f_283824_ = new MapColor(1, 0x7FB238);   // GRASS
    public static final MapColor f_283761_ = new MapColor(2, 0xF7E9A3);   // SAND
    public static final MapColor f_283811_ = new MapColor(8, 0xFFFFFF);   // SNOW
    public static final MapColor f_283762_ = new MapColor(10, 0x976D4D);  // DIRT
    public static final MapColor f_283947_ = new MapColor(11, 0x707070);  // STONE
    public static final MapColor f_283864_ = new MapColor(12, 0x4040FF);  // WATER
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);  // WOOD
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00);   // PLANT
    public static final MapColor f_283828_ = new MapColor(5, 0xA0A0FF);   // ICE
    public static final MapColor f_283906_ = new MapColor(6, 0xA7A7A7);   // METAL
    public static final MapColor f_283930_ = new MapColor(4, 0xFF0000);   // FIRE
    public static final MapColor f_283877_ = new MapColor(26, 0x664C33);  // COLOR_BROWN
    public static final MapColor f_283748_ = new MapColor(29, 0x191919);  // COLOR_BLACK
    public static final MapColor f_283913_ = new MapColor(30, 0xFAEE4D);  // GOLD
    public static final MapColor f_283875_ = new MapColor(59, 0x646464);  // DEEPSLATE

    public final int f_283805_;
    public final int f_283871_;

    private MapColor(int id, int col) {
        this.f_283805_ = id;
        this.f_283871_ = col;
        BY_ID[id] = this;
    }

    public static MapColor forDye(DyeColor color) {
        if (color.ordinal() == 0) {
            return f_283811_;
        }
        int id = 14 + color.ordinal();
        MapColor c = BY_ID[id];
        // A dye colour that has no constant above gets a new MapColor with colour value 0, which
        // also takes its slot in BY_ID; in the game every dye's map colour has its own non-zero
        // colour.
        return c != null ? c : new MapColor(id, 0);
    }
}
