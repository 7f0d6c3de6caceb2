/*
 * Runs the startup steps in order: session setup from the app context, a service config request, a
 * cache check, a stats event when logging is enabled, and finally sending parameters.
 */
package unnamed;

/**
 * 启动服务
 */
final class StartupTask implements Runnable {

    @Override
    public void run() {
        //处理基础信息
        Session.init(AppContext.getContext());

        // 配置请求
        ServiceConfigHelper.getInstance().requestServiceConfig();

        DataCallback.getInstance().checkCache();

        // 统计基础信息
        if (LogConfig.getInstance().isEnabled()) {
            StatsEvent log = new StatsEvent();
            // Start and end are both read as the current time, so the event marks a moment rather
            // than a span.
            log.startTime = ContextUtils.currentTime();
            log.endTime = ContextUtils.currentTime();
            // 请求发送
            log.send();
        }

        DataCallback.getInstance().sendParams();
    }

}
