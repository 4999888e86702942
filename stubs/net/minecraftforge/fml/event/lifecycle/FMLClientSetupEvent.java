// Stand-in for Forge's FMLClientSetupEvent (host): client setup, posted on mod buses on the client.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
