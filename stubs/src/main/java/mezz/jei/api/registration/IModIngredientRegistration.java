// Stand-in for IModIngredientRegistration (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;

public interface IModIngredientRegistration {
    IJeiHelpers getJeiHelpers();
}
