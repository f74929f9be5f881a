/*
 * Relic-grade latiao that, after the base eating behaviour, gives the eating player enchanted
 * books. Its food properties carry a single effect, and its constructor fixes the grade and hides
 * tooltip effects. The book count comes from CommonConfig. Each book gets the relic tag, a name
 * styled for grade value 6 and one enchantment, at either its maximum level or a random level
 * depending on config.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.IRelicItem;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchanterLatiaoItem extends ItemLatiaoBase implements IRelicItem {
    public EnchanterLatiaoItem() {
        // The FoodProperties constructor leaves grade unset, so it is assigned right after, before
        // any grade-based code runs. Effect lines are kept out of the tooltip.
        super(ENCHANTER_LATIAO);
        this.setGrade(EnumLatiaoGrade.RELICACY);
        this.isTooltipInvisible();
    }

    public static final FoodProperties ENCHANTER_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(2)
            .m_38758_(0.25F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19613_,1200,0),1)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Base eating logic runs first, so effects, triggers and spice events all come before the
        // books.
        super.m_5922_(stack,level,entity);
        // Only players receive books; any other entity just eats the item.
        if (entity instanceof Player player) {
            int bookCount = CommonConfig.MAX_COUNT_ENCHANTER_BOOK.get();
            giveEnchantedBooks(player, bookCount);
        }

        return stack;
    }

    private void giveEnchantedBooks(Player player, int amount) {
        List<Enchantment> allEnchantments = new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getValues());
        // Candidates exclude enchantments for which m_6589_ returns true, and also LATIAO_MENDING,
        // which is handed out separately.
        allEnchantments.removeIf(e -> e.m_6589_() || e == LTCEnchantments.LATIAO_MENDING.get());

        // The count is capped at the number of candidates; a configured count of zero or less
        // gives no books at all, not even the mending one.
        amount = Math.min(amount, allEnchantments.size());
        Collections.shuffle(allEnchantments);

        int count = Math.min(amount, allEnchantments.size());
        // Index 0 of the shuffled list is never used, so a count of 3 gives mending plus
        // candidates 1 and 2.
        for (int i = 0; i < count; i++) {
            Enchantment enchantment;
            // The first book always carries Latiao Mending
            if (i == 0) {
                enchantment = LTCEnchantments.LATIAO_MENDING.get();
            } else {
                enchantment = allEnchantments.get(i);
            }

            RandomSource random = player.m_9236_().m_213780_();
            int maxLevel = enchantment.m_6586_();
            int randomLevel = random.m_188503_(maxLevel) + 1;

            ItemStack book = new ItemStack(Items.f_42690_);
            this.addRelicTag(book);
            book.m_41714_(Component.m_237115_("item.ltc2.enchanter_book").m_130938_(EnumLatiaoGrade.getStyleByLatiaoGrade(6)));
            // The random level is computed for every book but used only when ENCHANTER_BOOK_LEVEL
            // is false; otherwise the book takes maxLevel.
            if (CommonConfig.ENCHANTER_BOOK_LEVEL.get()) {
                EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, maxLevel));
            } else {
                EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, randomLevel));
            }


            // Falls back to the second call when the first one returns false.
            if (!player.m_36356_(book)) {
                player.m_36176_(book, false);
            }
        }
    }
}
