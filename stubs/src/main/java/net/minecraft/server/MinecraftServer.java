// Stand-in for MinecraftServer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final RecipeManager recipeManager = new RecipeManager();
    private final LootDataManager lootData = new LootDataManager();
    private int tickCount;

    /** A server with no levels yet; the host adds them with addLevel. */
    public MinecraftServer() { }

    public void addLevel(ServerLevel level) { levels.putIfAbsent(level.m_46472_(), level); }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public ServerLevel m_129783_() {
        ServerLevel l = levels.get(Level.f_46428_);
        // Without an overworld this returns the first added level, where Minecraft returns null.
        return l != null || levels.isEmpty() ? l : levels.values().iterator().next();
    }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }

    public PlayerList m_6846_() { return playerList; }

    public RecipeManager m_129894_() { return recipeManager; }

    public LootDataManager m_278653_() { return lootData; }

    public RegistryAccess m_206579_() { return RegistryAccess.STANDIN; }

    public int m_129921_() { return tickCount; }

    /**
     * This runs the task at once on any thread. Minecraft queues it when called off the server
     * thread.
     */
    public void execute(Runnable task) { task.run(); }
}
