/*
 * Implements a 120-durability watch that, on use, moves the server's day time forward to the next
 * morning or evening and fires the time-watch advancement trigger. On both sides, a use also plays
 * the watch sound, applies a cooldown and takes one point of wear. On every tick in an inventory,
 * the server writes a boolean "time" flag into the stack's tag from the level's night check.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.Random;

import javax.annotation.Nonnull;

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
    public TimeTravelerWatchItem(){
        super((new Item.Properties()).m_41497_(LatiaoCraft.LTC_RELICACY).m_41486_().m_41487_(1).m_41503_(120));
    }

    @Override
    @Nonnull
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, @Nonnull Player player, @Nonnull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server changes the time and fires the trigger. Everything after this block runs
        // on both client and server.
        if(!player.m_9236_().f_46443_){
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            // Night jumps to 1000 of the next day and day to 13000 of this day, or of the next
            // once that has passed, so each use flips between day and night without going back.
            long dayStart = serverLevel.m_46468_() - serverLevel.m_46468_() % 24000L;
            if(player.m_9236_().m_46462_()) {
                // Example: at night with time 37000, dayStart is 24000, so the new time is 24000 +
                // 24000 + 1000 = 49000.
                serverLevel.m_8615_(dayStart + 24000L + 1000L);
            }
            else{
                // Example: at time 30000, dayStart is 24000 and 37000 is still ahead, so the
                // target is 37000. At 40000 that point has passed, so the target is 24000 + 24000
                // + 13000 = 61000.
                serverLevel.m_8615_(dayStart + 13000L > serverLevel.m_46468_() ? dayStart + 13000L : dayStart + 24000L + 13000L);
            }
            LTCTriggers.TIME_WATCH.trigger((ServerPlayer) player);
        }
        player.m_6674_(hand);
        // Volume is 0.5. Pitch is nextFloat() + 0.5, which gives a value from 0.5 up to but not
        // including 1.5, so each use sounds slightly different.
        player.m_9236_().m_6263_(null,player.m_20185_(),player.m_20186_(),player.m_20189_(), LTCSounds.WATCH.get(), SoundSource.PLAYERS,0.5F,new Random().nextFloat()+0.5F);
        // Creative players skip the 100-tick cooldown.
        if(!player.m_7500_()){
            player.m_36335_().m_41524_(this, 100);
        }
        // The watch breaks once its damage reaches 120.
        stack.m_41622_(1, player, p -> p.m_21190_(hand));
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_6883_(@Nonnull ItemStack stack, Level level, Entity entity, int tick, boolean isSelected) {
        // The tag is obtained on every tick on both sides, but only the server branch below writes
        // into it.
        CompoundTag tag = stack.m_41784_();
        boolean flag = true;
        if(!level.f_46443_) {
            // The "time" key is overwritten on every server tick. It ends up true while the level
            // reports night and false otherwise.
            if(level.m_46462_()) {
                tag.m_128379_("time",true);
            }
            else{
                tag.m_128379_("time",false);
            }
        }
    }
}
