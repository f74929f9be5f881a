// Stand-in for Window (Mojang blaze3d): only what the mod uses.
package com.mojang.blaze3d.platform;

public class Window {
    private int width = 854;
    private int height = 480;

    public Window() { }

    public long m_85439_() { return 1L; }

    public int m_85441_() { return width; }

    public int m_85442_() { return height; }

    public int m_85445_() { return width; }

    public int m_85446_() { return height; }

    public double m_85449_() { return 1.0D; }

    public void standinSetSize(int w, int h) {
        this.width = w;
        this.height = h;
    }
}
