// Stand-in for the casting SDK's screen manager (obfuscated package e.j.a.a) and its receiver, a
// device that is not here. The system property cast.receivers names, comma-separated, the
// receivers that it finds; startPlayMedia keeps what it was sent in lelinkService.played.
package e.j.a.a;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CastScreenManager {
    private static final CastScreenManager INSTANCE = new CastScreenManager();

    public final LelinkService lelinkService = new LelinkService();
    private String mConnected;

    public static CastScreenManager getInstance() {
        return INSTANCE;
    }

    public List<String> browse() {
        String names = System.getProperty("cast.receivers", "");
        return names.isEmpty() ? new ArrayList<>() : Arrays.asList(names.split(","));
    }

    public void connect(String receiver) {
        mConnected = receiver;
    }

    public boolean isConnected() {
        return mConnected != null;
    }

    public static class LelinkService {
        public final List<LelinkPlayerInfo> played = new ArrayList<>();

        public void startPlayMedia(LelinkPlayerInfo info) {
            played.add(info);
        }
    }
}
