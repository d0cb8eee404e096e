// Stand-in for Forge's ModelRegistryEvent: posted when item and block models are registered.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
    public ModelRegistryEvent() {
    }
}
