package unnamed;

/**
 * 用于保存和获取可持续化存储的值
 */
public interface CookieStore {

    /**
     * 以KV结构存储Cookie数据
     */
    public void setCookie(String key, String value);

    /**
     * 通过Key获取Cookie数据
     */
    public String getCookie(String key);

}
