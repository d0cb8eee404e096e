// Stand-in for Minecraft's IThreadListener: a game thread that runs tasks handed to it.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule);

    boolean func_152345_ab();
}
