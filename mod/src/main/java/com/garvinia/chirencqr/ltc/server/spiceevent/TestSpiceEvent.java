/*
 * Gives the player a stack of a block, sized by the count modifier and on the server side only,
 * and puts that count into its description.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class TestSpiceEvent extends AbstractSpiceEvent {

    public TestSpiceEvent(String namespace) {
        super(namespace, "test");
    }

    @Override
    public Component getDescription() {
        // The base getDescription(int) calls getDescription(), so this override also serves
        // grade-dependent tooltips. The string form of the default description is passed as the
        // translation key.
        return Component.m_237110_(super.getDescription().getString(), getModifierTag().m_128451_("count"));
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity livingEntity, List<MobEffect> list, int latiaoGrade, int afterFlavouringEffectLevel) {
        if(!level.f_46443_ && livingEntity instanceof Player player) {
            player.m_36176_(new ItemStack(Blocks.f_50090_, getModifierTag().m_128451_("count")), false);
        }
    }
}
