// Stand-in for Minecraft's WorldServer: the server's world, which sends particles to the clients
// and runs the tasks handed to the server thread.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IThreadListener;

public class WorldServer extends World implements IThreadListener {
    /** The server thread: the one that made the world. */
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> scheduled = new ConcurrentLinkedQueue<>();

    public WorldServer() {
        super(false);
    }

    public void func_175739_a(EnumParticleTypes particleTypes, double xCoord, double yCoord, double zCoord, int numberOfParticles, double xOffset, double yOffset, double zOffset, double particleSpeed, int... particleArguments) {
        drawn.add(new Drawn(particleTypes.name(), xCoord, yCoord, zCoord, numberOfParticles));
    }

    /** On the server thread the task runs at once; from another thread it waits for the next tick. */
    @Override
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(runnableToSchedule, null);
        if (func_152345_ab()) task.run();
        else scheduled.add(task);
        return task;
    }

    @Override
    public boolean func_152345_ab() {
        return Thread.currentThread() == thread;
    }

    /** Runs the waiting tasks first, as the server does at the start of its tick. */
    @Override
    public void tick() {
        for (Runnable task = scheduled.poll(); task != null; task = scheduled.poll()) task.run();
        super.tick();
    }
}
