package unnamed;

/**
 * 广告模块接口，用于获取配置参数
 */
public interface AdProvider {

    /**
     * 获取设备utdid参数
     */
    public String getUtdid();

    /**
     * 获取appkey参数
     */
    public String getAppKey();

    /**
     * 获取adzoneId参数
     */
    public String getAdzoneId();


}
