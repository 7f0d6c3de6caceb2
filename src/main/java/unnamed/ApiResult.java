package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * API请求结果
 */
public class ApiResult {

    /**
     * 成功标识
     */
    public boolean success;
    /**
     * 响应头
     */
    public Map<String, String> headers = new HashMap<>();

}
