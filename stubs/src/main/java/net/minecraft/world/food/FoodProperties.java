// Stand-in for FoodProperties (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.food;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean isMeat;
    private final boolean canAlwaysEat;
    private final boolean fastFood;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(FoodProperties.Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.isMeat = builder.isMeat;
        this.canAlwaysEat = builder.canAlwaysEat;
        this.fastFood = builder.fastFood;
        this.effects = builder.effects;
    }

    public int m_38744_() {
        return nutrition;
    }

    public float m_38745_() {
        return saturationModifier;
    }

    public boolean m_38746_() {
        return fastFood;
    }

    public boolean m_38747_() {
        return canAlwaysEat;
    }

    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream().map(p -> Pair.of(p.getFirst() == null ? null : p.getFirst().get(), p.getSecond())).toList();
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean isMeat;
        private boolean canAlwaysEat;
        private boolean fastFood;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = Lists.newArrayList();

        public FoodProperties.Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public FoodProperties.Builder m_38758_(float saturation) {
            this.saturationModifier = saturation;
            return this;
        }

        public FoodProperties.Builder m_38757_() {
            this.isMeat = true;
            return this;
        }

        public FoodProperties.Builder m_38765_() {
            this.canAlwaysEat = true;
            return this;
        }

        public FoodProperties.Builder m_38766_() {
            this.fastFood = true;
            return this;
        }

        public FoodProperties.Builder m_38762_(MobEffectInstance effect, float probability) {
            this.effects.add(Pair.of(() -> new MobEffectInstance(effect), probability));
            return this;
        }

        public FoodProperties.Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            this.effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
