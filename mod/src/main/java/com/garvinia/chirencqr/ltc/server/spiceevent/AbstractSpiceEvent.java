package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Base for spice events. The id is fixed at construction, while name, modifier tag and registered
 * tags can be replaced later.
 */
public abstract class AbstractSpiceEvent {

    // Grade passed to getDescription(int) when the tooltip shows the formula instead of a computed value
    protected static final int LATIAO_GRADE_DISPLAY_VALUE = -999;

    protected static final Component ADD_LATIAO_GRADE = Component.m_237115_("tooltip.ltc2.latiao_grade.add");
    protected static final Component MINUS_LATIAO_GRADE = Component.m_237115_("tooltip.ltc2.latiao_grade.minus");
    protected static final Component MULTIPLY_LATIAO_GRADE = Component.m_237115_("tooltip.ltc2.latiao_grade.multiply");
    protected static final Component DIVIDE_LATIAO_GRADE = Component.m_237115_("tooltip.ltc2.latiao_grade.divide");
    protected static final UnaryOperator<Style> COLOR_HIGHLIGHT = (style) -> {
        return style.m_178520_(14524655);
    };

    /**
     * Built once from the constructor arguments, so setName never changes getId().
     */
    private final ResourceLocation id;
    private String name;
    private CompoundTag modifierTag;
    private ListTag registeredModifierTags;

    public AbstractSpiceEvent(String namespace, String name) {
        this.id = new ResourceLocation(namespace, name);
        this.name = name;
    }

    /**
     * Uses the current name rather than the id path, so it follows setName.
     */
    public String getTranslateKey() {
        return "event." + id.m_135827_() + "." + name;
    }

    /**
     * @return registeredName, format like "namespace:name"
     */
    public String getRegisterName() {
        // Built from the current name, so after setName it can differ from getId().toString().
        return id.m_135827_() + ":" + name;
    }

    /**
     * @return A {@link Component} of description, latiao grade value will not considered
     */
    public Component getDescription() {
        return Component.m_237115_(getTranslateKey() + ".desc");
    }

    /**
     * Use this if you wanna get latiao grade dependent Component.m_237110_() method
     * @param latiaoGrade latiao grade's value
     * @return A {@link Component} of description
     */
    public Component getDescription(int latiaoGrade) {
        return getDescription();
    }

    public ResourceLocation getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CompoundTag getModifierTag() {
        // When no tag is set, a new empty tag is returned each call, so writes to it are lost and
        // key lookups fall back to each event's defaults.
        return modifierTag == null ? new CompoundTag() : modifierTag;
    }

    /**
     * @param modifierTag modifier to set
     */
    public void setModifierTag(CompoundTag modifierTag) {
        this.modifierTag = modifierTag;
    }

    public AbstractSpiceEvent registerModifierTag(ListTag tags) {
        this.registeredModifierTags = tags;
        return this;
    }

    public abstract void drive(ItemStack stack, Level level, LivingEntity livingEntity, List<MobEffect> list, int latiaoGrade, int afterFlavouringEffectLevel);

    /**
     * @cannotApply DO NOT use this method until you know what you are doing
     * @param name give a name you like
     */
    public void setName(String name) {
        // Changes the translate key and register name but not the id, so the two can disagree
        // afterwards.
        this.name = name;
    }

    @Override
    public String toString() {
        return "{SpiceEvent: '" + getRegisterName() + "'" + "}";
    }
}
