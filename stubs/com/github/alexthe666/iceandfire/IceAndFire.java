// Stand-in for the dragon mod's main class (host): attaches its registers and attribute listener to the mod event bus.
package com.github.alexthe666.iceandfire;

import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class IceAndFire {
	public IceAndFire() {
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		IafSoundRegistry.SOUNDS.register(modBus);
		IafItemRegistry.ITEMS.register(modBus);
		IafEntityRegistry.ENTITIES.register(modBus);
		modBus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, IafEntityRegistry::onAttributeCreation);
	}
}
