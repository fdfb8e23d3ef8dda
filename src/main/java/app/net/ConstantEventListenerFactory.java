/*
 * Gives OkHttp the same EventListener for every call, so all calls report to one listener and
 * share whatever state it keeps.
 */
package app.net;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ConstantEventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public ConstantEventListenerFactory(EventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public EventListener create(Call call) {
        return this.listener;
    }
}
