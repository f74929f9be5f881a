/*
 * Runs on each player tick, off the f_46443_ side, and applies every PepperTransmutationRecipe to
 * item entities within 4 blocks of the player's box. An entity whose stack matches a recipe input,
 * and whose block passes isValidTransmutationArea, has the eight cells around it rebuilt with
 * particles. A chance roll then either converts one item and grants experience through createExp,
 * or leaves the item as it was. afterTransmutating then plays the sound and particles for that
 * outcome. Nothing is stored between ticks, so a site keeps converting for as long as it stays
 * valid and matching items lie on it.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PepperTransmutationEvent {
    @SubscribeEvent
    public static void onWorldTick(TickEvent.PlayerTickEvent event) {
        Level world = event.player.m_9236_();

        if (!world.f_46443_) {
            RecipeManager recipeManager = world.m_7465_();

            // 获取所有配方
            Collection<Recipe<?>> recipes = recipeManager.m_44051_();

            // The whole recipe collection is filtered on every tick; when no
            // PepperTransmutationRecipe exists, nothing else happens.
            recipes.stream()
                    .filter(recipe -> recipe instanceof PepperTransmutationRecipe)
                    .map(recipe -> (PepperTransmutationRecipe) recipe)
                    .forEach(pepperTransmutationRecipe -> {
                        // Entities are looked up once per recipe, and stacks are read from the
                        // entities themselves, so a later recipe sees any output an earlier recipe
                        // put there.
                        List<ItemEntity> itemEntities =
                                world.m_45976_(ItemEntity.class, event.player.m_20191_().m_82400_(4.0));

                        // 获取配方输入
                        Ingredient input = pepperTransmutationRecipe.getInput();

                        // 遍历玩家附近的物品实体
                        for (ItemEntity itemEntity : itemEntities) {
                            // 判断配方输入是否与物品实体匹配
                            if (input.test(itemEntity.m_32055_())) {
                                // 获取物品实体所在方块位置
                                BlockPos landedPos = itemEntity.m_20183_();
                                // 判断转化区域是否合法
                                if (isValidTransmutationArea(world, landedPos)) {

                                    // The centre is skipped and the other eight cells are
                                    // rewritten: the block one below each becomes f_50546_ and the
                                    // block at item level becomes f_50036_, both set with flag 3.
                                    for (int dx = -1; dx <= 1; dx++) {
                                        for (int dz = -1; dz <= 1; dz++) {
                                            boolean isCenter = (dx == 0 && dz == 0);  // 判断是否是中心位置
                                            if (!isCenter) {
                                                // 获取物品实体方块周围一圈区域位置
                                                BlockPos checkPos = landedPos.m_7918_(dx, 0, dz);
                                                // 获取物品实体方块周围一圈区域的下方一格区域位置
                                                BlockPos dirtPos = landedPos.m_7918_(dx, -1, dz);   // 下移一层

                                                // 生成粒子效果
                                                for (int i = 0; i < 10; i++) {
                                                    // Each ring cell gets 10 single particles rising in
                                                    // 0.1 steps from 1.0 to 1.9 above its y.
                                                    if (world instanceof ServerLevel serverWorld) {
                                                        // 在方块周围生成粒子
                                                        serverWorld.m_8767_(ParticleTypes.f_123777_,
                                                                checkPos.m_123341_() + 0.5,
                                                                checkPos.m_123342_() + 1.0 + i * 0.1,
                                                                checkPos.m_123343_() + 0.5,
                                                                1,   // 粒子数量
                                                                0.0, 0.0, 0.0, 0.01);
                                                    }
                                                }

                                                // 替换底层方块
                                                world.m_7731_(dirtPos, Blocks.f_50546_.m_49966_(), 3);
                                                // 替换上层方块
                                                world.m_7731_(checkPos, Blocks.f_50036_.m_49966_(), 3); // Flag 3
                                            }
                                        }
                                    }

                                    // 场地生成完毕，转化物品实体
                                    ItemStack output = pepperTransmutationRecipe.getOutput();
                                    boolean isSuccessful = true;
                                    // Success comes from drawNumber with the recipe's chance; on
                                    // failure the stack is kept, but the ring has already been
                                    // rebuilt.
                                    if (!LTCMathHelper.drawNumber(pepperTransmutationRecipe.getChance())) {
                                        isSuccessful = false;
                                    } else {
                                        ItemStack held = itemEntity.m_32055_();
                                        // A stack of more than one keeps a copy shrunk by one, and
                                        // a copy of the output spawns at the entity's position, so
                                        // 5 inputs become 4 inputs plus one output entity. A
                                        // single item is replaced in place by the output stack
                                        // itself, not a copy.
                                        if (held.m_41613_() > 1) {
                                            ItemStack rest = held.m_41777_();
                                            rest.m_41774_(1);
                                            itemEntity.m_32045_(rest);
                                            world.m_7967_(new ItemEntity(world, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), output.m_41777_()));
                                        } else {
                                            itemEntity.m_32045_(output);
                                        }
                                        // Only an output matching HOTAURUM_UPGRADE fires the
                                        // HOTAURUM_TEMPLATE trigger.
                                        if (output.m_150930_(LTCItems.HOTAURUM_UPGRADE.get())) {
                                            LTCTriggers.HOTAURUM_TEMPLATE.trigger((ServerPlayer) event.player);
                                        }
                                        // Experience spawns at the player's position, not at the
                                        // item's.
                                        createExp((ServerLevel) event.player.m_9236_(), event.player.m_20182_(), pepperTransmutationRecipe.getExp());
                                    }
                                    // Feedback is played at the landing block for both outcomes.
                                    afterTransmutating(world, landedPos, isSuccessful);
                                    isSuccessful = true;
                                }
                            }
                        }
                    });
        }
    }

    // 判断转化区域是否合法
    private static boolean isValidTransmutationArea(Level world, BlockPos lavaPos) {

        // 只检查底层 3x3 区域
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The lower layer is the 3x3 one block below the landing block: its centre must be
                // f_49990_, and each of the eight cells around it must be one of the ten listed
                // blocks.
                BlockPos checkPos = lavaPos.m_7918_(dx, -1, dz);  // 下移一层
                BlockState state = world.m_8055_(checkPos);

                // 如果是中心位置，必须是水
                if (dx == 0 && dz == 0) {
                    if (state.m_60734_() != Blocks.f_49990_) {
                        return false;
                    }
                }
                // 其他位置检查是否是合法的底层方块
                else {
                    boolean isInvalidBlock = state.m_60734_() != Blocks.f_50440_ &&
                            state.m_60734_() != Blocks.f_50093_ &&
                            state.m_60734_() != Blocks.f_50493_ &&
                            state.m_60734_() != Blocks.f_49993_ &&
                            state.m_60734_() != Blocks.f_49992_ &&
                            state.m_60734_() != Blocks.f_50135_ &&
                            state.m_60734_() != Blocks.f_50136_ &&
                            state.m_60734_() != Blocks.f_50699_ &&
                            state.m_60734_() != Blocks.f_50690_ &&
                            state.m_60734_()   != Blocks.f_50259_;
                    // The first cell that is not listed ends the check with false.
                    if (isInvalidBlock) {
                        return false;
                    }
                }
            }
        }

        // 检查上层周围区域
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The upper layer is the landing block's own level: the centre must pass m_60795_,
                // and each ring cell must carry the WILD_PEPPERS tag.
                BlockPos checkPos = lavaPos.m_7918_(dx, 0, dz);  // 当前层
                BlockState state = world.m_8055_(checkPos);

                // 如果是中心位置，必须是空气
                if (dx == 0 && dz == 0) {
                    if (!state.m_60795_()) {
                        return false;
                    }
                } else {
                    if ((!state.m_204336_(LTCTags.WILD_PEPPERS))) {
                        return false;
                    }
                }
            }
        }

        // True is reached only after all 18 cells have passed.
        return true;
    }

    // 转化完毕后的效果 - 成功或失败
    private static void afterTransmutating(Level world, BlockPos pos, boolean isSuccessful) {
        // Nothing happens outside a ServerLevel. Success uses f_11668_ and f_123744_, failure uses
        // f_12031_ and f_123762_, and both emit 10 particles spread 0.5 with a pitch from 0.8 up
        // to 1.8.
        if (world instanceof ServerLevel serverWorld) {
            if (isSuccessful) {
                // 播放音效
                serverWorld.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        SoundEvents.f_11668_, SoundSource.PLAYERS, 0.5f, new Random().nextFloat() + 0.8f);

                // 生成粒子效果
                serverWorld.m_8767_(ParticleTypes.f_123744_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        10,    // 粒子数量
                        0.5, 0.5, 0.5,  // 扩散范围
                        0.01);  // 粒子速度
            } else {
                // 播放音效
                serverWorld.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        SoundEvents.f_12031_, SoundSource.PLAYERS, 0.5f, new Random().nextFloat() + 0.8f);

                // 生成烟雾粒子效果
                serverWorld.m_8767_(ParticleTypes.f_123762_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        10,    // 粒子数量
                        0.5, 0.5, 0.5,  // 扩散范围
                        0.01);  // 粒子速度
            }
        }
    }

    /**
     * Rounds a fractional experience value to a whole orb total with a random upward bias.
     */
    private static void createExp(ServerLevel level, Vec3 position, float value) {
        Random random = new Random();
        float chance = LTCMathHelper.fractionalPart(value); // 小数部分
        int exp = (int)value; // 获取整数部分

        // If fractionalPart returns 0.25 for a value of 3.25, a random float of 0.4 gives 0.65,
        // which is at most 0.8, so 4 is granted; a random float of 0.7 gives 0.95, so 5 is
        // granted. A larger fractional part makes the +2 case more likely.
        if (chance + random.nextFloat() <= 0.8f) {
            exp = exp + 1; // 生成整数部分 + 1
        } else {
            exp = exp + 2; // 生成整数部分 + 2
        }

        // 创建经验球
        ExperienceOrb.m_147082_(level, position, exp);
    }
}
