/*
 * Supplies a Patchouli page with one pepper transmutation recipe. setup resolves the page's
 * "recipe" id and keeps the result only if its type is PEPPER_TRANS_TYPE. process maps input,
 * chance, exp, wild_peppers and output to variables. Chance and experience come back as styled
 * text rather than items, and every key gives null when the lookup failed.
 */
package com.garvinia.chirencqr.ltc.server.compat.patchouli;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class PepperTransmutationProcessor implements IComponentProcessor
{
    private PepperTransmutationRecipe recipe;

    @Override
    public void setup(Level level, IVariableProvider provider)
    {
        ResourceLocation id = new ResourceLocation(provider.get("recipe").asString());
        recipe = level.m_7465_().m_44043_(id)
                .filter(r -> r.m_6671_() == LTCRecipes.PEPPER_TRANS_TYPE.get())
                .map(PepperTransmutationRecipe.class::cast)
                .orElse(null);
    }

    @Override
    public IVariable process(Level level, String key)
    {
        if (recipe == null)
        {
            return null;
        }

        return switch (key)
        {
            case "input" -> getInputSlot();
            case "chance" -> getChanceText();
            case "exp" -> getExpText();
            // wild_peppers does not use the recipe, but it still gives null for a missing recipe
            // because the null check runs first.
            case "wild_peppers" -> getWildPepper();
            case "output"   -> IVariable.from(recipe.m_8043_(level.m_9598_()));
            default -> null;
        };
    }

    private IVariable getInputSlot()
    {
        if (recipe.getInput().m_43947_())
        {
            return IVariable.empty();
        }

        List<IVariable> vars = new ArrayList<>();
        for (ItemStack s : recipe.getInput().m_43908_()) {
            ItemStack copy = s.m_41777_();
            // Only the input entries get m_41764_ called with 1. The wild pepper list skips that
            // call.
            copy.m_41764_(1);
            vars.add(IVariable.from(copy));
        }
        return IVariable.wrapList(vars);
    }

    private IVariable getWildPepper()
    {
        // Rebuilt from the WILD_PEPPERS block tag on every call, so the list is the same for every
        // recipe. An empty tag gives an empty variable.
        Ingredient peppers = LTCItemHelper.convertBlockTag(LTCTags.WILD_PEPPERS);
        if (peppers.m_43947_())
        {
            return IVariable.empty();
        }

        List<IVariable> vars = new ArrayList<>();
        for (ItemStack s : peppers.m_43908_()) {
            ItemStack copy = s.m_41777_();
            vars.add(IVariable.from(copy));
        }
        return IVariable.wrapList(vars);
    }

    private IVariable getChanceText()
    {
        // The number is its own GRAY component nested as the argument inside YELLOW translated
        // text, and a GRAY "%" component goes to m_7220_. A chance of 25 passes "25" as the
        // argument.
        Component text = Component.m_237110_("gui.ltc2.pepper_transmutation.chance",
                Component.m_237113_(String.valueOf(recipe.getChance())).m_130940_(ChatFormatting.GRAY))
                .m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_("%").m_130940_(ChatFormatting.GRAY));

        return IVariable.from(text);
    }

    private IVariable getExpText()
    {
        // String.valueOf on the float means 2.5 prints as "2.5" and a whole value like 1 prints as
        // "1.0". No sign is added, and zero experience is still shown here, as "0.0".
        Component text = Component.m_237110_("gui.ltc2.pepper_transmutation.experience",
                        Component.m_237113_(String.valueOf(recipe.getExp())).m_130940_(ChatFormatting.GRAY))
                .m_130940_(ChatFormatting.YELLOW);

        return IVariable.from(text);
    }
}
