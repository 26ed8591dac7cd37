/*
 * Provides one-shot layout listeners for the stock quantity dialog, and the type picks the job.
 * Type 0 caps the title at its laid-out width and fills it from the stock or a fallback string. It
 * then loads the stock photo at the measured sizes, or makes another view visible when no photo
 * file exists. Any other type widens the two buttons to share the row width. Both act only once
 * the dialog view exists, and then remove themselves as a listener from a view in the dialog.
 */
package app.quantity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.model.Stock;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import com.norvirix.twics.inventorymanager.R;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
   public final int type;
   public final StockQuantityDialog dialog;

   public LayoutChangeListener(StockQuantityDialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch (this.type) {
      case 0: {
         Intrinsics.checkNotNullParameter(view, "");
         StockQuantityDialog dialog = this.dialog;
         View root = dialog.getView();
         if (root != null) {
            TextView titleView = (TextView) root.findViewById(2131297737);
            // Fixing the current width as the maximum keeps a long title from widening the
            // laid-out dialog.
            titleView.setMaxWidth(titleView.getWidth());
            Stock stock = dialog.stock;
            // stock is a late-initialised property, so reading it before it is set throws
            // UninitializedPropertyAccessException.
            if (stock == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mStock");
               throw null;
            }

            // A null or empty title falls back to a fixed string resource.
            if (TextUtils.isEmpty(stock.getTitle())) {
               titleView.setText(2131886967);
            } else {
               stock = dialog.stock;
               if (stock == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mStock");
                  throw null;
               }

               titleView.setText(stock.getTitle());
            }

            stock = dialog.stock;
            if (stock == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mStock");
               throw null;
            }

            File photoFile = stock.getPhotoFile(dialog.requireContext());
            if (photoFile != null && photoFile.exists()) {
               ImageView photoView = (ImageView) root.findViewById(2131297339);
               // The image is requested at the root view's width and the photo view's height, both
               // known only after layout.
               int width = root.getWidth();
               int height = photoView.getHeight();
               dialog.actionHolder.loadImage(photoFile, photoView, width, height);
            } else {
               // 0 is View.VISIBLE.
               root.findViewById(2131297739).setVisibility(0);
            }

            // Removing the listener makes the work run once instead of on every later layout pass.
            root.findViewById(2131297471).removeOnLayoutChangeListener(this);
         }
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(view, "");
         StockQuantityDialog dialog = this.dialog;
         View root = dialog.getView();
         if (root != null) {
            int totalWidth = view.getWidth();
            View firstButton = root.findViewById(2131296526);
            View secondButton = root.findViewById(2131296474);
            int buttonWidth = firstButton.getWidth();
            // A zero width means the buttons are not measured yet, so their sizes are left alone,
            // but the listener is still removed below.
            if (buttonWidth > 0) {
               // Example: with a total of 1000, 300-wide buttons and a gap of 40, spare is 400,
               // which exceeds the gap, so each button becomes (1000-40)/2 = 480. With a spare of
               // 30, the buttons keep 300.
               int spare = totalWidth - buttonWidth * 2;
               if (spare > 0) {
                  // Widen both buttons, leaving at most the configured gap
                  int gap = dialog.getResources().getDimensionPixelSize(R.dimen.layout_change_gap);
                  if (spare > gap) {
                     buttonWidth = (totalWidth - gap) / 2;
                  }

                  // -2 is WRAP_CONTENT for the height, and both buttons get the same computed
                  // width.
                  secondButton.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, -2));
                  firstButton.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, -2));
               }
            }

            root.findViewById(2131296529).removeOnLayoutChangeListener(this);
         }
         return;
      }
      }
   }
}
