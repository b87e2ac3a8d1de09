package me.venom.moneymobs.listeners;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.Random;

import me.venom.moneymobs.Lang;
import me.venom.moneymobs.Main;
import me.venom.moneymobs.events.MoneyDropEvent;
import me.venom.moneymobs.objects.Blocks.Block;
import me.venom.moneymobs.objects.settings.ParticleEffectObject;
import me.venom.moneymobs.objects.settings.Settings;
import me.venom.moneymobs.objects.settings.SoundEffectObject;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Drops money for a broken block whose type has an enabled blocks.yml entry. The item carries
 * block=true and the type name, so onItemPickup pays it under moneymobs.mob.<type>.
 */
public class BlockBreakListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onBreak(final BlockBreakEvent event) {
        final Settings settings = Main.getSettings();
        if (!settings.getEnabledWorlds().contains(event.getBlock().getWorld().getName())) {
            return;
        }
        final String type = event.getBlock().getType().name();
        final Block block = Main.getBlockUtils().getBlocks().getBlocks().get(type);
        if (block == null || !block.getEnabled()) {
            return;
        }
        final Random random = new Random();
        // Same roll as mob drops: chance 30 passes on 30 of 100 draws.
        if (random.nextInt(100) >= block.getChance()) {
            return;
        }
        final double min = block.getDrop().getMin();
        final double max = block.getDrop().getMax();
        // Two decimals, then whole numbers when whole-integer is on, as for player drops.
        double amount = Double.parseDouble(new DecimalFormat("##.##").format(min + (max - min) * random.nextDouble()).replace(',', '.'));
        if (settings.getWholeIntegerEnabled()) {
            amount = Math.round(amount);
        }
        // The breaker's permission multiplier, applied here under dropMoney's rule when
        // multiply-ground-money is on (the last matching name, operators skipped); otherwise the
        // pickup applies it.
        final Player breaker = event.getPlayer();
        double multiplier = 0.0;
        if (settings.getMultipliers().getEnabled() && settings.getMultiplyGround() && !breaker.isOp()) {
            for (final Map.Entry<String, Double> pair : settings.getMultipliers().getMultipliers().entrySet()) {
                if (breaker.hasPermission("moneymobs.multiplier." + pair.getKey())) {
                    multiplier = pair.getValue();
                }
            }
        }
        if (multiplier != 0.0) {
            amount *= multiplier;
        }
        final Location loc = event.getBlock().getLocation().add(0.5, 0.5, 0.5);
        ++MainListener.value;
        final Item i = MainListener.spawnMoneyItem(loc, MainListener.moneyStack(amount), 0, "none", false, false, true, type);
        i.setCustomName(Lang.MONEY_NAME.toString().replace("%money%", new DecimalFormat("##.##").format(amount).replace(',', '.')));
        i.setCustomNameVisible(true);
        final MoneyDropEvent ev = new MoneyDropEvent(i, amount);
        Bukkit.getPluginManager().callEvent(ev);
        MainListener.worth.put(i.getEntityId(), ev.getAmount());
        if (settings.getSound().getEnabled()) {
            playSound(settings.getSound(), loc);
        }
        if (settings.getParticle().getEnabled()) {
            playParticle(settings.getParticle(), loc);
        }
        // The block's own effects, when its entry has them.
        if (block.getPerSoundEnabled() && block.getSound().getEnabled()) {
            playSound(block.getSound(), loc);
        }
        if (block.getPerParticleEnabled() && block.getParticle().getEnabled()) {
            playParticle(block.getParticle(), loc);
        }
    }

    private static void playSound(final SoundEffectObject sound, final Location loc) {
        loc.getWorld().playSound(loc, sound.getSound(), (float) sound.getVolume(), (float) sound.getPitch());
    }

    // Same spread as dropMoney's particles: random x and z offsets, vertical spread 0.9.
    private static void playParticle(final ParticleEffectObject p, final Location loc) {
        final Random r = new Random();
        final float xdelta = r.nextFloat() * ((float) p.getMaxOffsetX() - (float) p.getMinOffsetX()) + (float) p.getMinOffsetX();
        final float zdelta = r.nextFloat() * ((float) p.getMaxOffsetY() - (float) p.getMinOffsetY()) + (float) p.getMinOffsetY();
        for (final Player online : Bukkit.getOnlinePlayers()) {
            online.getWorld().spigot().playEffect(loc, p.getType(), p.getId(), p.getData(), xdelta, 0.9f, zdelta, (float) p.getSpeed(), p.getAmount(), p.getRadius());
        }
    }
}
