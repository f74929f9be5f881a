// Stand-in for ItemStack (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    public static final String f_150918_ = "Enchantments";
    public static final String f_150919_ = "display";
    public static final String f_150920_ = "Name";
    public static final java.text.DecimalFormat f_41584_ = new java.text.DecimalFormat("#.##",
            java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));

    @Nullable
    private final Item item;
    private int count;
    private int popTime;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(net.minecraft.core.Holder<Item> holder) {
        this(holder.m_203334_(), 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item, count, null);
    }

    private ItemStack(ItemLike item, int count, @Nullable CompoundTag tag) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (tag != null) {
            this.tag = tag;
        }
        if (this.item != null && this.item.m_41465_()) {
            m_41721_(m_41773_());
        }
    }

    // --- save / load ---

    public static ItemStack m_41712_(CompoundTag nbt) {
        ResourceLocation id = ResourceLocation.m_135820_(nbt.m_128461_("id"));
        Item item = id == null ? null : BuiltInRegistries.f_257033_.m_7745_(id);
        if (item == null || item == Items.f_41852_) {
            return f_41583_;
        }
        CompoundTag tag = nbt.m_128425_("tag", 10) ? nbt.m_128469_("tag").m_6426_() : null;
        return new ItemStack(item, nbt.m_128445_("Count"), tag);
    }

    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) {
            nbt.m_128365_("tag", tag.m_6426_());
        }
        return nbt;
    }

    // --- item and count ---

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && BuiltInRegistries.f_257033_.isInTag(tagKey, m_41720_());
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    /**
     * This stub reports every stack as enabled, whereas Minecraft returns false when the item
     * needs a feature flag absent from the set.
     */
    public boolean m_246617_(net.minecraft.world.flag.FeatureFlagSet enabledFeatures) {
        return true;
    }

    public void m_41754_(int popTime) {
        this.popTime = popTime;
    }

    public int m_41741_() {
        return m_41720_().getMaxStackSize(this);
    }

    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || !m_41768_());
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        // The copy starts with a pop time of zero here; Minecraft's copy also carries over this
        // stack's pop time.
        return new ItemStack(item, count, tag == null ? null : tag.m_6426_());
    }

    public ItemStack m_255036_(int count) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, count);
        ItemStack split = m_255036_(n);
        m_41774_(n);
        return split;
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_());
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) {
            return false;
        }
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return Objects.equals(a.tag, b.tag);
    }

    public boolean m_41656_(ItemStack other) {
        return m_41656_(this, other);
    }

    // --- NBT ---

    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) {
        this.tag = tag;
        if (m_41720_().m_41465_()) {
            m_41721_(m_41773_());
        }
    }

    @Nullable
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    public CompoundTag m_41698_(String key) {
        if (tag != null && tag.m_128425_(key, 10)) {
            return tag.m_128469_(key);
        }
        CompoundTag child = new CompoundTag();
        m_41700_(key, child);
        return child;
    }

    public void m_41700_(String key, net.minecraft.nbt.Tag value) {
        m_41784_().m_128365_(key, value);
    }

    // --- damage ---

    public boolean m_41763_() {
        return !m_41619_() && m_41720_().isDamageable(this);
    }

    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    public int m_41773_() {
        return m_41720_().getDamage(this);
    }

    public void m_41721_(int damage) {
        m_41720_().setDamage(this, damage);
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage(this);
    }

    /**
     * The player argument is ignored here; Minecraft passes it to the item-durability-changed
     * advancement trigger before applying damage.
     */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        if (!m_41763_()) {
            return false;
        }
        if (amount > 0) {
            int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
            int ignored = 0;
            for (int i = 0; unbreaking > 0 && i < amount; ++i) {
                boolean armourKeeps = m_41720_() instanceof ArmorItem && random.m_188501_() < 0.6F;
                if (!armourKeeps && random.m_188503_(unbreaking + 1) > 0) {
                    ++ignored;
                }
            }
            amount -= ignored;
            if (amount <= 0) {
                return false;
            }
        }
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_()) {
            return;
        }
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        amount = m_41720_().damageItem(this, amount, entity, onBroken);
        ServerPlayer serverPlayer = entity instanceof ServerPlayer sp ? sp : null;
        if (m_220157_(amount, entity.m_217043_(), serverPlayer)) {
            // On breaking, Minecraft also awards a player the item-broken statistic; this stub
            // only runs the callback, shrinks and resets damage.
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // --- enchantments ---

    public ListTag m_41785_() {
        return tag != null ? tag.m_128437_(f_150918_, 10) : new ListTag();
    }

    public boolean m_41793_() {
        return tag != null && tag.m_128425_(f_150918_, 9) && !tag.m_128437_(f_150918_, 10).isEmpty();
    }

    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag root = m_41784_();
        if (!root.m_128425_(f_150918_, 9)) {
            root.m_128365_(f_150918_, new ListTag());
        }
        ListTag list = root.m_128437_(f_150918_, 10);
        list.add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(enchantment), level));
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return m_41720_().getEnchantmentLevel(this, enchantment);
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        return m_41720_().getAllEnchantments(this);
    }

    // --- names ---

    public Component m_41786_() {
        CompoundTag display = m_41737_(f_150919_);
        if (display != null && display.m_128425_(f_150920_, 8)) {
            // A Name that fails to parse falls back to the item's name here; Minecraft also
            // removes that Name entry from the display tag.
            Component name = nameFromJson(display.m_128461_(f_150920_));
            if (name != null) {
                return name;
            }
        }
        return m_41720_().m_7626_(this);
    }

    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41698_(f_150919_);
        if (name != null) {
            display.m_128359_(f_150920_, Component.Serializer.m_130703_(name));
        } else {
            display.m_128473_(f_150920_);
        }
        return this;
    }

    public boolean m_41788_() {
        CompoundTag display = m_41737_(f_150919_);
        return display != null && display.m_128425_(f_150920_, 8);
    }

    @Nullable
    private static Component nameFromJson(String text) {
        try {
            return Component.Serializer.m_130701_(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String m_41778_() {
        return m_41720_().m_5671_(this);
    }

    public Component m_41611_() {
        MutableComponent name = Component.m_237119_().m_7220_(m_41786_());
        if (m_41788_()) {
            name.m_130940_(net.minecraft.ChatFormatting.ITALIC);
        }
        // Minecraft also colours the bracketed name by rarity and adds an item hover event for a
        // non-empty stack; this stub returns plain brackets.
        return Component.m_237113_("[").m_7220_(name).m_130946_("]");
    }

    public Rarity m_41791_() {
        return m_41720_().m_41460_(this);
    }

    /**
     * This stub never reads HideFlags, which in Minecraft hide tooltip sections.
     */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        MutableComponent name = Component.m_237119_().m_7220_(m_41786_()).m_130938_(m_41791_().getStyleModifier());
        if (m_41788_()) {
            name.m_130940_(net.minecraft.ChatFormatting.ITALIC);
        }
        lines.add(name);
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        if (m_41793_()) {
            for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(this).entrySet()) {
                lines.add(e.getKey().m_44700_(e.getValue()));
            }
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Multimap<Attribute, AttributeModifier> modifiers = m_41638_(slot);
            if (modifiers.isEmpty()) {
                continue;
            }
            lines.add(Component.m_237119_());
            lines.add(Component.m_237115_("item.modifiers." + slot.m_20751_()).m_130940_(net.minecraft.ChatFormatting.GRAY));
            for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entries()) {
                AttributeModifier modifier = e.getValue();
                double amount = modifier.m_22218_();
                boolean base = false;
                if (player != null && modifier.m_22209_().equals(Item.f_41374_)) {
                    // Minecraft also adds the stack's enchantment damage bonus to this base attack
                    // damage line; this stub adds only the player's base value.
                    amount += player.m_21172_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_);
                    base = true;
                } else if (player != null && modifier.m_22209_().equals(Item.f_41375_)) {
                    amount += player.m_21172_(net.minecraft.world.entity.ai.attributes.Attributes.f_22283_);
                    base = true;
                }
                int op = modifier.m_22217_().ordinal();
                // Minecraft multiplies additive knockback resistance by ten for display; this stub
                // shows every additive amount as is.
                double shown = op == 0 ? amount : amount * 100.0;
                String value = f_41584_.format(Math.abs(shown));
                Component attrName = Component.m_237115_(e.getKey().m_22087_());
                if (base) {
                    lines.add(Component.m_237119_().m_130946_(" ").m_7220_(Component.m_237110_("attribute.modifier.equals." + op, value, attrName))
                            .m_130940_(net.minecraft.ChatFormatting.DARK_GREEN));
                } else if (amount > 0.0) {
                    lines.add(Component.m_237110_("attribute.modifier.plus." + op, value, attrName).m_130940_(net.minecraft.ChatFormatting.BLUE));
                } else if (amount < 0.0) {
                    lines.add(Component.m_237110_("attribute.modifier.take." + op, value, attrName).m_130940_(net.minecraft.ChatFormatting.RED));
                }
            }
        }
        if (flag.m_7050_()) {
            if (m_41768_()) {
                lines.add(Component.m_237110_("item.durability", m_41776_() - m_41773_(), m_41776_()));
            }
            ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(m_41720_());
            lines.add(Component.m_237113_(String.valueOf(id)).m_130940_(net.minecraft.ChatFormatting.DARK_GRAY));
            if (m_41782_()) {
                lines.add(Component.m_237110_("item.nbt_tags", tag.m_128431_().size()).m_130940_(net.minecraft.ChatFormatting.DARK_GRAY));
            }
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    // --- use ---

    @Nullable
    public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
        return m_41720_().getFoodProperties(this, entity);
    }

    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public InteractionResult m_41661_(UseOnContext context) {
        // Minecraft returns PASS in adventure mode unless the stack may be placed on the block,
        // and awards item-used statistics; this stub forwards straight to the item.
        return m_41720_().m_6225_(context);
    }

    public void m_41678_(Level level, Player player, int amount) {
        // The amount is ignored here; Minecraft first awards the player the item-crafted statistic
        // by that amount.
        m_41720_().m_7836_(this, level, player);
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        // This stub never counts popTime down; Minecraft decrements it on each inventory tick
        // while it is above zero.
        m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    public void m_41640_(LivingEntity target, Player attacker) {
        // The item's result is dropped here; Minecraft awards the attacker the item-used statistic
        // when it is true.
        m_41720_().m_7579_(this, target, attacker);
    }

    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
        return m_41720_().m_6880_(this, player, target, hand);
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return m_41720_().getAttributeModifiers(slot, this);
    }

    public boolean hasCraftingRemainingItem() {
        return m_41720_().hasCraftingRemainingItem(this);
    }

    public ItemStack getCraftingRemainingItem() {
        return m_41720_().getCraftingRemainingItem(this);
    }

    public boolean canApplyAtEnchantingTable(Enchantment enchantment) {
        return m_41720_().canApplyAtEnchantingTable(this, enchantment);
    }

    public boolean isBookEnchantable(ItemStack book) {
        return m_41720_().isBookEnchantable(this, book);
    }

    public int getBurnTime(@Nullable net.minecraft.world.item.crafting.RecipeType<?> recipeType) {
        return m_41720_().getBurnTime(this, recipeType);
    }

    @Nullable
    public EquipmentSlot getEquipmentSlot() {
        return m_41720_().getEquipmentSlot(this);
    }

    public boolean canPerformAction(net.minecraftforge.common.ToolAction action) {
        return m_41720_().canPerformAction(this, action);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
