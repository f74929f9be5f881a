// Stand-in for MobEffectInstance (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int f_267414_ = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;
    @Nullable
    private MobEffectInstance hiddenEffect;
    @Nullable
    private List<ItemStack> curativeItems;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier, ambient, visible, showIcon, null);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon,
            @Nullable MobEffectInstance hiddenEffect) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
        this.hiddenEffect = hiddenEffect;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this.effect = other.effect;
        m_19548_(other);
    }

    void m_19548_(MobEffectInstance other) {
        this.duration = other.duration;
        this.amplifier = other.amplifier;
        this.ambient = other.ambient;
        this.visible = other.visible;
        this.showIcon = other.showIcon;
        this.curativeItems = other.curativeItems == null ? null : new ArrayList<>(other.curativeItems);
    }

    public boolean m_19558_(MobEffectInstance other) {
        // Mismatched effects return false unchanged here; the game logs a warning and merges them
        // anyway.
        if (effect != other.effect) {
            return false;
        }
        boolean changed = false;
        if (other.amplifier > amplifier) {
            if (other.isShorterDurationThan(this)) {
                MobEffectInstance hidden = hiddenEffect;
                hiddenEffect = new MobEffectInstance(this);
                hiddenEffect.hiddenEffect = hidden;
            }
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (isShorterDurationThan(other)) {
            if (other.amplifier == amplifier) {
                duration = other.duration;
                changed = true;
            } else if (hiddenEffect == null) {
                hiddenEffect = new MobEffectInstance(other);
            } else {
                hiddenEffect.m_19558_(other);
            }
        }
        if ((!other.ambient && ambient) || changed) {
            ambient = other.ambient;
            changed = true;
        }
        if (other.visible != visible) {
            visible = other.visible;
            changed = true;
        }
        if (other.showIcon != showIcon) {
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !m_267577_() && (duration < other.duration || other.m_267577_());
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean m_267577_() {
        return duration == f_267414_;
    }

    public boolean m_267633_(int ticks) {
        return !m_267577_() && duration <= ticks;
    }

    private boolean hasRemainingDuration() {
        return m_267577_() || duration > 0;
    }

    public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
        if (hasRemainingDuration()) {
            // The game also ticks darkness factor data in this method; this stub keeps none.
            int remaining = m_267577_() ? entity.f_19797_ : duration;
            if (effect.m_6584_(remaining, amplifier)) {
                m_19550_(entity);
            }
            tickDownDuration();
            if (duration == 0 && hiddenEffect != null) {
                m_19548_(hiddenEffect);
                hiddenEffect = hiddenEffect.hiddenEffect;
                onExpire.run();
            }
        }
        return hasRemainingDuration();
    }

    private void tickDownDuration() {
        if (hiddenEffect != null) {
            hiddenEffect.tickDownDuration();
        }
        if (!m_267577_()) {
            --duration;
        }
    }

    public void m_19550_(LivingEntity entity) {
        if (hasRemainingDuration()) {
            effect.m_6742_(entity, amplifier);
        }
    }

    public String m_19576_() {
        return effect.m_19481_();
    }

    public List<ItemStack> getCurativeItems() {
        if (curativeItems == null) {
            curativeItems = effect.getCurativeItems();
        }
        return curativeItems;
    }

    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation id = BuiltInRegistries.f_256974_.m_7981_(effect);
        // Only forge:id names the effect; the Forge game also writes a numeric Id byte and a
        // CurativeItems list, which this stub neither writes nor reads back.
        tag.m_128359_("forge:id", id == null ? "" : id.toString());
        tag.m_128344_("Amplifier", (byte) amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        if (hiddenEffect != null) {
            tag.m_128365_("HiddenEffect", hiddenEffect.m_19555_(new CompoundTag()));
        }
        return tag;
    }

    @Nullable
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("forge:id"));
        MobEffect effect = id == null ? null : BuiltInRegistries.f_256974_.m_7745_(id);
        if (effect == null) {
            return null;
        }
        boolean visible = !tag.m_128425_("ShowParticles", 1) || tag.m_128471_("ShowParticles");
        boolean showIcon = tag.m_128425_("ShowIcon", 1) ? tag.m_128471_("ShowIcon") : visible;
        MobEffectInstance hidden = tag.m_128425_("HiddenEffect", 10) ? m_19560_(tag.m_128469_("HiddenEffect")) : null;
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), Math.max(0, tag.m_128445_("Amplifier")),
                tag.m_128471_("Ambient"), visible, showIcon, hidden);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MobEffectInstance other)) {
            return false;
        }
        return duration == other.duration && amplifier == other.amplifier && ambient == other.ambient && effect.equals(other.effect);
    }

    @Override
    public int hashCode() {
        int h = effect.hashCode();
        h = 31 * h + duration;
        h = 31 * h + amplifier;
        return 31 * h + (ambient ? 1 : 0);
    }

    @Override
    public String toString() {
        // The game also appends ", Particles: false" and ", Show Icon: false" when those flags are
        // off.
        String s = m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + (m_267577_() ? "infinite" : duration);
        return s;
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        // Simplified from the game, which also puts infinite durations after finite ones and, when
        // both durations are long or both are ambient, orders by ambient then color only; here an
        // infinite duration of -1 sorts before every finite one.
        if (ambient != other.ambient) {
            return ambient ? 1 : -1;
        }
        if (duration != other.duration) {
            return Integer.compare(duration, other.duration);
        }
        return Integer.compare(effect.m_19484_(), other.effect.m_19484_());
    }
}
