// Stand-in for ConsumableItem (Farmer's Delight for Minecraft 1.20.1): only what the mod uses.
package vectorwing.farmersdelight.common.item;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A food that leaves its container (bottle, bowl) behind and may list its food effects in the tooltip. */
public class ConsumableItem extends Item {
    private final boolean hasFoodEffectTooltip;
    private final boolean hasCustomTooltip;

    public ConsumableItem(Item.Properties properties) {
        this(properties, false, false);
    }

    public ConsumableItem(Item.Properties properties, boolean hasFoodEffectTooltip) {
        this(properties, hasFoodEffectTooltip, false);
    }

    public ConsumableItem(Item.Properties properties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) {
        super(properties);
        this.hasFoodEffectTooltip = hasFoodEffectTooltip;
        this.hasCustomTooltip = hasCustomTooltip;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        if (!level.f_46443_) {
            affectConsumer(stack, level, consumer);
        }
        ItemStack container = m_41469_() == null ? ItemStack.f_41583_ : new ItemStack(m_41469_());
        if (m_41472_()) {
            super.m_5922_(stack, level, consumer);
        } else if (!(consumer instanceof Player player && player.m_150110_().f_35937_)) {
            stack.m_41774_(1);
        }
        if (stack.m_41619_()) {
            return container;
        }
        if (consumer instanceof Player player && !player.m_150110_().f_35937_ && !container.m_41619_()) {
            if (!player.m_150109_().m_36054_(container)) {
                player.m_36176_(container, false);
            }
        }
        return stack;
    }

    public void affectConsumer(ItemStack stack, Level level, LivingEntity consumer) {
    }

    public boolean hasFoodEffectTooltip() {
        return hasFoodEffectTooltip;
    }

    public boolean hasCustomTooltip() {
        return hasCustomTooltip;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Farmer's Delight shows both of these tooltip lines only when its food-effect tooltip
        // config option is on, while this stub adds them whenever the flags are set.
        if (hasCustomTooltip) {
            tooltip.add(Component.m_237115_("farmersdelight.tooltip." + ForgeRegistries.ITEMS.getKey(this).m_135815_()).m_130940_(ChatFormatting.BLUE));
        }
        if (hasFoodEffectTooltip) {
            FoodProperties food = getFoodProperties(stack, null);
            if (food != null) {
                List<MobEffectInstance> effects = food.m_38749_().stream().map(Pair::getFirst).toList();
                PotionUtils.m_257410_(effects, tooltip, 1.0F);
            }
        }
    }
}
