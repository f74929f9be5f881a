// Stand-in for net.minecraft.world.level.block.DropExperienceBlock (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;

public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(Properties properties) {
        this(properties, ConstantInt.m_146483_(0));
    }

    public DropExperienceBlock(Properties properties, IntProvider xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        super.m_213646_(state, level, pos, tool, dropExperience);
        if (dropExperience && EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) == 0) {
            this.m_49805_(level, pos, this.xpRange.m_214085_(level.f_46441_));
        }
    }
}
