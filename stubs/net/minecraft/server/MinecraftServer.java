// Stands in for Minecraft's server (not served here).
package net.minecraft.server;

import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() { return playerList; }

    public void execute(Runnable task) { task.run(); }

    /**
     * Prints to standard output, whereas Minecraft's server writes the text to its log.
     */
    public void sendSystemMessage(Component message) { System.out.println("console: " + message.getString()); }
}
