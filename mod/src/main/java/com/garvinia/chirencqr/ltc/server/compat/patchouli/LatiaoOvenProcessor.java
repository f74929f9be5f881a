/*
 * Supplies a Patchouli page with the items of one latiao oven recipe. setup reads the page's
 * "recipe" string, looks it up in the level's recipe manager and keeps the recipe only if its type
 * is LATIAO_OVEN_TYPE. process then answers the keys latiao, mainsp, extrasp and result from that
 * stored field. setup must run before process, and an unknown id or another recipe type leaves the
 * field null, so every key yields null.
 */
package com.garvinia.chirencqr.ltc.server.compat.patchouli;

import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class LatiaoOvenProcessor implements IComponentProcessor
{
    private LatiaoOvenRecipe recipe;

    @Override
    public void setup(Level level, IVariableProvider provider)
    {
        // A string that is not a valid resource location makes this constructor throw before any
        // lookup happens.
        ResourceLocation id = new ResourceLocation(provider.get("recipe").asString());
        recipe = level.m_7465_().m_44043_(id)
                .filter(r -> r.m_6671_() == LTCRecipes.LATIAO_OVEN_TYPE.get())
                .map(LatiaoOvenRecipe.class::cast)
                .orElse(null);
    }

    @Override
    public IVariable process(Level level, String key)
    {
        if (recipe == null)
        {
            return null;
        }

        // Keys not listed here also give null, the same as a missing recipe.
        return switch (key)
        {
            case "latiao" -> getLatiaoSlot();
            case "mainsp" -> getMainSpiceSlot();
            case "extrasp" -> getExtraSpiceSlot();
            case "result"   -> IVariable.from(recipe.m_8043_(level.m_9598_()));
            default -> null;
        };
    }

    private IVariable getLatiaoSlot()
    {
        // An ingredient that matches no items gives an empty variable instead of an empty list.
        if (recipe.getLatiaoInput().m_43947_())
        {
            return IVariable.empty();
        }

        List<IVariable> vars = new ArrayList<>();
        for (ItemStack s : recipe.getLatiaoInput().m_43908_()) {
            ItemStack copy = s.m_41777_();
            // Only the latiao entries get m_41764_ called with 1. The spice lists below pass on
            // what m_41777_ returns without that call.
            copy.m_41764_(1);
            vars.add(IVariable.from(copy));
        }
        return IVariable.wrapList(vars);
    }

    private IVariable getMainSpiceSlot()
    {
        // The spice slots read the recipe's prepared stack lists and test them with isEmpty, not
        // an ingredient.
        if (recipe.getMainSpiceItemStacks().isEmpty())
        {
            return IVariable.empty();
        }

        List<IVariable> vars = new ArrayList<>();
        for (ItemStack s : recipe.getMainSpiceItemStacks()) {
            ItemStack copy = s.m_41777_();
            vars.add(IVariable.from(copy));
        }
        return IVariable.wrapList(vars);
    }

    private IVariable getExtraSpiceSlot()
    {
        if (recipe.getExtraSpiceItemStacks().isEmpty())
        {
            return IVariable.empty();
        }

        List<IVariable> vars = new ArrayList<>();
        for (ItemStack s : recipe.getExtraSpiceItemStacks()) {
            ItemStack copy = s.m_41777_();
            vars.add(IVariable.from(copy));
        }
        return IVariable.wrapList(vars);
    }
}
