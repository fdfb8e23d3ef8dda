/*
 * browse() is called once, while the view is created, and its result fills the list. Receivers
 * that appear later are not shown until the fragment view is created again. An empty result shows
 * tvEmpty and hides nothing else. A tap connects by the tapped name, shows a toast with that name
 * and pops the fragment back stack.
 */
package flc.ast.TP;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import java.util.List;

import e.j.a.a.CastScreenManager;

/**
 * Connects a casting receiver: lists the receivers that the casting SDK finds, and a tap
 * connects one and goes back to the drawing.
 */
public class TPFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tp, container, false);
        // The receivers come back as plain strings, and each string is both the row text and the
        // value passed to connect().
        List<String> receivers = CastScreenManager.getInstance().browse();
        root.findViewById(R.id.tvEmpty).setVisibility(receivers.isEmpty() ? View.VISIBLE : View.GONE);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_device) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ((TextView) holder.getView(R.id.tvName)).setText(item);
            }
        };
        adapter.setList(receivers);
        adapter.setOnItemClickListener((a, view, position) -> {
            // adapter.getItem(position) is read twice. Both reads return the same name, because
            // the list is set only once above.
            CastScreenManager.getInstance().connect(adapter.getItem(position));
            ToastUtils.showShort("已连接" + adapter.getItem(position));
            // Popping the back stack removes this fragment only when it was added with
            // addToBackStack. Otherwise there is nothing to pop and the fragment stays.
            getFragmentManager().popBackStack();
        });
        RecyclerView rvDevice = root.findViewById(R.id.rvDevice);
        rvDevice.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvDevice.setAdapter(adapter);
        return root;
    }
}
