// Stand-in for androidx.fragment's Fragment: the platform's fragment does the work.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
