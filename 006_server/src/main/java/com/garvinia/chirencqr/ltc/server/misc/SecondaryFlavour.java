/*
 * Describes one secondary flavour: a name and mod id that give its translation key and registry
 * name, a style operator for rendering its name, an optional ingredient that supplies it, and a
 * category that decides which item stacks accept it. Every field can be changed through setters.
 * isAlive compares a stack's stored string against the current registry name, so renaming a
 * flavour or changing its modid after a stack was flavoured makes that stack stop matching.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class SecondaryFlavour {
    private String name;
    /**
     * Stays -1 when a constructor taking a style operator is used, since only the color-taking
     * constructors assign it.
     */
    private int color = -1;
    private UnaryOperator<Style> styleModifier;
    /**
     * Null unless passed to a constructor or set through setIngredient or addIngredient; the
     * tooltip handler skips flavours whose ingredient is null.
     */
    private Ingredient ingredient;
    private String modid;
    private SecondaryFlavourCategory category;

    public SecondaryFlavour(String name, int color, String modid, SecondaryFlavourCategory category) {
        this.name = name;
        this.color = color;
        this.modid = modid;
        // The lambda captures the constructor argument rather than the field, so a later setColor
        // changes getColor but not the style this operator applies.
        this.styleModifier = style -> style.m_178520_(color);
        this.category = category;
    }

    public SecondaryFlavour(String name, int color, String modid, Ingredient ingredient, SecondaryFlavourCategory category) {
        this.name = name;
        this.color = color;
        this.modid = modid;
        this.ingredient = ingredient;
        this.styleModifier = style -> style.m_178520_(color);
        this.category = category;
    }

    /**
     * The style-operator constructors leave color at -1, and this four-argument form also leaves
     * ingredient null.
     */
    public SecondaryFlavour(String name, UnaryOperator<Style> styleModifier, String modid, SecondaryFlavourCategory category) {
        this.name = name;
        this.styleModifier = styleModifier;
        this.modid = modid;
        this.category = category;
    }

    public SecondaryFlavour(String name, UnaryOperator<Style> styleModifier, String modid, Ingredient ingredient, SecondaryFlavourCategory category) {
        this.name = name;
        this.styleModifier = styleModifier;
        this.modid = modid;
        this.ingredient = ingredient;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * For modid "ltc2" and name "spicy" this gives "tooltip.ltc2.flavour.spicy"; unlike
     * getRegistryName, the mod id is always included.
     */
    public String getTranslateKey() {
        return "tooltip." + this.modid + ".flavour." + this.name;
    }

    /**
     * Names under "ltc2" or "minecraft" stay bare, so "spicy" in ltc2 gives "spicy" while modid
     * "other" gives "other.spicy", keeping equal names from different mods apart.
     */
    public String getRegistryName() {
        if(!modid.equals("ltc2") && !modid.equals("minecraft")){
            return this.modid + "." + this.name;
        }else{
            return this.name;
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getModid() {
        return modid;
    }

    public void setModid(String modid) {
        this.modid = modid;
    }

    public Ingredient getIngredient() {
        return ingredient;
    }

    public void setIngredient(Ingredient ingredient) {
        this.ingredient = ingredient;
    }

    public SecondaryFlavourCategory getCategory() {
        return category;
    }

    public void setCategory(SecondaryFlavourCategory category) {
        this.category = category;
    }

    public UnaryOperator<Style> getStyleModifier() {
        return styleModifier;
    }

    /**
     * Same effect as setIngredient, but returns this so the call can be chained right after
     * construction.
     */
    public SecondaryFlavour addIngredient(Ingredient ingredient) {
        this.ingredient = ingredient;
        return this;
    }

    /**
     * The first call on the stack guards the second, which reads the string stored under
     * "ltc2.secondary_flavour"; the result is true only when that string equals the current
     * registry name.
     */
    public static boolean isAlive(ItemStack stack, SecondaryFlavour flavour) {
        return stack.m_41782_() && stack.m_41783_().m_128461_("ltc2.secondary_flavour").equals(flavour.getRegistryName());
    }

    @Override
    public String toString() {
        return "SecondaryFlavour{" +
                getRegistryName().toLowerCase()+"}";
    }

    /**
     * ALL accepts anything either of the other two branches would accept; a null category matches
     * no branch and returns false.
     */
    public boolean canFlavourByCategory(ItemStack stack){
        if(this.category == SecondaryFlavourCategory.WEAPON && stack.m_41720_() instanceof ILatiaoWeapon){
            return true;
        }else if (this.category == SecondaryFlavourCategory.FLAVOURABLE_LATIAO && stack.m_204117_(LTCTags.F_LATIAO)){
            return true;
        }else if(this.category == SecondaryFlavourCategory.ALL && (stack.m_204117_(LTCTags.F_LATIAO) || stack.m_41720_() instanceof ILatiaoWeapon)){
            return true;
        }
        return false;
    }

    public enum SecondaryFlavourCategory {
        ALL, FLAVOURABLE_LATIAO, WEAPON
    }
}
