/*
 * Hosts a two-pane search screen for one target UII, read from the launching intent. The scan pane
 * and the detail pane are both added on first creation, then the detail pane is found by its tag
 * and kept in resultFragment. Scan lists come back through onListReady, which keeps only tags
 * whose UII equals the view model's target and appends their values to that view model.
 */
package com.norvirix.twics.inventorymanager.activity;

import app.callbacks.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.mellerix.scannersdk.RFID.Envelope;
import app.dispatch5.ListCallback;
import app.dispatch5.ScanFragment;
import app.dispatch5.TargetDetailFragment;
import app.billing.RfidTagViewModel;

import com.norvirix.twics.inventorymanager.R;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * RFIDタグ検索（SP1）画面。
 *
 * <pre>
 * 【画面の目的】
 *   検索対象の UII を持つ RFID タグをスキャン結果から探します。
 *
 * 【UI構成（二分割レイアウト）】
 *   上部：{@link ScanFragment} … スキャン入力
 *   下部：{@link TargetDetailFragment} … 検索結果表示
 *
 * 【データフロー】
 *   ScanFragment → ListCallback.onListReady()
 *     → TargetDetailFragment のビューモデルへ一致タグの値を追加
 * </pre>
 */
public class Sp1TagSearchActivity extends BaseActivity
        implements ListCallback
{

    /**
     * Assigned at the end of onCreate; while it is null, onListReady drops every list it receives.
     */
    public TargetDetailFragment resultFragment;


    /**
     * スキャンされたタグのうち、検索対象 UII に一致するものの値を
     * 結果表示側のビューモデルに追加する。
     *
     * @param myData スキャンされたタグの Envelope リスト
     */
    @Override
    public final void onListReady(List myData)
    {
        TargetDetailFragment fragment = resultFragment;
        // Lists that arrive before onCreate finishes, or when the tag lookup finds nothing, are
        // ignored.
        if (fragment != null)
        {
            RfidTagViewModel viewModel = fragment.viewModel;
            for (int i = 0; i < myData.size(); i++)
            {
                Envelope envelope = (Envelope) myData.get(i);
                // Arrays.equals compares element by element, and it is also true when both arrays
                // are null.
                if (Arrays.equals(envelope.getUii(), viewModel.targetUii))
                {
                    // If value is a wider integer type, the cast keeps only the low 16 bits, so
                    // 70000 would be stored as 4464.
                    short value = (short) envelope.value;
                    viewModel.matchedValues.add(Short.valueOf(value));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        String targetUii = intent.getStringExtra("ARG_TARGET_UII");

        setTitle (R.string.title_search);
        setContentView (R.layout.act_two_fragment);

        // After recreation, the fragment manager restores both fragments under the same tags, so
        // they are not added twice.
        if (savedInstanceState == null)
        {
            // ScanFragment : スキャン入力
            var scan_fr = ScanFragment.newInstance(targetUii,true, false);

            // TargetDetailFragment : 検索結果表示
            var detail_fr = new TargetDetailFragment();

            // ARG_TARGET_UII : UII
            Bundle arg = new Bundle();
            // Both fragments get the same UII: the scan pane through its factory and the detail
            // pane through this bundle.
            arg.putString("ARG_TARGET_UII", targetUii);
            detail_fr.setArguments(arg);

            // FragmentTransaction（最後の引数 1 は追加操作）
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frame_list  , scan_fr   , "M8.x");
            // This tag must match the findFragmentByTag lookup below.
            ft.add(R.id.frame_detail, detail_fr , "M8.C");
            ft.commit();
            // Run now, so that the lookup below finds the detail fragment.
            fm.executePendingTransactions();
        }

        // TargetDetailFragment 参照取得
        resultFragment = (TargetDetailFragment) getSupportFragmentManager().findFragmentByTag("M8.C");
    }

}
