// Stand-in for the game's SynchronousResourceReloader (class_4013): a reload listener that applies all at once, on
// the apply executor.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public interface class_4013 extends class_3302 {
    @Override
    default CompletableFuture<Void> reload(class_3302.class_4045 barrier, class_3300 manager, class_3695 prepareProfiler,
            class_3695 applyProfiler, Executor prepareExecutor, Executor applyExecutor) {
        return barrier.whenPrepared(null).thenRunAsync(() -> method_14491(manager), applyExecutor);
    }

    void method_14491(class_3300 manager);
}
