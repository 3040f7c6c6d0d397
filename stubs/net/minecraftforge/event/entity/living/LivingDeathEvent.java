// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraftforge.eventbus.api.Event;

public class LivingDeathEvent extends Event {
    private final Object entity;

    /**
     * Takes any object and no damage source, unlike Forge.
     */
    public LivingDeathEvent(Object entity) { this.entity = entity; }

    public Object getEntity() { return entity; }
}
