/*
 * Runs one of two home actions, chosen by kind: 0 starts inventory editing, and any other value
 * logs the event and opens barcode scan search with the same flag the menu's scan entry uses.
 */
package app.home;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeScanAction extends Lambda implements Function0 {
   public final int kind;
   public final HomeActivity userParam;

   public HomeScanAction(HomeActivity homeActivity, int kind) {
      super(0);
      this.kind = kind;
      this.userParam = homeActivity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      HomeActivity homeActivity = this.userParam;
      // Both branches clear isActionPending first, before any screen is started.
      if (kind != 0) {
         homeActivity.isActionPending = false;
         homeActivity.logScreenEvent("ホーム", "スキャン検索（コード）", (List)null);
         Intent intent = new Intent(homeActivity, ScanSearchBarcodeActivity.class);
         intent.addFlags(67108864);
         homeActivity.startActivity(intent);
      } else {
         homeActivity.isActionPending = false;
         HomeActivity.startInventoryEdit(homeActivity);
      }

      return unit;
   }
}
