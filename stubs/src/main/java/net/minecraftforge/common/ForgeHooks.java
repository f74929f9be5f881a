// Stand-in for net.minecraftforge.common.ForgeHooks (Forge 1.20.1): only what the mod and the stand-in game code use.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ForgeHooks {
    private static final Map<ResourceLocation, Integer> VANILLA_BURNS = new HashMap<>();
    private static final Map<ResourceLocation, Integer> VANILLA_TAG_BURNS = new HashMap<>();

    static {
        burn("lava_bucket", 20000);
        burn("coal_block", 16000);
        burn("blaze_rod", 2400);
        burn("coal", 1600);
        burn("charcoal", 1600);
        burn("dried_kelp_block", 4001);
        burn("stick", 100);
        burn("bamboo", 50);
        burn("scaffolding", 50);
        burn("bowl", 100);
        burn("crafting_table", 300);
        burn("bookshelf", 300);
        burn("chest", 300);
        burn("bow", 300);
        burn("fishing_rod", 300);
        burn("ladder", 300);
        burn("bamboo_mosaic", 300);
        tagBurn("logs_that_burn", 300);
        tagBurn("planks", 300);
        tagBurn("wooden_stairs", 300);
        tagBurn("wooden_slabs", 150);
        tagBurn("wooden_fences", 300);
        tagBurn("wooden_trapdoors", 300);
        tagBurn("wooden_pressure_plates", 300);
        tagBurn("wooden_doors", 200);
        tagBurn("wooden_buttons", 100);
        tagBurn("signs", 200);
        tagBurn("boats", 1200);
        tagBurn("wool", 100);
        tagBurn("wool_carpets", 67);
        tagBurn("saplings", 100);
        tagBurn("banners", 300);
    }

    private static void burn(String id, int ticks) {
        VANILLA_BURNS.put(new ResourceLocation("minecraft", id), ticks);
    }

    private static void tagBurn(String tag, int ticks) {
        VANILLA_TAG_BURNS.put(new ResourceLocation("minecraft", tag), ticks);
    }

    /** Vanilla furnace fuel value of an item (0 if it is no fuel). */
    public static int getVanillaBurnTime(Item item) {
        ResourceLocation id = BuiltInRegistries.f_257033_.getKey(item);
        if (id != null && VANILLA_BURNS.containsKey(id)) return VANILLA_BURNS.get(id);
        for (Map.Entry<ResourceLocation, Integer> e : VANILLA_TAG_BURNS.entrySet()) {
            if (BuiltInRegistries.f_257033_.isInTag(TagKey.m_203882_(BuiltInRegistries.f_257033_.key(), e.getKey()), item)) {
                return e.getValue();
            }
        }
        return 0;
    }

    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        Item item = stack.m_41720_();
        int ret = item.getBurnTime(stack, recipeType);
        return ForgeEventFactory.getItemBurnTime(stack, ret == -1 ? getVanillaBurnTime(item) : ret, recipeType);
    }





    /** false = AttackEntityEvent was cancelled and the player does not attack (Player.attack calls this first). */
    public static boolean onPlayerAttackTarget(Player player, Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target))) return false;
        ItemStack stack = player.m_21205_();
        return stack.m_41619_() || !stack.m_41720_().onLeftClickEntity(stack, player, target);
    }

    /** null = go on; else the result of a cancelled EntityInteractSpecific (localPos: the clicked point minus the entity's position). */
    public static InteractionResult onInteractEntityAt(Player player, Entity entity, Vec3 localPos, InteractionHand hand) {
        PlayerInteractEvent.EntityInteractSpecific evt = new PlayerInteractEvent.EntityInteractSpecific(player, hand, entity, localPos);
        MinecraftForge.EVENT_BUS.post(evt);
        return evt.isCanceled() ? evt.getCancellationResult() : null;
    }

    /** null = go on; else the result of a cancelled EntityInteract (Player.interactOn calls this first). */
    public static InteractionResult onInteractEntity(Player player, Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract evt = new PlayerInteractEvent.EntityInteract(player, hand, entity);
        MinecraftForge.EVENT_BUS.post(evt);
        return evt.isCanceled() ? evt.getCancellationResult() : null;
    }
}
