/*
 * Holds one secondary flavour: a name, an owning mod id, an optional ingredient and a function
 * that changes a text Style. Some constructors take an ARGB-style color and build the style
 * function from it. getRegistryName builds a namespaced key, and isAlive compares that key with a
 * string read from an item stack under "ltc2.secondary_flavour". Every field can be changed after
 * construction through setters or addIngredient.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class SecondaryFlavour {

    private String name;
    /**
     * The default is only kept by the two constructors that take a style function, so getColor
     * then returns it whatever that function does.
     */
    private int color = 0xFFFFFFFF;
    private UnaryOperator<Style> styleModifier;
    private Ingredient ingredient;
    private String modid;

    public SecondaryFlavour(String name, int color, String modid) {
        this.name = name;
        this.color = color;
        this.modid = modid;
        // The lambda captures the constructor argument, not the field, so a later setColor does
        // not change what the style function applies.
        this.styleModifier = s -> s.m_178520_(color);
    }

    public SecondaryFlavour(String name, int color, String modid, Ingredient ingredient) {
        this.name = name;
        this.color = color;
        this.modid = modid;
        this.ingredient = ingredient;
        this.styleModifier = s -> s.m_178520_(color);
    }

    /**
     * These constructors never set color, and the first one also leaves ingredient null until
     * setIngredient or addIngredient is called.
     */
    public SecondaryFlavour(String name, UnaryOperator<Style> styleModifier, String modid) {
        this.name = name;
        this.styleModifier = styleModifier;
        this.modid = modid;
    }

    public SecondaryFlavour(String name, UnaryOperator<Style> styleModifier, String modid, Ingredient ingredient) {
        this.name = name;
        this.styleModifier = styleModifier;
        this.modid = modid;
        this.ingredient = ingredient;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistryName() {
        // Example: name "mint" with modid "foo" gives "foo.mint", while modid "ltc2" or
        // "minecraft" gives plain "mint"; a null modid throws NullPointerException here.
        if (!modid.equals("ltc2") && !modid.equals("minecraft"))
            return modid + "." + name;

        return name;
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

    public UnaryOperator<Style> getStyleModifier() {
        return styleModifier;
    }

    /**
     * Same effect as setIngredient, but returns this so it can be chained straight after a
     * constructor.
     */
    public SecondaryFlavour addIngredient(Ingredient ingredient) {
        this.ingredient = ingredient;
        return this;
    }

    public static boolean isAlive(ItemStack itemStack, SecondaryFlavour secondaryFlavour) {
        // The && makes m_41782_ run first, and the m_41783_ lookup only runs when it returns true;
        // the match is plain string equality with getRegistryName.
        return itemStack.m_41782_() && itemStack.m_41783_().m_128461_("ltc2.secondary_flavour").equals(secondaryFlavour.getRegistryName());
    }
}
