// Stand-in for the game's PreparableReloadListener (class_3302): a reload step, with the barrier between preparing and applying.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface class_3302 {
    CompletableFuture<Void> reload(class_4045 barrier, class_3300 manager, class_3695 prepareProfiler, class_3695 applyProfiler,
            Executor prepareExecutor, Executor applyExecutor);

    interface class_4045 {
        <T> CompletableFuture<T> whenPrepared(T prepared);
    }
}
