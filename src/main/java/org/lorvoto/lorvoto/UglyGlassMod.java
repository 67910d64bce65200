/*
 * Forge builds this class for the mod id below, and its constructor does all of the setup. It
 * first subscribes the instance to the game event bus. It then gives the mod event bus to the
 * block, item, block-entity and creative-tab registries, so each deferred register is attached to
 * that bus. Last, it adds a listener for common setup.
 */
package org.lorvoto.lorvoto;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.lorvoto.lorvoto.block.UglyGlassModBlockEntities;
import org.lorvoto.lorvoto.block.UglyGlassModBlocks;
import org.lorvoto.lorvoto.item.UglyGlassModCreativeTab;
import org.lorvoto.lorvoto.item.UglyGlassModItems;

@Mod(UglyGlassMod.MODID)
public class UglyGlassMod
{
    public static final String MODID = "lorvoto";
    public static final Logger LOGGER = LogUtils.getLogger();
    public UglyGlassMod( FMLJavaModLoadingContext t_context){
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus event_bus = t_context.getModEventBus();
        UglyGlassModBlocks.register(event_bus);
        UglyGlassModItems.register(event_bus);
        UglyGlassModBlockEntities.register(event_bus);
        UglyGlassModCreativeTab.register(event_bus);
        event_bus.addListener(this::onCommonSetup);
    }
    /**
     * Runs once during common setup and does nothing, so any shared setup work would go here.
     */
    private void onCommonSetup(final FMLCommonSetupEvent event)
    {

    }
}
