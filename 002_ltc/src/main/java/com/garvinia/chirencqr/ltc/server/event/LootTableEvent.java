/*
 * Extends built-in loot tables as they load by adding extra pools that can yield the mod's latiao
 * items, bonus bags and hotaurum nuggets. The load handler compares the event's table name with
 * each built-in constant, and on a match it calls one or more builder helpers, often with a chance
 * value. Each helper builds one LootPool from a single item entry guarded by a random-chance
 * condition and adds it to the loaded table. A table therefore gains one new pool per helper call,
 * beside its existing pools.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LootTableEvent {
    @SubscribeEvent
    public void onlootTableLoad(LootTableLoadEvent event) {
        // The branches are separate ifs, not else-ifs, so a table matching several constants would
        // get every listed pool. Within one branch each helper uses a different pool name, and
        // this matters because Forge's addPool rejects a second pool with a name already in the
        // table.
        if (event.getName().equals(BuiltInLootTables.f_78686_) || event.getName().equals(BuiltInLootTables.f_78764_)) {
            treasureBonusBuild(event);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(),"unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78701_)) {
            // Chance values are probabilities from 0 to 1, so 0.05f lets this nugget pool pass its
            // condition about 5% of the time the table is rolled.
            hotaurumNuggetBuild(event, 0.05f);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(),"unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78692_)) {
            treasureBonusBuild(event);
            hotaurumNuggetBuild(event, 0.15f);
        }

        if (event.getName().equals(BuiltInLootTables.f_78742_) || event.getName().equals(BuiltInLootTables.f_78759_)) {
            contributorBonusBuild(event, 0.02f);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78740_)) {
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(),"unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78697_)) {
            relicacyBonusBuild(event);
            contributorBonusBuild(event, 0.2f);
        }

        if (event.getName().equals(BuiltInLootTables.f_78698_)) {
            hotaurumNuggetBuild(event, 0.15f);
            valuableLatiaoBuild(event, LTCItems.NETHERITE_LATIAO.get(), 0.12f);
        }

        if (event.getName().equals(BuiltInLootTables.f_78699_)) {
            treasureBonusBuild(event);
        }

        if (event.getName().equals(BuiltInLootTables.f_78700_)) {
            contributorBonusBuild(event, 0.15f);
        }

        if (event.getName().equals(BuiltInLootTables.f_78741_)) {
            relicacyBonusBuild(event);
            hotaurumNuggetBuild(event, 0.15f);
        }

        if (event.getName().equals(BuiltInLootTables.f_78760_)) {
            hotaurumNuggetBuild(event, 0.18f);
            valuableLatiaoBuild(event, LTCItems.DIAMOND_LATIAO.get(), 0.15f);
        }

        if (event.getName().equals(BuiltInLootTables.f_230876_)) {
            relicacyBonusBuild(event);
            valuableLatiaoBuild(event, LTCItems.DIAMOND_LATIAO.get(), 0.15f);
        }
    }

    /**
     * The item drops at a 0.5 chance. When the condition passes, the first generator (1 to 3) goes
     * to m_165133_ and the second (0 to 1) goes to m_165135_. The name argument becomes the pool
     * name, so one table can take this pool only once per name.
     */
    public void latiaoBuild(LootTableLoadEvent event, Item item, String name) {
        // 创建 LootPool
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(item);
        LootPool.Builder builder = new LootPool.Builder() // 创建新的 LootPool
                .name(name)
                .m_79076_(entry) // 添加条目
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.5f))
                .m_165133_(UniformGenerator.m_165780_(1, 3))
                .m_165135_(UniformGenerator.m_165780_(0, 1));

        event.getTable().addPool(builder.m_79082_()); // 添加到战利品表
    }

    /**
     * This pool gives a fixed 10% chance of one relicacy bonus bag. Its pool name is constant, so
     * it should be added at most once per table.
     */
    public void relicacyBonusBuild(LootTableLoadEvent event) {
        // 创建 LootPool
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_RELICACY.get());
        LootPool.Builder builder = new LootPool.Builder() // 创建新的 LootPool
                .name("relicacy_bonus_bag")
                .m_79076_(entry) // 添加条目
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.1f))
                .m_165133_(ConstantValue.m_165692_(1));

        event.getTable().addPool(builder.m_79082_()); // 添加到战利品表
    }

    /**
     * This pool has the same shape as the relicacy one, but at a 0.2 chance for one treasure bonus
     * bag.
     */
    public void treasureBonusBuild(LootTableLoadEvent event) {
        // 创建 LootPool
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_TREASURE.get());
        LootPool.Builder builder = new LootPool.Builder() // 创建新的 LootPool
                .name("treasure_bonus_bag")
                .m_79076_(entry) // 添加条目
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.2f))
                .m_165133_(ConstantValue.m_165692_(1));

        event.getTable().addPool(builder.m_79082_()); // 添加到战利品表
    }

    /**
     * The chance comes from the caller, for example 0.2f on one table and 0.02f on others. On
     * success m_165133_ gets a uniform 1 to 2 instead of a constant.
     */
    public void contributorBonusBuild(LootTableLoadEvent event, float chance) {
        // 创建 LootPool
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(LTCItems.LATINO_BONUS_BAG_CONTRIBUTOR.get());
        LootPool.Builder builder = new LootPool.Builder() // 创建新的 LootPool
                .name("contributor_bonus_bag")
                .m_79076_(entry) // 添加条目
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_165133_(UniformGenerator.m_165780_(1, 2));

        event.getTable().addPool(builder.m_79082_()); // 添加到战利品表
    }

    /**
     * The item and chance come from the caller, so the diamond and netherite latiao pools share
     * the name valuable_latiao. One table must not get two valuable pools.
     */
    public void valuableLatiaoBuild(LootTableLoadEvent event, Item item, float chance) {
        // 创建 LootPool
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(item);
        LootPool.Builder builder = new LootPool.Builder() // 创建新的 LootPool
                .name("valuable_latiao")
                .m_79076_(entry) // 添加条目
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_165133_(ConstantValue.m_165692_(1));

        event.getTable().addPool(builder.m_79082_()); // 添加到战利品表
    }

    /**
     * Callers pass chances from 0.05f to 0.18f, and ConstantValue supplies a fixed 1 for
     * m_165133_.
     */
    public void hotaurumNuggetBuild(LootTableLoadEvent event, float chance) {
        // 创建 LootPool
        LootPoolSingletonContainer.Builder<?> entry = LootItem.m_79579_(LTCItems.HOTAURUM_NUGGET.get());
        LootPool.Builder builder = new LootPool.Builder() // 创建新的 LootPool
                .name("hotaurum_nugget")
                .m_79076_(entry) // 添加条目
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_79076_(entry)
                .m_165133_(ConstantValue.m_165692_(1));

        event.getTable().addPool(builder.m_79082_()); // 添加到战利品表
    }
}
