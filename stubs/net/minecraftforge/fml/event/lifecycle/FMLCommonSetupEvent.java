// Stand-in for Forge's FMLCommonSetupEvent (host): common setup, posted on mod buses after registration.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
