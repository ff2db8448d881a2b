// The host's part, standing in for Minecraft with NeoForge (not served here): loads the mod and its server config, lets players die.
package example;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.authlib.GameProfile;
import dev.prirebex.deathbolt.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class DeathBoltServer {
    private final IEventBus modBus = BusBuilder.builder().build();
    private final MinecraftServer server = new MinecraftServer();
    private final CommentedFileConfig file;

    public DeathBoltServer(Path world, String... players) throws IOException {
        ModContainer container = new ModContainer();
        new SIDeathBolt(modBus, container);
        // Registered by hand here, whereas NeoForge finds @EventBusSubscriber classes itself by
        // scanning for the annotation.
        modBus.register(Config.class);
        modBus.post(new FMLCommonSetupEvent());
        for (String name : players) {
            server.getPlayerList().getPlayers().add(new ServerPlayer(new ServerLevel(server, "minecraft:overworld"), new GameProfile(name)));
        }
        Path path = world.resolve("serverconfig/" + SIDeathBolt.MODID + "-server.toml");
        boolean missing = Files.notExists(path);
        Files.createDirectories(path.getParent());
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).preserveInsertionOrder().sync().build();
        file.load();
        container.config.acceptConfig(file);
        if (missing) {
            file.save();
        }
        modBus.post(new ModConfigEvent.Loading());
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        // Reloads only on this command, whereas NeoForge watches config files and fires the reload
        // when one changes.
        if (words[0].equals("reload")) {
            file.load();
            modBus.post(new ModConfigEvent.Reloading());
        } else if (!line.matches("\\s*die\\s+\\S+\\s+\\S+(\\s+-?\\d{1,9}){3}\\s*")) {
            System.out.println("expected die <player> <dimension> <x> <y> <z>, or reload: " + line);
        } else {
            server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().name().equals(words[1])).findFirst().ifPresentOrElse(player -> {
                player.level = new ServerLevel(server, words[2]);
                player.moveTo(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
                NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
            }, () -> System.out.println("no player online named " + words[1]));
        }
    }

    public static void main(String[] args) throws IOException {
        DeathBoltServer host = new DeathBoltServer(Path.of(args[0]), Arrays.copyOfRange(args, 1, args.length));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            host.run(in.nextLine());
        }
    }
}
