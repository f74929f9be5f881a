// Stand-in for DamageEffects (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

public enum DamageEffects {
    HURT("hurt"),
    THORNS("thorns"),
    DROWNING("drowning"),
    BURNING("burning"),
    POKING("poking"),
    FREEZING("freezing");

    private final String id;

    DamageEffects(String id) {
        this.id = id;
    }

    public static DamageEffects byName(String name) {
        for (DamageEffects e : values()) {
            if (e.id.equals(name)) {
                return e;
            }
        }
        // Unknown names give HURT here; the game's enum codec rejects them instead.
        return HURT;
    }
}
