/*
 * Dialog that shows a title, an optional message and a list of strings taken from its arguments,
 * and passes each item click to a listener before dismissing itself. onAttach gets that listener
 * and an optional DialogCallback from the target fragment if one is set, or otherwise from the
 * host context. onCreateView builds the views and shows the OK button only when hasCallbackButton
 * is set and a callback was found. onDetach clears both references.
 */
package app.dispatch5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.norvirix.twics.inventorymanager.R;

/**
 * リスト一覧のダイアログ表示
 */
public class ListDialogFragment extends androidx.fragment.app.DialogFragment implements AdapterView.OnItemClickListener {
    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * クリック終了後にOK/キャンセルが必要ならボタンを表示する（デフォルトは false：表示しない）
     */
    public boolean hasCallbackButton = false;

    /**
     * OK/キャンセルのコールバック
     */
    public DialogCallback callback;

    public ListDialogFragment() {
        super();
    }

    /** DialogFragment.show(manager, tag) under the compiled name app/customaction/ui/InputContentCallback calls. */
    public void R0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** show(manager, tag) under the name the image recognition screen's field picker calls (ImageRecognitionMlLambda kind 2). */
    public void showDialog(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public static ListDialogFragment newInstance(String title, String message, String[] items) {
        // ARG_TITLE is always stored, even when title is null, so the title view is hidden only
        // for dialogs whose arguments lack that key. ARG_MESSAGE is stored only for a non-null
        // message, so a null message hides the content view.
        Bundle extras = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("ARG_TITLE", title)});
        if (message != null) {
            extras.putString("ARG_MESSAGE", message);
        }
        // ARG_ITEMS must be non-null because onCreateView reads its length.
        extras.putStringArray("ARG_ITEMS", items);

        ListDialogFragment frag = new ListDialogFragment();
        frag.setArguments(extras);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            final Fragment parent = getTargetFragment();
            // A target fragment takes priority over the host context. Whichever one is chosen must
            // implement OnItemClickListener, or attaching fails with ClassCastException.
            if (parent != null) {
                itemClickListener = (AdapterView.OnItemClickListener) parent;
            }else{
                itemClickListener = (AdapterView.OnItemClickListener)context;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()+" must implement OnItemClickListener");
        }

        // The callback is optional: a failed cast is ignored and leaves callback unchanged.
        try {
            final Fragment parent = getTargetFragment();
            if (parent != null) {
                callback = (DialogCallback) parent;
            }else{
                callback = (DialogCallback)context;
            }
        } catch (ClassCastException e) {
            // 実装がなくても構わない
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.a_list_dialog, container,false);

        if (requireArguments().containsKey("ARG_TITLE")) ((TextView)v.findViewById(R.id.title)).setText((String)requireArguments().get("ARG_TITLE"));
        else v.findViewById(R.id.title).setVisibility(View.GONE);

        if (requireArguments().containsKey("ARG_MESSAGE")) ((TextView)v.findViewById(R.id.content)).setText((String)requireArguments().get("ARG_MESSAGE"));
        else v.findViewById(R.id.content).setVisibility(View.GONE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        {
            String[] temp = requireArguments().getStringArray("ARG_ITEMS");
            for (int i = 0; i < temp.length; i++) {
                adapter.add(temp[i]);
            }
        }
        ListView listView=v.findViewById(R.id.lv_dialog);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The fragment tag is put on the ListView, so the listener can read it from the
        // AdapterView it receives in onItemClick.
        listView.setTag(getTag());

        // hasCallbackButton is read only here, so it must be set before the view is created. The
        // OK button is wired only when callback is non-null, which DialogButtonClickListener
        // relies on.
        if (this.hasCallbackButton && callback != null) {
            View buttonsContainer = v.findViewById(R.id.buttons);
            buttonsContainer.setVisibility(View.VISIBLE);
            v.findViewById(R.id.ok).setOnClickListener(new DialogButtonClickListener(ListDialogFragment.this));
        }else{
            v.findViewById(R.id.buttons).setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears both references so that the dialog no longer holds the target fragment or the
        // host after detachment.
        itemClickListener = null;
        callback = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is forwarded first and the dialog dismissed afterwards, so the listener runs
        // while the dialog is still shown.
        itemClickListener.onItemClick(parent, view, position, id);
        dismiss();
    }
}
