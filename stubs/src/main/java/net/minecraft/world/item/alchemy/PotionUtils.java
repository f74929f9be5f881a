// Stand-in for PotionUtils (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Map;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static void m_257410_(List<MobEffectInstance> effects, List<Component> lines, float durationFactor) {
        List<Pair<Attribute, AttributeModifier>> modifiers = Lists.newArrayList();
        if (effects.isEmpty()) {
            lines.add(Component.m_237115_("effect.none").m_130940_(ChatFormatting.GRAY));
        }
        for (MobEffectInstance instance : effects) {
            MutableComponent line = Component.m_237115_(instance.m_19576_());
            MobEffect effect = instance.m_19544_();
            for (Map.Entry<Attribute, AttributeModifier> e : effect.m_19485_().entrySet()) {
                AttributeModifier base = e.getValue();
                modifiers.add(Pair.of(e.getKey(), new AttributeModifier(base.m_22214_(),
                        effect.m_7048_(instance.m_19564_(), base), base.m_22217_())));
            }
            if (instance.m_19564_() > 0) {
                line = Component.m_237110_("potion.withAmplifier", line, Component.m_237115_("potion.potency." + instance.m_19564_()));
            }
            if (!instance.m_267633_(20)) {
                line = Component.m_237110_("potion.withDuration", line, MobEffectUtil.m_267641_(instance, durationFactor));
            }
            lines.add(line.m_130940_(effect.m_19483_().m_19497_()));
        }
        if (modifiers.isEmpty()) {
            return;
        }
        lines.add(Component.m_237119_());
        lines.add(Component.m_237115_("potion.whenDrank").m_130940_(ChatFormatting.DARK_PURPLE));
        for (Pair<Attribute, AttributeModifier> pair : modifiers) {
            AttributeModifier modifier = pair.getSecond();
            double amount = modifier.m_22218_();
            int op = modifier.m_22217_().ordinal();
            String value = ItemStack.f_41584_.format(Math.abs(op == 0 ? amount : amount * 100.0));
            Component attribute = Component.m_237115_(pair.getFirst().m_22087_());
            if (amount > 0.0) {
                lines.add(Component.m_237110_("attribute.modifier.plus." + op, value, attribute).m_130940_(ChatFormatting.BLUE));
            } else if (amount < 0.0) {
                lines.add(Component.m_237110_("attribute.modifier.take." + op, value, attribute).m_130940_(ChatFormatting.RED));
            }
        }
    }
}
