package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import store.CollectSaver;
import store.DownloadSaver;
import store.HeadSaver;
import store.HistorySaver;

/**
 * Makes at start what the program shares: the application context of the helpers and the
 * savers of the four saved lists.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        HistorySaver.instance = new HistorySaver(this);
        CollectSaver.instance = new CollectSaver(this);
        HeadSaver.instance = new HeadSaver(this);
        DownloadSaver.instance = new DownloadSaver(this);
    }
}
