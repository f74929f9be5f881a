// Stand-in for FormattedCharSequence (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

import net.minecraft.network.chat.FormattedText;

public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = standin(FormattedText.f_130760_);

    /** The text this sequence was made from (stand-in: nothing is rendered). */
    FormattedText standinText();

    static FormattedCharSequence standin(FormattedText text) { return () -> text; }
}
