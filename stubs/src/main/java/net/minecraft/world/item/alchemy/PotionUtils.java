// Stand-in for PotionUtils (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static final String f_150905_ = "CustomPotionEffects";
    public static final String f_150906_ = "CustomPotionColor";
    public static final String f_150907_ = "Potion";

    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        return m_43566_(stack.m_41783_());
    }

    public static List<MobEffectInstance> m_43566_(@Nullable CompoundTag tag) {
        List<MobEffectInstance> list = new ArrayList<>(m_43577_(tag).m_43488_());
        m_43568_(tag, list);
        return list;
    }

    public static void m_43568_(@Nullable CompoundTag tag, List<MobEffectInstance> list) {
        if (tag != null && tag.m_128425_(f_150905_, 9)) {
            ListTag effects = tag.m_128437_(f_150905_, 10);
            for (int i = 0; i < effects.size(); ++i) {
                MobEffectInstance instance = MobEffectInstance.m_19560_(effects.m_128728_(i));
                if (instance != null) {
                    list.add(instance);
                }
            }
        }
    }

    public static Potion m_43579_(ItemStack stack) {
        return m_43577_(stack.m_41783_());
    }

    public static Potion m_43577_(@Nullable CompoundTag tag) {
        return tag == null ? Potions.f_43598_ : Potion.m_43489_(tag.m_128461_(f_150907_));
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = BuiltInRegistries.f_256980_.m_7981_(potion);
        if (potion == Potions.f_43598_) {
            stack.m_41749_(f_150907_);
        } else {
            stack.m_41784_().m_128359_(f_150907_, String.valueOf(id));
        }
        return stack;
    }

    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) {
            return stack;
        }
        CompoundTag tag = stack.m_41784_();
        ListTag list = tag.m_128437_(f_150905_, 9);
        for (MobEffectInstance e : effects) {
            list.add(e.m_19555_(new CompoundTag()));
        }
        tag.m_128365_(f_150905_, list);
        return stack;
    }

    public static int m_43575_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) {
            return 3694022;
        }
        float r = 0.0F;
        float g = 0.0F;
        float b = 0.0F;
        int total = 0;
        for (MobEffectInstance e : effects) {
            if (e.m_19572_()) {
                int color = e.m_19544_().m_19484_();
                int n = e.m_19564_() + 1;
                r += n * ((color >> 16) & 255) / 255.0F;
                g += n * ((color >> 8) & 255) / 255.0F;
                b += n * (color & 255) / 255.0F;
                total += n;
            }
        }
        if (total == 0) {
            return 0;
        }
        r = r / total * 255.0F;
        g = g / total * 255.0F;
        b = b / total * 255.0F;
        return (int) r << 16 | (int) g << 8 | (int) b;
    }

    public static void m_43555_(ItemStack stack, List<Component> lines, float durationFactor) {
        m_257410_(m_43547_(stack), lines, durationFactor);
    }

    public static void m_257410_(List<MobEffectInstance> effects, List<Component> lines, float durationFactor) {
        List<Pair<Attribute, AttributeModifier>> modifiers = Lists.newArrayList();
        if (effects.isEmpty()) {
            lines.add(Component.m_237115_("effect.none").m_130940_(ChatFormatting.GRAY));
        } else {
            for (MobEffectInstance instance : effects) {
                MutableComponent line = Component.m_237115_(instance.m_19576_());
                MobEffect effect = instance.m_19544_();
                for (Map.Entry<Attribute, AttributeModifier> e : effect.m_19485_().entrySet()) {
                    AttributeModifier base = e.getValue();
                    AttributeModifier scaled = new AttributeModifier(base.m_22214_(),
                            effect.m_7048_(instance.m_19564_(), base), base.m_22217_());
                    modifiers.add(Pair.of(e.getKey(), scaled));
                }
                if (instance.m_19564_() > 0) {
                    line = Component.m_237110_("potion.withAmplifier", line, Component.m_237115_("potion.potency." + instance.m_19564_()));
                }
                if (!instance.m_267633_(20)) {
                    line = Component.m_237110_("potion.withDuration", line, MobEffectUtil.m_267641_(instance, durationFactor));
                }
                lines.add(line.m_130940_(effect.m_19483_().m_19497_()));
            }
        }
        if (!modifiers.isEmpty()) {
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("potion.whenDrank").m_130940_(ChatFormatting.DARK_PURPLE));
            for (Pair<Attribute, AttributeModifier> pair : modifiers) {
                AttributeModifier modifier = pair.getSecond();
                double amount = modifier.m_22218_();
                double shown = modifier.m_22217_() == AttributeModifier.Operation.ADDITION ? amount : amount * 100.0;
                String value = formatAmount(Math.abs(shown));
                Component attribute = Component.m_237115_(pair.getFirst().m_22087_());
                int op = modifier.m_22217_().ordinal();
                if (amount > 0.0) {
                    lines.add(Component.m_237110_("attribute.modifier.plus." + op, value, attribute).m_130940_(ChatFormatting.BLUE));
                } else if (amount < 0.0) {
                    lines.add(Component.m_237110_("attribute.modifier.take." + op, value, attribute).m_130940_(ChatFormatting.RED));
                }
            }
        }
    }

    private static String formatAmount(double value) {
        if (value == Math.floor(value)) {
            return String.valueOf((long) value);
        }
        return new java.text.DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT)).format(value);
    }
}
