// Stands in for Minecraft's UserBanList (not served here).
package net.minecraft.server.players;

public class UserBanList {
    public void add(UserBanListEntry entry) {
        System.out.println("banned " + entry.user().name() + ": " + entry.reason() + (entry.expires() == null ? ", never expires" : ", until " + entry.expires()));
    }
}
