/*
 * Binds each stock-item row of a cursor to a list-row view. Each row shows a title, quantity,
 * order point, indicator icons, detail lines, optional attributes and a thumbnail. The constructor
 * reads the display switches, category names, optional attribute names and stocktake settings
 * once. bindView then uses them for every row without reading the preferences again. Detail lines
 * go into one shared SpannableStringBuilder through appendField, which adds one line for each
 * enabled field, and the result fills the note view. The builder, the token buffer and the
 * optionalValues array are reused by every bindView call, so their contents hold only for the row
 * being bound.
 */
package app.adapter;

import config.Dimens;

import android.database.Cursor;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.AccountFeature;
import app.binding.AccountManager;
import app.device.AppUtils;
import app.imageloader.ImageLoader;
import preferences.AppPreferences;
import text.FragmentTransactions;
import storage.CurrencyFormatter;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Category;

import activity.BaseActivity;
import adapter.LayoutCursorAdapter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class StockListCursorAdapter extends LayoutCursorAdapter {
  /**
   * Removes platform line separators from optional_attributes text before it is split into pairs.
   */
  public static final Pattern newlinePattern = Pattern.compile(System.getProperty("line.separator"));
  /**
   * Matches the literal marker ##$?*+## that separates attribute pairs. Within each pair, the
   * literal +*?$ matched by attributeKeyValuePattern joins the key and the value.
   */
  public static final Pattern attributeSeparatorPattern = Pattern.compile("##\\$\\?\\*\\+##");
  public static final Pattern attributeKeyValuePattern = Pattern.compile("\\+\\*\\?\\$");

  /**
   * Scratch buffer that appendField clears and refills while it filters category tokens.
   */
  public final StringBuilder tokenBuilder;
  public final int thumbnailSize;
  public final ImageLoader imageLoader;
  /**
   * All category names joined with commas. appendField keeps a row's category token only if it
   * occurs inside this string, and an empty string leaves the category line blank.
   */
  public final String categoryNames;
  public boolean showPhoto;
  public boolean showQuantity;
  public boolean showUpdateDate;
  public boolean showCreatedAt;
  public boolean showPlace;
  public boolean showState;
  public boolean showCategory;
  public boolean showCode;
  public boolean showCheckedAt;
  /**
   * Optional attribute names in display order; optionalValues has one slot for each name, at the
   * same index.
   */
  public ArrayList attributeNames;
  public String[] optionalValues;
  public final SpannableStringBuilder builder;

  // Items checked at or after stocktakeCutoff are marked as stocktaken when showStocktake is set.
  public final boolean showStocktake;
  public long stocktakeCutoff;

  public StockListCursorAdapter(BaseActivity activity, Cursor c) {
    super(2131493117, c, activity);
    this.imageLoader = new ImageLoader();
    this.showPhoto = true;
    this.builder = new SpannableStringBuilder();
    this.tokenBuilder = new StringBuilder();
    this.stocktakeCutoff = -1;

    Resources resources = activity.getResources();
    thumbnailSize = resources.getDimensionPixelSize(2131166121);
    // Computed once, so categories added or renamed later are not seen until a new adapter is
    // built.
    categoryNames = TextUtils.join(",", Category.getAllName(activity));

    boolean oldShowPhoto = showPhoto;
    boolean newShowPhoto = AppPreferences.isShowPhoto(activity);
    if (oldShowPhoto != newShowPhoto) showPhoto = newShowPhoto;

    boolean oldShowQuantity = showQuantity;
    boolean newShowQuantity = AppPreferences.isShowQuantity(activity);
    if (oldShowQuantity != newShowQuantity) showQuantity = newShowQuantity;

    boolean oldShowUpdateDate = showUpdateDate;
    boolean newShowUpdateDate = AppPreferences.isShowUpdateDate(activity);
    if (oldShowUpdateDate != newShowUpdateDate) showUpdateDate = newShowUpdateDate;

    boolean oldShowCreatedAt = showCreatedAt;
    SharedPreferences settings = AppPreferences.getPreferences(activity);
    // The created-date switch falls back to a default resource string parsed as a boolean, or
    // false when that string is null. The stored preference overrides it only when the account has
    // the CustomizeFieldsOnStockList feature.
    String defaultValue = AppPreferences.getDefaultString(activity, "SP_KEY_IS_DISPLAY_CREATED_DATE_ON_STOCK_LIST", 2132082693);
    boolean newShowCreatedAt = defaultValue != null ? Boolean.parseBoolean(defaultValue) : false;
    if (new AccountManager(activity).isFunctionAvailable(AccountFeature.CustomizeFieldsOnStockList)) {
      newShowCreatedAt = settings.getBoolean("SP_KEY_IS_DISPLAY_CREATED_DATE_ON_STOCK_LIST", newShowCreatedAt);
    }
    if (oldShowCreatedAt != newShowCreatedAt) showCreatedAt = newShowCreatedAt;

    boolean oldShowPlace = showPlace;
    boolean newShowPlace = AppPreferences.isShowPlace(activity);
    if (oldShowPlace != newShowPlace) showPlace = newShowPlace;

    boolean oldShowState = showState;
    boolean newShowState = AppPreferences.isShowState(activity);
    if (oldShowState != newShowState) showState = newShowState;

    boolean oldShowCategory = showCategory;
    boolean newShowCategory = AppPreferences.isShowCategory(activity);
    if (oldShowCategory != newShowCategory) showCategory = newShowCategory;

    boolean oldShowCode = showCode;
    boolean newShowCode = AppPreferences.isShowCode(activity);
    if (oldShowCode != newShowCode) showCode = newShowCode;

    boolean oldShowCheckedAt = showCheckedAt;
    boolean newShowCheckedAt = AppPreferences.isShowCheckedAt(activity);
    if (oldShowCheckedAt != newShowCheckedAt) showCheckedAt = newShowCheckedAt;

    ArrayList tempAttr = AppPreferences.getOptionalAttributeNames(activity);
    // optionalValues is reallocated whenever the name list changes, which keeps its length equal
    // to attributeNames.size(); bindView relies on this when it indexes by indexOf.
    if (attributeNames == null || !attributeNames.equals(tempAttr)) {
      optionalValues = new String[tempAttr.size()];
      attributeNames = tempAttr;
    }

    // showStocktake is final and read only here, so changing the preference takes effect only in a
    // new adapter.
    showStocktake = AppPreferences.getPreferences(activity).getBoolean("SP_KEY_IS_SHOWN_STOCKTAKE_ON_LIST", false);
    stocktakeCutoff = AppPreferences.getStocktakeCutoff(activity);
  } // StockListCursorAdapter()

  @Override
  public final void bindView(View view, BaseActivity activity, Cursor cursor) {
    int columnIndex;
    // All three indicator icons are reset first because row views are reused; each row then turns
    // on only the icons that apply to it.
    view.findViewById(R.id.image_order_point).setVisibility(View.INVISIBLE);
    view.findViewById(R.id.image_order_point_warning_disabled).setVisibility(View.INVISIBLE);
    view.findViewById(R.id.image_stocktake).setVisibility(View.INVISIBLE);

    if (showStocktake) {
      columnIndex = cursor.getColumnIndexOrThrow("checked_at");
      // A null checked_at counts as -1. For example, with a cutoff of 1000, a row checked at 1500
      // shows the icon and a never-checked row does not.
      long checkedAt = cursor.isNull(columnIndex) ? -1 : cursor.getLong(columnIndex);
      if (checkedAt >= stocktakeCutoff) {
        view.findViewById(R.id.image_stocktake).setVisibility(View.VISIBLE);
      }
    }

    // Order-point icons are considered only when the stocktake icon is hidden, so the two
    // indicator groups never show together.
    if (view.findViewById(R.id.image_stocktake).getVisibility() != View.VISIBLE) {
      AccountManager licenseInfo = new AccountManager(activity);
      if (licenseInfo.isFunctionAvailable(AccountFeature.OrderPoint)) {
        view.findViewById(R.id.image_order_point).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.image_order_point_warning_disabled).setVisibility(View.INVISIBLE);

        if (Dimens.getScreenSettings(activity).order_point) {
          columnIndex = cursor.getColumnIndexOrThrow("quantity");
          // Both columns must be non-null and are compared as BigDecimal. Quantity 3 against order
          // point 5, or 5 against 5, shows the icon; 6 against 5 does not.
          if (!cursor.isNull(columnIndex) && !cursor.isNull(cursor.getColumnIndexOrThrow("order_point_quantity"))) {
            BigDecimal quantity = new BigDecimal(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndexOrThrow("order_point_quantity");
            BigDecimal adjustQty = new BigDecimal(cursor.getString(columnIndex));
            if (quantity.compareTo(adjustQty) <= 0) {
              view.findViewById(R.id.image_order_point).setVisibility(View.VISIBLE);

              columnIndex = cursor.getColumnIndexOrThrow("order_point_warning_disabled");
              // The warning-disabled overlay appears only on top of a visible order-point icon,
              // and only when the flag column holds 1.
              if (!cursor.isNull(columnIndex) && cursor.getInt(columnIndex) == 1) {
                view.findViewById(R.id.image_order_point_warning_disabled).setVisibility(View.VISIBLE);
              }
            }
          }
        }
      }
    }

    columnIndex = cursor.getColumnIndexOrThrow("title");
    String title = cursor.isNull(columnIndex) ? "" : cursor.getString(columnIndex);
    ((TextView) view.findViewById(R.id.item_title)).setText(title);

    LinearLayout quantityLayout = (LinearLayout) view.findViewById(R.id.item_quantity);
    if (showQuantity) {
      quantityLayout.setVisibility(View.VISIBLE);

      columnIndex = cursor.getColumnIndexOrThrow("quantity");
      // A null quantity gives an empty label rather than a formatted zero.
      String quantity = cursor.isNull(columnIndex) ? "" : AppUtils.formatDecimal(new BigDecimal(cursor.getString(columnIndex)));
      ((TextView) view.findViewById(R.id.item_quantity_value)).setText(quantity);

      // The order point is shown only when the OrderPoint feature is available and enabled in the settings.
      TextView orderPoint = (TextView) view.findViewById(R.id.item_order_point_value);
      AccountManager licenseInfo = new AccountManager(activity);
      if (!licenseInfo.isFunctionAvailable(AccountFeature.OrderPoint)) {
        orderPoint.setVisibility(View.GONE);
      } else {
        if (!Dimens.getScreenSettings(activity).order_point) {
          orderPoint.setVisibility(View.GONE);
        } else {
          orderPoint.setVisibility(View.VISIBLE);
          columnIndex = cursor.getColumnIndexOrThrow("order_point_quantity");
          // The order point is shown in square brackets, or as empty text when the column is null.
          String order_point = cursor.isNull(columnIndex) ? "" : FragmentTransactions.concat("[", AppUtils.formatDecimal(new BigDecimal(cursor.getString(columnIndex))), "]");
          orderPoint.setText(order_point);
        }
      }

      columnIndex = cursor.getColumnIndexOrThrow("unit");
      String unit = cursor.isNull(columnIndex) ? "" : cursor.getString(columnIndex);
      ((TextView) view.findViewById(R.id.item_unit)).setText(unit);
    } else {
      quantityLayout.setVisibility(View.GONE);
    }

    SpannableStringBuilder builder = this.builder;
    builder.clear();

    // Each enabled field adds exactly one line even when its value is empty, so the lines keep the
    // same order for every row; disabled fields add nothing.
    appendField(activity, cursor, showUpdateDate, "update_date", builder, true, false, -1);
    appendField(activity, cursor, showCreatedAt, "created_at", builder, true, false, -1);
    appendField(activity, cursor, showPlace, "place", builder, false, false, -1);
    appendField(activity, cursor, showState, "state", builder, false, false, -1);
    appendField(activity, cursor, showCategory, "category", builder, false, true, -1);
    appendField(activity, cursor, showCode, "code", builder, false, false, -1);
    // With stocktake display on, checked_at is always appended with a style resource, whatever
    // showCheckedAt says; otherwise it follows showCheckedAt.
    if (showStocktake) {
      appendField(activity, cursor, true, "checked_at", builder, true, false, 2131951925);
    } else {
      appendField(activity, cursor, showCheckedAt, "checked_at", builder, true, false, -1);
    }

    if (attributeNames.size() > 0) {
      // Values left from the previous row are blanked, so attributes missing from this row come
      // out as empty lines.
      for (int i = 0; i < optionalValues.length; i++) optionalValues[i] = "";

      // Optional attributes are stored as key/value pairs joined by separator markers.
      columnIndex = cursor.getColumnIndexOrThrow("optional_attributes");
      if (!cursor.isNull(columnIndex)) {
        // For example, "Color+*?$Red##$?*+##Size+*?$L" with attributeNames [Size, Color] splits
        // into two pairs and fills optionalValues as ["L", "Red"].
        String tempAttributes = newlinePattern.matcher(cursor.getString(columnIndex)).replaceAll("");
        String[] kvList = attributeSeparatorPattern.split(tempAttributes);
        for (String kv : kvList) {
          String[] eachValue = attributeKeyValuePattern.split(kv);
          // A pair without exactly one key/value marker, or with a key not in attributeNames, is
          // skipped. A repeated key overwrites the earlier value.
          if (eachValue.length == 2) {
            int index = attributeNames.indexOf(eachValue[0]);
            if (index >= 0) optionalValues[index] = eachValue[1];
          }
        }
      }

      // Every configured attribute adds one line in attributeNames order, even when it is empty.
      for (String editText : optionalValues) {
        builder.append(editText).append(AppUtils.LINE_SEPARATOR);
      }
    }

    TextView note = (TextView) view.findViewById(R.id.item_note);
    // The note is hidden only when no field line and no attribute line was appended.
    if (builder.length() > 0) {
      note.setVisibility(View.VISIBLE);
      // Remove the last newline.
      builder.delete(builder.length() - 1, builder.length());
      note.setHorizontallyScrolling(true);
      note.setText(builder);
    } else {
      note.setVisibility(View.GONE);
    }

    // common_id is needed to locate the row's photo file.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("common_id"));

    ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
    if (showPhoto) {
      imageView.setVisibility(View.VISIBLE);
      columnIndex = cursor.getColumnIndexOrThrow("photo_file_name");
      // A null file name shows a fixed placeholder drawable. An empty name, or a file that does
      // not exist, passes null to the loader, which decides what to show.
      if (cursor.isNull(columnIndex)) {
        imageView.setImageResource(2131231499);
      } else {
        String photoFileName = cursor.getString(columnIndex);
        File file = null;
        if (!TextUtils.isEmpty(photoFileName)) {
          file = CurrencyFormatter.getPhotoFile(activity, id, photoFileName);
          if (file != null && !file.exists()) {
            file = null;
          }
        }
        // Both width and height use thumbnailSize, which is read once from a dimension resource.
        imageLoader.loadImage(file, imageView, thumbnailSize, thumbnailSize);
      }
    } else {
      imageView.setVisibility(View.GONE);
    }
  } // bindView()

  /**
   * Appends one line for a column when show is set. Dates are read as epoch milliseconds and
   * formatted only when non-negative, categories are filtered against the known names, and other
   * columns are taken as text. A null column gives an empty line, and a positive style routes the
   * value through AppUtils.appendStyledText.
   */
  public final void appendField(BaseActivity activity, Cursor cursor, boolean show, String name, SpannableStringBuilder builder, boolean useDate, boolean useCategory, int style) {
    if (!show) return;

    String value = "";
    final int columnIndex = cursor.getColumnIndexOrThrow(name);
    if (!cursor.isNull(columnIndex)) {
      if (useDate) {
        long millis = cursor.getLong(columnIndex);
        if (millis >= 0) value = AppUtils.formatDateTime(millis);
      } else if (useCategory) {
        String text = cursor.getString(columnIndex);
        if (text.length() != 0 && categoryNames.length() != 0) {
          tokenBuilder.setLength(0);
          // For example, text "Tools,Old" with categoryNames "Tools,Paint" keeps only "Tools",
          // because "Old" does not occur in the joined names.
          for (String token : text.split(",")) {
            if (categoryNames.contains(token)) {
              if (tokenBuilder.length() > 0) tokenBuilder.append(",");
              tokenBuilder.append(token);
            }
          }
          value = tokenBuilder.toString();
        }
      } else {
        value = cursor.getString(columnIndex);
      }
    }

    if (style > 0) {
      AppUtils.appendStyledText(activity, builder, value, style);
    } else {
      builder.append(value);
    }
    builder.append(AppUtils.LINE_SEPARATOR);
  }

} // StockListCursorAdapter
