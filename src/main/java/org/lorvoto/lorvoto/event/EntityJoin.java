/*
 * Whenever any entity joins a level, a parrot or seagull gets a new glass-seeking goal from the
 * mod, passed with 2 to its f_21345_.m_25352_. Every other entity is left alone.
 */
package org.lorvoto.lorvoto.event;

import com.github.alexthe666.alexsmobs.entity.EntitySeagull;

import net.minecraft.world.entity.animal.Parrot;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lorvoto.lorvoto.entity.FlyToGlassGoalParrot;
import org.lorvoto.lorvoto.entity.FlyToGlassGoalSeagull;

/**
 * Gives parrots and Alex's Mobs seagulls their goal of flying into transparent glass.
 */
@Mod.EventBusSubscriber(modid = "lorvoto")
public class EntityJoin {
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // A fresh goal is built for each joining bird, bound to that bird.
        if (event.getEntity() instanceof Parrot parrot) {
            parrot.f_21345_.m_25352_(2, new FlyToGlassGoalParrot(parrot));
        } else if (event.getEntity() instanceof EntitySeagull seagull) {
            seagull.f_21345_.m_25352_(2, new FlyToGlassGoalSeagull(seagull));
        }
    }
}
