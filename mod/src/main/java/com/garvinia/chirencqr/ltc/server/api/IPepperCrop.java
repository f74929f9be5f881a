package com.garvinia.chirencqr.ltc.server.api;

import com.garvinia.chirencqr.ltc.server.block.crops.LTCPlantTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

/**
 * A pepper crop: ripe when isHarvest, and planted on the soil that fits its plant type.
 */
public interface IPepperCrop {
    boolean isHarvest(BlockState state);

    /**
     * Soil check by plant type: nether peppers on soul sand / soul soil, end peppers on end stone,
     * desert peppers on sand, all others on farmland.
     * 按植物类型判断土壤
     */
    default boolean canPlantPepper(Block soil, BlockGetter blockGetter, BlockPos pos, Direction direction, IPlantable plantable) {
        PlantType type = plantable.getPlantType(blockGetter, pos.m_121945_(direction));
        if (type == LTCPlantTypes.PEPPER_JOLOKIA || type == LTCPlantTypes.PEPPER_BLOODY || type == LTCPlantTypes.PEPPER_COMPLAINED)
            return soil == Blocks.f_50135_ || soil == Blocks.f_50136_;
        if (type == LTCPlantTypes.PEPPER_END)
            return soil == Blocks.f_50259_;
        if (type == LTCPlantTypes.PEPPER_DESERT)
            return soil == Blocks.f_49992_ || soil == Blocks.f_49993_;
        return soil == Blocks.f_50093_;
    }
}
