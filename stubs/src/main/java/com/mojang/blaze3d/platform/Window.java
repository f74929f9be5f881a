// Stand-in for Window (Mojang blaze3d): only what the mod uses.
package com.mojang.blaze3d.platform;

public class Window {
    private int width = 854;
    private int height = 480;

    public Window() { }

    public long m_85439_() { return 1L; }
}
