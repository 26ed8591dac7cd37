/*
 * Part of the replacement of the app's REST server, for Robolectric runs and tests (see
 * StubServer). This file serves the order-point endpoint of api/InventoryManagerApi.kt,
 * GET /inventories_order_point_below.json: the company's stocks whose quantity is under their
 * order point, over the stocks SyncRoutes keeps (their order_point_quantity field, as the app
 * sends and reads it). Each row's last_customer_name is the customer of the last purchase
 * (ShippingRoutes: stock in or receiving) with a live line of the stock. Not the real service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import okhttp3.mockwebserver.MockResponse;

final class OrderPointRoutes {

    /** The fields of a stock row that an InventoryOrderPoint carries. */
    static final String[] FIELDS = {
            "id", "common_id", "title", "place", "quantity", "logical_quantity", "created_at",
            "updated_at", "unit", "order_point_quantity", "purchase_unit_price", "last_customer_name",
            "optimal_inventory_level" };

    private final Store store;
    private final SyncRoutes sync;
    private final ShippingRoutes shipping;

    OrderPointRoutes(Store store, SyncRoutes sync, ShippingRoutes shipping) {
        this.store = store;
        this.sync = sync;
        this.shipping = shipping;
    }

    static OrderPointRoutes register(StubServer s, Store store, SyncRoutes sync, ShippingRoutes shipping) {
        OrderPointRoutes r = new OrderPointRoutes(store, sync, shipping);
        s.route("GET", "/inventories_order_point_below.json", r::below);
        return r;
    }

    static BigDecimal decimal(JsonObject o, String key) {
        String v = SyncRoutes.str(o, key);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the stock (not deleted, with both numbers) has a quantity under its order point. */
    static boolean below(JsonObject stock) {
        if (SyncRoutes.deleted(stock)) return false;
        BigDecimal quantity = decimal(stock, "quantity");
        BigDecimal orderPoint = decimal(stock, "order_point_quantity");
        return quantity != null && orderPoint != null && quantity.compareTo(orderPoint) < 0;
    }

    MockResponse below(Exchange ex) {
        JsonArray rows = new JsonArray();
        synchronized (store) {
            for (JsonObject stock : sync.data(ex.user).inventories.values()) {
                if (!below(stock)) continue;
                JsonObject row = new JsonObject();
                for (String key : FIELDS) {
                    JsonElement v = stock.get(key);
                    if (v != null) row.add(key, v);
                }
                // Purchases stand in id order: the last one holding the stock names its customer.
                for (JsonObject p : shipping.data(ex.user).purchases.values()) {
                    for (JsonElement line : ShippingRoutes.items(p)) {
                        JsonObject l = line.getAsJsonObject();
                        if (ShippingEditRoutes.live(l) && stock.get("common_id").equals(l.get("common_id"))) {
                            row.add("last_customer_name", p.get("customer_name"));
                        }
                    }
                }
                rows.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_count", rows.size());
        body.add("inventories", rows);
        return Exchange.ok(body);
    }
}
