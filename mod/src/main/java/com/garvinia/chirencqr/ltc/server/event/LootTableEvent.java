/*
 * Adds extra pools for this mod's items to vanilla loot tables as they load. onlootTableLoad
 * compares the table name against BuiltInLootTables constants and, for each match, calls one or
 * more builders. Every builder makes a pool holding one item, with a random-chance condition and a
 * roll count, and appends it to the event's table. The same builder serves several tables with
 * different chances.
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
public class LootTableEvent
{
    // 向原版战利品表追加本模组的奖池
    @SubscribeEvent
    public void onlootTableLoad(LootTableLoadEvent event)
    {
        // The checks are independent ifs, so a name matching several branches gets every pool
        // those branches add. Pool names must stay unique within a table, because Forge's addPool
        // rejects a duplicate name.
        if (event.getName().equals(BuiltInLootTables.f_78686_)
                || event.getName().equals(BuiltInLootTables.f_78764_))
        {
            // This group gets the treasure bag at 0.2 plus the unprocessed latiao pool.
            treasureBonusBuild(event);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");

        }

        if (event.getName().equals(BuiltInLootTables.f_78701_))
        {
            // Hotaurum chance is 0.05 here, against 0.15 or 0.18 in the other hotaurum tables.
            hotaurumNuggetBuild(event, 0.05F);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78692_))
        {
            treasureBonusBuild(event);
            hotaurumNuggetBuild(event, 0.15F);
        }

        if (event.getName().equals(BuiltInLootTables.f_78742_)
                || event.getName().equals(BuiltInLootTables.f_78759_))
        {
            // Contributor chance is 0.02 here, against 0.2 and 0.15 in the other contributor
            // tables.
            contributorBonusBuild(event, 0.02F);
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78740_))
        {
            latiaoBuild(event, LTCItems.UNPROCESSED_LATIAO.get(), "unprocessed_latiao");
        }

        if (event.getName().equals(BuiltInLootTables.f_78697_))
        {
            relicacyBonusBuild(event);
            contributorBonusBuild(event, 0.2F);
        }

        if (event.getName().equals(BuiltInLootTables.f_78698_))
        {
            hotaurumNuggetBuild(event, 0.15F);
            // Netherite latiao at 0.12; diamond latiao appears at 0.15 in two other tables.
            valuableLatiaoBuild(event, LTCItems.NETHERITE_LATIAO.get(), 0.12F);
        }

        if (event.getName().equals(BuiltInLootTables.f_78699_))
        {
            treasureBonusBuild(event);
        }

        if (event.getName().equals(BuiltInLootTables.f_78700_))
        {
            contributorBonusBuild(event, 0.15F);
        }

        if (event.getName().equals(BuiltInLootTables.f_78741_))
        {
            relicacyBonusBuild(event);
            hotaurumNuggetBuild(event, 0.15F);
        }

        if (event.getName().equals(BuiltInLootTables.f_78760_))
        {
            hotaurumNuggetBuild(event, 0.18F);
            valuableLatiaoBuild(event, LTCItems.DIAMOND_LATIAO.get(), 0.15F);
        }

        if (event.getName().equals(BuiltInLootTables.f_230876_))
        {
            relicacyBonusBuild(event);
            valuableLatiaoBuild(event, LTCItems.DIAMOND_LATIAO.get(), 0.15F);
        }
    }


    /**
     * The pool is named after name and gated by a 0.5 chance; m_165133_ gets a uniform 1 to 3
     * provider and m_165135_ a uniform 0 to 1 provider, and each roll gives the item.
     */
    public void latiaoBuild(LootTableLoadEvent event, Item item, String name)
    {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> lootItem = LootItem.m_79579_(item);

        LootPool.Builder builder = new LootPool.Builder()
                .name(name)
                .m_79076_(lootItem)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.5F))
                .m_165133_(UniformGenerator.m_165780_(1.0F, 3.0F))
                .m_165135_(UniformGenerator.m_165780_(0.0F, 1.0F));

        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * Relicacy bag with a fixed 0.1 chance and a constant 1 for m_165133_.
     */
    public void relicacyBonusBuild(LootTableLoadEvent event)
    {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> lootItem = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_RELICACY.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("relicacy_bonus_bag")
                .m_79076_(lootItem)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.1F))
                .m_165133_(ConstantValue.m_165692_(1.0F));

        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * Treasure bag with a fixed 0.2 chance and a constant 1 for m_165133_.
     */
    public void treasureBonusBuild(LootTableLoadEvent event)
    {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> lootItem = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_TREASURE.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("treasure_bonus_bag")
                .m_79076_(lootItem)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.2F))
                .m_165133_(ConstantValue.m_165692_(1.0F));

        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * Contributor bag: the caller picks the chance, and m_165133_ gets a uniform 1 to 2 provider,
     * unlike the constant 1 in the other bag pools.
     */
    public void contributorBonusBuild(LootTableLoadEvent event, float chance)
    {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> lootItem = LootItem.m_79579_(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("contributor_bonus_bag")
                .m_79076_(lootItem)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_165133_(UniformGenerator.m_165780_(1.0F, 2.0F));

        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * Every call makes a pool named valuable_latiao, whichever item is passed, so a table can take
     * only one call of this builder.
     */
    public void valuableLatiaoBuild(LootTableLoadEvent event, Item item, float chance)
    {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> lootItem = LootItem.m_79579_(item);

        LootPool.Builder builder = new LootPool.Builder()
                .name("valuable_latiao")
                .m_79076_(lootItem)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_165133_(ConstantValue.m_165692_(1.0F));

        event.getTable().addPool(builder.m_79082_());
    }

    /**
     * The same entry is added both before and after the chance condition, so whichever entry is
     * picked, the drop is HOTAURUM_NUGGET.
     */
    public void hotaurumNuggetBuild(LootTableLoadEvent event, float chance)
    {
        LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>> lootItem = LootItem.m_79579_(LTCItems.HOTAURUM_NUGGET.get());

        LootPool.Builder builder = new LootPool.Builder()
                .name("hotaurum_nugget")
                .m_79076_(lootItem)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                .m_79076_(lootItem)
                .m_165133_(ConstantValue.m_165692_(1.0F));

        event.getTable().addPool(builder.m_79082_());
    }
}
