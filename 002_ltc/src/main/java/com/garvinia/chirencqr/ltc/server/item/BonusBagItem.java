/*
 * Bag item that, when used, draws one reward stack from a weighted table and hands it to the
 * player. The use handler plays two sounds around the draw. It asks getBonus for a table chosen by
 * the item's m_5524_ string and passes that table to LTCItemHelper.getWeightedRandomItem. It then
 * removes one bag unless the player's f_35937_ flag is set, and fires the bonus-bag trigger when
 * level.f_46443_ is false. Tables are rebuilt from the X, Y, Z and Legend config classes on every
 * use, and each stack in the legend table is marked through getLegendaryLatiao.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.config.BonusBagLegendConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagXConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagYConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagZConfig;
import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BonusBagItem extends Item {
    public BonusBagItem() {
        // Every bag gets the LTC_TREASURE value and 64 through the Item.Properties builder. This
        // one class serves all four bag variants, which getBonus later tells apart by m_5524_.
        super(new Item.Properties().m_41497_(LatiaoCraft.LTC_TREASURE).m_41487_(64));
    }

    /**
     * The flag lives on the item object, not on any ItemStack, so every stack of this item reports
     * the same value; it is false unless isEnchanted() is called.
     */
    private boolean isEnchanted = false;

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The stack argument is ignored; the answer comes from the shared flag alone.
        return isEnchanted;
    }

    /**
     * Sets the flag and returns this so the call can be chained onto a constructor call. Nothing
     * here clears the flag again.
     */
    public BonusBagItem isEnchanted() {
        isEnchanted = true;
        return this;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The stack in the used hand is taken before anything else so it can be reduced after the
        // reward is handed out.
        ItemStack stack = player.m_21120_(hand);
        // Pitch is new Random().nextFloat() + 0.8F, which falls in [0.8, 1.8). A new Random is
        // created for each of the two sounds.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11676_, SoundSource.PLAYERS, 0.5F, new Random().nextFloat() + 0.8F);
        // Because the table is rebuilt from config values on every use, config changes apply on
        // the next opening. Any m_5524_ value outside the four cases in getBonus yields an empty
        // map here.
        ItemStack bonusItem = LTCItemHelper.getWeightedRandomItem(getBonus());
        // The reward is passed to m_36176_ with false before the bag stack is reduced, so the bag
        // is counted down only after that call returns.
        player.m_36176_(bonusItem, false);
        // The second sound uses pitch nextFloat() + 0.3F, in [0.3, 1.3), at volume 0.3F.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), LTCSounds.OPEN_BAG.get(), SoundSource.PLAYERS, 0.3F, new Random().nextFloat() + 0.3F);
        // When f_35937_ on m_150110_() is true the bag stack is left as is; otherwise m_41774_(1)
        // takes one bag from it.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        // The trigger takes a ServerPlayer, so the cast is guarded by f_46443_ being false and
        // assumes the player is a ServerPlayer on that side.
        if (!level.f_46443_) {
            LTCTriggers.LATIAO_BONUS_BAG.trigger((ServerPlayer) player);
        }
        // All of the bag's own work is done above; the result is whatever the superclass handler
        // returns.
        return super.m_7203_(level, player, hand);
    }

    /**
     * Builds a new map from reward stack to weight on each call. Each stack's size and weight are
     * read from the config class of the matching variant. Every key is a newly created ItemStack,
     * so no state carries over between openings.
     */
    private Map<ItemStack, Integer> getBonus() {
        Map<ItemStack, Integer> weightedItems = new HashMap<>();
        // Only these four m_5524_ strings are matched and there is no default branch, so any other
        // item gets an empty map. Arrow cases do not fall through into one another.
        switch (this.m_5524_()) {
            // X table: seven entries, each pairing a COUNT_ value with a WEIGHT_ value from
            // BonusBagXConfig.
            case "item.ltc2.latiao_bonus_bag_x" -> {
                weightedItems.put(new ItemStack(LTCItems.CHIRENCQR_LATIAO.get(), BonusBagXConfig.COUNT_CHIREN_LATIAO.get()), BonusBagXConfig.WEIGHT_CHIREN_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.THMY_LATIAO.get(), BonusBagXConfig.COUNT_THMY_LATIAO.get()), BonusBagXConfig.WEIGHT_THMY_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.SJKD_LATIAO.get(), BonusBagXConfig.COUNT_SJKD_LATIAO.get()), BonusBagXConfig.WEIGHT_SJKD_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.PLR_LATIAO.get(), BonusBagXConfig.COUNT_PLR_LATIAO.get()), BonusBagXConfig.WEIGHT_PLR_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.GINGERMEOW_LATIAO.get(), BonusBagXConfig.COUNT_GINGERMEOW_LATIAO.get()), BonusBagXConfig.WEIGHT_GINGERMEOW_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.CWQS_LATIAO.get(), BonusBagXConfig.COUNT_CWQS_LATIAO.get()), BonusBagXConfig.WEIGHT_CWQS_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.XISHENXUDONG_LATIAO.get(), BonusBagXConfig.COUNT_XISHENXUDONG_LATIAO.get()), BonusBagXConfig.WEIGHT_XISHENXUDONG_LATIAO.get());
            }
            // Y table: eighteen entries from BonusBagYConfig. They cover the treasure latiao, the
            // thirteen pepper latiao, cleanse and underground oil, plus the two enchanted latiao.
            case "item.ltc2.latiao_bonus_bag_y" -> {
                weightedItems.put(new ItemStack(LTCItems.TREASURE_LATIAO.get(), BonusBagYConfig.COUNT_LATIAO.get()), BonusBagYConfig.WEIGHT_LATIAO.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_RED_LATIAO.get(), BonusBagYConfig.COUNT_RED.get()), BonusBagYConfig.WEIGHT_RED.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_GREEN_LATIAO.get(), BonusBagYConfig.COUNT_GREEN.get()), BonusBagYConfig.WEIGHT_GREEN.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_WHITE_LATIAO.get(), BonusBagYConfig.COUNT_WHITE.get()), BonusBagYConfig.WEIGHT_WHITE.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_BLACK_LATIAO.get(), BonusBagYConfig.COUNT_BLACK.get()), BonusBagYConfig.WEIGHT_BLACK.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_SWEET_LATIAO.get(), BonusBagYConfig.COUNT_SWEET.get()), BonusBagYConfig.WEIGHT_SWEET.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_YELLOW_LATIAO.get(), BonusBagYConfig.COUNT_YELLOW.get()), BonusBagYConfig.WEIGHT_YELLOW.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_JALAPENO_LATIAO.get(), BonusBagYConfig.COUNT_JALAPENO.get()), BonusBagYConfig.WEIGHT_JALAPENO.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_FROST_LATIAO.get(), BonusBagYConfig.COUNT_FROST.get()), BonusBagYConfig.WEIGHT_FROST.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_JOLOKIA_LATIAO.get(), BonusBagYConfig.COUNT_JOLOKIA.get()), BonusBagYConfig.WEIGHT_JOLOKIA.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_BLOODY_LATIAO.get(), BonusBagYConfig.COUNT_BLOODY.get()), BonusBagYConfig.WEIGHT_BLOODY.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_COMPLAINED_LATIAO.get(), BonusBagYConfig.COUNT_COMPLAINED.get()), BonusBagYConfig.WEIGHT_COMPLAINED.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_UMBRVOL_LATIAO.get(), BonusBagYConfig.COUNT_UMBRVOL.get()), BonusBagYConfig.WEIGHT_UMBRVOL.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_PEPPER_ENDBOND_LATIAO.get(), BonusBagYConfig.COUNT_ENDBOND.get()), BonusBagYConfig.WEIGHT_ENDBOND.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_CLEANSE_LATIAO.get(), BonusBagYConfig.COUNT_CLEANSE.get()), BonusBagYConfig.WEIGHT_CLEANSE.get());
                weightedItems.put(new ItemStack(LTCItems.TREASURE_UNDERGROUND_OIL_LATIAO.get(), BonusBagYConfig.COUNT_UNDERGROUND_OIL.get()), BonusBagYConfig.WEIGHT_UNDERGROUND_OIL.get());
                weightedItems.put(new ItemStack(LTCItems.ENCHANTED_DIAMOND_LATIAO.get(), BonusBagYConfig.COUNT_DIAMOND.get()), BonusBagYConfig.WEIGHT_DIAMOND.get());
                weightedItems.put(new ItemStack(LTCItems.ENCHANTED_NETHERITE_LATIAO.get(), BonusBagYConfig.COUNT_NETHERITE.get()), BonusBagYConfig.WEIGHT_NETHERITE.get());
            }
            // Z table: six entries, with counts and weights from BonusBagZConfig.
            case "item.ltc2.latiao_bonus_bag_z" -> {
                weightedItems.put(new ItemStack(LTCItems.EVIL_LATIAO.get(), BonusBagZConfig.COUNT_EVIL.get()), BonusBagZConfig.WEIGHT_EVIL.get());
                weightedItems.put(new ItemStack(LTCItems.TIME_LATIAO.get(), BonusBagZConfig.COUNT_TIME.get()), BonusBagZConfig.WEIGHT_TIME.get());
                weightedItems.put(new ItemStack(LTCItems.POSEIDON_LATIAO.get(), BonusBagZConfig.COUNT_POSEIDON.get()), BonusBagZConfig.WEIGHT_POSEIDON.get());
                weightedItems.put(new ItemStack(LTCItems.UNDYING_LATIAO.get(), BonusBagZConfig.COUNT_UNDYING.get()), BonusBagZConfig.WEIGHT_UNDYING.get());
                weightedItems.put(new ItemStack(LTCItems.ENCHANTER_LATIAO.get(), BonusBagZConfig.COUNT_ENCHANTER.get()), BonusBagZConfig.WEIGHT_ENCHANTER.get());
                weightedItems.put(new ItemStack(LTCItems.DUPLISHAPE_LATIAO.get(), BonusBagZConfig.COUNT_DUPLISHAPE.get()), BonusBagZConfig.WEIGHT_DUPLISHAPE.get());
            }
            // Legend table: the same sixteen items as the Y table minus the two enchanted ones.
            // Counts and weights come from BonusBagLegendConfig, and every stack goes through
            // getLegendaryLatiao first.
            case "item.ltc2.latiao_bonus_bag_legend" -> {
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_LATIAO.get(), BonusBagLegendConfig.COUNT_LATIAO.get()), BonusBagLegendConfig.WEIGHT_LATIAO.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_RED_LATIAO.get(), BonusBagLegendConfig.COUNT_RED.get()), BonusBagLegendConfig.WEIGHT_RED.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_GREEN_LATIAO.get(), BonusBagLegendConfig.COUNT_GREEN.get()), BonusBagLegendConfig.WEIGHT_GREEN.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_WHITE_LATIAO.get(), BonusBagLegendConfig.COUNT_WHITE.get()), BonusBagLegendConfig.WEIGHT_WHITE.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_BLACK_LATIAO.get(), BonusBagLegendConfig.COUNT_BLACK.get()), BonusBagLegendConfig.WEIGHT_BLACK.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_SWEET_LATIAO.get(), BonusBagLegendConfig.COUNT_SWEET.get()), BonusBagLegendConfig.WEIGHT_SWEET.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_YELLOW_LATIAO.get(), BonusBagLegendConfig.COUNT_YELLOW.get()), BonusBagLegendConfig.WEIGHT_YELLOW.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_JALAPENO_LATIAO.get(), BonusBagLegendConfig.COUNT_JALAPENO.get()), BonusBagLegendConfig.WEIGHT_JALAPENO.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_FROST_LATIAO.get(), BonusBagLegendConfig.COUNT_FROST.get()), BonusBagLegendConfig.WEIGHT_FROST.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_JOLOKIA_LATIAO.get(), BonusBagLegendConfig.COUNT_JOLOKIA.get()), BonusBagLegendConfig.WEIGHT_JOLOKIA.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_BLOODY_LATIAO.get(), BonusBagLegendConfig.COUNT_BLOODY.get()), BonusBagLegendConfig.WEIGHT_BLOODY.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_COMPLAINED_LATIAO.get(), BonusBagLegendConfig.COUNT_COMPLAINED.get()), BonusBagLegendConfig.WEIGHT_COMPLAINED.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_UMBRVOL_LATIAO.get(), BonusBagLegendConfig.COUNT_UMBRVOL.get()), BonusBagLegendConfig.WEIGHT_UMBRVOL.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_PEPPER_ENDBOND_LATIAO.get(), BonusBagLegendConfig.COUNT_ENDBOND.get()), BonusBagLegendConfig.WEIGHT_ENDBOND.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_CLEANSE_LATIAO.get(), BonusBagLegendConfig.COUNT_CLEANSE.get()), BonusBagLegendConfig.WEIGHT_CLEANSE.get());
                weightedItems.put(getLegendaryLatiao(LTCItems.TREASURE_UNDERGROUND_OIL_LATIAO.get(), BonusBagLegendConfig.COUNT_UNDERGROUND_OIL.get()), BonusBagLegendConfig.WEIGHT_UNDERGROUND_OIL.get());
            }
        }
        return weightedItems;
    }

    /**
     * Makes a stack of the given item and count, then marks it with ItemLatiaoBase.setLegendary
     * before returning it. The marked stack is therefore what the legend table holds as its key.
     */
    private ItemStack getLegendaryLatiao(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        ItemLatiaoBase.setLegendary(stack);
        return stack;
    }
}
