package unnamed;

/**
 * 接口数据处理
 * @param <TContinuationResult>  返回数据类型
 *
 *                        该类为 SilentResultHandler<String, TContinuationResult> 的子类
 *                        源数据为 String
 *
 */
public abstract class StringResultHandler<TContinuationResult> extends SilentResultHandler<String, TContinuationResult> {

}
