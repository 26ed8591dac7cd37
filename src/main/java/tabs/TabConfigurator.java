/*
 * Supplies each tab of a TabLayoutMediator with a prebuilt view: two bindings are held from
 * construction, and on each position the matching one's root becomes the tab's custom view.
 */
package tabs;

import androidx.annotation.NonNull;

import app.databinding.TabItemBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object firstTab;
    public final Object secondTab;

    public TabConfigurator(int kind, Object firstTab, Object secondTab) {
        this.kind = kind;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position 0 takes firstTab and every other position takes secondTab, so a third tab would
        // reuse the second view; both objects must be TabItemBinding or the cast throws.
        TabItemBinding binding = (TabItemBinding) (position == 0 ? this.firstTab : this.secondTab);
        tab.setCustomView(binding.getRoot());
    }
}
