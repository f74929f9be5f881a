// Stand-in for net.minecraftforge.common.ForgeHooks (Forge 1.20.1): only what the mod and the stand-in game code use.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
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
    // vanilla furnace fuels (items, then item tags marked #), in ticks
    private static final String VANILLA_FUELS = "lava_bucket=20000 coal_block=16000 blaze_rod=2400 coal=1600 charcoal=1600"
            + " dried_kelp_block=4001 stick=100 bamboo=50 scaffolding=50 bowl=100 crafting_table=300 bookshelf=300 chest=300"
            + " bow=300 fishing_rod=300 ladder=300 #logs_that_burn=300 #planks=300 #wooden_stairs=300 #wooden_slabs=150"
            + " #wooden_fences=300 #wooden_trapdoors=300 #wooden_pressure_plates=300 #wooden_doors=200 #wooden_buttons=100"
            + " #signs=200 #boats=1200 #wool=100 #wool_carpets=67 #saplings=100 #banners=300";
    private static final Map<String, Integer> VANILLA_BURNS = new LinkedHashMap<>();

    static {
        for (String e : VANILLA_FUELS.split(" ")) {
            String[] kv = e.split("=");
            VANILLA_BURNS.put(kv[0], Integer.parseInt(kv[1]));
        }
    }

    /** Vanilla furnace fuel value of an item (0 if it is no fuel). */
    public static int getVanillaBurnTime(Item item) {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
        if (id != null && id.m_135827_().equals("minecraft") && VANILLA_BURNS.containsKey(id.m_135815_())) {
            return VANILLA_BURNS.get(id.m_135815_());
        }
        for (Map.Entry<String, Integer> e : VANILLA_BURNS.entrySet()) {
            if (e.getKey().startsWith("#") && BuiltInRegistries.f_257033_.isInTag(
                    TagKey.m_203882_(BuiltInRegistries.f_257033_.key(), new ResourceLocation(e.getKey().substring(1))), item)) {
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
