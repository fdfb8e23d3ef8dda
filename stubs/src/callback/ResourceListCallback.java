// Stand-in for the stark framework's resource list callback.
package callback;

public interface ResourceListCallback {
    void onResult(boolean success, String message, Object data);
}
