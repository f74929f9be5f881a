// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): the vanilla blocks the mod names, registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60996_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_49996_ = register("iron_ore", new DropExperienceBlock(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(3.0F, 3.0F)));
    public static final Block f_49997_ = register("coal_ore", new DropExperienceBlock(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(3.0F, 3.0F), UniformInt.m_146622_(0, 2)));
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_284180_(MapColor.f_283930_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60978_(0.4F)));
    public static final Block f_49998_ = register("nether_gold_ore", new DropExperienceBlock(Properties.m_284310_().m_284180_(MapColor.f_283930_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(3.0F, 3.0F), UniformInt.m_146622_(0, 1)));
    public static final Block f_50331_ = register("nether_quartz_ore", new DropExperienceBlock(Properties.m_284310_().m_284180_(MapColor.f_283930_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(3.0F, 3.0F), UniformInt.m_146622_(2, 5)));
    /**
     * A plain Block here, so it never spreads onto dirt or turns back to dirt, unlike vanilla's
     * randomly ticking GrassBlock.
     */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_284180_(MapColor.f_283824_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50599_ = register("podzol", new Block(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(2.0F, 6.0F)));
    /**
     * Plain Block for both sand and red sand, so neither falls as vanilla's SandBlock does.
     */
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_284180_(MapColor.f_283761_).m_280658_(NoteBlockInstrument.SNARE).m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_284180_(MapColor.f_283761_).m_280658_(NoteBlockInstrument.SNARE).m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_284180_(MapColor.f_283864_).m_280170_().m_60910_().m_60978_(100.0F).m_278166_(PushReaction.DESTROY).m_222994_().m_278788_()));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_284180_(MapColor.f_283930_).m_280170_().m_60910_().m_60977_().m_60978_(100.0F).m_60953_(s -> 15).m_278166_(PushReaction.DESTROY).m_222994_().m_278788_()));
    /**
     * Plain Block, so unlike vanilla's WebBlock it does not slow entities inside it.
     */
    public static final Block f_50033_ = register("cobweb", new Block(Properties.m_284310_().m_284180_(MapColor.f_283811_).m_280574_().m_60910_().m_60999_().m_60978_(4.0F).m_278166_(PushReaction.DESTROY)));
    /**
     * Vanilla uses the DeadBushBlock and SweetBerryBushBlock subclasses for this and for sweet
     * berries; this stub uses plain BushBlock for both.
     */
    public static final Block f_50036_ = register("dead_bush", new BushBlock(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280170_().m_60910_().m_60966_().m_278183_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_().m_280658_(NoteBlockInstrument.HAT).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final Block f_50061_ = register("dispenser", new DispenserBlock(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60978_(3.5F)));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_284180_(MapColor.f_283748_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(50.0F, 1200.0F)));
    public static final Block f_50090_ = register("diamond_block", new Block(Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /**
     * Plain Block, so using it opens no crafting menu as vanilla's CraftingTableBlock does; the
     * smithing table is the same.
     */
    public static final Block f_50091_ = register("crafting_table", new Block(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.5F).m_60918_(SoundType.f_56736_).m_278183_()));
    public static final Block f_50092_ = register("wheat", new CropBlock(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_278166_(PushReaction.DESTROY)));
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50094_ = register("furnace", new FurnaceBlock(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60978_(3.5F).m_60953_(s -> s.m_61143_(AbstractFurnaceBlock.f_48684_) ? 13 : 0)));
    /**
     * Plain Block, so no growth and no contact damage, unlike vanilla's CactusBlock.
     */
    public static final Block f_50128_ = register("cactus", new Block(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60978_(0.4F).m_60918_(SoundType.f_56745_).m_278166_(PushReaction.DESTROY)));
    public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_().m_284180_(MapColor.f_283877_).m_280658_(NoteBlockInstrument.COW_BELL).m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_50136_ = register("soul_soil", new Block(Properties.m_284310_().m_284180_(MapColor.f_283877_).m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    public static final Block f_50259_ = register("end_stone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283761_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(3.0F, 9.0F)));
    public static final Block f_50490_ = register("chorus_plant", new Block(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_278183_().m_60978_(0.4F).m_60918_(SoundType.f_56736_).m_60955_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50491_ = register("chorus_flower", new Block(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60978_(0.4F).m_60918_(SoundType.f_56736_).m_60955_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(f_50016_, Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50352_ = register("terracotta", new Block(Properties.m_284310_().m_284180_(MapColor.f_283761_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(1.25F, 4.2F)));
    public static final Block f_50625_ = register("smithing_table", new Block(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_280658_(NoteBlockInstrument.BASS).m_60978_(2.5F).m_60918_(SoundType.f_56736_).m_278183_()));
    public static final Block f_50626_ = register("void_air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60996_()));
    public static final Block f_50627_ = register("cave_air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_60996_()));
    public static final Block f_50685_ = register("sweet_berry_bush", new BushBlock(Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60910_().m_60918_(SoundType.f_56757_).m_278166_(PushReaction.DESTROY)));
    public static final Block f_50690_ = register("warped_nylium", new Block(Properties.m_284310_().m_284180_(MapColor.f_283864_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60978_(0.4F).m_60977_()));
    public static final Block f_50699_ = register("crimson_nylium", new Block(Properties.m_284310_().m_284180_(MapColor.f_283930_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60978_(0.4F).m_60977_()));
    public static final Block f_50715_ = register("composter", new ComposterBlock(Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(0.6F).m_60918_(SoundType.f_56736_).m_278183_()));
    public static final Block f_50730_ = register("blackstone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283748_).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(1.5F, 6.0F)));
    /**
     * Copies dirt's properties as vanilla does, but as a plain Block instead of MudBlock, so it
     * keeps a full collision box.
     */
    public static final Block f_220864_ = register("mud", new Block(Properties.m_60926_(f_50493_).m_284180_(MapColor.f_283875_).m_60918_(SoundType.f_222469_)));

    private static Block register(String name, Block block) {
        BuiltInRegistries.BLOCK.register(new ResourceLocation(name), block);
        return block;
    }

    /** Host: loading this class registers the vanilla blocks the mod names. */
    public static void standinBootstrap() {
        ComposterBlock.m_51988_();
    }
}
