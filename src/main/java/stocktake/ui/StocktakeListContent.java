/*
 * Builds the stocktake list activity's Compose UI as a two-argument lambda whose caseIndex picks
 * one of two bodies. The default body draws a scaffold with a title, a back icon and a remembered
 * click handler. Its content is a composable lambda wrapping a new instance with index 0. That
 * index-0 body shows either the list screen or an empty placeholder, depending on connectivity,
 * and then the progress dialog. Both bodies skip to the group end when the masked flags equal 2
 * and the composer is skipping.
 */
package stocktake.ui;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel;

import app.misc.DispatchingThunk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.norvirix.twics.inventorymanager.R;

public final class StocktakeListContent extends Lambda implements Function2 {
    public final StocktakeListActivity activity;
    public final int caseIndex;

    public StocktakeListContent(StocktakeListActivity activity, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        StocktakeListActivity activity = this.activity;

        switch (this.caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();

                if ((flags & 0xb) != 2 || !composer.getSkipping()) {
                    int defaultFlags = StocktakeListActivity.DEFAULT_FLAGS;
                    // Connectivity is read once per pass. Each outcome has its own replace-group
                    // key, so switching between connected and offline swaps the group instead of
                    // reusing the other branch's slots.
                    if (activity.getConnectionLiveData().isConnected()) {
                        composer.startReplaceGroup(-2003108319);
                        StocktakeListViewModel model = (StocktakeListViewModel) activity.getViewModel();
                        StocktakeListComponentsKt.StocktakeListScreen(model, composer, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-2003108197);
                        StocktakeListViewModel model = (StocktakeListViewModel) activity.getViewModel();
                        StocktakeListComponentsKt.EmptyPlaceholder(model, composer, 8);
                        composer.endReplaceGroup();
                    }

                    StocktakeListViewModel model = (StocktakeListViewModel) activity.getViewModel();
                    // Drawn after either branch, whatever the connection state, so the progress
                    // dialog is present in both.
                    StocktakeListComponentsKt.ProgressDialog(model, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int flags = ((Number) p2).intValue();

                if ((flags & 0xb) != 2 || !composer.getSkipping()) {
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stocktake_list_content_title, composer, 0);
                    androidx.compose.ui.graphics.vector.ImageVector modifier = app.utils.SyncScheduler.defaultBackIcon();
                    long iconColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.simple_text_content_j_r, composer, 0);

                    // Remembers the click handler unless the activity changed.
                    composer.startReplaceGroup(-913349295);
                    // changed(activity) also records the activity for the next pass. The handler
                    // is therefore rebuilt only when a different activity arrives or when nothing
                    // has been remembered yet, which shows up as the Empty marker on first
                    // composition.
                    boolean hasReference = composer.changed(activity);
                    Object clickHandler = composer.rememberedValue();

                    if (hasReference || clickHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        clickHandler = new DispatchingThunk(activity, 28);
                        composer.updateRememberedValue(clickHandler);
                    }

                    Function0 onClick = (Function0) clickHandler;
                    composer.endReplaceGroup();

                    int defaultFlags = StocktakeListActivity.DEFAULT_FLAGS;
                    StocktakeListViewModel model = (StocktakeListViewModel) activity.getViewModel();

                    // The content argument wraps a new StocktakeListContent with index 0, so the
                    // list body composes inside the scaffold.
                    ScreenScaffold.screenScaffold(title, modifier, iconColor, onClick, model, null, null,
                        (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 564796677, true, new StocktakeListContent(activity, 0)),
                        composer, 12615680, 96);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
