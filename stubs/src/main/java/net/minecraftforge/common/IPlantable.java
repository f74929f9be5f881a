// Stand-in for net.minecraftforge.common.IPlantable (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public interface IPlantable {
    default PlantType getPlantType(BlockGetter level, BlockPos pos) {
        if (this instanceof CropBlock) {
            return PlantType.CROP;
        }
        // Forge maps some vanilla plants to DESERT, WATER, CAVE or NETHER; this stub doesn't.
        return PlantType.PLAINS;
    }

    BlockState getPlant(BlockGetter level, BlockPos pos);
}
