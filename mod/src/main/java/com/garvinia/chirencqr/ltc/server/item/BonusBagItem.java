/*
 * A stackable bag that grants loot chosen by its own registry name. Each use plays two sounds.
 * When level.f_46443_ is false it also hands the bag's loot table to LTCItemHelper.giveLoot and
 * fires LATIAO_BONUS_BAG.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 优待袋，右键打开后按物品注册名发放 gameplay/latiao_bonus_bags 下对应的战利品
 *
 */
public class BonusBagItem extends Item {
    /**
     * This flag belongs to the item rather than to a stack, so once isEnchanted() is called every
     * stack of that item reports true from m_5812_.
     */
    private boolean isEnchanted = false;

    public BonusBagItem() {
        super(new Item.Properties().m_41497_(LatiaoCraft.LTC_TREASURE).m_41487_(64));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return this.isEnchanted;
    }

    /**
     * Setter that returns this so it can be chained where the item is created.
     */
    public BonusBagItem isEnchanted() {
        this.isEnchanted = true;
        return this;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // An item registered as ns:gold_bag reads the table
        // ns:gameplay/latiao_bonus_bags/gold_bag.
        ResourceLocation lootId = new ResourceLocation(ForgeRegistries.ITEMS.getKey(this).m_135827_(),
                "gameplay/latiao_bonus_bags/" + ForgeRegistries.ITEMS.getKey(this).m_135815_());
        ItemStack stack = player.m_21120_(hand);

        // Both sounds play on either side, with pitches from 0.8 up to 1.8 and from 0.3 up to 1.3.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11676_, SoundSource.PLAYERS,0.5F, new Random().nextFloat() + 0.8F);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                LTCSounds.OPEN_BAG.get(), SoundSource.PLAYERS,0.3F, new Random().nextFloat() + 0.3F);

        if (!level.f_46443_) {
            LTCItemHelper.giveLoot((ServerLevel) level, player, lootId);

            LTCAdvancementTriggers.LATIAO_BONUS_BAG.trigger((ServerPlayer) player);
        }
        // One bag is used up unless the player's m_150110_().f_35937_ is set; the result then
        // comes from the superclass.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return super.m_7203_(level, player, hand);
    }
}
