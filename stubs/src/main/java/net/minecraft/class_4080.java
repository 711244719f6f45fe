// Stand-in for the game's SimplePreparableReloadListener (class_4080): reload prepares off-thread, waits at the barrier, then applies.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public abstract class class_4080<T> implements class_3302 {
    @Override
    public final CompletableFuture<Void> reload(class_3302.class_4045 barrier, class_3300 manager, class_3695 prepareProfiler,
            class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        return CompletableFuture.supplyAsync(() -> this.prepare(manager, prepareProfiler), prepareExecutor)
                .thenCompose(barrier::whenPrepared)
                .thenAcceptAsync(prepared -> this.apply(prepared, manager, applyProfiler), applyExecutor);
    }

    protected abstract T prepare(class_3300 manager, class_3695 profiler);

    protected abstract void apply(T prepared, class_3300 manager, class_3695 profiler);
}
