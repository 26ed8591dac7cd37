/*
 * One class implements many unrelated callback and factory interfaces, and the type field set at
 * construction decides what createResource, zza and toString return. The static handleBeaconIntent
 * reads ranging and monitoring data from an intent. It turns beacon readings that match a single
 * stock into a measured weight, a stock quantity and a new row in a WeightScaleActivity's lists,
 * then posts beacons and inside/outside state to per-region LiveData held by BeaconRegionManager.
 * encode and encodeChunk pack message characters as 6-bit values, four at a time into three bytes,
 * appending them to an EncoderContext's codewords. The remaining methods delegate, report errors
 * to Crashlytics or do nothing.
 */
package app.inventory.beacon;

import app.dispatch2.ComponentRegistrar2;
import app.dispatch2.RegistrationHandler;

import app.dialog.ScreenCallbacks;

import androidx.compose.ui.graphics.Outline;
import app.geometry.OutlineShape;
import androidx.compose.ui.unit.Density;

import app.binding.AppConfig;

import app.transport.SharedResource;
import app.transport.ThreadFactories;

import app.text.TextSymbolEntity;
import org.altbeacon.beacon.Identifier;
import app.beacons.BeaconRegionManager;
import app.beacons.RegionState;
import app.weightscale.MonitorCallback;
import app.callbacks.WeightScaleHolder;
import app.checks.NullChecks;
import app.strings.StringConcat;
import app.textutil.StringUtils;
import app.concurrent.BindingAdapters;
import app.device.AppUtils;
import app.collections.InventoryVariantMapper;
import app.shapes.RectFactory;
import androidx.compose.ui.unit.LayoutDirection;
import app.modules.ModuleVersions;
import app.modules.VersionLookup;
import app.datamatrix.Encoder;
import app.datamatrix.EncoderContext;
import app.res.Dimens;
import app.callbacks.EventHook;
import inventory.sync.BillListCallback;
import app.service.ServiceBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity;
import com.norvirix.twics.inventorymanager.model.EachBeaconData;
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation;
import com.norvirix.twics.inventorymanager.model.OptionalAttribute;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.ZaiconDataHistory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.MonitoringData;
import org.altbeacon.beacon.service.MonitoringStatus;
import org.altbeacon.beacon.service.RangingData;

import app.font.ConfirmDialogFragment;

/**
 * Instances hold no state except type, so the same object can be handed out under any of these
 * interfaces and only type tells instances apart.
 */
public final class DeleteAction implements BillListCallback, ScreenCallbacks, ComponentRegistrar2, OutlineShape, zzu, ServiceBinder, SharedResource, Encoder, EventHook, VersionLookup, ConfirmDialogFragment {
    /**
     * Read by createResource (14), zza (24 to 28) and toString (8); any other value takes each
     * method's default branch, and the other methods ignore it.
     */
    public final int type;

    public DeleteAction(int type) {
        this.type = type;
    }

    /**
     * Wraps whatever the container provides for ResultsLambda.class in a new ServiceHolder; each
     * call creates a new holder.
     */
    @Override
    public final Object register(RegistrationHandler container) {
        return new ServiceHolder(container.provider(ResultsLambda.class));
    }

    /**
     * Passes 0L and the size value j to RectFactory.rect; layoutDirection and the density are not
     * used. This matches toString returning "RectangleShape" for type 8.
     */
    @Override
    public final Outline createOutline(long j, LayoutDirection layoutDirection, Density resourceProvider) {
        return new Outline.Rectangle(RectFactory.rect(0L, j));
    }

    /**
     * Type 14 yields a new AppConfig. Every other type yields a new cached thread pool whose
     * threads are named from the pattern "grpc-okhttp-%d". closeResource casts its argument to
     * ExecutorService, so it only accepts objects from the default branch.
     */
    @Override
    public final Object createResource() {
        switch (this.type) {
            case 14:
                return new AppConfig();
            default:
                return Executors.newCachedThreadPool(ThreadFactories.threadFactory("grpc-okhttp-%d"));
        }
    }

    /**
     * Each of the types 24 to 28 picks a different static getter, and any other type falls to zzh.
     * The results of zzk and zzh are cast to int before being boxed as Integer.
     */
    @Override
    public final Object zza() {
        switch (this.type) {
            case 24:
                return zznk.zzb();
            case 25:
                return zzmz.zzaa();
            case 26:
                return zzmz.zzz();
            case 27:
                return zzmz.zzt();
            case 28:
                return (int) zzmz.zzk();
            default:
                return (int) zzmz.zzh();
        }
    }

    /** The flag supplier's value under the app/font supplier name: the same as zza(). */
    @Override
    public final Object get() {
        return zza();
    }

    /**
     * The entity must be a TextSymbolEntity whose key is a String or null; a null key becomes "",
     * and any other key type fails the cast.
     */
    @Override
    public final Object zza(Object entity) {
        String str = (String) ((TextSymbolEntity) entity).key;
        return str == null ? "" : str;
    }

    /**
     * Bundles are read only when the intent and its extras exist; a missing "monitoringData" or
     * "rangingData" bundle leaves that part null and skips it. Ranging is handled fully before
     * monitoring, so weight updates for an intent happen before its region state is posted.
     */
    public static void handleBeaconIntent(Context context, Intent intent) {
        MonitoringData monitoringData;
        RangingData rangingData;
        String str;
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().getBundle("monitoringData") != null) {
                monitoringData = MonitoringData.fromBundle(intent.getExtras().getBundle("monitoringData"));
            } else {
                monitoringData = null;
            }
            if (intent.getExtras().getBundle("rangingData") != null) {
                rangingData = RangingData.fromBundle(intent.getExtras().getBundle("rangingData"));
            } else {
                rangingData = null;
            }
        } else {
            monitoringData = null;
            rangingData = null;
        }
        // For ranging, every registered WeightScaleHolder's activity processes the whole beacon
        // collection, then the beacons are posted to the ranged region's LiveData.
        if (rangingData != null) {
            rangingData.getBeacons();
            Set unmodifiableSet = Collections.unmodifiableSet(BeaconRegionManager.getInstance(context).rangeNotifiers);
            Collection<Beacon> beacons = rangingData.getBeacons();
            if (unmodifiableSet != null) {
                for (WeightScaleHolder weightScaleHolder : (Set<WeightScaleHolder>) unmodifiableSet) {
                    rangingData.getRegion();
                    int i = WeightScaleActivity.DEFAULT_VALUE;
                    final WeightScaleActivity weightScaleActivity = weightScaleHolder.activity;
                    NullChecks.checkParameter(weightScaleActivity, "this$0");
                    Objects.toString(beacons);
                    NullChecks.checkNotNull(beacons);
                    // An empty beacon collection skips all stock work for this holder; the region
                    // LiveData below is still updated.
                    if (beacons.size() != 0) {
                        for (Beacon beacon : beacons) {
                            // Identifier 0, upper-cased with Locale.ROOT so the result does not
                            // depend on the device language, is the id used to find stocks through
                            // findMultiByZaiconId.
                            String obj2 = beacon.getIdentifier(0).toString();
                            NullChecks.checkExpression(obj2, "toString(...)");
                            Locale locale = Locale.ROOT;
                            NullChecks.checkExpression(locale, "ROOT");
                            final String upperCase = obj2.toUpperCase(locale);
                            NullChecks.checkExpression(upperCase, "toUpperCase(...)");
                            ArrayList<Stock> arrayList = Stock.findMultiByZaiconId(weightScaleActivity, upperCase);
                            NullChecks.checkExpression(arrayList, "findMultiByZaiconId(...)");
                            // Beacons matching no stock are skipped. Two or more matches only show
                            // a long toast with the id in brackets. Only exactly one match goes on
                            // to update a stock.
                            if (arrayList.size() == 0) {
                                continue;
                            } else {
                                if (arrayList.size() >= 2) {
                                    Toast.makeText(weightScaleActivity, StringConcat.concat("[", upperCase, "]", weightScaleActivity.getString(2131887443)), 1).show();
                                } else {
                                    String obj3 = beacon.getIdentifier(1).toString();
                                    NullChecks.checkExpression(obj3, "toString(...)");
                                    // Identifier 1 must be a decimal integer; parseInt throws
                                    // otherwise. Its 16-character padded bit string holds fields:
                                    // characters 0 to 4 are parsed and discarded, 5 is a sign, 6
                                    // to 11 a whole part, 12 adds 0.5, and 13 to 15 a
                                    // percentOptions key. For padded 0000010000111010, the whole
                                    // part is 3, the half bit makes it 3.5, the sign makes it
                                    // -3.5, and the key is 2.
                                    String binaryString = Integer.toBinaryString(Integer.parseInt(obj3));
                                    NullChecks.checkExpression(binaryString, "toBinaryString(...)");
                                    String padded = StringUtils.padToLength(16, binaryString);
                                    String substring = padded.substring(0, 5);
                                    NullChecks.checkExpression(substring, "substring(...)");
                                    BindingAdapters.checkRadix(2);
                                    Integer.parseInt(substring, 2);
                                    String substring2 = padded.substring(5, 6);
                                    NullChecks.checkExpression(substring2, "substring(...)");
                                    BindingAdapters.checkRadix(2);
                                    int parseInt = Integer.parseInt(substring2, 2);
                                    String substring3 = padded.substring(6, 12);
                                    NullChecks.checkExpression(substring3, "substring(...)");
                                    BindingAdapters.checkRadix(2);
                                    int parseInt2 = Integer.parseInt(substring3, 2);
                                    String substring4 = padded.substring(12, 13);
                                    NullChecks.checkExpression(substring4, "substring(...)");
                                    BindingAdapters.checkRadix(2);
                                    double parseInt3 = Integer.parseInt(substring4, 2) == 1 ? parseInt2 + 0.5d : parseInt2;
                                    if (parseInt == 1) {
                                        parseInt3 *= -1;
                                    }
                                    String substring5 = padded.substring(13, 16);
                                    NullChecks.checkExpression(substring5, "substring(...)");
                                    BindingAdapters.checkRadix(2);
                                    int parseInt4 = Integer.parseInt(substring5, 2);
                                    // A key missing from the activity's percentOptions gives an
                                    // empty string, which is stored as is in the new row.
                                    HashMap hashMap = weightScaleActivity.percentOptions;
                                    if (hashMap.containsKey(Integer.valueOf(parseInt4))) {
                                        str = String.valueOf(hashMap.get(Integer.valueOf(parseInt4)));
                                    } else {
                                        str = "";
                                    }
                                    // Identifier 2 is the weight reading; it is later parsed with
                                    // new BigDecimal, so it must be a plain decimal string.
                                    final Identifier beaconIdentifier = beacon.getIdentifier(2);
                                    Objects.toString(beaconIdentifier);
                                    Object obj4 = arrayList.get(0);
                                    NullChecks.checkExpression(obj4, "get(...)");
                                    Stock stock = (Stock) obj4;
                                    stock.getTitle();
                                    // Only stocks with mIsReceiveZaicon set are changed; other
                                    // single matches end here with nothing saved.
                                    if (stock.mIsReceiveZaicon) {
                                        // Ensures the measured-weight attribute exists with "0",
                                        // so later reads find a value before the first complete
                                        // total is saved.
                                        if (!stock.getOptionalAttribute().containsKey("計測重量[g]")) {
                                            stock.setOptionalAttribute("計測重量[g]", "0");
                                        }
                                        // beaconMap maps a stock's commonId to a map of beacon id
                                        // to the latest weight. The inner map is built once per
                                        // commonId from every optional attribute whose key
                                        // contains "ZAICON ID" and whose value is non-empty, and
                                        // each id starts as null (not yet reported).
                                        HashMap hashMap2 = weightScaleActivity.beaconMap;
                                        if (!hashMap2.containsKey(stock.getCommonId())) {
                                            String commonId = stock.getCommonId();
                                            NullChecks.checkExpression(commonId, "getCommonId(...)");
                                            hashMap2.put(commonId, new HashMap());
                                            Map optionalAttribute = stock.getOptionalAttribute();
                                            NullChecks.checkExpression(optionalAttribute, "getOptionalAttribute(...)");
                                            for (Map.Entry entry : (Set<Map.Entry>) optionalAttribute.entrySet()) {
                                                String str2 = (String) entry.getKey();
                                                OptionalAttribute optionalAttribute2 = (OptionalAttribute) entry.getValue();
                                                NullChecks.checkNotNull(str2);
                                                if (StringUtils.containsText(str2, "ZAICON ID", false) && optionalAttribute2 != null && !TextUtils.isEmpty(optionalAttribute2.getValue())) {
                                                    HashMap hashMap3 = (HashMap) hashMap2.get(stock.getCommonId());
                                                    if (hashMap3 != null) {
                                                        String value = optionalAttribute2.getValue();
                                                        NullChecks.checkNotNull(value);
                                                        hashMap3.put(value, null);
                                                    }
                                                }
                                            }
                                        }
                                        // A reading is stored only when its id was registered for
                                        // this stock. Readings from unlisted ids are dropped, but
                                        // the total below is still recomputed from the entries
                                        // already stored.
                                        HashMap hashMap4 = (HashMap) hashMap2.get(stock.getCommonId());
                                        if (hashMap4 != null && hashMap4.containsKey(upperCase) && (hashMap2.get(stock.getCommonId())) != null) {
                                            String obj5 = beaconIdentifier.toString();
                                            ((HashMap) hashMap2.get(stock.getCommonId())).put(upperCase, new BigDecimal(obj5));
                                        }
                                        // Sums every stored weight. With ids A=1200 and B=800 the
                                        // total is 2000. If B is still null, allMeasured is false
                                        // and nothing is saved for this reading. If the stock has
                                        // no registered ids, the map is empty, allMeasured stays
                                        // true and the total is 0.
                                        BigDecimal bigDecimal = new BigDecimal(0);
                                        Map map = (HashMap) hashMap2.get(stock.getCommonId());
                                        // The total is only used once every ZAICON of the stock has reported a weight
                                        boolean allMeasured = true;
                                        if (map != null) {
                                            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                                                BigDecimal measured = (BigDecimal) entry2.getValue();
                                                if (measured == null) {
                                                    allMeasured = false;
                                                } else {
                                                    bigDecimal = bigDecimal.add(measured);
                                                    NullChecks.checkExpression(bigDecimal, "add(...)");
                                                }
                                            }
                                        }
                                        if (allMeasured) {
                                            Objects.toString(bigDecimal);
                                            // scaleList is the shared on-screen list. The first
                                            // row for this stock supplies the previous total, or 0
                                            // when there is none, and that value only drives the
                                            // up/down direction.
                                            ArrayList arrayList2 = weightScaleActivity.scaleList;
                                            ArrayList arrayList3 = new ArrayList();
                                            for (Object obj7 : arrayList2) {
                                                if (NullChecks.areEqual(((EachBeaconData) obj7).getStockCommonId(), stock.getCommonId())) {
                                                    arrayList3.add(obj7);
                                                }
                                            }
                                            BigDecimal totalWeight = arrayList3.size() == 0 ? new BigDecimal(0) : ((EachBeaconData) arrayList3.get(0)).getTotalWeight();
                                            Integer num = null;
                                            NullChecks.checkParameter(bigDecimal, "weight");
                                            // Quantity is computed only when the weight per piece
                                            // is set, parses, and is not zero; otherwise num stays
                                            // null and the stock quantity is unchanged.
                                            if (!TextUtils.isEmpty(stock.findOptionalAttribute("1個あたり重量[g]"))) {
                                                BigDecimal parseSignedNumber = AppUtils.parseSignedNumber(stock.findOptionalAttribute("1個あたり重量[g]"));
                                                if (parseSignedNumber != null) {
                                                    BigDecimal zero = BigDecimal.ZERO;
                                                    if (!parseSignedNumber.equals(zero)) {
                                                        NullChecks.checkExpression(zero, "ZERO");
                                                        BigDecimal positiveDecimalAttribute = WeightScaleActivity.getPositiveDecimalAttribute(stock, "ダンボールのみの重量[g]", zero);
                                                        BigDecimal one = BigDecimal.ONE;
                                                        NullChecks.checkExpression(one, "ONE");
                                                        BigDecimal positiveDecimalAttribute2 = WeightScaleActivity.getPositiveDecimalAttribute(stock, "ひとつのダンボールに入る個数", one);
                                                        // Net weight is the total minus pallet weight,
                                                        // floored at 0. A full box weighs pieces-per-box
                                                        // times piece weight plus box weight. Full boxes are
                                                        // net divided by full box, rounded down; leftover
                                                        // weight above one empty box is converted to loose
                                                        // pieces at 3 decimals, rounded half up. Example:
                                                        // total 2000, pallet 500, piece 100, box 50, 4 per
                                                        // box: net 1500, full box 450, 3 boxes give 12
                                                        // pieces, and the remainder 150 exceeds 50, so
                                                        // (150-50)/100 adds 1.000. Adding 0.1 and truncating
                                                        // gives 13.
                                                        BigDecimal subtract = bigDecimal.subtract(WeightScaleActivity.getPositiveDecimalAttribute(stock, "パレット重量[g]", zero)).max(zero);
                                                        BigDecimal add = parseSignedNumber.multiply(positiveDecimalAttribute2).add(positiveDecimalAttribute);
                                                        BigDecimal divide = subtract.divide(add, 0, 1);
                                                        BigDecimal multiply = divide.multiply(positiveDecimalAttribute2);
                                                        BigDecimal subtract2 = subtract.subtract(add.multiply(divide));
                                                        if (subtract2.compareTo(positiveDecimalAttribute) > 0) {
                                                            subtract2 = subtract2.subtract(positiveDecimalAttribute).divide(parseSignedNumber, 3, 4);
                                                        } else {
                                                            subtract2 = new BigDecimal(0.0d);
                                                        }
                                                        // Adding 0.1 before truncating lets a loose count
                                                        // just under a whole number, such as 12.95, count as
                                                        // 13.
                                                        num = Integer.valueOf(multiply.add(subtract2).add(new BigDecimal(0.1d)).setScale(0, 1).intValue());
                                                    }
                                                }
                                            }
                                            if (num != null) {
                                                stock.setQuantity(num.toString());
                                            }
                                            // The measured total is stored even when no quantity
                                            // could be computed, and the stock is saved with a
                                            // ZAICON inventory-update transaction.
                                            stock.setOptionalAttribute("計測重量[g]", bigDecimal.toString());
                                            stock.saveWithInventoryTransaction(weightScaleActivity, InventoryTransactionOperation.Companion.initForInventoriesUpdateZAICON(), weightScaleActivity.getString(2131886447));
                                            // "up" when the new total is at least the previous
                                            // one, "down" when it is lower; with no previous row,
                                            // the previous value is 0, so any non-negative total
                                            // reads "up".
                                            String str3 = "down";
                                            if (totalWeight.compareTo(bigDecimal) <= 0) {
                                                str3 = "up";
                                            }
                                            Locale locale2 = Locale.getDefault();
                                            String format = new SimpleDateFormat("HH:mm:ss", locale2).format(new Date());
                                            // Finds the index of the last row for this stock,
                                            // removes it, and inserts the new row at the top, so a
                                            // fresh reading replaces the old row instead of adding
                                            // another.
                                            int i2 = 0;
                                            Number number = null;
                                            for (Object obj8 : arrayList2) {
                                                int i3 = i2 + 1;
                                                // The index only goes negative after int overflow;
                                                // in that case onIndexOverflow is called and the
                                                // loop stops with an exception.
                                                if (i2 < 0) {
                                                    InventoryVariantMapper.onIndexOverflow();
                                                    throw null;
                                                }
                                                if (NullChecks.areEqual(((EachBeaconData) obj8).getStockCommonId(), stock.getCommonId())) {
                                                    number = Integer.valueOf(i2);
                                                }
                                                i2 = i3;
                                            }
                                            if (number != null) {
                                                arrayList2.remove(number.intValue());
                                            }
                                            NullChecks.checkNotNull(format);
                                            String commonId2 = stock.getCommonId();
                                            NullChecks.checkExpression(commonId2, "getCommonId(...)");
                                            EachBeaconData eachBeaconData2 = new EachBeaconData(format, commonId2, upperCase, String.valueOf(stock.getTitle()), bigDecimal, num, String.valueOf(parseInt3), str, str3);
                                            arrayList2.add(0, eachBeaconData2);
                                            // The activity's adapter must already be set, or the
                                            // uninitialized-property error for "mAdapter" is
                                            // raised before the list refreshes.
                                            BaseAdapter baseAdapter = weightScaleActivity.listAdapter;
                                            if (baseAdapter == null) {
                                                NullChecks.throwUninitialized("mAdapter");
                                                throw null;
                                            }
                                            baseAdapter.notifyDataSetChanged();
                                            // deviceMap keeps a ZaiconDataHistory per commonId,
                                            // created empty on first use. Unlike scaleList, every
                                            // reading is added here at index 0, so the history
                                            // grows newest first.
                                            HashMap hashMap5 = weightScaleActivity.deviceMap;
                                            if (!hashMap5.containsKey(stock.getCommonId())) {
                                                String commonId3 = stock.getCommonId();
                                                NullChecks.checkExpression(commonId3, "getCommonId(...)");
                                                ArrayList<EachBeaconData> arrayList5 = new ArrayList<>();
                                                hashMap5.put(commonId3, new ZaiconDataHistory(arrayList5));
                                            }
                                            ZaiconDataHistory zaiconDataHistory = (ZaiconDataHistory) hashMap5.get(stock.getCommonId());
                                            if (zaiconDataHistory != null) {
                                                ArrayList<EachBeaconData> list = zaiconDataHistory.getList();
                                                if (list != null) {
                                                    list.add(0, eachBeaconData2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            BeaconRegionManager.getInstance(context);
            BeaconRegionManager manager = BeaconRegionManager.getInstance(context);
            Region rangedRegion = rangingData.getRegion();
            // Beacons are posted only for regions that already have a RegionState. Using postValue
            // rather than setValue lets this run off the main thread.
            if (manager.regionStates.get(rangedRegion) != null) {
                BeaconRegionManager d2 = BeaconRegionManager.getInstance(context);
                Region region = rangingData.getRegion();
                HashMap regionStates = d2.regionStates;
                RegionState regionState = (RegionState) regionStates.get(region);
                if (regionState == null) {
                    regionState = new RegionState();
                    regionStates.put(region, regionState);
                }
                ((MutableLiveData) regionState.beaconsData.getValue()).postValue(rangingData.getBeacons());
            }
        }
        // Inside maps to 1 and outside to 0. Every monitor callback receives that state for the
        // region, and MonitoringStatus.updateLocalState is called once per callback with the same
        // value.
        if (monitoringData != null) {
            Set monitorSet = Collections.unmodifiableSet(BeaconRegionManager.getInstance(context).monitorNotifiers);
            Region region2 = monitoringData.getRegion();
            int i4 = monitoringData.isInside() ? 1 : 0;
            Integer valueOf = i4;
            if (monitorSet != null) {
                for (MonitorCallback monitorCallback : (Set<MonitorCallback>) monitorSet) {
                    monitorCallback.onStateDetermined(i4, region2);
                    MonitoringStatus.getInstanceForApplication(context).updateLocalState(region2, valueOf);
                    if (monitoringData.isInside()) {
                        NullChecks.checkParameter(monitoringData.getRegion(), "region");
                        String logTag = monitorCallback.activity.logTag;
                    } else {
                        NullChecks.checkParameter(monitoringData.getRegion(), "region");
                    }
                }
            }
            BeaconRegionManager d3 = BeaconRegionManager.getInstance(context);
            Region region3 = monitoringData.getRegion();
            // As with ranging, state is posted only for regions already tracked in regionStates.
            if (d3.regionStates.get(region3) != null) {
                BeaconRegionManager d4 = BeaconRegionManager.getInstance(context);
                Region region4 = monitoringData.getRegion();
                HashMap regionStates2 = d4.regionStates;
                RegionState regionState2 = (RegionState) regionStates2.get(region4);
                if (regionState2 == null) {
                    regionState2 = new RegionState();
                    regionStates2.put(region4, regionState2);
                }
                ((MutableLiveData) regionState2.stateData.getValue()).postValue(valueOf);
            }
        }
    }

    /**
     * Packs up to four 6-bit values into a 24-bit number and emits its top 1, 2 or 3 bytes for
     * lengths 1, 2, or 3 to 4. For values 1,2,3,4 the number is 262144+8192+192+4 = 270532, which
     * gives the chars 0x04, 0x20, 0xC4. Values above 63 would spill into neighbouring fields, so
     * callers must map characters into 0..63 first, as encode does. An empty builder is rejected.
     */
    public static String encodeChunk(StringBuilder sb) {
        int length = sb.length();
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        int charAt = (sb.charAt(0) << 18) + ((length >= 2 ? sb.charAt(1) : '\0') << 12)
                + ((length >= 3 ? sb.charAt(2) : '\0') << 6) + (length >= 4 ? sb.charAt(3) : '\0');
        char c = (char) ((charAt >> 16) & 255);
        char c2 = (char) ((charAt >> 8) & 255);
        char c3 = (char) (charAt & 255);
        StringBuilder sb2 = new StringBuilder(3);
        sb2.append(c);
        if (length >= 2) {
            sb2.append(c2);
        }
        if (length >= 3) {
            sb2.append(c3);
        }
        return sb2.toString();
    }

    private final void emptyHookI() {
    }

    private final void emptyHookJ() {
    }

    private final void emptyHookK() {
    }

    private final void emptyHookL() {
    }

    private final void emptyHookM() {
    }

    private final void emptyHookN() {
    }

    /**
     * A thread with no Looper gets null from myLooper, so this is false for it as well as for any
     * other non-main thread.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final void onSuccess(List list) {
    }

    /**
     * Checks only the first byte; an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final boolean matches(byte[] bArr) {
        if (bArr[0] == 2) {
            return true;
        }
        return false;
    }

    /**
     * shutdown stops the pool from taking new tasks but lets queued and running tasks finish; the
     * argument must be an ExecutorService.
     */
    @Override
    public final void closeResource(Object obj) {
        ((ExecutorService) ((Executor) obj)).shutdown();
    }

    /**
     * Both version lookups pass their arguments straight to ModuleVersions.
     */
    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) {
        return ModuleVersions.remoteVersion(context, str, z);
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return ModuleVersions.localVersion(context, str);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 8:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    /**
     * Consumes characters from the context's position. Characters from ' ' to '?' keep their code
     * (32 to 63), characters from '@' to '^' become 0 to 30, and any other character goes to
     * Dimens.illegalCharacter and aborts. Every four values are flushed as three bytes.
     */
    @Override
    public final void encode(EncoderContext encoderContext) {
        boolean z;
        StringBuilder sb = new StringBuilder();
        String str = encoderContext.message;
        while (true) {
            z = true;
            if (encoderContext.hasMore()) {
                char currentChar = encoderContext.currentChar();
                if (currentChar >= ' ' && currentChar <= '?') {
                    sb.append(currentChar);
                } else if (currentChar >= '@' && currentChar <= '^') {
                    sb.append((char) (currentChar - '@'));
                } else {
                    Dimens.illegalCharacter(currentChar);
                    throw null;
                }
                encoderContext.position++;
                // After each full group of four, encoding continues only while
                // Dimens.lookAheadTest on the rest of the message still returns 4. Otherwise
                // stateFlag is set to 0 and the loop ends with an empty buffer.
                if (sb.length() >= 4) {
                    encoderContext.codewords.append(encodeChunk(sb));
                    sb.delete(0, 4);
                    if (Dimens.lookAheadTest(str, encoderContext.position, 4) != 4) {
                        encoderContext.stateFlag = 0;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // Value 31 is appended to the 0 to 3 leftover values, so the tail handled below always
        // holds 1 to 4 values.
        sb.append((char) 31);
        try {
            int length = sb.length();
            StringBuilder sb2 = encoderContext.codewords;
            if (length != 0) {
                // When only the 31 remains, the symbol is sized for the current codewords and
                // grown by one if the characters still left in the message exceed the free space.
                // If the rest fits and at most 2 codewords are free, nothing is written. Example:
                // capacity 10 with 8 used leaves 2 free, so 1 remaining character returns here.
                if (length == 1) {
                    encoderContext.updateSymbolInfo(sb2.length());
                    int remainingCharacters = encoderContext.symbolInfo.dataCapacity - sb2.length();
                    int length2 = (str.length() - encoderContext.padding) - encoderContext.position;
                    if (length2 > remainingCharacters) {
                        encoderContext.updateSymbolInfo(sb2.length() + 1);
                        remainingCharacters = encoderContext.symbolInfo.dataCapacity - sb2.length();
                    }
                    if (length2 <= remainingCharacters && remainingCharacters <= 2) {
                        return;
                    }
                }
                if (length <= 4) {
                    // i counts real values, excluding the trailing 31. z starts true only when
                    // input is exhausted and i is at most 2. It turns false if, after sizing the
                    // symbol for i more codewords, at least 3 codewords are still free, and in
                    // that case the symbol is re-sized for the packed chunk.
                    int i = length - 1;
                    String encodeChunk = encodeChunk(sb);
                    if (!encoderContext.hasMore() && i <= 2) {
                    } else {
                        z = false;
                    }
                    if (i <= 2) {
                        encoderContext.updateSymbolInfo(sb2.length() + i);
                        if (encoderContext.symbolInfo.dataCapacity - sb2.length() >= 3) {
                            encoderContext.updateSymbolInfo(sb2.length() + encodeChunk.length());
                            z = false;
                        }
                    }
                    // When z holds, the chunk is discarded, symbolInfo is cleared and position
                    // moves back by i, leaving those characters unconsumed. Otherwise the packed
                    // bytes are appended.
                    if (z) {
                        encoderContext.symbolInfo = null;
                        encoderContext.position -= i;
                        return;
                    } else {
                        sb2.append(encodeChunk);
                        return;
                    }
                }
                throw new IllegalStateException("Count must not exceed 4");
            }
        } finally {
            // Runs on every exit, including the early returns and exceptions, so stateFlag is
            // always 0 when encode finishes.
            encoderContext.stateFlag = 0;
        }
    }

    /**
     * The switches have no cases, so onEvent and onComplete do nothing for any type.
     */
    @Override
    public final void onEvent() {
        switch (this.type) {
        }
    }

    @Override
    public final void onComplete() {
        switch (this.type) {
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are recorded as non-fatal Crashlytics reports and are not rethrown.
        FirebaseCrashlytics.getInstance().recordException(th);
    }
}
