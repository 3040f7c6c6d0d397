// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final Level level;

    public ServerPlayer(Level level) { this.level = level; }

    public Level m_284548_() { return level; }
}
