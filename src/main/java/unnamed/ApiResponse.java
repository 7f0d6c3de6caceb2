/*
 * Carries a call's outcome as either a value or an exception, plus an int code; setValue and
 * setError each null the other field, so at most one is set.
 */
package unnamed;

public class ApiResponse<T> {
    //只能使用两个其中一个
    T value;
    Exception error;
    int code = 0;

    public ApiResponse<T> setValue(T value) {
        this.value = value;
        this.error = null;
        return this;
    }

    public ApiResponse<T> setError(Exception error) {
        this.error = error;
        this.value = null;
        return this;
    }

    /**
     * Leaves code untouched.
     */
    public ApiResponse<T> clear() {
        this.value = null;
        this.error = null;
        return this;
    }

    public T getValue() {
        return value;
    }

    public Exception getError() {
        return error;
    }

    /**
     * Both checks are false after clear() or setValue(null).
     */
    public boolean hasValue() {
        return value != null;
    }

    public boolean hasError() {
        return error != null;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
