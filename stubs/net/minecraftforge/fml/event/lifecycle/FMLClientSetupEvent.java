// Stand-in for Forge's FMLClientSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    /** The host has one thread, the main one, so the work runs at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
