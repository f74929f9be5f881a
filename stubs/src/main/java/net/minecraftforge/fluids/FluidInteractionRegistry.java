// Stand-in for net.minecraftforge.fluids.FluidInteractionRegistry (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public final class FluidInteractionRegistry {
    /**
     * Forge also registers basalt for lava above soul soil next to blue ice; this stub registers
     * only the water rule in the static block.
     */
    private static final Map<FluidType, List<InteractionInformation>> INTERACTIONS = new HashMap<>();

    static {
        // Forge's own default: lava meeting water turns into obsidian (source) or cobblestone (flowing).
        addInteraction(FluidType.STANDIN_LAVA, new InteractionInformation(FluidType.STANDIN_WATER,
                fluidState -> fluidState.m_76170_() ? net.minecraft.world.level.block.Blocks.f_50080_.m_49966_() : net.minecraft.world.level.block.Blocks.f_50652_.m_49966_()));
    }

    private FluidInteractionRegistry() {
    }

    public static synchronized void addInteraction(FluidType source, InteractionInformation interaction) {
        INTERACTIONS.computeIfAbsent(source, s -> new ArrayList<>()).add(interaction);
    }

    /** Runs the first interaction whose condition holds for the fluid at pos; true if the block was changed. */
    public static boolean canInteract(Level level, BlockPos pos) {
        FluidState state = level.m_6425_(pos);
        if (state.m_76178_()) {
            return false;
        }
        for (InteractionInformation info : INTERACTIONS.getOrDefault(state.getFluidType(), List.of())) {
            // Forge tests each rule once per neighbour except the one below, passing that
            // neighbour as relativePos; this stub passes null, so custom predicates cannot read
            // it.
            if (info.predicate().test(level, pos, null, state)) {
                info.interaction().interact(level, pos, null, state);
                return true;
            }
        }
        return false;
    }

    @FunctionalInterface
    public interface HasFluidInteraction {
        boolean test(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }

    @FunctionalInterface
    public interface FluidInteraction {
        void interact(Level level, BlockPos currentPos, BlockPos relativePos, FluidState currentState);
    }

    public record InteractionInformation(HasFluidInteraction predicate, FluidInteraction interaction) {
        public InteractionInformation(FluidType type, BlockState state) {
            this(type, fluidState -> state);
        }

        public InteractionInformation(FluidType type, Function<FluidState, BlockState> getState) {
            this(touches(type), (level, currentPos, relativePos, currentState) -> {
                // Forge sends the new state through its fluid-place-block event first; this stub
                // sets it directly.
                level.m_46597_(currentPos, getState.apply(currentState));
                level.m_46796_(1501, currentPos, 0);
            });
        }

        public InteractionInformation(HasFluidInteraction predicate, BlockState state) {
            this(predicate, fluidState -> state);
        }

        public InteractionInformation(HasFluidInteraction predicate, Function<FluidState, BlockState> getState) {
            this(predicate, (level, currentPos, relativePos, currentState) -> {
                level.m_46597_(currentPos, getState.apply(currentState));
                level.m_46796_(1501, currentPos, 0);
            });
        }

        private static HasFluidInteraction touches(FluidType type) {
            return (level, currentPos, relativePos, currentState) -> {
                for (Direction dir : Direction.values()) {
                    if (dir == Direction.DOWN) {
                        continue;
                    }
                    FluidState other = level.m_6425_(currentPos.m_121945_(dir));
                    if (!other.m_76178_() && other.getFluidType() == type) {
                        return true;
                    }
                }
                return false;
            };
        }
    }
}
