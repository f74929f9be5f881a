// Stand-in for Items (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Loading the class registers a few items under minecraft ids in the item registry. The diamond
 * tier has the same numbers as Minecraft's diamond tier. Unlike Minecraft, diamond_block and
 * netherite_block are plain items here, not block items. Compass, the buckets, trident,
 * flint_and_steel, glass_bottle, experience_bottle, chorus_fruit and fire_charge are also plain
 * items, without the use behaviour their Minecraft classes give. wheat_seeds, sweet_berries and
 * glow_berries place no blocks.
 */
public class Items {
    private static final Tier DIAMOND_TIER = new Tier() {
        public int m_6609_() {
            return 1561;
        }

        public float m_6624_() {
            return 8.0F;
        }

        public float m_6631_() {
            return 3.0F;
        }

        public int m_6604_() {
            return 3;
        }

        public int m_6601_() {
            return 10;
        }

        public Ingredient m_6282_() {
            return Ingredient.m_43929_(Items.f_42415_);
        }
    };

    public static final Item f_41852_ = register("air", new AirItem(new Item.Properties()));
    public static final Item f_41959_ = register("diamond_block", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item f_42393_ = register("diamond_sword", new SwordItem(DIAMOND_TIER, 3, -2.4F, new Item.Properties()));
    public static final Item f_42394_ = register("diamond_shovel", new ShovelItem(DIAMOND_TIER, 1.5F, -3.0F, new Item.Properties()));
    public static final Item f_42395_ = register("diamond_pickaxe", new PickaxeItem(DIAMOND_TIER, 1, -2.8F, new Item.Properties()));
    public static final Item f_42396_ = register("diamond_axe", new AxeItem(DIAMOND_TIER, 5.0F, -3.0F, new Item.Properties()));
    public static final Item f_42397_ = register("diamond_hoe", new HoeItem(DIAMOND_TIER, -3, 0.0F, new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE)
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 100, 1), 1.0F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 2400, 0), 1.0F).m_38765_().m_38767_())));
    public static final Item f_42437_ = register("enchanted_golden_apple", new EnchantedGoldenAppleItem(new Item.Properties().m_41497_(Rarity.EPIC)
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19605_, 400, 1), 1.0F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19606_, 6000, 0), 1.0F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19607_, 6000, 0), 1.0F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F).m_38765_().m_38767_())));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties()));
    public static final Item f_42522_ = register("compass", new Item(new Item.Properties()));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42612_ = register("experience_bottle", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties().m_41503_(250)));
    public static final Item f_42735_ = register("dragon_breath", new Item(new Item.Properties().m_41495_(f_42590_).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42787_ = register("honey_bottle", new HoneyBottleItem(new Item.Properties().m_41495_(f_42590_)
            .m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.1F).m_38767_()).m_41487_(16)));
    public static final Item f_42791_ = register("netherite_block", new Item(new Item.Properties().m_41486_()));

    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F)
                    .m_38762_(new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.8F).m_38757_().m_38767_())));
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    public static final Item f_42730_ = register("chorus_fruit", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38765_().m_38767_())));
    public static final Item f_42780_ = register("sweet_berries", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_())));
    public static final Item f_151079_ = register("glow_berries", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_())));

    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_42414_ = register("charcoal", new Item(new Item.Properties()));
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(new Item.Properties()));
    // Named only by loot tables (the potted plants drop it).
    private static final Item FLOWER_POT = register("flower_pot", new BlockItem(net.minecraft.world.level.block.Blocks.f_50276_, new Item.Properties()));

    static {
        // Named only by the mod's data (extra-spice recipes)
        for (String id : new String[]{"echo_shard", "iron_ingot", "lightning_rod", "popped_chorus_fruit", "raw_iron", "snowball"}) {
            // snowball and lightning_rod get default properties here, while in Minecraft snowball
            // is a throwable item that stacks to 16 and lightning_rod is a block item.
            register(id, new Item(new Item.Properties()));
        }
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", name), item);
        return item;
    }

    /** Host helper: loading this class registers the vanilla items above. */
    public static void standinBootstrap() {
    }

    private static final class AirItem extends Item {
        AirItem(Item.Properties properties) {
            super(properties);
        }
    }

    private static final class EnchantedGoldenAppleItem extends Item {
        EnchantedGoldenAppleItem(Item.Properties properties) {
            super(properties);
        }

        @Override
        public boolean m_5812_(ItemStack stack) {
            return true;
        }
    }

    /**
     * Minecraft's honey bottle also sets its drinking and eating sounds and starts being used at
     * once when used; this one does neither.
     */
    private static final class HoneyBottleItem extends Item {
        HoneyBottleItem(Item.Properties properties) {
            super(properties);
        }

        @Override
        public int m_8105_(ItemStack stack) {
            return 40;
        }

        @Override
        public UseAnim m_6164_(ItemStack stack) {
            return UseAnim.DRINK;
        }

        @Override
        public ItemStack m_5922_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) {
            // Minecraft's version also fires the consume-item criterion and counts the item as
            // used for server players; nothing of that happens here.
            super.m_5922_(stack, level, entity);
            if (!level.f_46443_) {
                entity.m_21195_(MobEffects.f_19614_);
            }
            if (stack.m_41619_()) {
                return new ItemStack(Items.f_42590_);
            }
            if (entity instanceof net.minecraft.world.entity.player.Player player && !player.m_150110_().f_35937_) {
                ItemStack bottle = new ItemStack(Items.f_42590_);
                if (!player.m_150109_().m_36054_(bottle)) {
                    player.m_36176_(bottle, false);
                }
            }
            return stack;
        }
    }
}
