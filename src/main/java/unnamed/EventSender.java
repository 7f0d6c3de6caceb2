/*
 * Contract for dispatching a typed, named event with string key-value parameters.
 */
package unnamed;

import java.util.Map;

/**
 * 发送事件
 */
public interface EventSender {
    public void send(String eventType, String eventName, Map<String, String> paramMap);
}
