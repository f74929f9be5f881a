/*
 * Consumable bag item that, on use, picks one item at random from the array it was built with and
 * gives it to the player. The three static arrays are the candidate lists for the contributor,
 * treasure and relicacy bags. setBonusItems swaps the list later and returns this, so it can be
 * chained. A use plays two sounds, takes one from the held stack and, when level.f_46443_ is
 * false, fires the bonus bag trigger for the player.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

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

public class ItemBonusBag extends Item {
    /**
     * Candidate list for the random pick; an empty array makes Random.nextInt throw
     * IllegalArgumentException when the bag is used.
     */
    private Item[] bonusItems;

    public ItemBonusBag(Item[] bonusItems) {
        super(new Properties().
                m_41497_(LatiaoCraft.LTC_TREASURE).
                m_41487_(64));
        this.bonusItems = bonusItems;
    }

    /**
     * Each get() here runs once, when the class is initialised, and the arrays keep whatever it
     * returned then.
     */
    public static final Item[] contributerLatiao = new Item[]{
            LTCItems.CHIRENCQR_LATIAO.get(),
            LTCItems.THMY_LATIAO.get(),
            LTCItems.SJKD_LATIAO.get(),
            LTCItems.PLR_LATIAO.get()
    };

    public static final Item[] treasureLatiao = new Item[]{
            LTCItems.TREASURE_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_RED_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_GREEN_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_WHITE_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_BLACK_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_SWEET_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_YELLOW_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_JALAPENO_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_JOLOKIA_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_BLOODY_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_COMPLAINED_LATIAO.get(),
            LTCItems.TREASURE_UNDERGROUND_OIL_LATIAO.get(),
            LTCItems.TREASURE_CLEANSE_LATIAO.get(),
            LTCItems.ENCHANTED_DIAMOND_LATIAO.get(),
            LTCItems.ENCHANTED_NETHERITE_LATIAO.get()
    };

    public static final Item[] relicacyLatiao = new Item[]{
            LTCItems.EVIL_LATIAO.get(),
            LTCItems.TIME_LATIAO.get(),
            LTCItems.POSEIDON_LATIAO.get(),
            LTCItems.UNDYING_LATIAO.get()
    };

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Every element is equally likely: with the four contributor latiao each has a 1 in 4
        // chance, and with the fifteen treasure entries each has 1 in 15.
        int rand = new Random().nextInt(bonusItems.length);
        Item obtainItem = bonusItems[rand];

        // Pitch is nextFloat() + 0.8, so it falls in [0.8, 1.8); the later open-bag sound uses +
        // 0.3, giving [0.3, 1.3).
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11676_, SoundSource.PLAYERS, 0.5F, new Random().nextFloat() + 0.8f);
        ItemStack item = new ItemStack(obtainItem);
        player.m_36176_(item, false);

        stack.m_41774_(1);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), LTCSounds.OPEN_BAG.get(), SoundSource.PLAYERS, 0.3F, new Random().nextFloat() + 0.3f);

        // The cast to ServerPlayer is made only inside this check.
        if (!level.f_46443_) {
            LTCTriggers.LATIAO_BONUS_BAG.trigger((ServerPlayer) player);
        }
        return super.m_7203_(level, player, hand);
    }

    public ItemBonusBag setBonusItems(Item[] bonusItems) {
        this.bonusItems = bonusItems;
        return this;
    }
}
