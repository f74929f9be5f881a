/*
 * A harmful effect with colour 4915330 whose health penalty is applied by the attack handler in
 * LTCServerEvents; getCurativeItems returns a new empty list on each call.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

public class EffectCurse extends MobEffect {
	
	public EffectCurse() {
		super(MobEffectCategory.HARMFUL, 4915330);
	}
	
	public List<ItemStack> getCurativeItems() {
		return new ArrayList<>(); // You can't get cured no matter what.
	}
}
