// Stand-in for net.minecraftforge.fluids.FluidType (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

public class FluidType {
    public static final int BUCKET_VOLUME = 1000;

    /** Host instances of Forge's vanilla fluid types (ForgeMod.EMPTY_TYPE/WATER_TYPE/LAVA_TYPE hold these). */
    public static final FluidType STANDIN_EMPTY = new FluidType(Properties.create().descriptionId("block.minecraft.air").motionScale(1.0).canPushEntity(false).canSwim(false).canDrown(false).fallDistanceModifier(1.0F).pathType(null).adjacentPathType(null).density(0).temperature(0).viscosity(0));
    public static final FluidType STANDIN_WATER = new FluidType(Properties.create().descriptionId("block.minecraft.water").fallDistanceModifier(0.0F).canExtinguish(true).canConvertToSource(true).supportsBoating(true).canHydrate(true));
    public static final FluidType STANDIN_LAVA = new FluidType(Properties.create().descriptionId("block.minecraft.lava").canSwim(false).canDrown(false).pathType(BlockPathTypes.LAVA).adjacentPathType(null).lightLevel(15).density(3000).viscosity(6000).temperature(1300));

    private String descriptionId;
    private final double motionScale;
    private final boolean canPushEntity;
    private final boolean canSwim;
    private final boolean canDrown;
    private final float fallDistanceModifier;
    private final boolean canExtinguish;
    private final boolean canConvertToSource;
    private final boolean supportsBoating;
    @Nullable
    private final BlockPathTypes pathType;
    @Nullable
    private final BlockPathTypes adjacentPathType;
    private final boolean canHydrate;
    private final int lightLevel;
    private final int density;
    private final int temperature;
    private final int viscosity;
    private final Rarity rarity;
    private final Map<SoundAction, SoundEvent> sounds;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.motionScale = properties.motionScale;
        this.canPushEntity = properties.canPushEntity;
        this.canSwim = properties.canSwim;
        this.canDrown = properties.canDrown;
        this.fallDistanceModifier = properties.fallDistanceModifier;
        this.canExtinguish = properties.canExtinguish;
        this.canConvertToSource = properties.canConvertToSource;
        this.supportsBoating = properties.supportsBoating;
        this.pathType = properties.pathType;
        this.adjacentPathType = properties.adjacentPathType;
        this.canHydrate = properties.canHydrate;
        this.lightLevel = properties.lightLevel;
        this.density = properties.density;
        this.temperature = properties.temperature;
        this.viscosity = properties.viscosity;
        this.rarity = properties.rarity;
        this.sounds = new HashMap<>(properties.sounds);
        this.initClient();
    }

    private IClientFluidTypeExtensions clientExtensions;

    private void initClient() {
        // Calls initializeClient on every construction whatever the dist, while Forge calls it
        // only when running as a client.
        this.initializeClient(ext -> this.clientExtensions = ext);
    }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public String getDescriptionId() {
        // Without a description id this gives a fixed fallback until standinSetRegistryName fills
        // one in, while Forge derives fluid_type.<namespace>.<path> from the registry key on first
        // use.
        return descriptionId == null ? "fluid_type.unregistered" : descriptionId;
    }

    /** Host: sets the description id from the registry name (fluid_type.<ns>.<path>) if none was given. */
    public void standinSetRegistryName(net.minecraft.resources.ResourceLocation id) {
        if (descriptionId == null) {
            descriptionId = "fluid_type." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
    }

    public Component getDescription() {
        return Component.m_237115_(getDescriptionId());
    }

    public Component getDescription(FluidStack stack) {
        return getDescription();
    }

    public double motionScale(net.minecraft.world.entity.Entity entity) {
        return motionScale;
    }

    public boolean canPushEntity(net.minecraft.world.entity.Entity entity) {
        return canPushEntity;
    }

    public boolean canSwim(net.minecraft.world.entity.Entity entity) {
        return canSwim;
    }

    public boolean canExtinguish(net.minecraft.world.entity.Entity entity) {
        return canExtinguish;
    }

    public boolean canConvertToSource(FluidStack stack) {
        return canConvertToSource;
    }

    public boolean supportsBoating(net.minecraft.world.entity.Entity boat) {
        return supportsBoating;
    }

    public boolean canHydrate(net.minecraft.world.entity.Entity entity) {
        return canHydrate;
    }

    public Rarity getRarity() {
        return rarity;
    }

    public boolean isAir() {
        return this == STANDIN_EMPTY;
    }

    @Override
    public String toString() {
        return "FluidType{" + getDescriptionId() + "}";
    }

    public static final class Properties {
        private String descriptionId;
        private double motionScale = 0.014;
        private boolean canPushEntity = true;
        private boolean canSwim = true;
        private boolean canDrown = true;
        private float fallDistanceModifier = 0.5F;
        private boolean canExtinguish;
        private boolean canConvertToSource;
        private boolean supportsBoating;
        @Nullable
        private BlockPathTypes pathType = BlockPathTypes.WATER;
        @Nullable
        private BlockPathTypes adjacentPathType = BlockPathTypes.WATER_BORDER;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();
        private boolean canHydrate;
        private int lightLevel;
        private int density = 1000;
        private int temperature = 300;
        private int viscosity = 1000;
        private Rarity rarity = Rarity.COMMON;

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        public Properties motionScale(double motionScale) {
            this.motionScale = motionScale;
            return this;
        }

        public Properties canPushEntity(boolean canPushEntity) {
            this.canPushEntity = canPushEntity;
            return this;
        }

        public Properties canSwim(boolean canSwim) {
            this.canSwim = canSwim;
            return this;
        }

        public Properties canDrown(boolean canDrown) {
            this.canDrown = canDrown;
            return this;
        }

        public Properties fallDistanceModifier(float fallDistanceModifier) {
            this.fallDistanceModifier = fallDistanceModifier;
            return this;
        }

        public Properties canExtinguish(boolean canExtinguish) {
            this.canExtinguish = canExtinguish;
            return this;
        }

        public Properties canConvertToSource(boolean canConvertToSource) {
            this.canConvertToSource = canConvertToSource;
            return this;
        }

        public Properties supportsBoating(boolean supportsBoating) {
            this.supportsBoating = supportsBoating;
            return this;
        }

        public Properties pathType(@Nullable BlockPathTypes pathType) {
            this.pathType = pathType;
            return this;
        }

        public Properties adjacentPathType(@Nullable BlockPathTypes adjacentPathType) {
            this.adjacentPathType = adjacentPathType;
            return this;
        }

        public Properties sound(SoundAction action, SoundEvent sound) {
            this.sounds.put(action, sound);
            return this;
        }

        public Properties canHydrate(boolean canHydrate) {
            this.canHydrate = canHydrate;
            return this;
        }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        public Properties temperature(int temperature) {
            this.temperature = temperature;
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
