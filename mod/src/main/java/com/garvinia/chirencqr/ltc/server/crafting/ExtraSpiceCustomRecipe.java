/*
 * Holds an extra-spice definition (an item, its effects, events and applicability data) and a
 * handler that applies it to an entity that finishes using a latiao item. The nested handler takes
 * a LivingEntityUseItemEvent.Finish, fetches the EXTRA_SPICE_CUSTOM_TYPE recipe list through the
 * entity's level, and compares the strings under the ltc2.ex_spice and ltc2.ex_spice2 tags with
 * the m_41778_ string of each recipe's item. Each match passes the recipe and grade to
 * addExtraSpiceEffect, which scales and rolls every effect. Stacks with the WEIRD flavour skip
 * matching and use a random recipe from the item instead.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.RottenFlavorEffectConversion;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventInstance;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 二佐调味配方类
 * 定义可执行二佐调味操作的配方，包括二佐、适用性等
 */
public class ExtraSpiceCustomRecipe implements Recipe<Container> {
	private final ResourceLocation id;
	private final ItemStack item;
	private final List<SpiceEventInstance> events;
	private final List<ExtraSpiceEffectInstance> customEffects;
	private final boolean isConsumable;
	private final String applicabilityType;
	private final Ingredient latiaoByApplicability;

	public ExtraSpiceCustomRecipe(ResourceLocation id, ItemStack item, boolean isConsumable, List<ExtraSpiceEffectInstance> customEffects, List<SpiceEventInstance> events, String applicabilityType, Ingredient latiaoByApplicability) {
		this.id = id;
		this.item = item;
		this.isConsumable = isConsumable;
		this.customEffects = customEffects;
		this.events = events;
		this.applicabilityType = applicabilityType;
		this.latiaoByApplicability = latiaoByApplicability;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean isConsumable() {
		return isConsumable;
	}

	public List<ExtraSpiceEffectInstance> getCustomEffects() {
		return customEffects;
	}

	public List<SpiceEventInstance> getEvents() {
		return events;
	}

	public String getApplicabilityType() {
		return applicabilityType;
	}

	public Ingredient getLatiaoByApplicability() {
		return latiaoByApplicability;
	}

	/**
	 * The Recipe overrides ignore their inputs: this one returns true for any container, and the
	 * next two return the stored item itself, so changes a caller makes to that stack change the
	 * recipe's stack.
	 */
	@Override
	public boolean m_5818_(Container container, Level level) {
		return true;
	}

	@Override
	public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
		return item;
	}

	@Override
	public boolean m_8004_(int width, int height) {
		return false;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess registryAccess) {
		return item;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return LTCRecipes.EXTRA_SPICE_CUSTOM_SERIALIZER.get();
	}

	@Override
	public RecipeType<?> m_6671_() {
		return LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get();
	}

	/**
	 * 辅助JEI分页，每页5个效果
	 */
	private int page = 0;
	public int getJEIPage() {
		return page;
	}
	/**
	 * No clamping is done here, so callers keep the page between 0 and getJEIMaxPage.
	 */
	public void setJEIPage(int page) {
		this.page = page;
	}
	/**
	 * Returns the last zero-based page index: 0 for 0 to 5 effects, 1 for 6 to 10, and 2 for 11,
	 * because a page is added at each index 5, 10 and so on.
	 */
	public int getJEIMaxPage() {
		int maxPage = 0;
		for (int i = 0; i < this.getCustomEffects().size(); ++i) {
			if (i > 0 && i % 5 == 0) {
				maxPage++;
			}
		}
		return maxPage;
	}

	@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class ExtraSpiceCustomRegistry {
		@SubscribeEvent
		public void processCustomExtraSpice(LivingEntityUseItemEvent.Finish event) {
			//检查使用的物品是否是辣条
			ItemStack stack = event.getItem();
			// Only items whose m_41720_ is an ItemLatiaoBase are handled, and grd is read once and
			// reused for every recipe.
			if (stack.m_41720_() instanceof ItemLatiaoBase latiao) {
				int grd = latiao.getLatiaoGradeValue(stack);
				List<ExtraSpiceCustomRecipe> recipes = event.getEntity().m_9236_().m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
				//检查是否不为废辣条，如果为废辣条，则以随机的原则添加二佐效果
				if (!SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.WEIRD)) {
					//遍历所有配方
					for (ExtraSpiceCustomRecipe recipe : recipes) {
						//检查NBT是否存在对应二佐
						if (stack.m_41782_()) {
							// latiaoGrade is reset from grd for each recipe, so the SOUR bonus
							// adds 1 only once; for example, grade 3 becomes 4.
							int latiaoGrade = grd;
							//酸味辣条，等级+1
							if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.SOUR)) {
								latiaoGrade += 1;
							}
							// Both tags are checked for every recipe, so when both hold the same
							// string that recipe's effects are applied twice.
							if (stack.m_41783_().m_128441_("ltc2.ex_spice")) {
								CompoundTag tag = stack.m_41783_();
								//获取NBT中的物品id
								String spice = tag.m_128461_("ltc2.ex_spice");
								//若二佐对应，则添加二佐效果
								if (spice.equals(recipe.getItem().m_41778_())) {
									addExtraSpiceEffect(recipe, latiaoGrade, event);
								}
							}
							if (stack.m_41783_().m_128441_("ltc2.ex_spice2")) {
								CompoundTag tag = stack.m_41783_();
								String spice2 = tag.m_128461_("ltc2.ex_spice2");
								if (spice2.equals(recipe.getItem().m_41778_())) {
									addExtraSpiceEffect(recipe, latiaoGrade, event);
								}
							}
						}
					}
				}
				//此段用于废辣条给予随机二佐效果
				else {
					// This branch uses grd without the SOUR bonus and reads neither spice tag.
					addExtraSpiceEffect(latiao.getRandomExtraSpiceRecipe(), grd, event);
				}
			}
		}

		/**
		 * 添加二佐效果的方法
		 * @param recipe 配方
		 * @param latiaoGrade 辣条等级
		 * @param event 事件
		 */
		private void addExtraSpiceEffect(ExtraSpiceCustomRecipe recipe, int latiaoGrade, LivingEntityUseItemEvent.Finish event) {
			// appliedEntity is the same entity that the final m_7292_ call receives through
			// event.getEntity().
			LivingEntity appliedEntity = event.getEntity();
			ItemStack flavouredItem = event.getItem();

			//鲜味辣条，则效果等级+1或+2
			int amplifierBonus = 0;
			// LIGHT_UMAMI is checked first, so a stack with both umami flavours gets +1, not +2.
			if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.LIGHT_UMAMI)) {
				amplifierBonus = 1;
			} else if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.UMAMI)) {
				amplifierBonus = 2;
			}

			//遍历配方自带的效果数组
			for (ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
				MobEffectInstance effectInstance = exEffect.getEffectInstance();

				int duration;
				String durationBased = exEffect.durationRule;
				// With a base of 200 and grade 3, ALWAYS gives 200, ADDITION gives 600 and
				// POW2_MINUS1 gives 200 times 2 squared, 800. Grade 0 under POW2_MINUS1 halves the
				// base to 100. Any other string falls to LTCMathHelper, and a null rule throws
				// NullPointerException at the switch.
				switch (durationBased) {
					case "ALWAYS" -> duration = effectInstance.m_19557_();
					case "ADDITION" -> duration = effectInstance.m_19557_() * latiaoGrade;
					case "POW2_MINUS1" -> duration = (int) (effectInstance.m_19557_() * Math.pow(2, latiaoGrade - 1));
					default -> duration = LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), latiaoGrade);
				}

				int finalDuration = duration;
				int finalAmplifier = effectInstance.m_19564_() + amplifierBonus;
				MobEffect finalEffect = effectInstance.m_19544_();

				//苦涩辣条，若实体已有效果，则在原有效果基础上延长持续时间
				if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.BITTER) && appliedEntity.m_21023_(effectInstance.m_19544_())) {
					finalDuration += appliedEntity.m_21124_(effectInstance.m_19544_()).m_19557_();
				}

				//腐烂辣条，转换效果
				if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.ROTTEN)) {
					finalEffect = RottenFlavorEffectConversion.convert(finalEffect);
				}

				//概率判定
				if (LTCMathHelper.drawNumber((int) (exEffect.probability * 100))) {
					event.getEntity().m_7292_(new MobEffectInstance(finalEffect, finalDuration, finalAmplifier));
				}
			}
		}
	}

	/**
	 * 二佐效果类定义
	 */
	public static class ExtraSpiceEffectInstance {
		private MobEffectInstance effectInstance;
		/**
		 * A fraction where 1.0 maps to 100 in the roll.
		 */
		private float probability;
		private String durationRule;

		public ExtraSpiceEffectInstance(MobEffectInstance effectInstance, Float probability, String durationRule) {
			this.effectInstance = effectInstance;
			this.probability = probability;
			this.durationRule = durationRule;
		}

		public MobEffectInstance getEffectInstance() {
			return effectInstance;
		}

		public float getProbability() {
			return probability;
		}

		public String getDurationRule() {
			return durationRule;
		}
	}
}
