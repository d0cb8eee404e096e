// Stand-in for Forge's Event: an event of the bus; one marked @Cancelable keeps a cancel flag.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean isCanceled = false;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        isCanceled = cancel;
    }
}
