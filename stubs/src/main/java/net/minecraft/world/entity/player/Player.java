// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public abstract class Player extends LivingEntity {
    /** Forge: the persistent-data sub-tag that is carried over to the respawned player. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final Inventory inventory = new Inventory(this);
    protected FoodData f_36097_ = new FoodData();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;
    public AbstractContainerMenu f_36096_;
    private Optional<GlobalPos> lastDeathLocation = Optional.empty();
    private int containerCounter;
    private final List<Recipe<?>> awardedRecipes = new ArrayList<>();
    /** Host record of the messages shown to this player (displayClientMessage and system messages). */
    public final List<Component> standinMessages = new ArrayList<>();

    /**
     * Puts the player at the block's own Y; the real constructor adds one to Y.
     */
    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    public String standinName() { return name; }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return f_36097_; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_6885_() { }

    public abstract boolean m_7500_();

    @Override
    public abstract boolean m_5833_();

    // ---- messages
    public void m_5661_(Component message, boolean actionBar) {
        // Records the message and ignores actionBar; in the real Player this method does nothing.
        standinMessages.add(message);
    }

    @Override
    public void m_213846_(Component message) {
        standinMessages.add(message);
    }

    // ---- experience
    public void m_6756_(int xp) {
        // Unlike the real method, the player's score is not raised by xp.
        f_36080_ += (float) xp / m_36323_();
        f_36079_ = Math.max(0, Math.min(f_36079_ + xp, Integer.MAX_VALUE));
        while (f_36080_ < 0.0F) {
            float f = f_36080_ * m_36323_();
            if (f_36078_ > 0) {
                m_6749_(-1);
                f_36080_ = 1.0F + f / m_36323_();
            } else {
                m_6749_(-1);
                f_36080_ = 0.0F;
            }
        }
        while (f_36080_ >= 1.0F) {
            f_36080_ = (f_36080_ - 1.0F) * m_36323_();
            m_6749_(1);
            f_36080_ /= m_36323_();
        }
    }

    public void m_6749_(int levels) {
        // No level-up sound every fifth level, unlike the real method.
        f_36078_ += levels;
        if (f_36078_ < 0) {
            f_36078_ = 0;
            f_36080_ = 0.0F;
            f_36079_ = 0;
        }
    }

    public int m_36323_() {
        if (f_36078_ >= 30) {
            return 112 + (f_36078_ - 30) * 9;
        }
        return f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    // ---- food
    public boolean m_36391_(boolean canAlwaysEat) {
        return abilities.f_35934_ || canAlwaysEat || f_36097_.m_38721_();
    }

    public void m_36399_(float exhaustion) {
        if (!abilities.f_35934_ && !m_9236_().f_46443_) {
            f_36097_.m_38703_(exhaustion);
        }
    }

    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // No burp sound or eat statistic, unlike the real method.
        FoodProperties food = stack.m_41720_().getFoodProperties(stack, this);
        if (food != null) {
            f_36097_.m_38707_(food.m_38744_(), food.m_38745_());
        }
        return super.m_5584_(level, stack);
    }

    // ---- items
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        if (slot == EquipmentSlot.MAINHAND) {
            return inventory.m_36056_();
        }
        if (slot == EquipmentSlot.OFFHAND) {
            return inventory.f_35976_.get(0);
        }
        return inventory.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Sets the slot without the equip sound the real method can play.
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.f_35974_.set(inventory.f_35977_, stack);
        } else if (slot == EquipmentSlot.OFFHAND) {
            inventory.f_35976_.set(0, stack);
        } else {
            inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity item = m_7197_(stack, false, includeThrowerName);
        if (item == null) {
            return null;
        }
        ItemTossEvent event = new ItemTossEvent(item, this);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return null;
        }
        if (!m_9236_().f_46443_) {
            m_9236_().m_7967_(event.getEntity());
        }
        return event.getEntity();
    }

    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // dropAround is ignored and no throw velocity is set, unlike the real method.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrowerName) {
            item.m_32052_(m_20148_());
        }
        return item;
    }

    // ---- menus and recipes
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        // Unlike ServerPlayer, an already open menu is not closed first.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        f_36096_ = menu;
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
        return OptionalInt.of(containerCounter);
    }

    public void m_6915_() {
        if (f_36096_ != null) {
            AbstractContainerMenu menu = f_36096_;
            menu.m_6877_(this);
            // Leaves the field null, while the real player falls back to its own inventory menu.
            f_36096_ = null;
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, menu));
        }
    }

    // ---- attacking and interacting
    public void m_5706_(Entity target) {
        if (!ForgeHooks.onPlayerAttackTarget(this, target)) {
            return;
        }
        // Plain attack damage: no cooldown scaling, crits, knockback, sweep, enchantments or
        // exhaustion, unlike the real attack.
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (damage <= 0.0F) {
            return;
        }
        ItemStack weapon = m_21205_();
        if (target.m_6469_(m_269291_().m_269075_(this), damage)) {
            if (target instanceof LivingEntity living && !weapon.m_41619_()) {
                weapon.m_41640_(living, this);
                if (weapon.m_41619_()) {
                    m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                }
            }
        }
    }

    public InteractionResult m_36157_(Entity target, InteractionHand hand) {
        // No spectator branch or creative restore of the hand stack count, both present in the
        // real method.
        InteractionResult forge = ForgeHooks.onInteractEntity(this, target, hand);
        if (forge != null) {
            return forge;
        }
        ItemStack stack = m_21120_(hand);
        ItemStack copy = stack.m_41777_();
        InteractionResult result = target.m_6096_(this, hand);
        if (result.m_19077_()) {
            return result;
        }
        if (!stack.m_41619_() && target instanceof LivingEntity living) {
            if (abilities.f_35937_) {
                stack = copy;
            }
            InteractionResult r = stack.m_41647_(this, living, hand);
            if (r.m_19077_()) {
                if (stack.m_41619_() && !abilities.f_35937_) {
                    m_21008_(hand, ItemStack.f_41583_);
                }
                return r;
            }
        }
        return InteractionResult.PASS;
    }

    /** Host helper: what the server does for a right click on an entity (EntityInteractSpecific first, then interactOn). */
    public InteractionResult standinInteract(Entity target, InteractionHand hand) {
        Vec3 local = new Vec3(0.0, target.m_20206_() / 2.0, 0.0);
        InteractionResult forge = ForgeHooks.onInteractEntityAt(this, target, local, hand);
        if (forge != null) {
            return forge;
        }
        InteractionResult at = target.m_7111_(this, local, hand);
        if (at.m_19077_()) {
            return at;
        }
        return m_36157_(target, hand);
    }

    public int m_7281_(Collection<Recipe<?>> recipes) {
        // The real Player returns 0 here; ServerPlayer records recipes in its recipe book.
        int n = 0;
        for (Recipe<?> r : recipes) {
            if (!awardedRecipes.contains(r)) {
                awardedRecipes.add(r);
                n++;
            }
        }
        return n;
    }

    // ---- damage and death
    @Override
    public boolean m_6673_(DamageSource source) {
        // Adds f_35934_ and skips the real method's gamerule checks for drowning, fall, fire and
        // freeze damage.
        return super.m_6673_(source) || abilities.f_35934_;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        // Blocks even sources that bypass invulnerability, and the real method's difficulty
        // scaling of damage is absent.
        if (abilities.f_35934_) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        boolean wasDead = f_20890_;
        super.m_6667_(source);
        if (!wasDead && f_20890_) {
            lastDeathLocation = Optional.of(GlobalPos.m_122643_(m_9236_().m_46472_(), m_20183_()));
        }
    }

    public Optional<GlobalPos> m_219759_() { return lastDeathLocation; }
    public void m_219749_(Optional<GlobalPos> pos) { this.lastDeathLocation = pos; }

    // ---- ticking
    @Override
    public void m_8119_() {
        ForgeEventFactory.onPlayerPreTick(this);
        super.m_8119_();
        cooldowns.m_41518_();
        // The real player ticks its inventory in aiStep, not here.
        inventory.m_36068_();
        if (!m_9236_().f_46443_) {
            f_36097_.m_38710_(this);
        }
        ForgeEventFactory.onPlayerPostTick(this);
    }
}
