/*
 * Hooks the latiao oven into Jade. The common side registers LatiaoOvenProvider to send data for
 * LatiaoOvenBlockEntity, and the client side registers the same enum instance to draw tooltips for
 * LatiaoOvenBlock. A config switch keyed by LATIAO_OVEN, on by default, controls it. fuelItem is a
 * shared layout helper that the provider calls to draw the fuel slot.
 */
package com.garvinia.chirencqr.ltc.server.compat.jade;

import com.garvinia.chirencqr.ltc.server.block.LatiaoOvenBlock;
import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

@WailaPlugin
public class JadePlugins implements IWailaPlugin {
    /**
     * This is both the client config key and the provider's getUid, so renaming it changes both at
     * once.
     */
    public static final ResourceLocation LATIAO_OVEN = new ResourceLocation("ltc2", "latiao_oven");


    @Override
    public void register(IWailaCommonRegistration registration) {
        // Keyed by the block entity class, so only oven block entities have their server data
        // collected.
        registration.registerBlockDataProvider(LatiaoOvenProvider.INSTANCE, LatiaoOvenBlockEntity.class);

    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.addConfig(LATIAO_OVEN, true);
        // Keyed by the block class, whereas the data provider above is keyed by the block entity
        // class.
        registration.registerBlockComponent(LatiaoOvenProvider.INSTANCE, LatiaoOvenBlock.class);
    }

    public static final Vec2 FUEL_SIZE = new Vec2(16, 16);
    public static final Vec2 FUEL_OFFSET = new Vec2(0, -2);
    // Draws the fuel item at 0.85 scale inside a 16x16 box, shifted up by 2.
    public static IElement fuelItem(IElementHelper helper, ItemStack item) {
        return helper.item(item, 0.85F).size(FUEL_SIZE).translate(FUEL_OFFSET).message(null);
    }
}
