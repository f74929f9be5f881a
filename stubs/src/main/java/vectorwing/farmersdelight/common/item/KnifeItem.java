// Stand-in for KnifeItem (Farmer's Delight for Minecraft 1.20.1): only what the mod uses.
package vectorwing.farmersdelight.common.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.Block;

/** A digger for the farmersdelight:mineable/knife blocks. */
public class KnifeItem extends DiggerItem {
    public static final TagKey<Block> MINEABLE_WITH_KNIFE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("farmersdelight", "mineable/knife"));

    public KnifeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, MINEABLE_WITH_KNIFE, properties);
    }
}
