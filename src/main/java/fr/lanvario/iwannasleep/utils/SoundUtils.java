package fr.lanvario.iwannasleep.utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundUtils {

    /**
     * Plays the sound at each online player's own location, so everyone hears it wherever they
     * stand.
     */
    public static void playSound(Sound sound){
        for (Player player : Bukkit.getOnlinePlayers()) {
            playSound(player, sound);
        }
    }

    public static void playSound(Player player, Sound sound){
        // Uses a pitch of 1, which leaves the sound unaltered.
        playSound(player, sound, 1f);
    }

    public static void playSound(Player player, Sound sound, float pitch){
        // very high volume so the sound is heard clearly at the player's own location
        player.playSound(player.getLocation(), sound, 1000, pitch);
    }
}
