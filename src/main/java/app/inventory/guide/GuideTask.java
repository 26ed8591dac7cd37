/*
 * Runs one of three unrelated jobs behind a single Runnable, chosen by the mode each constructor
 * fixes. Mode 0 makes one transport upload attempt through the Uploader's synchronization guard,
 * reading the Uploader's collaborators reflectively via LibraryCalls. It reschedules with the next
 * attempt number when offline or when the guard fails, and it runs its callback once the try is
 * entered, whatever the outcome. Modes 1 and 2 add one highlight target to a caller-supplied list,
 * build and start a guide sequence from it, and store that sequence on the activity so the next
 * step can take it over.
 */
package app.inventory.guide;

import app.databinding.ButtonPanelBinding;
import app.inventory.edit.ThumbnailClickAction;
import app.misc.DispatchingThunk;
import app.shape.RoundRectShape;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListActivity;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import app.evaluation.LibraryCalls;
import android.content.Context;
import sequence.GuideSequence;
import guide.GuideHelper;
import spotlight.ui.GuideTargetBuilder;
import tasks.StoreTask;

import java.util.ArrayList;
import java.util.Objects;

/** Runnable whose work is picked by its mode: an upload attempt or one guide step. */
public final class GuideTask implements Runnable {

	/**
	 * The five fields are reused by every mode, but target, extra and payload hold different types
	 * in each, so run casts them according to mode.
	 */
	public final Object target;
	public final Object extra;
	public final int index;
	public final Object payload;
	public final int mode;

	/** Edit-activity constructor. */
	public GuideTask(InventoryEditActivity activity, View thumbAnchor, ArrayList targetList) {
		// Fixes the step number for this screen at 2.
		this.mode = 1;
		this.target = activity;
		this.index = 2;
		this.extra = thumbAnchor;
		this.payload = targetList;
	}

	/** List-activity constructor. */
	public GuideTask(RecyclerView recycler, InventoryListActivity activity, ArrayList targetList) {
		// Fixes the step number for this screen at 6.
		this.mode = 2;
		this.target = recycler;
		this.extra = activity;
		this.index = 6;
		this.payload = targetList;
	}

	public GuideTask(Uploader uploader, TransportContext transportEvent, int attempt, Runnable runnable) {
		// index carries the attempt count, and any reschedule uses attempt + 1, so attempt 2 is
		// rescheduled as 3.
		this.mode = 0;
		this.target = uploader;
		this.extra = transportEvent;
		this.index = attempt;
		this.payload = runnable;
	}

	public void run() {
		// Case 0 either returns or throws on every path, so it never falls through into case 1.
		switch (this.mode) {
			case 0:
				Uploader uploader = (Uploader) this.target;
				TransportContext transportEvent = (TransportContext) this.extra;
				int attempt = this.index;
				Runnable runnable = (Runnable) this.payload;
				// The guard is fetched before the try, so a failure here skips the finally
				// callback.
				SynchronizationGuard transportSyncer = LibraryCalls.get(uploader, Uploader.class, "guard");
				try {
					EventStore scheduler = LibraryCalls.get(uploader, Uploader.class, "eventStore");
					Objects.requireNonNull(scheduler);
					StoreTask storeTask = new StoreTask(scheduler, 24);
					// The store task runs before the connectivity check, so it happens even when
					// the attempt is then rescheduled.
					transportSyncer.runCriticalSection(storeTask);
					NetworkInfo activeNetworkInfo = ((ConnectivityManager) LibraryCalls.<Context>get(uploader, Uploader.class, "context").getSystemService("connectivity")).getActiveNetworkInfo();
					// A null NetworkInfo means there is no active network and is treated the same
					// as disconnected.
					if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
						// Rescheduling inside the guard serializes it with the other critical
						// sections.
						SynchronizationGuard.CriticalSection<Object> offlineSection = () -> { LibraryCalls.<WorkScheduler>get(uploader, Uploader.class, "workScheduler").schedule(transportEvent, attempt + 1, false); return null; };
						transportSyncer.runCriticalSection(offlineSection);
					} else {
						uploader.logAndUpdateState(transportEvent, attempt);
					}
					return;
				} catch (SynchronizationException e) {
					// This reschedule runs outside the guard, because entering the guard is what
					// just failed.
					LibraryCalls.<WorkScheduler>get(uploader, Uploader.class, "workScheduler").schedule(transportEvent, attempt + 1, false);
					return;
				} finally {
					// Runs after each return above and also when an unchecked exception escapes
					// the try, so the caller's callback is not lost.
					runnable.run();
				}
			case 1: {
				InventoryEditActivity activity = (InventoryEditActivity) this.target;
				View titleLayout = (View) this.extra;
				ArrayList targetList = (ArrayList) this.payload;
				int displayIndex = this.index;

				ButtonPanelBinding buttonPanelBinding = ButtonPanelBinding.inflate(activity.getLayoutInflater(), new FrameLayout(activity));
				buttonPanelBinding.titleView.setText(activity.getString(com.norvirix.twics.inventorymanager.R.string.navigate_thumbnail));
				buttonPanelBinding.messageView.setText(activity.getString(com.norvirix.twics.inventorymanager.R.string.guide_current, displayIndex, 8));

				GuideTargetBuilder btnManagePicBuilder = new GuideTargetBuilder();
				btnManagePicBuilder.setTarget(titleLayout);
				// highlight slightly larger than the target view
				btnManagePicBuilder.shape = new RoundRectShape((float)(titleLayout.getHeight() * 1.1), (float)(titleLayout.getWidth() * 1.05));
				btnManagePicBuilder.root = buttonPanelBinding.getRoot();
				// The caller's list is changed in place, so this target stays in it for later
				// steps.
				targetList.add(btnManagePicBuilder.build());

				GuideSequence sequence = GuideHelper.createSequence(activity, targetList);
				// start receives the previous pendingTask before the field is overwritten;
				// swapping these two lines would pass it the new sequence instead.
				GuideHelper.start(sequence, displayIndex, activity, activity.pendingTask);
				activity.pendingTask = sequence;

				// Bind buttons
				GuideHelper.bindButtons(buttonPanelBinding.buttonOK, buttonPanelBinding.buttonStopGuide, buttonPanelBinding.getRoot(), activity, sequence, displayIndex,
					new ThumbnailClickAction(activity, titleLayout));
				return;
			}
			// Reached for mode 2 and for any mode value other than 0 or 1.
			default:
			{
				RecyclerView recyclerView = (RecyclerView) this.target;
				InventoryListActivity activity = (InventoryListActivity) this.extra;
				ArrayList targetList = (ArrayList) this.payload;

				// With no laid-out child there is nothing to highlight, so no target is added, no
				// sequence starts and guideSequence keeps its old value.
				if (recyclerView.getChildCount() >= 1) {
					View headerItem = recyclerView.getChildAt(0);

					ButtonPanelBinding buttonPanelBinding = ButtonPanelBinding.inflate(activity.getLayoutInflater(), new FrameLayout(activity));
					buttonPanelBinding.titleView.setText(activity.getString(com.norvirix.twics.inventorymanager.R.string.inventory_add));
					int displayIndex = this.index;
					buttonPanelBinding.messageView.setText(activity.getString(com.norvirix.twics.inventorymanager.R.string.guide_current, displayIndex, 8));

					GuideTargetBuilder btnAddInventoryBuilder = new GuideTargetBuilder();
					// getChildAt can return null, and this turns that case into an immediate
					// NullPointerException before the builder is given the view.
					Objects.requireNonNull(headerItem);
					btnAddInventoryBuilder.setTarget(headerItem);
					// highlight slightly larger than the target view
					btnAddInventoryBuilder.shape = new RoundRectShape((float)(headerItem.getHeight() * 1.1), (float)(headerItem.getWidth() * 1.05));
					btnAddInventoryBuilder.root = buttonPanelBinding.getRoot();
					targetList.add(btnAddInventoryBuilder.build());

					GuideSequence sequence = GuideHelper.createSequence(activity, targetList);
					// As in the edit case, the old guideSequence is passed to start before the
					// field is replaced.
					GuideHelper.start(sequence, displayIndex, activity, activity.guideSequence);

					activity.guideSequence = sequence;

					// Bind buttons
					GuideHelper.bindButtons(buttonPanelBinding.buttonOK, buttonPanelBinding.buttonStopGuide, buttonPanelBinding.getRoot(), activity, sequence, displayIndex,
						new DispatchingThunk(recyclerView, 18));
				}
				return;
			}
		}
	}
}
