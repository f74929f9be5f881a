// Stand-in for DeathMessageType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

public enum DeathMessageType {
    DEFAULT("default"),
    FALL_VARIANTS("fall_variants"),
    INTENTIONAL_GAME_DESIGN("intentional_game_design");

    private final String id;

    DeathMessageType(String id) {
        this.id = id;
    }

    public static DeathMessageType byName(String name) {
        for (DeathMessageType t : values()) {
            if (t.id.equals(name)) {
                return t;
            }
        }
        // Unknown names give DEFAULT here; the game's codec rejects them instead.
        return DEFAULT;
    }
}
