/*
 * Gives the caller the ESTEEMED_GUEST effect when an AbstractPiglin is found among the living
 * entities gathered around them, then hands the copied stack to GoldenToastItem's m_5922_. This
 * only happens on a ServerLevel. The type passed to the constructor is kept in type_id. It sets
 * the effect duration in m_5922_ and the tooltip key in m_7373_. ImmortalersDelightItems builds
 * two instances, one with type 1 and one with type 2.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;
import com.renyigesai.immortalers_delight.item.food.GoldenToastItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HotaurumKwatToastItem extends GoldenToastItem {
    /**
     * Copy of the constructor's type, kept so that both overrides can branch on it: 1 and 2 get
     * their own durations, and only 2 gets the slice tooltip.
     */
    private int type_id;

    public HotaurumKwatToastItem(Item.Properties properties, @Nullable FoodProperties powerFoodProperties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip, int type) {
        super(properties, powerFoodProperties, hasFoodEffectTooltip, hasCustomTooltip, type);
        type_id = type;
    }

    @Override
    public @NotNull ItemStack m_5922_(ItemStack stack, Level level, LivingEntity player) {
        ItemStack outStack = stack.m_41777_();
        boolean piglinNearby = false;
        // On any Level that is not a ServerLevel, the scan and the effect are skipped and only the
        // superclass call runs.
        if(level instanceof ServerLevel serverLevel){
           // The duration is read from the stack's item rather than from this instance, so it
           // follows that item's type_id.
           if(stack.m_41720_() instanceof HotaurumKwatToastItem thisItem){
               List<LivingEntity> entities = serverLevel.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(16));
               for(LivingEntity entity : entities){
                   // One piglin is enough, so the loop breaks at the first match.
                   if(entity instanceof AbstractPiglin){
                       piglinNearby = true;
                       break;
                   }
               }
               if(piglinNearby){
                   // Defaults to 300 and is overridden by type: 24000 for type 1 and 7200 for type
                   // 2, while any other type keeps 300; the slice registered with type 2 therefore
                   // gives 7200.
                   int time = 300;
                   if(thisItem.type_id == 1){
                       time = 24000;
                   }
                   if (thisItem.type_id == 2){
                       time = 7200;
                   }
                   player.m_7292_(new MobEffectInstance(ImmortalersDelightMobEffect.ESTEEMED_GUEST.get(), time));
               }
           }
        }
        // The superclass receives outStack, the result of m_41777_ taken before the scan, not the
        // original stack.
        return super.m_5922_(outStack, level, player);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, List<Component> components, @NotNull TooltipFlag flag) {
        // Type 2 selects the slice key, and every other type, including 1, selects the whole-toast
        // key; the line is added before the superclass's lines, so it shows first.
        String desc = type_id == 2 ? "tooltip.ltc2.hotaurum_kwat_toast_slice" : "tooltip.ltc2.hotaurum_kwat_toast";
        components.add(Component.m_237115_(desc).m_130940_(ChatFormatting.BLUE));
        super.m_7373_(stack, level, components, flag);
    }
}
