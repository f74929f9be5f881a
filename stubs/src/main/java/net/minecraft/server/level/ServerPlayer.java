// Stand-in for net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;
    private boolean creative;
    private boolean spectator;

    /**
     * Constructing a player here also adds it to the player list and to the level at 0, 64, 0. In
     * Minecraft the player list places joining players.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, new BlockPos(0, 64, 0), 0.0F, name);
        this.f_8924_ = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
        server.m_6846_().standinAdd(this);
        level.m_7967_(this);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public MinecraftServer m_20194_() {
        return f_8924_;
    }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != m_9236_()) {
            setLevel(level);
            level.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
    }

    @Override
    public boolean m_7500_() {
        // No code here sets creative, whereas Minecraft reads this from the game mode.
        return creative;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    /**
     * Host helper: what the server does when this player breaks the block at pos. The held item mines
     * it; outside creative the block's loot drops when it needs no tool or the held item is right for it.
     */
    public boolean standinDestroyBlock(BlockPos pos) {
        ServerLevel level = m_284548_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, this);
        level.m_7471_(pos, false);
        if (m_7500_()) {
            return true;
        }
        ItemStack tool = m_21205_();
        ItemStack used = tool.m_41777_();
        boolean correct = !state.m_60834_() || tool.m_41720_().m_8096_(state);
        tool.m_41720_().m_6813_(tool, level, state, pos, this);
        if (correct) {
            Block.m_49881_(state, level, pos, blockEntity, this, used);
        }
        return true;
    }
}
