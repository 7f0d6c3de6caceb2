package cn.com.chinatelecom.account.lib.base.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the one-click sign-in SDK's background runner (see CtAuth). */
public class AsyncManager {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runAsync(Runnable task) {
        executor.execute(task);
    }
}
