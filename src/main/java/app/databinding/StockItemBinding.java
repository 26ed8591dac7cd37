/*
 * Binds one stock list row to a KnownStockTagItem. The item's three Boolean LiveData flags and its
 * subtitle are watched in field slots 0 to 3, and each change sets one dirty bit through
 * onFieldChange. executeBindings takes and clears the bits under the lock and reads only what
 * those bits require. It then updates the texts, the click handling, the photo and the visibility
 * of the note, image, subtitle and details views. One ItemClickListener is created on first use
 * and reused, and it is repointed at the current item on each item rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.model.Stock;

import app.billing.ScanTargetItem;
import app.billing.KnownStockTagItem;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class StockItemBinding
		extends ViewDataBinding {
	public static final int DEFAULT_FLAGS;
	
	static {
		DEFAULT_FLAGS = 0;
	}
	
	// bits 0-3: isShowNote, isShowImage, subtitle, showDetails; bit 4: item model; bit 5: invalidate all
	public long dirtyFlags;
	public ItemClickListener itemClickListener;
	public KnownStockTagItem itemModel;
	public final TextView noteView;
	public final ImageView imageView;
	public final TextView subtitleView;
	public final LinearLayout detailsLayout;
	public final TextView titleView;
	public final TextView unitView;
	public final LinearLayout rootLayout;
	

	public StockItemBinding(final View root) {
		// Seven view slots, 0 to 6, are filled with no id map, and slot 0 is the root layout.
		this(root, mapBindings(null, root, 7, null, null));
		
	}
	
	private StockItemBinding(final View root, final Object[] bindings) {
		// Four observable field slots are reserved, one for each LiveData the row watches.
		super(null, root, 4);
		noteView = (TextView)bindings[6];
		imageView = (ImageView)bindings[1];
		subtitleView = (TextView)bindings[4];
		detailsLayout = (LinearLayout)bindings[3];
		titleView = (TextView)bindings[2];
		unitView = (TextView)bindings[5];
		// All bits are set here, and invalidateAll below narrows this straight to bit 0x20.
		dirtyFlags = -1;
		noteView.setTag(null);
		rootLayout = (LinearLayout)bindings[0];
		rootLayout.setTag(null);
		imageView.setTag(null);
		subtitleView.setTag(null);
		detailsLayout.setTag(null);
		titleView.setTag(null);
		unitView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}
	
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object flag, final int newState) {
		// Slot 0 is isShowNote (bit 0x1), slot 1 is isShowImage (0x2), slot 2 is subtitle (0x4)
		// and slot 3 is showDetails (0x8), as registered in executeBindings. The bit is set and
		// true is returned only when the third argument is 0.
		switch (localFieldId) {
			case 3: {
				final LiveData<Boolean> targetState = (LiveData<Boolean>)flag;
				if (newState == 0) {
					synchronized(this) {
						dirtyFlags |= 0x8L;
						return true;
					}
				}
				
				return false;
			}
			
			case 2: {
				final LiveData<String> targetState = (LiveData<String>)flag;
				if (newState == 0) {
					synchronized(this) {
						dirtyFlags |= 0x4L;
						return true;
					}
				}
				
				return false;
			}
			
			case 1: {
				final LiveData<Boolean> targetState = (LiveData<Boolean>)flag;
				if (newState == 0) {
					synchronized(this) {
						dirtyFlags |= 0x2L;
						return true;
					}
				}
				
				return false;
			}
			
			case 0: {
				final LiveData<Boolean> targetState = (LiveData<Boolean>)flag;
				if (newState == 0) {
					synchronized(this) {
						dirtyFlags |= 0x1L;
						return true;
					}
				}
				
				return false;
			}
			
			default: {
				return false;
			}
		}
	}
	
	@Override
	public final void executeBindings() {
		int detailsLayoutVisibility;
		int imageViewVISIBLE;
		int noteViewVisibility;
		ItemClickListener itemClickListener2;
		String titleViewGetTitle;
		String titleViewGetUnit;
		String itemModelGetSubtitleValue;
		String noteText;
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		
		// itemModel is a plain field, so assigning it marks nothing dirty. A new item is read only
		// once some bit is set, for example by invalidateAll.
		final KnownStockTagItem itemModel = this.itemModel;
		if ((dirtyFlags & 0x3FL) != 0x0L) {
			// Each mask pairs one LiveData bit with 0x30, the item-model and invalidate-all bits.
			// A new item or a full rebind therefore refreshes everything, while one LiveData
			// change touches only its own views.
			if ((dirtyFlags & 0x31L) != 0x0L) {
				MutableLiveData<Boolean> viewGetIsShowNote;
				if (itemModel != null) {
					viewGetIsShowNote = itemModel.isShowNote;
				} else {
					viewGetIsShowNote = null;
				}
				updateLiveDataRegistration(0, viewGetIsShowNote);
				// safeUnbox turns a missing LiveData or a null value into false.
				final boolean itemModelIsShowNote2 = safeUnbox(viewGetIsShowNote != null ? viewGetIsShowNote.getValue() : null);
				if ((dirtyFlags & 0x31L) != 0x0L) {
					if (itemModelIsShowNote2) {
						dirtyFlags |= 512L;
					} else {
						dirtyFlags |= 256L;
					}
				}
				// isShowNote controls detailsLayout. 0 is View.VISIBLE and 8 is View.GONE, so
				// false or null hides it.
				detailsLayoutVisibility = itemModelIsShowNote2 ? 0 : 8;
			} else {
				detailsLayoutVisibility = 0;
			}
			if ((dirtyFlags & 0x32L) != 0x0L) {
				MutableLiveData<Boolean> viewGetIsShowImage;
				if (itemModel != null) {
					viewGetIsShowImage = itemModel.isShowImage;
				} else {
					viewGetIsShowImage = null;
				}
				updateLiveDataRegistration(1, viewGetIsShowImage);
				final boolean imageViewVISIBLE2 = safeUnbox(viewGetIsShowImage != null ? viewGetIsShowImage.getValue() : null);
				if ((dirtyFlags & 0x32L) != 0x0L) {
					if (imageViewVISIBLE2) {
						dirtyFlags |= 2048L;
					} else {
						dirtyFlags |= 1024L;
					}
				}
				imageViewVISIBLE = (imageViewVISIBLE2 ? 0 : 8);
			} else {
				imageViewVISIBLE = 0;
			}
			// The stock, note and listener are not LiveData, so they are read only on an item or
			// full rebind. A null item or stock yields null texts and a null listener.
			if ((dirtyFlags & 0x30L) != 0x0L) {
				Stock viewGetStock;
				if (itemModel != null) {
					viewGetStock = itemModel.stock;
					noteText = itemModel.note;
					itemClickListener2 = this.itemClickListener;
					if (itemClickListener2 == null) {
						itemClickListener2 = new ItemClickListener();
						this.itemClickListener = itemClickListener2;
					}
					itemClickListener2.itemModel = itemModel;
				} else {
					viewGetStock = null;
					itemClickListener2 = null;
					noteText = null;
				}
				if (viewGetStock != null) {
					titleViewGetTitle = viewGetStock.getTitle();
					titleViewGetUnit = viewGetStock.getUnit();
				} else {
					titleViewGetUnit = null;
					titleViewGetTitle = null;
				}
			} else {
				titleViewGetUnit = null;
				itemClickListener2 = null;
				titleViewGetTitle = null;
				noteText = null;
			}
			if ((dirtyFlags & 0x34L) != 0x0L) {
				MutableLiveData<String> viewSubtitle;
				if (itemModel != null) {
					viewSubtitle = itemModel.subtitle;
				} else {
					viewSubtitle = null;
				}
				updateLiveDataRegistration(2, viewSubtitle);
				if (viewSubtitle != null) {
					itemModelGetSubtitleValue = viewSubtitle.getValue();
				} else {
					itemModelGetSubtitleValue = null;
				}
			} else {
				itemModelGetSubtitleValue = null;
			}
			if ((dirtyFlags & 0x38L) != 0x0L) {
				MutableLiveData<Boolean> viewGetShowDetails;
				if (itemModel != null) {
					viewGetShowDetails = itemModel.showDetails;
				} else {
					viewGetShowDetails = null;
				}
				updateLiveDataRegistration(3, viewGetShowDetails);
				final boolean itemModelIsShowNote3 = safeUnbox(viewGetShowDetails != null ? viewGetShowDetails.getValue() : null);
				if ((dirtyFlags & 0x38L) != 0x0L) {
					if (itemModelIsShowNote3) {
						dirtyFlags |= 128L;
					} else {
						dirtyFlags |= 64L;
					}
				}
				// showDetails controls noteView, not detailsLayout. For example, flags 0x8 with
				// showDetails false set noteView to 8 (GONE) and leave every other view untouched.
				noteViewVisibility = (itemModelIsShowNote3 ? 0 : 8);
			} else {
				noteViewVisibility = 0;
			}
			
		} else {
			imageViewVISIBLE = 0;
			titleViewGetUnit = null;
			detailsLayoutVisibility = 0;
			noteViewVisibility = 0;
			noteText = null;
			itemModelGetSubtitleValue = null;
			itemClickListener2 = null;
			titleViewGetTitle = null;
		}
		if ((dirtyFlags & 0x30L) != 0x0L) {
			BindingAdapters.setTextValue(noteView, noteText);
			BindingAdapters.bindClickListener(rootLayout, itemClickListener2);
			// The photo loader receives itemModel as it is, and it can be null here.
			ScanTargetItem.loadPhoto(imageView, itemModel);
			BindingAdapters.setTextValue(titleView, titleViewGetTitle);
			BindingAdapters.setTextValue(unitView, titleViewGetUnit);
		}
		if ((dirtyFlags & 0x38L) != 0x0L) {
			noteView.setVisibility(noteViewVisibility);
		}
		if ((dirtyFlags & 0x32L) != 0x0L) {
			imageView.setVisibility(imageViewVISIBLE);
		}
		if ((dirtyFlags & 0x34L) != 0x0L) {
			BindingAdapters.setTextValue(subtitleView, itemModelGetSubtitleValue);
		}
		if ((dirtyFlags & 0x31L) != 0x0L) {
			detailsLayout.setVisibility(detailsLayoutVisibility);
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Bit 0x20 alone meets every mask in executeBindings, which forces a full reread.
			this.dirtyFlags = 32L;
		}
		this.requestRebind();
	}
	
}
