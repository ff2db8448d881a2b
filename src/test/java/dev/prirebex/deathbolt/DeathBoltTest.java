/*
 * Boots one DeathBoltServer over a temporary world and drives it with text commands, checking what
 * the mod prints to a captured standard output. start runs once for the class and keeps both the
 * setup output and the config file the host writes when none exists. die then rewrites that file,
 * reloads it, clears the buffer and runs its commands, so each test sees only its own deaths under
 * its own config. The host, buffer and file are static and shared across tests, and players kicked
 * or banned stay gone, so only the kick and ban test uses Dave and Erin.
 */
package dev.prirebex.deathbolt;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import example.DeathBoltServer;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// One host: a second mod on the static NeoForge.EVENT_BUS would act twice.
class DeathBoltTest {
    /**
     * A death of Alice at the origin of dimension w, which no test blacklists.
     */
    static final String ALICE_DIES = "die Alice w 0 0 0";
    /**
     * Every line the host prints ends up here once start has redirected both output streams.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    static Path world;
    static Path file;
    static DeathBoltServer host;
    static String started, written;

    @BeforeAll
    static void start() throws IOException {
        System.setOut(new PrintStream(out, true, UTF_8));
        // Standard error shares the buffer, so anything the host writes there is checked too.
        System.setErr(System.out);
        host = new DeathBoltServer(world, "Alice", "Bob", "Carol", "Dave", "Erin");
        // Read before any die call resets the buffer, this is the only record of the startup
        // output.
        started = out.toString(UTF_8);
        // This path must match the one the host builds from the mod id; written keeps the file as
        // first saved with its defaults.
        file = world.resolve("serverconfig/sideathbolt-server.toml");
        written = Files.readString(file);
    }

    /**
     * The file is replaced as a whole, so a key left out falls back to its default. The reload
     * runs before the reset, so the result holds only what the given lines print: die("deathAction
     * = 'NONE'", ALICE_DIES) gives a single bolt line.
     */
    static String die(String config, String... lines) throws IOException {
        Files.writeString(file, config);
        host.run("reload");
        out.reset();
        for (String line : lines) {
            host.run(line);
        }
        return out.toString(UTF_8);
    }

    static String fields() {
        // List.of spreads the blacklisted worlds so their entries print, as in [a], rather than as
        // one object.
        return List.of(Config.configVersion, Config.boltVisual, Config.soundGlobal, List.of(Config.blacklistedWorlds), Config.deathAction, Config.msgType, Config.punishMessage).toString();
    }

    @Test
    void loadLogsSetupAndHandlesDeaths() throws IOException {
        assertTrue(started.contains("Initializing Mod DeathBolt (Version: 1.0.1-1.20.6-neoforge) by Example Studio"));
        String printed = die(written, ALICE_DIES);
        // With the defaults the bolt is visual only and nobody is sent a thunder sound.
        assertTrue(printed.startsWith("bolt at 0 0 0 in w, visual only\n") && !printed.contains("hears"));
    }

    @Test
    void configIsWrittenLoadedReloadedAndDefaultsWhatDoesNotFit() throws IOException {
        assertTrue(written.contains("#Config Version. DO NOT TOUCH UNDER ANY CIRCUMSTANCES!\nconfigVersion = 1\n"));
        // The file holds seven keys, one " = " line each.
        assertEquals(7, written.lines().filter(line -> line.contains(" = ")).count());
        die("configVersion = 2\nboltVisual = false\nglobalSound = true\nblacklistedWorlds = ['a']\ndeathAction = 'BAN'\nmsgType = 'MSG_PRIVATE'\npunishMessage = 'x'");
        assertEquals("[2, false, true, [a], BAN, MSG_PRIVATE, x]", fields());
        // Every value here has the wrong type, and 'ban' is not an exact enum name, so each field
        // reads back as its default, as do the keys left out.
        die("configVersion = '2'\nboltVisual = 0\nblacklistedWorlds = [1]\ndeathAction = 'ban'\npunishMessage = 1");
        assertEquals("[1, true, false, [], MSG, MSG_BROADCAST, §c{player} died!]", fields());
    }

    @Test
    void boltIsRealUnlessVisualAndNothingHappensInBlacklistedWorlds() throws IOException {
        String config = "boltVisual = false\nglobalSound = true\nblacklistedWorlds = ['minecraft:the_nether']";
        // A death in a blacklisted dimension prints nothing at all, not even a bolt.
        assertEquals("", die(config, "die Alice minecraft:the_nether 1 2 3"));
        // A negative coordinate passes through unchanged and the bolt is real because boltVisual
        // is false.
        assertTrue(die(config, "die Alice w -1 2 3").startsWith("bolt at -1 2 3 in w, real\n"));
    }

    @Test
    void thunderIsHeardByOtherPlayersInThatDimension() throws IOException {
        // Bob dies first in end, which moves him out of the overworld, so Alice's death at 1 2 3
        // reaches only the players still there, such as Carol.
        String printed = die("globalSound = true\ndeathAction = 'NONE'", "die Bob end 0 0 0", "die Alice minecraft:overworld 1 2 3");
        assertTrue(printed.contains("Carol hears ClientboundSoundPacket[sound=Holder[value=LIGHTNING_BOLT_THUNDER], source=WEATHER, x=1.0, y=2.0, z=3.0, volume=10.0, pitch=1.0"));
        assertFalse(printed.contains("Alice hears") || printed.contains("Bob hears"));
    }

    @Test
    void messageGoesToTheDyingPlayerOrToEveryone() throws IOException {
        // Each {player} is replaced, and the message goes to Alice alone.
        assertTrue(die("msgType = 'MSG_PRIVATE'\npunishMessage = '{player}, {player}'", ALICE_DIES).endsWith("visual only\nto Alice: Alice, Alice\n"));
        // An empty config restores the defaults: the message is broadcast to every online player.
        String broadcast = die("", ALICE_DIES);
        assertTrue(broadcast.contains("to Alice: §cAlice died!\n") && broadcast.contains("to Bob: §cAlice died!\n"));
    }

    @Test
    void kickAndBanDisconnectThePlayer() throws IOException {
        // The kick removes Dave, so his second death finds no player.
        assertTrue(die("deathAction = 'KICK'", "die Dave w 0 0 0", "die Dave w 0 0 0")
                .endsWith("Dave disconnected: §cDave died!\nno player online named Dave\n"));
        // A ban is recorded with no expiry before the player is disconnected.
        assertTrue(die("deathAction = 'BAN'", "die Erin w 0 0 0")
                .endsWith("banned Erin: §cErin died!, never expires\nErin disconnected: §cErin died!\n"));
    }

    @Test
    void noneLeavesTheBoltAlone() throws IOException {
        assertEquals("bolt at 0 0 0 in w, visual only\n", die("deathAction = 'NONE'", ALICE_DIES));
    }

    @Test
    void wrongConfigVersionWarnsEveryoneInsteadOfActing() throws IOException {
        // configVersion 2 does not match, so every player gets the warning and the kick is
        // skipped, although the bolt still strikes.
        String printed = die("configVersion = 2\ndeathAction = 'KICK'", ALICE_DIES);
        assertTrue(printed.startsWith("bolt at 0 0 0") && printed.contains("to Bob: §cThere is an issue with your DeathBolt configuration. Please make sure that the configVersion"));
        assertFalse(printed.contains("disconnected"));
    }
}
