/*
 * Sets a fixed damage for snowballs thrown by snowmen. When such a snowball hits a creature that
 * is neither a wolf nor another snowman, the event's damage is replaced by the configured
 * SnowballDamage value, or 5 if that key is unset. Damage from any other source passes through
 * unchanged.
 */
package me.brarefen.Snowmen;

import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Snowmen entity listener
 */
public class SnowmenEntityListener implements Listener {

	private Snowmen plugin;
	private ConfigHandler conf = null;
	
	public SnowmenEntityListener(final Snowmen instance) {
		this.plugin = instance;
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onEntityDamage(EntityDamageEvent event){
		// Fetched on every event rather than in the constructor, because the plug-in creates its
		// configuration in onEnable, after this listener already exists.
		conf = plugin.getConf();

		if(event instanceof EntityDamageByEntityEvent){
			Entity attacker = ((EntityDamageByEntityEvent)event).getDamager();
			Entity entity = event.getEntity();
			
			if(attacker instanceof Projectile && attacker instanceof Snowball &&
					((Snowball) attacker).getShooter() instanceof Snowman && entity instanceof Creature && 
					!(entity instanceof Wolf) && !(entity instanceof Snowman)){
				int damage = conf.getInt("SnowballDamage",5);
				// This replaces the damage outright rather than adding to it.
				event.setDamage(damage);
			}
		}
	}
}
