// Stand-in for PlayerList (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
    /** System messages broadcast to all players (for tests). */
    public final List<Component> broadcastMessages = Collections.synchronizedList(new ArrayList<>());

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_7873_() { return server; }

    /**
     * Stub-only adder that skips a player already listed; Minecraft's PlayerList has no such
     * method.
     */
    public void standinAdd(ServerPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    public List<ServerPlayer> m_11314_() { return players; }
}
