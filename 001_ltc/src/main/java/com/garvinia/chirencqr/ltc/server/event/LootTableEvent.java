/*
 * Adds extra loot pools to some built-in loot tables as they load. The handler compares the loaded
 * table's name against a series of BuiltInLootTables constants. Each match calls one or more
 * builder methods, and each of those creates a single-item pool gated by a
 * LootItemRandomChanceCondition and appends it to event.getTable(). The branches are separate if
 * statements, not else-if, so every block whose name matches runs. No state is kept between
 * events; each call only changes the table carried by that event.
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

        // Tables matched here get a treasure bag pool at 0.2 and the unprocessed latiao pool at
        // 0.5, so one loot roll can yield either, both or neither.
        if (event.getName().equals(BuiltInLootTables.f_78686_) || event.getName().equals(BuiltInLootTables.f_78764_)) {
            treasureBonusBuild(event);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        // The chance passed to hotaurumNuggetBuild differs by table: 0.05 here, 0.15 in three
        // later blocks and 0.18 for f_78760_.
        if (event.getName().equals(BuiltInLootTables.f_78701_)) {
            hotaurumNuggetBuild(event, 0.05f);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78692_)) {
            treasureBonusBuild(event);
            hotaurumNuggetBuild(event, 0.15f);
        }

        // The contributor bag chance is also a parameter: 0.02 here, against 0.15 and 0.2 further
        // down, so these tables pass it roughly one time in fifty.
        if (event.getName().equals(BuiltInLootTables.f_78742_) || event.getName().equals(BuiltInLootTables.f_78759_)) {
            contributorBonusBuild(event, 0.02f);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78740_)) {
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        // This table gets the fixed 0.1 relicacy bag pool plus the contributor bag at 0.2, ten
        // times the rate given above.
        if (event.getName().equals(BuiltInLootTables.f_78697_)) {
            relicacyBonusBuild(event);
            contributorBonusBuild(event, 0.2f);
        }

        // The valuable latiao pool takes both the item and the chance, so this table gets
        // netherite latiao at 0.12, while f_78760_ and f_230876_ get diamond latiao at 0.15.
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
     * Builds a pool with the given name and one entry for item, gated at 0.5; the builder also
     * receives a uniform 1 to 3 value and a uniform 0 to 1 value. Every call in this class passes
     * unprocessed latiao and the name "unprocessed_latiao".
     */
    public void latiaoBuild(LootTableLoadEvent event, Item item, String name) {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> item1 = LootItem.m_79579_(item);

        LootPool.Builder builder = new LootPool.Builder()
                .name(name)
                .m_79076_(item1)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.5f))
                .m_165133_(UniformGenerator.m_165780_(1, 3))
                .m_165135_(UniformGenerator.m_165780_(0, 1));
        // The pool joins the table only through addPool, and each call appends a new pool rather
        // than changing one added earlier.
        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * Same shape as the other bag pools, with the relicacy bag, a fixed 0.1 chance and a constant
     * 1, so about one loot roll in ten passes.
     */
    public void relicacyBonusBuild(LootTableLoadEvent event) {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> item1 = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_RELICACY.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("relicacy_bonus_bag")
                .m_79076_(item1)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.1f))
                .m_165133_(ConstantValue.m_165692_(1));
        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * Treasure bag pool with a fixed 0.2 chance, about one roll in five, and a constant 1.
     */
    public void treasureBonusBuild(LootTableLoadEvent event) {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> item1 = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_TREASURE.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("treasure_bonus_bag")
                .m_79076_(item1)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.2f))
                .m_165133_(ConstantValue.m_165692_(1));
        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * The chance comes from the caller, and the builder gets a uniform 1 to 2 value instead of a
     * constant; with chance 0.02, about one roll in fifty passes.
     */
    public void contributorBonusBuild(LootTableLoadEvent event, float chance) {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> item1 = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTER.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("contributor_bonus_bag")
                .m_79076_(item1)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_165133_(UniformGenerator.m_165780_(1, 2));
        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * The pool is always named "valuable_latiao", whichever item is passed; only the item and the
     * chance vary between callers.
     */
    public void valuableLatiaoBuild(LootTableLoadEvent event, Item item, float chance) {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> item1 = LootItem.m_79579_(item);

        LootPool.Builder builder = new LootPool.Builder()
                .name("valuable_latiao")
                .m_79076_(item1)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_165133_(ConstantValue.m_165692_(1));
        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * The nugget pool's chance comes from the caller (0.05 to 0.18 above), and the builder
     * receives a constant 1.
     */
    public void hotaurumNuggetBuild(LootTableLoadEvent event, float chance) {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> item1 = LootItem.m_79579_(LTCItems.HOTAURUM_NUGGET.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("hotaurum_nugget")
                .m_79076_(item1)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_79076_(item1)
                .m_165133_(ConstantValue.m_165692_(1));
        event.getTable().addPool(builder.m_79082_());
    }

}
