// Stand-in for CleaverItem (Dungeons Delight for Minecraft 1.20.1): only what the mod uses.
package net.yirmiri.dungeonsdelight.common.item;

import net.minecraft.world.item.Tier;
import vectorwing.farmersdelight.common.item.KnifeItem;

/** A heavy knife; the first value is its extra knockback. */
public class CleaverItem extends KnifeItem {
    private final float knockback;

    public CleaverItem(float knockback, Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        this.knockback = knockback;
    }
}
