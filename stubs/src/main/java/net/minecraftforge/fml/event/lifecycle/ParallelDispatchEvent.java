// Stand-in for net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Forge 1.20.1): enqueueWork is queued; the host runs the queue after dispatch.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.fml.ModContainer;

public class ParallelDispatchEvent extends ModLifecycleEvent {
    private final List<Runnable> queue = new ArrayList<>();

    public ParallelDispatchEvent(ModContainer container) {
        super(container);
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        synchronized (queue) {
            queue.add(() -> {
                try {
                    work.run();
                    f.complete(null);
                } catch (Throwable t) {
                    f.completeExceptionally(t);
                    throw t;
                }
            });
        }
        return f;
    }

    /** Host: runs the queued work in order, on the calling thread; returns how many ran. */
    public int runEnqueuedWork() {
        List<Runnable> todo;
        synchronized (queue) {
            todo = new ArrayList<>(queue);
            queue.clear();
        }
        for (Runnable r : todo) r.run();
        return todo.size();
    }
}
