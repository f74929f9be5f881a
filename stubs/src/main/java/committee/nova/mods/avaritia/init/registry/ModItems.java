// Stand-in for ModItems (Avaritia for Minecraft 1.20.1): only what the mod uses.
package committee.nova.mods.avaritia.init.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public class ModItems {
    public static final RegistryObject<Item> infinity_ingot = ContentMods.register(ForgeRegistries.ITEMS, "avaritia", "infinity_ingot",
            () -> new Item(new Item.Properties().m_41497_(ModRarities.COSMIC)));
}
