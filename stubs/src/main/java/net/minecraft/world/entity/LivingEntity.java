// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;
import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    protected boolean f_20890_;
    public int f_20919_;
    public int f_20916_;
    protected float f_20898_;
    private DamageSource lastDamageSource;
    private LivingEntity lastHurtByMob;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    public boolean f_20911_;
    public InteractionHand f_20912_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    // ---- health
    public float m_21223_() { return health; }

    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_21224_() { return health <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { this.absorption = Math.max(0.0F, amount); }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
        if (amount <= 0) {
            return;
        }
        if (health > 0.0F) {
            m_21153_(health + amount);
        }
    }

    public MobType m_6336_() { return MobType.f_21640_; }

    // ---- attributes
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public double m_21172_(Attribute attribute) { return attributes.m_22185_(attribute); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }
    public float m_21207_() {
        int total = 0;
        int worn = 0;
        for (ItemStack stack : m_6168_()) {
            if (!stack.m_41619_()) {
                worn++;
            }
            total++;
        }
        return total > 0 ? (float) worn / total : 0.0F;
    }

    // ---- effects
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        if (!m_7301_(instance)) {
            return false;
        }
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            m_142540_(instance, source);
            return true;
        }
        if (old.m_19558_(instance)) {
            m_141973_(old, true, source);
            return true;
        }
        return false;
    }

    public boolean m_7301_(MobEffectInstance instance) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.DEFAULT) {
            return event.getResult() == Event.Result.ALLOW;
        }
        if (m_6336_() == MobType.f_21641_) {
            MobEffect effect = instance.m_19544_();
            return effect != MobEffects.f_19605_ && effect != MobEffects.f_19614_;
        }
        return true;
    }

    protected void m_142540_(MobEffectInstance instance, Entity source) {
        if (!m_9236_().f_46443_) {
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        }
    }

    protected void m_141973_(MobEffectInstance instance, boolean reapply, Entity source) {
        if (reapply && !m_9236_().f_46443_) {
            MobEffect effect = instance.m_19544_();
            effect.m_6386_(this, attributes, instance.m_19564_());
            effect.m_6385_(this, attributes, instance.m_19564_());
        }
    }

    protected void m_7285_(MobEffectInstance instance) {
        if (!m_9236_().f_46443_) {
            instance.m_19544_().m_6386_(this, attributes, instance.m_19564_());
        }
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public MobEffectInstance m_6234_(MobEffect effect) { return activeEffects.remove(effect); }

    public boolean m_21195_(MobEffect effect) {
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) {
            return false;
        }
        MobEffectInstance removed = m_6234_(effect);
        if (removed != null) {
            m_7285_(removed);
            return true;
        }
        return false;
    }

    public boolean m_21219_() {
        if (m_9236_().f_46443_) {
            return false;
        }
        boolean any = false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            any |= m_21195_(effect);
        }
        return any;
    }

    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.m_19544_()) != instance) {
                continue;
            }
            if (!instance.m_19552_(this, () -> m_141973_(instance, true, null))) {
                if (!m_9236_().f_46443_) {
                    MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                    activeEffects.remove(instance.m_19544_());
                    m_7285_(instance);
                }
            }
        }
    }

    // ---- damage and death
    public DamageSource m_21225_() { return lastDamageSource; }
    public LivingEntity m_21188_() { return lastHurtByMob; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!(this instanceof Player) && MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        if (source.m_269533_(DamageTypeTags.f_268745_) && m_21023_(MobEffects.f_19607_)) {
            return false;
        }
        // No damage type bypasses this cooldown in this stub. There is also no shield blocking or
        // knockback here, unlike Minecraft.
        if (f_19802_ > 10) {
            if (amount <= f_20898_) {
                return false;
            }
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20916_ = 10;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
        }
        lastDamageSource = source;
        // This stub makes no totem check; Minecraft lets the totem save the entity before die is
        // called.
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(hurt) ? 0 : hurt.getAmount();
        if (amount <= 0) {
            return;
        }
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        float afterAbsorb = Math.max(amount - absorption, 0.0F);
        m_7911_(absorption - (amount - afterAbsorb));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, afterAbsorb);
        afterAbsorb = MinecraftForge.EVENT_BUS.post(damage) ? 0 : damage.getAmount();
        if (afterAbsorb != 0.0F) {
            m_21153_(health - afterAbsorb);
        }
    }

    protected float m_21161_(DamageSource source, float amount) {
        // The source is ignored in this stub. Minecraft skips armor for sources tagged to bypass
        // it and wears the armor down.
        float armor = m_21230_();
        if (armor <= 0) {
            return amount;
        }
        float toughness = (float) m_21133_(Attributes.f_22285_);
        float f = 2.0F + toughness / 4.0F;
        float g = Math.max(armor - amount / f, armor * 0.2F);
        g = Math.min(g, 20.0F);
        return amount * (1.0F - g / 25.0F);
    }

    protected float m_6515_(DamageSource source, float amount) {
        // Only resistance applies in this stub. Minecraft also applies protection enchantments and
        // honours the bypass tags for effects, resistance and enchantments.
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null) {
            int factor = (resistance.m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - factor) / 25.0F, 0.0F);
        }
        return amount;
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        if (m_213877_() || f_20890_) {
            return;
        }
        f_20890_ = true;
        lastDamageSource = source;
        if (m_9236_() instanceof ServerLevel) {
            m_6668_(source);
        }
    }

    /** dropAllDeathLoot: the entity type's loot table, through the server's loot data (and its global loot modifiers). */
    protected void m_6668_(DamageSource source) {
        // In this stub, recentlyHit comes from whether the killer is a Player, and only the loot
        // table drops. Forge uses the last time a player hurt the entity, also drops equipment and
        // experience, and posts LivingDropsEvent, which can cancel the drops.
        m_7625_(source, source.m_7639_() instanceof Player);
    }

    protected void m_7625_(DamageSource source, boolean recentlyHit) {
        if (!(m_9236_() instanceof ServerLevel level) || level.m_7654_() == null) {
            return;
        }
        LootTable table = level.m_7654_().m_278653_().m_278676_(m_5743_());
        LootParams.Builder builder = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81455_, this)
                .m_287286_(LootContextParams.f_81460_, m_20182_())
                .m_287286_(LootContextParams.f_81457_, source)
                .m_287289_(LootContextParams.f_81458_, source.m_7639_())
                .m_287289_(LootContextParams.f_81459_, source.m_7640_());
        // This stub takes the player from the damage source and adds no luck. Minecraft uses the
        // last player to hurt the entity and applies that player's luck.
        if (recentlyHit && source.m_7639_() instanceof Player player) {
            builder = builder.m_287286_(LootContextParams.f_81456_, player);
        }
        table.m_287190_(builder.m_287235_(LootContextParamSets.f_81415_), 0L, this::m_19983_);
    }

    public ResourceLocation m_5743_() {
        return m_6095_().m_20677_();
    }

    // ---- equipment
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
            handItems[slot.m_20749_()] = stack;
        } else {
            armorItems[slot.m_20749_()] = stack;
        }
    }

    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> r = new ArrayList<>();
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            r.add(m_6844_(slot));
        }
        return r;
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_21166_(EquipmentSlot slot) { }
    public void m_21190_(InteractionHand hand) { }
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }

    public void m_21011_(InteractionHand hand, boolean update) {
        this.f_20911_ = true;
        this.f_20912_ = hand;
    }

    /** Applies the attribute modifiers of changed equipment, as vanilla does each tick. */
    protected void m_21319_() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack now = m_6844_(slot);
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            // This stub posts no LivingEquipmentChangeEvent, unlike Forge.
            if (!ItemStack.m_41728_(before, now)) {
                if (!before.m_41619_()) {
                    attributes.m_22161_(before.m_41638_(slot));
                }
                if (!now.m_41619_()) {
                    Multimap<Attribute, AttributeModifier> mods = now.m_41638_(slot);
                    attributes.m_22178_(mods);
                }
                lastEquipment.put(slot, now.m_41777_());
            }
        }
    }

    // ---- using items
    public boolean m_6117_() { return !f_20935_.m_41619_(); }
    public ItemStack m_21211_() { return f_20935_; }
    public int m_21212_() { return f_20936_; }
    public InteractionHand m_7655_() { return usedItemHand; }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) {
            return;
        }
        LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        int duration = MinecraftForge.EVENT_BUS.post(start) ? -1 : start.getDuration();
        if (duration <= 0) {
            return;
        }
        f_20935_ = stack;
        f_20936_ = duration;
        usedItemHand = hand;
    }

    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    public void m_21253_() {
        if (!f_20935_.m_41619_()) {
            LivingEntityUseItemEvent.Stop stop = new LivingEntityUseItemEvent.Stop(this, f_20935_, f_20936_);
            if (!MinecraftForge.EVENT_BUS.post(stop)) {
                f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
            }
        }
        m_5810_();
    }

    protected void m_21329_() {
        if (!m_6117_()) {
            return;
        }
        ItemStack inHand = m_21120_(usedItemHand);
        // In this stub, only the very same stack object keeps the use going. Minecraft continues
        // while the hand holds the same item, and then takes the hand's stack.
        if (inHand != f_20935_) {
            m_5810_();
            return;
        }
        LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, f_20935_, f_20936_);
        f_20936_ = MinecraftForge.EVENT_BUS.post(tick) ? -1 : tick.getDuration();
        if (f_20936_ > 0) {
            f_20935_.m_41720_().m_5929_(m_9236_(), this, f_20935_, f_20936_);
        }
        // In this stub, use completes at any count of 0 or less and for every item. Minecraft
        // completes only when the count reaches exactly 0, and never for items that use on
        // release.
        if (--f_20936_ <= 0 && !m_9236_().f_46443_) {
            m_8095_();
        }
    }

    protected void m_8095_() {
        if (!m_6117_()) {
            return;
        }
        InteractionHand hand = usedItemHand;
        ItemStack using = f_20935_;
        ItemStack copy = using.m_41777_();
        ItemStack result = using.m_41720_().m_5922_(using, m_9236_(), this);
        LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, copy, f_20936_, result);
        MinecraftForge.EVENT_BUS.post(finish);
        result = finish.getResultStack();
        if (result != using) {
            m_21008_(hand, result);
        }
        m_5810_();
    }

    /** Host helper: does what Minecraft does when the entity uses the item in the hand to the end. */
    public ItemStack standinUseItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (this instanceof Player player) {
            if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) {
                return stack;
            }
            InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), player, hand);
            ItemStack object = result.m_19095_();
            if (object != stack) {
                m_21008_(hand, object);
            }
            if (object.m_41619_()) {
                m_21008_(hand, ItemStack.f_41583_);
            }
        } else {
            m_6672_(hand);
        }
        int guard = 100000;
        while (m_6117_() && guard-- > 0) {
            m_21329_();
        }
        return m_21120_(hand);
    }

    // ---- eating
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().getFoodProperties(stack, this);
        if (food != null) {
            m_21063_(food, level);
            if (!(this instanceof Player p) || !p.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    private void m_21063_(FoodProperties food, Level level) {
        for (Pair<MobEffectInstance, Float> pair : food.m_38749_()) {
            if (!level.f_46443_ && pair.getFirst() != null && level.f_46441_.m_188501_() < pair.getSecond()) {
                m_7292_(new MobEffectInstance(pair.getFirst()));
            }
        }
    }

    // ---- ticking
    @Override
    public void m_8119_() {
        super.m_8119_();
        m_21319_();
        m_21329_();
        if (f_20916_ > 0) {
            f_20916_--;
        }
        m_21217_();
        if (!m_9236_().f_46443_ && !m_21224_()) {
            if (f_19797_ % 40 == 0 && m_146890_() && m_142079_()) {
                // This stub always deals 1 damage; Minecraft deals 5 to types tagged to take extra
                // freeze damage.
                m_6469_(m_269291_().m_269515_(), 1.0F);
            }
            // Frozen ticks only fall in this stub; nothing raises them, unlike standing in powder
            // snow in Minecraft.
            m_146917_(Math.max(0, m_146888_() - 2));
        }
        if (m_21224_()) {
            m_6153_();
        }
    }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_() && !(this instanceof Player)) {
            m_142687_(RemovalReason.KILLED);
        }
    }
}
