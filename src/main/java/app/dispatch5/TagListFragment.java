/*
 * Collects scanned tags by adding a ScanFragment as a child and receiving each read through
 * onListReady. It skips EPCs already in tagList, hex-encodes the first envelope's EPC, and adds it
 * to tagList only when the TagFilter from the parent fragment or host approves it. tagList is
 * written to the saved state and read back in onCreate, so accepted tags stay ignored after
 * recreation. The two arguments set whether the child scanner prevents double reads and which
 * parts of the layout are hidden.
 */
package app.dispatch5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mellerix.scannersdk.RFID.Envelope;

import com.norvirix.twics.inventorymanager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagListFragment extends Fragment implements ListCallback {
    /**
     * 既読リスト.
     */
    private static final String STATE_IGNORED_RFID = "STATE_IGNORED_RFID";
    private static final String IS_LOADING_SCAN = "IS_LOADING_SCAN";
    private static final String ARG_WITH_LIST = "ARG_WITH_LIST";
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds the accepted EPCs; entries are compared with Arrays.equals because arrays otherwise
     * compare by identity.
     */
    public final ArrayList<byte[]> tagList;
    public TagFilter mListener;
    public boolean isBraviFen;
    public boolean arg_withList;

    public TagListFragment() {
        tagList = new ArrayList<>();
    }

    /**
     * @param isBraviFen 起動した最初にスキャンを行うかのオプション
     * @param withList      アクティビティ側にタグ一覧を持たせるときはtrueにして、外部から固定のIDだけに限るか判定するフィルタを渡す
     * @return コネクト前のスキャン前ローディングのためのフラグメント
     */
    public static TagListFragment newInstance(boolean isBraviFen, boolean withList) {
        var fragment = new TagListFragment();
        var b = new Bundle();
        b.putBoolean(IS_LOADING_SCAN, isBraviFen);
        b.putBoolean(ARG_WITH_LIST, withList);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * {@link ScanFragment}からの一覧コールバック.
     *
     * @param list 先頭要素にスキャンしたタグを持つ一覧
     */
    @Override
    public final void onListReady(List<Envelope> list) {
        // 通過したタグのフィルタリング
        byte[] epcA = list.get(0).getEpc();
        // A tag already accepted is dropped before the filter is asked. A rejected tag is not
        // stored, so the filter sees it again on the next read.
        for (var e : tagList) {
            if (Arrays.equals(e, epcA)) {
                return;
            }
        }
        TagFilter filter = mListener;
        byte[] epc = list.get(0).getEpc();
        // 16進数の文字列にする
        StringBuilder hex = new StringBuilder();
        // Writes two upper-case hex digits per byte, negative bytes included: bytes 0x0A and 0xFF
        // give "0AFF".
        for (byte value : epc) {
            hex.append(String.format("%02X", value));
        }
        if (filter.accept2(hex.toString())) {
            tagList.add(list.get(0).getEpc());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // スキャンコントローラを一度だけセットアップする
        if (savedInstanceState == null) {
            // Runs only on first creation; after recreation the fragment manager restores the
            // existing child, so adding again would create a second scanner. Double reads are
            // prevented in either mode.
            var fragment = ScanFragment.newInstance(null, false, isBraviFen || arg_withList);
            var tx = getChildFragmentManager().beginTransaction();
            tx.add(R.id.cont_fragment_scan, fragment, "M8.x");
            tx.commit();
        }
        if (isBraviFen) {
            // Moves this fragment's view to the first position among its siblings.
            var parent = (ViewGroup) getView().getParent();
            parent.removeView(getView());
            parent.addView(getView(), 0);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        var parent = getParentFragment();
        Object owner = parent != null ? parent : context;
        // A parent fragment, if any, takes priority over the activity as the filter.
        if (owner instanceof TagFilter) {
            mListener = (TagFilter) owner;
        } else
            throw new RuntimeException(owner.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isBraviFen = getArguments().getBoolean(IS_LOADING_SCAN);
            arg_withList = getArguments().getBoolean(ARG_WITH_LIST);
        }
        if (savedInstanceState != null) {
            // Absent on first start, when nothing has been saved yet.
            @SuppressWarnings("unchecked")
            var saved = (ArrayList<byte[]>) savedInstanceState.getSerializable(STATE_IGNORED_RFID);
            if (saved != null) {
                tagList.addAll(saved);
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.fragment_tag_list, container, false);
        // Loading mode hides the loading container; otherwise list mode hides the total.
        if (isBraviFen) {
            view.findViewById(R.id.cont_loading).setVisibility(View.INVISIBLE);
        } else if (arg_withList) {
            view.findViewById(R.id.list_total).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle owo) {
        // The tag list is saved under STATE_IGNORED_RFID; it is read back in onCreate.
        owo.putSerializable(STATE_IGNORED_RFID, tagList);
    }
}
