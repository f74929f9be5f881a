// Stand-in for Minecraft (Minecraft 1.20.1): only what the mod uses; the client singleton holding font, level and particle engine.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public Player f_91074_;
    @Nullable
    public Screen f_91080_;
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final Window window = new Window();

    /** getInstance. Once the host has a server, the client level mirrors its overworld unless one was set. */
    public static Minecraft m_91087_() {
        if (INSTANCE.f_91073_ == null) {
            ClientLevel level = ClientLevel.fromHost();
            if (level != null) {
                INSTANCE.setLevel(level);
            }
        }
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    /** Host: sets the client-side level (and player) the mod's client code reads. */
    public void setLevel(@Nullable ClientLevel level) {
        this.f_91073_ = level;
        this.f_91061_.m_107342_(level);
    }

    /** GUI-scaled window size of the default 854x480 window at GUI scale 2. */
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    /** setScreen: opens the screen and initialises it at the GUI size. */
    public void m_91152_(@Nullable Screen screen) {
        if (this.f_91080_ != null) {
            this.f_91080_.m_7379_();
        }
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
