// Stand-in for I18n (Minecraft 1.20.1): only what the mod uses; with no language files the key is the text, formatted with the args.
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;

public class I18n {
    public static String m_118938_(String key, Object... args) {
        if (args == null || args.length == 0) {
            return key;
        }
        try {
            return String.format(key, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + key;
        }
    }
}
