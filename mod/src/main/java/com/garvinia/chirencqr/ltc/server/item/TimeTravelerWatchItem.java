package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TimeTravelerWatchItem extends Item {
    public TimeTravelerWatchItem() {
        super(new Properties()
                .m_41497_(LatiaoCraft.LTC_RELICACY)
                .m_41486_()
                .m_41487_(1)
                .m_41503_(120));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (level instanceof ServerLevel serverLevel) {
            long currentTime = serverLevel.m_46468_();

            long dayPart = currentTime % 24000;
            long dayStart = currentTime - dayPart;

            long newTime;

            // Day jumps to night, night jumps to the next morning
            if (player.m_9236_().m_46461_()) {
                newTime = dayStart + 13000L;
                if (newTime <= currentTime) newTime += 24000L;
            } else {
                newTime = dayStart + 24000L + 1000L;
            }

            serverLevel.m_8615_(newTime);
            LTCAdvancementTriggers.TIME_WATCH.trigger((ServerPlayer) player);
        }
        player.m_6674_(hand);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(),
                player.m_20189_(), LTCSounds.WATCH.get(),
                SoundSource.PLAYERS, 0.5F, new Random().nextFloat() + 0.5F);

        if (!player.m_150110_().f_35937_) {
            player.m_36335_().m_41524_(this, 100);
        }

        stack.m_41622_(1, player, p -> p.m_21190_(hand));
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        CompoundTag tag = stack.m_41784_();

        if (!level.f_46443_) {
            if (level.m_46462_()) {
                tag.m_128379_("time", true);
            } else {
                tag.m_128379_("time", false);
            }
        }
    }
}
