package fr.lanvario.iwannasleep;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.junit.Before;
import org.junit.Test;

public class BedManagerTest {
    private final Server server = new Server();
    private final Player alice = new Player("Alice");
    private final Player bob = new Player("Bob");

    @Before
    public void start() throws ReflectiveOperationException {
        server.players.addAll(Arrays.asList(alice, bob, new Player("Carol")));
        server.start();
        enterBed(alice);
    }

    private void enterBed(Player player) throws ReflectiveOperationException {
        server.pluginManager.callEvent(new PlayerBedEnterEvent(player, PlayerBedEnterEvent.BedEnterResult.OK));
    }

    @Test
    public void firstSleeperIsAnnounced() {
        assertEquals(Arrays.asList("Alice is sleeping, 1 more needed to skip the night"), server.messages);
        assertEquals("Sleeping: 1/2", server.bossBar.title);
        assertEquals(0.5, server.bossBar.progress, 0);
        assertEquals(Arrays.asList(Sound.BLOCK_NOTE_BLOCK_PLING), bob.sounds);
    }

    @Test
    public void enoughSleepersSkipTheNight() throws ReflectiveOperationException {
        server.world.storm = true;
        enterBed(bob);
        server.tick(110);
        assertEquals(24000, server.world.time);
        assertTrue(server.tasks.isEmpty());
        assertFalse(server.world.storm);
        assertTrue(server.bossBar.players.isEmpty());
    }

    @Test
    public void lastSleeperLeavingClearsTheBar() throws ReflectiveOperationException {
        server.pluginManager.callEvent(new PlayerBedLeaveEvent(alice));
        assertTrue(server.bossBar.players.isEmpty());
        assertEquals(Sound.BLOCK_NOTE_BLOCK_BASS, bob.sounds.get(1));
    }
}
