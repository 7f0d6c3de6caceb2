/*
 * Supplies BaseRequest's parse step, turning each response string into the requested class through
 * JsonUtils.
 */
package unnamed;

public abstract class ParsingRequest extends BaseRequest {

    public ParsingRequest(){
        super();
    }

    public ParsingRequest(HttpConnection connection){
        super(connection);
    }

    @Override
    protected <T> T parse(String responseString, Class<T> cls) {
        return JsonUtils.fromJson(responseString, cls);
    }
}
