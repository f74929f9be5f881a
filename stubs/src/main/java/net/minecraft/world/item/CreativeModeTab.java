// Stand-in for CreativeModeTab (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final CreativeModeTab.DisplayItemsGenerator displayItemsGenerator;
    private final CreativeModeTab.Row row;
    private final int column;
    private final CreativeModeTab.Type type;
    private ItemStack iconItemStack;
    private List<ItemStack> displayItems = new ArrayList<>();
    private Set<ItemStack> displayItemsSearchTab = new LinkedHashSet<>();

    CreativeModeTab(CreativeModeTab.Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
        this.row = builder.row;
        this.column = builder.column;
        this.type = builder.type;
    }

    public static CreativeModeTab.Builder builder() {
        return new CreativeModeTab.Builder(CreativeModeTab.Row.TOP, 0);
    }

    public static CreativeModeTab.Builder m_257815_(CreativeModeTab.Row row, int column) {
        return new CreativeModeTab.Builder(row, column);
    }

    public Component m_40786_() {
        return displayName;
    }

    public ItemStack m_40787_() {
        if (iconItemStack == null) {
            iconItemStack = iconGenerator.get();
        }
        return iconItemStack;
    }

    public CreativeModeTab.Row m_257903_() {
        return row;
    }

    public int m_257409_() {
        return column;
    }

    public CreativeModeTab.Type m_257962_() {
        return type;
    }

    public void m_269498_(CreativeModeTab.ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        Set<ItemStack> search = new LinkedHashSet<>();
        displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> {
            if (stack.m_41613_() != 1) {
                throw new IllegalArgumentException("Stack size must be exactly 1");
            }
            if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) {
                items.add(stack);
            }
            if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) {
                search.add(stack);
            }
        });
        this.displayItems = items;
        this.displayItemsSearchTab = search;
    }

    /** Host helper: builds the tab's contents with the vanilla feature set. */
    public List<ItemStack> standinBuildContents() {
        m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.f_244377_, false));
        return m_261235_();
    }

    public List<ItemStack> m_261235_() {
        return Collections.unmodifiableList(displayItems);
    }

    public Collection<ItemStack> standinSearchTabItems() {
        return Collections.unmodifiableSet(displayItemsSearchTab);
    }

    public boolean m_261112_() {
        return !displayItems.isEmpty();
    }

    public boolean m_41655_() {
        return false;
    }

    public static class Builder {
        private final CreativeModeTab.Row row;
        private final int column;
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };
        private CreativeModeTab.Type type = CreativeModeTab.Type.CATEGORY;

        public Builder(CreativeModeTab.Row row, int column) {
            this.row = row;
            this.column = column;
        }

        public CreativeModeTab.Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab.Builder m_257623_(CreativeModeTab.Type type) {
            this.type = type;
            return this;
        }

        public CreativeModeTab.Builder withTabsBefore(net.minecraft.resources.ResourceLocation... tabs) {
            return this;
        }

        public CreativeModeTab.Builder withTabsAfter(net.minecraft.resources.ResourceLocation... tabs) {
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    public record ItemDisplayParameters(FeatureFlagSet f_268709_, boolean f_268429_) {
        public FeatureFlagSet enabledFeatures() {
            return f_268709_;
        }
    }

    public interface Output {
        void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility);

        default void m_246342_(ItemStack stack) {
            m_246267_(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        default void m_245282_(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
            m_246267_(stack, visibility);
        }

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }

        default void m_246233_(Collection<ItemStack> stacks) {
            for (ItemStack s : stacks) {
                m_246342_(s);
            }
        }
    }

    public enum Row {
        TOP,
        BOTTOM
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }

    public enum Type {
        CATEGORY,
        INVENTORY,
        HOTBAR,
        SEARCH
    }
}
