// Stands in for Minecraft's PlayerList (not served here).
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public record PlayerList(List<ServerPlayer> getPlayers, UserBanList getBans) {
    public PlayerList() { this(new ArrayList<>(), new UserBanList()); }
}
