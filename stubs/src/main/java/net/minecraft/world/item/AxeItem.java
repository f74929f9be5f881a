// Stand-in for AxeItem (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

/**
 * With no useOn override, this stub never strips, scrapes or unwaxes blocks, as vanilla's axe does
 * on right-click.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super((float) attackDamage, attackSpeed, tier, TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", "mineable/axe")), properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(action);
    }
}
