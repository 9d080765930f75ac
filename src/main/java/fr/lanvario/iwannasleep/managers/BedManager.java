/*
 * Tracks players in bed and skips the night once enough of them sleep. Bed, join and quit events
 * change a shared set of sleeper IDs and then call update. When the first sleeper appears, update
 * builds the boss bar through init; it then refreshes the bar on each call and removes it when
 * nobody sleeps. Once the ratio is met it runs a per-tick task that moves the first world to
 * morning. While that task runs, the skipping flag makes update return early.
 */
package fr.lanvario.iwannasleep.managers;

import fr.lanvario.iwannasleep.Main;
import fr.lanvario.iwannasleep.utils.SoundUtils;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BedManager implements Listener {
    /**
     * Read once when the listener is built, so a changed ratio applies only to a new BedManager.
     */
    private final double RATE = Main.getInstance().getConfig().getDouble("minimum-ratio");
    private final int ANIMATION_LENGTH = 90;

    private Set<UUID> sleepingPlayers = new HashSet<>();
    private BossBar bossBar = null;
    private boolean skipping = false;

    public BedManager() {
        Bukkit.getPluginManager().registerEvents(this, Main.getInstance());

        if(RATE > 1) Bukkit.getLogger().warning("WARNING: 'minimum-ratio' shouldn't be greater than 1!");
    }

    private void addPlayer(Player player) {
        sleepingPlayers.add(player.getUniqueId());
    }

    private void removePlayer(Player player) {
        sleepingPlayers.remove(player.getUniqueId());
    }

    @EventHandler
    private void onPlayerEnterBed(PlayerBedEnterEvent event) {
        // Only accepted bed entries count, and with fewer than two online players nobody is
        // tracked, so no bar appears.
        if(!event.getBedEnterResult().equals(PlayerBedEnterEvent.BedEnterResult.OK)) return;
        if(Bukkit.getOnlinePlayers().size() < 2) return;
        addPlayer(event.getPlayer());
        update(event);
    }

    @EventHandler
    private void onPlayerLeaveBed(PlayerBedLeaveEvent event) {
        removePlayer(event.getPlayer());
        update(event);
    }

    @EventHandler
    private void onPlayerJoin(PlayerJoinEvent event) {
        if(bossBar != null) bossBar.addPlayer(event.getPlayer());
        // The newcomer sees the bar at once, while the counts and title are recomputed 10 ticks
        // later, after the event has run.
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> update(event), 10);
    }

    @EventHandler
    private void onPlayerQuit(PlayerQuitEvent event) {
        removePlayer(event.getPlayer());
        Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> update(event), 10);
    }

    /**
     * Counts only players in the first loaded world, while the bar is shown to every online
     * player.
     */
    private int getCount() {
        return Bukkit.getWorlds().get(0).getPlayers().size();
    }

    private int getRequiredAmount() {
        // Rounded up so a fraction of a player still needs a whole sleeper: 5 players at 0.5 gives
        // ceil(2.5) = 3.
        return (int) Math.ceil(getCount() * RATE);
    }

    private String getTitle() {
        if(getSleepingRate() < 1) {
            return MessageFormat.format(Main.getInstance().getConfig().getString("bossbar.waiting"), sleepingPlayers.size(), getRequiredAmount());
        }
        return Main.getInstance().getConfig().getString("bossbar.skipping");
    }
    private BarColor getColor() {
        return getSleepingRate() < 1 ? BarColor.WHITE : BarColor.GREEN;
    }
    private double getProgress() {
        // Below the threshold the bar shows the sleeper fraction, e.g. 2 of 3 gives 0.67; at or
        // above it the bar starts empty because the skip task fills it.
        return getSleepingRate() < 1 ? getSleepingRate() : 0;
    }

    private double getSleepingRate() {
        return sleepingPlayers.size() / (double) getRequiredAmount();
    }

    private void init(PlayerEvent event) {
        bossBar = Bukkit.createBossBar(getTitle(), getColor(), BarStyle.SOLID);
        bossBar.setProgress(getProgress());
        bossBar.setVisible(true);

        Bukkit.getOnlinePlayers().forEach(p -> bossBar.addPlayer(p));

        // Broadcasts only for the first sleeper, when more are still needed and no skip runs; the
        // message gets the sleeper's display name and the number still missing, required minus
        // one.
        if(sleepingPlayers.size() == 1 && getRequiredAmount() > 1 && !skipping && Main.getInstance().getConfig().getBoolean("broadcast.state")) {
            String msg = MessageFormat.format(Main.getInstance().getConfig().getString("broadcast.message"), event.getPlayer().getDisplayName(), getRequiredAmount()-1);
            Bukkit.broadcastMessage(msg);

            String soundName = Main.getInstance().getConfig().getString("broadcast.in-sound");
            // A missing sound key makes valueOf throw NullPointerException, which is ignored; an
            // empty or unknown name throws IllegalArgumentException, and only a non-empty name is
            // logged.
            try {
                Sound sound = Sound.valueOf(soundName);
                SoundUtils.playSound(sound);
            } catch (IllegalArgumentException e) {
                if(soundName != null && !soundName.isEmpty()) Bukkit.getLogger().warning("Sound '" + soundName + "' doesn't exist!");
            } catch (NullPointerException ignored) { }
        }

        // With the bar now set, this call only refreshes it and may start the skip at once, for
        // instance when one sleeper is enough.
        update(event);
    }

    private void update(PlayerEvent event) {
        // Events arriving during the skip and the 10 ticks after it change the sleeper set but not
        // the bar.
        if(skipping) return;

        if(bossBar == null) {
            if(!sleepingPlayers.isEmpty())
            init(event);
            return;
        }

        if(sleepingPlayers.isEmpty()) {
            // Clearing the bar here sends the next sleeper through init again, broadcast included.
            bossBar.removeAll();
            bossBar = null;

            if(Main.getInstance().getConfig().getBoolean("broadcast.state")) {
                String soundName = Main.getInstance().getConfig().getString("broadcast.out-sound");
                try {
                    Sound sound = Sound.valueOf(soundName);
                    SoundUtils.playSound(sound);
                } catch (IllegalArgumentException e) {
                    if(soundName != null && !soundName.isEmpty()) Bukkit.getLogger().warning("Sound '" + soundName + "' doesn't exist!");
                } catch (NullPointerException ignored) { }
            }
            return;
        }

        bossBar.setProgress(getProgress());
        bossBar.setTitle(getTitle());
        bossBar.setColor(getColor());

        if(getSleepingRate() < 1.0) return;

        // Set before the task is scheduled so that updates from events during the skip return
        // early.
        skipping = true;

        // Advance the time to the next morning over ANIMATION_LENGTH ticks, or in steps of 5 without animation
        AtomicInteger counter = new AtomicInteger(0);
        // Captured once, so each animated step is computed from the starting time rather than from
        // the previous step.
        long currentTime = Bukkit.getWorlds().get(0).getTime();
        Bukkit.getScheduler().runTaskTimer(Main.getInstance(), task -> {
            if(!skipping) return;

            int i = counter.getAndIncrement();

            if(bossBar != null && i <= ANIMATION_LENGTH) {
                bossBar.setProgress(i / (double) ANIMATION_LENGTH);
                if(Main.getInstance().getConfig().getBoolean("animation")) {
                    // Moves linearly to the next multiple of 24000: from 13000 the remaining 11000
                    // ticks give 18500 at i = 45.
                    Bukkit.getWorlds().get(0).setTime(currentTime + (24000 - currentTime%24000) * i / ANIMATION_LENGTH);
                } else {
                    // Without animation the counter jumps ahead, so i takes 0, 6, 12 up to 84,
                    // then 90, filling the bar in 16 ticks while the time is set only at the end.
                    if(counter.get() < ANIMATION_LENGTH - 5) {
                        counter.set(counter.get() + 5);
                    } else {
                        counter.set(ANIMATION_LENGTH);
                    }
                }
            }

            if(i == ANIMATION_LENGTH) {
                Bukkit.getWorlds().get(0).setStorm(false);
                Bukkit.getWorlds().get(0).setThundering(false);
                // Lands on the exact next morning and clears the weather, whether or not the
                // animation ran.
                Bukkit.getWorlds().get(0).setTime(currentTime + (24000 - currentTime%24000));
                if(bossBar != null) {
                    bossBar.removeAll();
                    bossBar = null;
                }
                // The flag stays set for 10 more ticks after the bar is gone, then update works
                // again.
                Bukkit.getScheduler().runTaskLater(Main.getInstance(), () -> skipping = false, 10);
                task.cancel();
            }
        }, 1L, 1L);
    }
}
