package app.handlers;

import app.device.FieldItem;
import app.device.ItemClickListener;
import app.place.PlaceSettingViewModel;
import app.settings.SettingListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Row-click listener of the place settings list (app/settings/SettingListAdapter, kind 26): a tap flips the place's
 * check in place and the list is posted again so the screen knows there is a change to save; as that list holds the
 * same objects the adapter sees no change in it, so the tapped row is redrawn by its position.
 */
public final class ActivityHolder implements ItemClickListener {
    public final Object target;
    public final int kind;

    public ActivityHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // kind 26: target is the place list's adapter
        PlaceSettingViewModel viewModel = (PlaceSettingViewModel) ((SettingListAdapter) target).owner;
        List<FieldItem> places = viewModel.placesState.getValue();
        if (places == null || position < 0 || position >= places.size()) {
            return;
        }
        FieldItem item = places.get(position);
        item.checked = !item.checked;
        viewModel.isFirstLoad = false;
        viewModel.placesState.setValue(new ArrayList<>(places));
        ((SettingListAdapter) target).notifyItemChanged(position);
        viewModel.hasChanges.setValue(Boolean.TRUE);
    }
}
