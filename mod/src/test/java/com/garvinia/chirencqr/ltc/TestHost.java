package com.garvinia.chirencqr.ltc;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;

import standin.StandInHost;

/**
 * Boots the mod as the example host does (client side, every compat mod loaded), once per JVM.
 */
public final class TestHost {
    private static int players;

    private TestHost() {
    }

    public static LatiaoCraft boot() {
        StandInHost.setLoadedMods("jei", "jade", "patchouli", "farmersdelight", "twilightforest", "avaritia",
                "immortalers_delight", "crockpot", "create", "tofucraft", "dungeonsdelight", "mynethersdelight",
                "kaleidoscope_nether");
        return (LatiaoCraft) StandInHost.boot(LatiaoCraft.class, Dist.CLIENT);
    }

    public static ServerLevel level() {
        boot();
        return StandInHost.server().m_129783_();
    }

    /** A new player in the overworld, away from every other test's player. */
    public static ServerPlayer player() {
        ServerLevel level = level();
        ServerPlayer player = new ServerPlayer(StandInHost.server(), level, "tester" + (++players));
        player.m_6034_(players * 1000, 64, 0);
        return player;
    }
}
