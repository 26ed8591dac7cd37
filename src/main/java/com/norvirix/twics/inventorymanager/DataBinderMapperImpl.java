/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding for the
 * data-binding runtime. getDataBinder looks the id up in layoutIdToIndex. A positive index,
 * together with the root view's tag, goes to one of four range methods in blocks of fifty. There,
 * each switch case compares the tag with the literal it expects and either builds the binding or
 * throws IllegalArgumentException. Ids absent from the table skip the tag check and go to
 * createExtraBinding. The table and the cases must change together: the index stored for a layout
 * id is the case label that builds its binding.
 */
package com.norvirix.twics.inventorymanager;

import app.databinding.BraviFenToolbarBinding;
import bindings.ActionSheetBinding;
import app.databinding.AddCysaVelBinding;
import app.databinding.AddUserFragmentBinding;
import app.databinding.BarcodeScannerBinding;
import app.databinding.ButtonBinding;
import app.databinding.CardImageBinding;
import app.databinding.CardItemBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckboxGroupBinding;
import app.databinding.ConditionCardBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContainerItemBinding;
import app.databinding.BraviFenToolbarBinding;
import app.databinding.ContentToolbarBinding;
import app.databinding.CustomActionInputBinding;
import app.databinding.CustomerItemBinding;
import app.databinding.ItemFormBinding;
import app.databinding.SplitSelectItemBinding;
import bindings.CustomerListItemBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.FilterOptionsBinding;
import app.databinding.FormEditBinding;
import app.databinding.FormFieldsBinding2;
import app.databinding.FromVariantSelectBinding2;
import app.databinding.HomeFragmentBinding;
import app.databinding.ImageCardBinding2;
import app.databinding.ImageItemBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.ImageItemBinding3;
import app.databinding.ImageRecognitionBinding;
import app.databinding.ImageViewerBinding2;
import app.databinding.InventoryAddCysaVelAndReceiveInputBinding;
import app.databinding.InventoryAddCysaVelBinding;
import app.databinding.InventoryDetailBinding;
import app.databinding.InventoryEditBinding;
import app.databinding.InventoryEditBinding10;
import app.databinding.InventoryEditBinding11;
import app.databinding.InventoryEditBinding14;
import app.databinding.InventoryEditBinding15;
import app.databinding.InventoryEditBinding17;
import app.databinding.InventoryEditBinding19;
import app.databinding.InventoryEditBinding20;
import app.databinding.InventoryEditBinding23;
import app.databinding.InventoryEditBinding3;
import app.databinding.InventoryEditBinding5;
import app.databinding.InventoryEditBinding6;
import app.databinding.InventoryEditBinding7;
import app.databinding.InventoryEditBinding8;
import app.databinding.InventoryEditBinding9;
import app.databinding.InventoryEditBindingImpl;
import app.databinding.InventoryEditBindingImpl2;
import app.databinding.InventoryEditBindingImpl3;
import app.databinding.InventoryEditBindingImpl4;
import bindings.InventoryEditCodeItemBinding;
import app.databinding.InventoryEditFragmentBinding;
import app.databinding.InventoryEditValidationBinding;
import bindings.InventoryEditValidationErrorItemBinding;
import app.databinding.InventoryFormBinding;
import app.databinding.GalviDorItemBinding;
import app.databinding.InventoryItemBindingImpl;
import app.databinding.InventoryListBinding;
import app.databinding.InventoryListBinding2;
import app.databinding.InventoryListBinding4;
import app.databinding.InventoryListBindingImpl;
import app.databinding.InventoryListItemBinding;
import app.databinding.InventoryListMenuBindingImpl;
import app.databinding.InventoryOrderPointListBinding;
import app.databinding.InventoryScreenBinding;
import app.databinding.InventorySearchConditionEditBinding;
import app.databinding.InventorySearchConditionEditBinding2;
import app.databinding.InventorySearchConditionEditBinding3;
import app.databinding.InventorySettingsBinding;
import app.databinding.InventoryShowBindingImpl;
import app.databinding.InventoryShowCardBinding;
import app.databinding.InventoryShowCardBinding2;
import bindings.InventoryShowHeaderItemBinding;
import app.databinding.InventoryVariantBinding;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.ItemBackgroundBindingImpl;
import app.databinding.CategorySummaryBinding;
import app.databinding.ItemCountBinding;
import app.databinding.ItemIconBinding;
import app.databinding.ItemRowBinding;
import app.databinding.ItemRowBinding3;
import app.databinding.ItemRowBinding4;
import app.databinding.ItemRowBindingImpl;
import app.databinding.ScanTargetItemBinding;
import app.databinding.ItemSummaryBinding;
import app.databinding.ItemSummaryBinding2;
import app.databinding.ItemSummaryBinding3;
import app.databinding.ItemTextBinding;
import app.databinding.ItemTextBinding2;
import app.databinding.ListItemBinding;
import app.databinding.ListToolbarBinding;
import app.databinding.ListToolbarBinding2;
import app.databinding.TemplateItemBaseBinding;
import app.databinding.LoadingProgressBinding;
import app.databinding.BraviFenBinding;
import bindings.LoadingScanConfirmBinding;
import app.databinding.BraviFenConfirmBinding4;
import app.databinding.BraviFenConfirmBinding3;
import app.databinding.BraviFenOptionsBinding;
import app.databinding.LoadingStockItemBinding;
import app.databinding.LoadingStockItemBinding2;
import app.databinding.LoadingStocktakeBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.NewItemStockBinding;
import app.databinding.OrderPointListItemBinding;
import app.databinding.PackingSlipDetailsBinding;
import app.databinding.PackingSlipItemBinding;
import app.databinding.PackingSlipItemBinding4;
import app.databinding.PackingSlipSplitBinding;
import app.databinding.CysaVelListBinding2;
import app.databinding.CysaVelSplitBindingImpl;
import app.databinding.PanelBinding;
import app.databinding.ProductInfoBinding;
import app.databinding.PurchaseItemBinding;
import app.databinding.PurchaseItemBinding2;
import app.databinding.PurchaseItemEditBinding;
import app.databinding.QuantityPickerBindingImpl;
import app.databinding.QuantityTransferBindingImpl;
import app.databinding.ReceivingDetailsBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ItemRowBinding2Impl;
import app.databinding.ScanDetailsBinding;
import app.databinding.ScanHeaderBindingImpl;
import app.databinding.SearchConditionEditBinding;
import app.databinding.SearchConditionEditBindingImpl;
import app.databinding.SearchConditionEditBindingImpl2;
import app.databinding.SearchConditionEditItemBinding;
import app.databinding.SearchConditionListBinding;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchFormBindingImpl;
import app.databinding.SearchListBinding;
import app.databinding.SearchListBinding2;
import app.databinding.SignupForCompanyBinding;
import app.databinding.StatusFilterBinding;
import app.databinding.StatusItemBinding;
import app.databinding.PackingSlipItemBinding2;
import app.databinding.StockDetailBinding;
import app.databinding.StockDetailBinding2;
import app.databinding.StockDetailBinding3;
import app.databinding.StockDetailBindingImpl;
import app.databinding.StockItemBinding;
import app.databinding.StockItemBinding3;
import app.databinding.StockListBinding;
import app.databinding.StockSummaryBinding;
import app.databinding.StocktakeDetailBinding;
import bindings.StocktakeListItemBinding;
import app.databinding.StocktakeScanBinding2;
import app.databinding.StocktakeWorkBinding;
import app.databinding.StocktakeSearchFormBindingImpl;
import app.databinding.StocktakeWorkBindingImpl2;
import app.databinding.SubscriptionPlanBinding;
import app.databinding.SummaryLabelBinding;
import app.databinding.SummaryTextBinding;
import app.databinding.SwipeListBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.SwitchSettingsBinding;
import app.databinding.SwitchSettingsBinding2;
import app.databinding.SwitchToolbarBinding;
import app.databinding.TabsBinding;
import app.databinding.TemplateEditBinding;
import app.databinding.TemplateItemBinding;
import app.databinding.TemplateListBinding;
import app.databinding.TextInputBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TitleToolbarBinding;
import app.databinding.TitleValueIconBinding;
import app.databinding.TitledItemBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarEditBinding;
import app.databinding.ToolbarListBinding2;
import app.databinding.ToolbarListBinding3;
import app.databinding.ToolbarListBinding4;
import app.databinding.ToolbarListBinding5;
import app.databinding.ToolbarListImplBinding;
import app.databinding.ToolbarRecyclerBinding;
import app.databinding.ToolbarTabsBinding;
import app.databinding.TwoTextCardBinding;
import app.databinding.ValidationErrorBinding;
import app.databinding.ValidationItemBinding;
import app.databinding.VariantAttributeBinding;
import app.databinding.VariantAttributeEditBinding2;
import app.databinding.VariantAttributeItemBinding;
import app.databinding.VariantSelectBindingImpl;
import app.databinding.ViewIdsBinding;
import app.databinding.VisibleTextBinding;
import app.databinding.StocktakeSearchFormBinding;
import app.dispatch2.DispatchingWrapper;
import app.dispatch6.ActionListHost;
import app.databinding.BraviFenToolbarBinding;
import app.inventory.dao.AttributeListBinding;
import app.versions.BindingAction;
import messages.TagErrors;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BraviFenToolbarBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ortiz.touchview.TouchImageView;
import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;
import com.norvirix.twics.inventorymanager.view.BlinkingTextView;
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;
import com.norvirix.twics.inventorymanager.view.MultiLineEditText;
import com.norvirix.twics.inventorymanager.view.MultiLineTextInputEditText;
import com.norvirix.twics.inventorymanager.view.OcrImageView;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding runtime asks this DataBinderMapper, through getDataBinder, for the binding of a
 * layout id. Its only state is the static layoutIdToIndex table, filled once by the static
 * initializer, so every instance shares one table and no instance fields exist. The range methods
 * hold no state either; each call builds a new binding from the view it is given. Only
 * getDataBinder checks the tag for null before handing it to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding index 1..180 used below.
    public static final SparseIntArray layoutIdToIndex;

    static {
        // The capacity of 180 equals the number of put calls below, so the backing arrays hold
        // every entry without growing. SparseIntArray.get returns 0 for a key it does not hold,
        // which is why the indices start at 1. A result of 0 in getDataBinder therefore means the
        // id is not in this table, and no case is labelled 0.
        SparseIntArray sparseIntArray = new SparseIntArray(180);
        // The static final field is assigned exactly once, here, before any entry goes in. The
        // puts that follow fill the same object through the local name, so the table is complete
        // before any method of the class can read it.
        layoutIdToIndex = sparseIntArray;
        // Keys are put in ascending order, and the indices run from 1 to 180 without a gap, so
        // each index has exactly one case in one of the range methods. A layout id lying between
        // two listed keys is simply not in the table and reads back as 0. The index is the value
        // put, not the key's position, so adding an entry needs an unused index and a case with
        // that label in the block the index selects.
        sparseIntArray.put(2131492893, 1);
        sparseIntArray.put(2131492895, 2);
        sparseIntArray.put(2131492896, 3);
        sparseIntArray.put(2131492897, 4);
        sparseIntArray.put(2131492903, 5);
        sparseIntArray.put(2131492905, 6);
        sparseIntArray.put(2131492906, 7);
        sparseIntArray.put(2131492907, 8);
        sparseIntArray.put(2131492909, 9);
        sparseIntArray.put(2131492911, 10);
        sparseIntArray.put(2131492912, 11);
        sparseIntArray.put(2131492913, 12);
        sparseIntArray.put(2131492914, 13);
        sparseIntArray.put(2131492916, 14);
        sparseIntArray.put(2131492919, 15);
        sparseIntArray.put(2131492920, 16);
        sparseIntArray.put(2131492922, 17);
        sparseIntArray.put(2131492924, 18);
        sparseIntArray.put(2131492928, 19);
        sparseIntArray.put(2131492930, 20);
        sparseIntArray.put(2131492933, 21);
        sparseIntArray.put(2131492934, 22);
        sparseIntArray.put(2131492935, 23);
        sparseIntArray.put(2131492936, 24);
        sparseIntArray.put(2131492968, 25);
        sparseIntArray.put(2131492972, 26);
        sparseIntArray.put(2131492974, 27);
        sparseIntArray.put(2131492980, 28);
        sparseIntArray.put(2131492982, 29);
        sparseIntArray.put(2131492984, 30);
        sparseIntArray.put(2131492991, 31);
        sparseIntArray.put(2131492992, 32);
        sparseIntArray.put(2131492993, 33);
        sparseIntArray.put(2131493003, 34);
        sparseIntArray.put(2131493011, 35);
        sparseIntArray.put(2131493012, 36);
        sparseIntArray.put(2131493013, 37);
        sparseIntArray.put(2131493015, 38);
        sparseIntArray.put(2131493016, 39);
        sparseIntArray.put(2131493021, 40);
        sparseIntArray.put(2131493022, 41);
        sparseIntArray.put(2131493023, 42);
        sparseIntArray.put(2131493026, 43);
        sparseIntArray.put(2131493027, 44);
        sparseIntArray.put(2131493028, 45);
        sparseIntArray.put(2131493029, 46);
        sparseIntArray.put(2131493030, 47);
        sparseIntArray.put(2131493031, 48);
        sparseIntArray.put(2131493032, 49);
        // Index 50 is the last one served by createBindingForIds1To50, since (50 - 1) / 50 = 0 in
        // getDataBinder.
        sparseIntArray.put(2131493033, 50);
        // Index 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
        // createBindingForIds51To100 rather than to the first method, whose default would return
        // null.
        sparseIntArray.put(2131493034, 51);
        sparseIntArray.put(2131493035, 52);
        sparseIntArray.put(2131493036, 53);
        sparseIntArray.put(2131493037, 54);
        sparseIntArray.put(2131493038, 55);
        sparseIntArray.put(2131493039, 56);
        sparseIntArray.put(2131493040, 57);
        sparseIntArray.put(2131493041, 58);
        sparseIntArray.put(2131493042, 59);
        sparseIntArray.put(2131493043, 60);
        sparseIntArray.put(2131493044, 61);
        sparseIntArray.put(2131493045, 62);
        sparseIntArray.put(2131493046, 63);
        sparseIntArray.put(2131493047, 64);
        sparseIntArray.put(2131493048, 65);
        sparseIntArray.put(2131493049, 66);
        sparseIntArray.put(2131493050, 67);
        sparseIntArray.put(2131493051, 68);
        sparseIntArray.put(2131493052, 69);
        sparseIntArray.put(2131493053, 70);
        sparseIntArray.put(2131493054, 71);
        sparseIntArray.put(2131493055, 72);
        sparseIntArray.put(2131493056, 73);
        sparseIntArray.put(2131493057, 74);
        sparseIntArray.put(2131493058, 75);
        sparseIntArray.put(2131493060, 76);
        sparseIntArray.put(2131493061, 77);
        sparseIntArray.put(2131493062, 78);
        sparseIntArray.put(2131493063, 79);
        sparseIntArray.put(2131493065, 80);
        sparseIntArray.put(2131493066, 81);
        sparseIntArray.put(2131493067, 82);
        sparseIntArray.put(2131493068, 83);
        sparseIntArray.put(2131493069, 84);
        sparseIntArray.put(2131493070, 85);
        sparseIntArray.put(2131493071, 86);
        sparseIntArray.put(2131493072, 87);
        sparseIntArray.put(2131493073, 88);
        sparseIntArray.put(2131493074, 89);
        sparseIntArray.put(2131493076, 90);
        sparseIntArray.put(2131493077, 91);
        sparseIntArray.put(2131493078, 92);
        sparseIntArray.put(2131493080, 93);
        sparseIntArray.put(2131493081, 94);
        sparseIntArray.put(2131493082, 95);
        sparseIntArray.put(2131493083, 96);
        sparseIntArray.put(2131493084, 97);
        sparseIntArray.put(2131493085, 98);
        sparseIntArray.put(2131493086, 99);
        // Index 100 is still in the second block, because (100 - 1) / 50 = 99 / 50 = 1 under
        // integer division.
        sparseIntArray.put(2131493087, 100);
        // Index 101 gives (101 - 1) / 50 = 2, so this index and the 49 after it go to
        // createBindingForIds101To150.
        sparseIntArray.put(2131493090, 101);
        sparseIntArray.put(2131493092, 102);
        sparseIntArray.put(2131493093, 103);
        sparseIntArray.put(2131493094, 104);
        sparseIntArray.put(2131493096, 105);
        sparseIntArray.put(2131493098, 106);
        sparseIntArray.put(2131493099, 107);
        sparseIntArray.put(2131493100, 108);
        sparseIntArray.put(2131493101, 109);
        sparseIntArray.put(2131493102, 110);
        sparseIntArray.put(2131493103, 111);
        sparseIntArray.put(2131493105, 112);
        sparseIntArray.put(2131493106, 113);
        sparseIntArray.put(2131493107, 114);
        sparseIntArray.put(2131493109, 115);
        sparseIntArray.put(2131493110, 116);
        sparseIntArray.put(2131493112, 117);
        sparseIntArray.put(2131493113, 118);
        sparseIntArray.put(2131493114, 119);
        sparseIntArray.put(2131493118, 120);
        sparseIntArray.put(2131493119, 121);
        sparseIntArray.put(2131493120, 122);
        sparseIntArray.put(2131493121, 123);
        sparseIntArray.put(2131493122, 124);
        sparseIntArray.put(2131493123, 125);
        sparseIntArray.put(2131493125, 126);
        sparseIntArray.put(2131493126, 127);
        sparseIntArray.put(2131493127, 128);
        sparseIntArray.put(2131493129, 129);
        sparseIntArray.put(2131493131, 130);
        sparseIntArray.put(2131493132, 131);
        sparseIntArray.put(2131493133, 132);
        sparseIntArray.put(2131493134, 133);
        sparseIntArray.put(2131493135, 134);
        sparseIntArray.put(2131493136, 135);
        sparseIntArray.put(2131493137, 136);
        sparseIntArray.put(2131493139, 137);
        sparseIntArray.put(2131493140, 138);
        sparseIntArray.put(2131493141, 139);
        sparseIntArray.put(2131493142, 140);
        sparseIntArray.put(2131493167, 141);
        sparseIntArray.put(2131493201, 142);
        sparseIntArray.put(2131493221, 143);
        sparseIntArray.put(2131493222, 144);
        sparseIntArray.put(2131493223, 145);
        sparseIntArray.put(2131493224, 146);
        sparseIntArray.put(2131493225, 147);
        sparseIntArray.put(2131493226, 148);
        sparseIntArray.put(2131493228, 149);
        // Index 150 gives 149 / 50 = 2, making it the last case in createBindingForIds101To150.
        sparseIntArray.put(2131493229, 150);
        // Index 151 gives 150 / 50 = 3, the first index handled by createBindingForIds151To180.
        sparseIntArray.put(2131493230, 151);
        sparseIntArray.put(2131493232, 152);
        sparseIntArray.put(2131493233, 153);
        sparseIntArray.put(2131493234, 154);
        sparseIntArray.put(2131493235, 155);
        sparseIntArray.put(2131493254, 156);
        sparseIntArray.put(2131493255, 157);
        sparseIntArray.put(2131493256, 158);
        sparseIntArray.put(2131493258, 159);
        sparseIntArray.put(2131493259, 160);
        sparseIntArray.put(2131493260, 161);
        sparseIntArray.put(2131493266, 162);
        sparseIntArray.put(2131493269, 163);
        sparseIntArray.put(2131493271, 164);
        sparseIntArray.put(2131493272, 165);
        sparseIntArray.put(2131493273, 166);
        sparseIntArray.put(2131493274, 167);
        sparseIntArray.put(2131493276, 168);
        sparseIntArray.put(2131493278, 169);
        sparseIntArray.put(2131493279, 170);
        sparseIntArray.put(2131493280, 171);
        sparseIntArray.put(2131493281, 172);
        sparseIntArray.put(2131493282, 173);
        sparseIntArray.put(2131493283, 174);
        sparseIntArray.put(2131493287, 175);
        sparseIntArray.put(2131493288, 176);
        sparseIntArray.put(2131493289, 177);
        sparseIntArray.put(2131493290, 178);
        sparseIntArray.put(2131493291, 179);
        // Index 180 is the largest: 179 / 50 = 3, so the fourth block is only partly used,
        // covering 151 to 180. An index of 201 or more would produce a quotient of 4 and reach the
        // null branch in getDataBinder. An index from 181 to 200 would reach the default of
        // createBindingForIds151To180, which also returns null.
        sparseIntArray.put(2131493292, 180);
    }

    /**
     * Builds the binding for indices 1 to 50. Each case calls equals on its own literal,
     * "layout/<name>_0", so a null or non-String tag simply fails the test instead of throwing.
     * The mismatch branch then throws IllegalArgumentException, with a message made by
     * TagErrors.message from the received tag and a prefix naming the layout. A case either passes
     * the view to a one-argument constructor or maps the view tree inline with
     * ViewDataBinding.mapBindings. Any index outside 1 to 50 reaches default and returns null.
     */
    public static ViewDataBinding createBindingForIds1To50(int i10, View view, Object obj) {
        // Index and tag must come from the same layout. For example, i10 = 2 with the tag
        // "layout/action_sheet_0" matches nothing in case 2, because that tag belongs to case 1,
        // so the call throws rather than trying another case.
        switch (i10) {
            case 1:
                if ("layout/action_sheet_0".equals(obj)) {
                    // The one-argument constructors receive the root view and do their own view
                    // lookup; the case only checks the tag before handing the view over.
                    return new ActionSheetBinding(view);
                }
                // The received tag goes into the message, so a failed bind shows both the expected
                // layout name and the tag that was actually found on the root.
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for action_sheet is invalid. Received: "));
            case 2:
                if ("layout/action_sheet_list_0".equals(obj)) {
                    return new ImageItemBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for action_sheet_list is invalid. Received: "));
            case 3:
                if ("layout/activity_category_setting_0".equals(obj)) {
                    return new SearchFormBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_category_setting is invalid. Received: "));
            case 4:
                // For inline cases, the root's tag "layout/activity_code_scanner_0" ends in _0.
                // mapBindings reads that number from the root tag as the root's slot, which is why
                // the root appears at index 0 of the returned array here and in the other inline
                // cases.
                if ("layout/activity_code_scanner_0".equals(obj)) {
                    // The count passed to ViewDataBinding.m is the length of the returned array, so every
                    // index read below must be less than it (here 0..3 of 4).
                    Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 4, null, ItemRowBinding2Impl.sViewsWithIds);
                    // The cast still checks slot 1's widget type. If the layout put a different
                    // kind of view there, a ClassCastException would be thrown here, before any
                    // binding object exists.
                    FrameLayout frameLayout = (FrameLayout) mapBindings[1];
                    // Constructor arguments follow slot numbers, not the order the slots appear in
                    // the array: slot 2 is the ImageButton, slot 0 the RelativeLayout root, and
                    // slot 3 the TextView. Two slots of the same type swapped here would still
                    // compile and silently bind the wrong view, so slot numbers must match what
                    // sViewsWithIds and the binding tags assign.
                    ItemRowBinding2Impl resultsLambda = new ItemRowBinding2Impl(null, view, (ImageButton) mapBindings[2], (RelativeLayout) mapBindings[0], (TextView) mapBindings[3]);
                    // -1L sets all 64 bits of the dirty mask, so nothing counts as already bound
                    // when invalidateAll runs two lines later.
                    resultsLambda.dirtyFlags = -1L;
                    // Tags are cleared only after ViewDataBinding.m has collected the views, so the collection
                    // step still sees them.
                    resultsLambda.button.setTag(null);
                    // setRootTag records the binding on the root view so it can later be found
                    // from that view. It runs after the fields are filled and the binding tags
                    // cleared, so whatever reads the recorded binding sees it complete.
                    resultsLambda.setRootTag(view);
                    resultsLambda.invalidateAll();
                    return resultsLambda;
                }
                // Reached only when the tag differs from "layout/activity_code_scanner_0", for
                // example when the same root is passed again after its tag was cleared.
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_code_scanner is invalid. Received: "));
            case 5:
                if ("layout/activity_custom_scan_0".equals(obj)) {
                    return new ScanDetailsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_custom_scan is invalid. Received: "));
            case 6:
                if ("layout/activity_customer_list_0".equals(obj)) {
                    return new SearchFieldBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_customer_list is invalid. Received: "));
            case 7:
                if ("layout/activity_image_recognition_0".equals(obj)) {
                    // Fourteen slots cover the root at 0 and the views read at indices 1 to 13.
                    // VIEWS_WITH_IDS maps view ids to slots for views found by id. Views marked
                    // with binding tags are placed by the number in their tag.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(null, view, 14, null, ImageRecognitionBinding.VIEWS_WITH_IDS);
                    // Slots 12, 11, 13, 5 and 6 are cast into locals and not passed to the
                    // constructor; the casts still verify each slot's widget type at bind time.
                    TextView textView = (TextView) mapBindings2[12];
                    LinearLayout linearLayout = (LinearLayout) mapBindings2[11];
                    View bottomView = (View) mapBindings2[13];
                    ScrollView scrollView = (ScrollView) mapBindings2[5];
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings2[6];
                    // The ten views passed here come from slots 1, 10, 9, 4, 2, 3, 8 and 7.
                    // Reordering the layout's ids would change which view lands in each parameter,
                    // so this argument list and VIEWS_WITH_IDS must change together.
                    ImageRecognitionBinding imageRecognitionBinding = new ImageRecognitionBinding(null, view, (OcrImageView) mapBindings2[1], (ImageRecognitionAnnotationCanvas) mapBindings2[10], (RelativeLayout) mapBindings2[9], (TextView) mapBindings2[4], (LinearLayout) mapBindings2[2], (LinearLayout) mapBindings2[3], (BlinkingTextView) mapBindings2[8], (MaterialToolbar) mapBindings2[7]);
                    // The dirty mask is set before the tags are cleared and before invalidateAll,
                    // matching the order used in the other inline cases.
                    imageRecognitionBinding.dirtyFlags = -1L;
                    // Clearing these tags, and the root's tag at slot 0, removes the markers
                    // mapBindings has just read. The root's layout tag is among them, so a later
                    // getDataBinder call on the same root finds no tag and throws "view must have
                    // a tag".
                    imageRecognitionBinding.statusText.setTag(null);
                    imageRecognitionBinding.leftPanel.setTag(null);
                    ((ConstraintLayout) mapBindings2[0]).setTag(null);
                    imageRecognitionBinding.rightPanel.setTag(null);
                    imageRecognitionBinding.container.setTag(null);
                    // The binding is recorded on the root only after all five tag clears, so the
                    // root's plain tag and its recorded binding are never both present.
                    imageRecognitionBinding.setRootTag(view);
                    imageRecognitionBinding.invalidateAll();
                    return imageRecognitionBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_image_recognition is invalid. Received: "));
            case 8:
                if ("layout/activity_inventory_add_packing_slips_and_receive_scan_0".equals(obj)) {
                    // Eleven slots, 0 to 10. No IncludedLayouts table is passed, so the three
                    // BraviFenToolbarBinding blocks at slots 4, 5 and 6 arrive as plain views and
                    // are bound one by one below.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(null, view, 11, null, AddCysaVelBinding.sViewsWithIds);
                    ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings3[9];
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings3[7];
                    // The toolbar block at slot 4 is bound with BraviFenToolbarBinding.bind only
                    // when mapBindings filled that slot; an empty slot passes null to the
                    // constructor instead of calling bind on null. Slots 10, 2 and 1 are
                    // FrameLayouts, and slot 8 is the MaterialToolbar.
                    AddCysaVelBinding addCysaVelBinding = new AddCysaVelBinding(null, view, (FrameLayout) mapBindings3[10], (FrameLayout) mapBindings3[2], (FrameLayout) mapBindings3[1], mapBindings3[4] != null ? BraviFenToolbarBinding.bind((View) mapBindings3[4]) : null, (BraviFenOptionIconWithLabelView) mapBindings3[3], (MaterialToolbar) mapBindings3[8]);
                    // This class keeps its mask in mDirtyFlags rather than dirtyFlags; -1L sets
                    // every bit in either name.
                    addCysaVelBinding.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) mapBindings3[0]).setTag(null);
                    // Slots 5 and 6 get the same guarded bind as slot 4, so a layout without
                    // either block still builds without a NullPointerException.
                    Object obj2 = mapBindings3[5];
                    if (obj2 != null) {
                        BraviFenToolbarBinding.bind((View) obj2);
                    }
                    Object obj3 = mapBindings3[6];
                    if (obj3 != null) {
                        BraviFenToolbarBinding.bind((View) obj3);
                    }
                    // Only the views whose binding tags were read are cleared: the toolbar, the
                    // two frames, and the LinearLayoutCompat root at slot 0.
                    addCysaVelBinding.toolbar.setTag(null);
                    addCysaVelBinding.centerFrame.setTag(null);
                    addCysaVelBinding.rightFrame.setTag(null);
                    addCysaVelBinding.setRootTag(view);
                    addCysaVelBinding.invalidateAll();
                    return addCysaVelBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_inventory_add_packing_slips_and_receive_scan is invalid. Received: "));
            case 9:
                if ("layout/activity_inventory_quantity_transfer_0".equals(obj)) {
                    return new QuantityTransferBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_inventory_quantity_transfer is invalid. Received: "));
            case 10:
                if ("layout/activity_list_loading_0".equals(obj)) {
                    // With BraviFenBinding.INCLUDES passed, mapBindings binds the included layouts
                    // itself and stores their bindings, not views, in slots 4 to 7. That is why
                    // those slots are cast to binding types.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(null, view, 10, BraviFenBinding.INCLUDES, BraviFenBinding.VIEWS_WITH_IDS);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings4[9];
                    // InventoryListBinding4, InventoryEditBinding23 and InventoryListItemBinding
                    // are the same types that cases 127, 131 and 129 construct for
                    // layout_inventory_list, layout_search_form and
                    // layout_inventory_total_amount_block. TemplateItemBaseBinding comes from slot
                    // 7. The BraviFenToolbarBinding at slot 3 is bound only when that slot is
                    // filled.
                    BraviFenBinding braviFenBinding = new BraviFenBinding(null, view, (InventoryListBinding4) mapBindings4[6], (TemplateItemBaseBinding) mapBindings4[7], mapBindings4[3] != null ? BraviFenToolbarBinding.bind((View) mapBindings4[3]) : null, (InventoryEditBinding23) mapBindings4[4], (MaterialToolbar) mapBindings4[8], (InventoryListItemBinding) mapBindings4[5]);
                    braviFenBinding.dirtyFlags = -1L;
                    // setContainedBinding links each included binding to this one as its
                    // container. The null checks cover an include that mapBindings left empty, so
                    // a layout without that block still builds.
                    if (braviFenBinding.inventoryList != null) {
                        braviFenBinding.setContainedBinding(braviFenBinding.inventoryList);
                    }
                    if (braviFenBinding.loadingBottomBlock != null) {
                        braviFenBinding.setContainedBinding(braviFenBinding.loadingBottomBlock);
                    }
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    ((CoordinatorLayout) mapBindings4[1]).setTag(null);
                    ((LinearLayoutCompat) mapBindings4[2]).setTag(null);
                    // The four contained-binding calls and the three root-level tag clears are
                    // interleaved; none of them depends on another, so their order has no effect
                    // on the result.
                    if (braviFenBinding.searchForm != null) {
                        braviFenBinding.setContainedBinding(braviFenBinding.searchForm);
                    }
                    if (braviFenBinding.totalAmountBlock != null) {
                        braviFenBinding.setContainedBinding(braviFenBinding.totalAmountBlock);
                    }
                    // setRootTag follows the last setContainedBinding, so the binding is recorded
                    // on the root only once all four included bindings are linked.
                    braviFenBinding.setRootTag(view);
                    braviFenBinding.invalidateAll();
                    return braviFenBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_list_loading is invalid. Received: "));
            case 11:
                if ("layout/activity_loading_scan_0".equals(obj)) {
                    // The array names includedLayouts and viewIndexById differ from those of other
                    // classes, but they play the same two roles as INCLUDES and VIEWS_WITH_IDS.
                    // Ten slots are returned, indices 0 to 9.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(null, view, 10, LoadingStocktakeBinding.includedLayouts, LoadingStocktakeBinding.viewIndexById);
                    RelativeLayout relativeLayout = (RelativeLayout) mapBindings5[6];
                    FrameLayout frameLayout = (FrameLayout) mapBindings5[5];
                    // Slot 3 holds an included TemplateItemBaseBinding because an IncludedLayouts
                    // table is passed. Slot 2 is a toolbar view bound by hand, and only when
                    // filled.
                    LoadingStocktakeBinding loadingStocktakeBinding = new LoadingStocktakeBinding(null, view, (BraviFenOptionIconWithLabelView) mapBindings5[9], (ListView) mapBindings5[8], (ConstraintLayout) mapBindings5[7], (TemplateItemBaseBinding) mapBindings5[3], mapBindings5[2] != null ? BraviFenToolbarBinding.bind((View) mapBindings5[2]) : null, (RelativeLayout) mapBindings5[1], (MaterialToolbar) mapBindings5[4]);
                    loadingStocktakeBinding.dirtyFlags = -1L;
                    // Only the included binding at slot 3 needs a container link; the toolbar
                    // bound at slot 2 is passed straight to the constructor.
                    if (loadingStocktakeBinding.templateItemBaseBinding != null) {
                        loadingStocktakeBinding.setContainedBinding(loadingStocktakeBinding.templateItemBaseBinding);
                    }
                    ((LinearLayoutCompat) mapBindings5[0]).setTag(null);
                    // The RelativeLayout at slot 1 and the root at slot 0 are the two views whose
                    // binding tags are cleared.
                    loadingStocktakeBinding.relativeLayout.setTag(null);
                    loadingStocktakeBinding.setRootTag(view);
                    loadingStocktakeBinding.invalidateAll();
                    return loadingStocktakeBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_loading_scan is invalid. Received: "));
            case 12:
                if ("layout/activity_loading_scan_confirm_0".equals(obj)) {
                    return new BraviFenConfirmBinding4(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_loading_scan_confirm is invalid. Received: "));
            case 13:
                if ("layout/activity_loading_stock_list_0".equals(obj)) {
                    // Six slots. The CardView at slot 5, the RecyclerView at slot 4 and the
                    // TextViews at slots 3 and 2 are found through VIEW_IDS, and only the
                    // LinearLayout root at slot 0 has its tag cleared.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(null, view, 6, null, InventoryListBinding.VIEW_IDS);
                    // Argument order 5, 3, 4, 1, 2 follows the constructor's parameter list, not
                    // slot order.
                    InventoryListBinding inventoryListBinding = new InventoryListBinding(null, view, (CardView) mapBindings6[5], (TextView) mapBindings6[3], (RecyclerView) mapBindings6[4], (MaterialToolbar) mapBindings6[1], (TextView) mapBindings6[2]);
                    inventoryListBinding.dirtyFlags = -1L;
                    ((LinearLayout) mapBindings6[0]).setTag(null);
                    inventoryListBinding.setRootTag(view);
                    inventoryListBinding.invalidateAll();
                    return inventoryListBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_loading_stock_list is invalid. Received: "));
            case 14:
                if ("layout/activity_new_plan_register_0".equals(obj)) {
                    return new SubscriptionPlanBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_new_plan_register is invalid. Received: "));
            case 15:
                if ("layout/activity_place_setting_0".equals(obj)) {
                    return new TextInputBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_place_setting is invalid. Received: "));
            case 16:
                if ("layout/activity_plan_register_0".equals(obj)) {
                    // Five slots. Slots 1 to 4 are cast into locals, which checks their widget
                    // types, while the binding itself is built from the root view alone on the
                    // next line.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(null, view, 5, null, ViewIdsBinding.sViewIdMap);
                    TextView textView = (TextView) mapBindings7[1];
                    MaterialButton materialButton = (MaterialButton) mapBindings7[2];
                    MaterialButton materialButton2 = (MaterialButton) mapBindings7[4];
                    MaterialButton materialButton3 = (MaterialButton) mapBindings7[3];
                    // The root ScrollView at slot 0 is the only view whose tag is cleared in this
                    // case.
                    ViewIdsBinding viewIdsBinding = new ViewIdsBinding(0, view, null);
                    viewIdsBinding.mDirtyFlags = -1L;
                    ((ScrollView) mapBindings7[0]).setTag(null);
                    viewIdsBinding.setRootTag(view);
                    viewIdsBinding.invalidateAll();
                    return viewIdsBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_plan_register is invalid. Received: "));
            case 17:
                if ("layout/activity_stocktake_start_date_setting_0".equals(obj)) {
                    // Five slots. The TextView at slot 4 and the AppBarLayout at slot 2 are only
                    // type-checked by their casts.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(null, view, 5, null, ToolbarBinding.VIEWS_WITH_IDS);
                    TextView textView = (TextView) mapBindings8[4];
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings8[2];
                    // The MaterialButton at slot 1 becomes the button field, which is why its tag
                    // is cleared two lines later along with the root's.
                    ToolbarBinding toolbarBinding = new ToolbarBinding(null, view, (MaterialButton) mapBindings8[1], (MaterialToolbar) mapBindings8[3]);
                    toolbarBinding.dirtyFlags = -1L;
                    toolbarBinding.button.setTag(null);
                    ((LinearLayoutCompat) mapBindings8[0]).setTag(null);
                    toolbarBinding.setRootTag(view);
                    toolbarBinding.invalidateAll();
                    return toolbarBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_stocktake_start_date_setting is invalid. Received: "));
            case 18:
                if ("layout/activity_unit_setting_0".equals(obj)) {
                    return new SearchListBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for activity_unit_setting is invalid. Received: "));
            case 19:
                if ("layout/add_user_activity_0".equals(obj)) {
                    return new AddUserFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for add_user_activity is invalid. Received: "));
            case 20:
                if ("layout/barcode_scanning_fragment_0".equals(obj)) {
                    // Three slots: the root at 0, the PreviewView at 1 and the GraphicOverlay at
                    // 2. The overlay class is from this app's barcode-scanning package.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(null, view, 3, null, BarcodeScannerBinding.sViewsWithIds);
                    // Parameter order puts the overlay at slot 2 before the preview at slot 1, so
                    // the two must not be swapped if the constructor changes.
                    BarcodeScannerBinding barcodeScannerBinding = new BarcodeScannerBinding(null, view, (GraphicOverlay) mapBindings9[2], (PreviewView) mapBindings9[1]);
                    barcodeScannerBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings9[0]).setTag(null);
                    barcodeScannerBinding.setRootTag(view);
                    barcodeScannerBinding.invalidateAll();
                    return barcodeScannerBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for barcode_scanning_fragment is invalid. Received: "));
            case 21:
                if ("layout/bulk_operation_confirm_activity_0".equals(obj)) {
                    return new ButtonBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for bulk_operation_confirm_activity is invalid. Received: "));
            case 22:
                if ("layout/bulk_operation_list_activity_0".equals(obj)) {
                    // Eight slots, with includes. Slots 3, 4 and 5 carry included bindings, and
                    // slot 7 is an AppBarLayout only type-checked here.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(null, view, 8, InventoryListMenuBindingImpl.sIncludes, InventoryListMenuBindingImpl.sViewsWithIds);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings10[7];
                    // ItemRowBinding at slot 5 is the type case 133 builds for
                    // layout_target_select_bottom_menu; the other two included types match cases
                    // 127 and 131.
                    InventoryListMenuBindingImpl inventoryListMenuBindingImpl = new InventoryListMenuBindingImpl(null, view, (ItemRowBinding) mapBindings10[5], (CoordinatorLayout) mapBindings10[1], (InventoryListBinding4) mapBindings10[4], (InventoryEditBinding23) mapBindings10[3], (MaterialToolbar) mapBindings10[6]);
                    inventoryListMenuBindingImpl.mDirtyFlags = -1L;
                    // The three included bindings are each linked as contained bindings only when
                    // present, so this case tolerates a layout that lacks any of them.
                    if (inventoryListMenuBindingImpl.actionBarHolder != null) {
                        inventoryListMenuBindingImpl.setContainedBinding(inventoryListMenuBindingImpl.actionBarHolder);
                    }
                    // The CoordinatorLayout at slot 1, the ConstraintLayout root at 0 and the
                    // CollapsingToolbarLayout at 2 have their binding tags cleared. Of the three,
                    // only the coordinator is kept as a field.
                    inventoryListMenuBindingImpl.coordinatorLayout.setTag(null);
                    if (inventoryListMenuBindingImpl.contentHolder != null) {
                        inventoryListMenuBindingImpl.setContainedBinding(inventoryListMenuBindingImpl.contentHolder);
                    }
                    ((ConstraintLayout) mapBindings10[0]).setTag(null);
                    ((CollapsingToolbarLayout) mapBindings10[2]).setTag(null);
                    if (inventoryListMenuBindingImpl.footerHolder != null) {
                        inventoryListMenuBindingImpl.setContainedBinding(inventoryListMenuBindingImpl.footerHolder);
                    }
                    inventoryListMenuBindingImpl.setRootTag(view);
                    inventoryListMenuBindingImpl.invalidateAll();
                    return inventoryListMenuBindingImpl;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for bulk_operation_list_activity is invalid. Received: "));
            case 23:
                if ("layout/bulk_operation_list_item_0".equals(obj)) {
                    // Six slots, with includes and a null id map. The TextView and
                    // ConstraintLayout at slots 1 and 2 can only be found through binding tags.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(null, view, 6, InventoryItemBindingImpl.INCLUDES, null);
                    // CustomActionInputBinding and StockItemBinding3 are the types that cases 111
                    // and 128 build; CategorySummaryBinding at slot 4 has no case of its own in
                    // these tables.
                    InventoryItemBindingImpl inventoryItemBindingImpl = new InventoryItemBindingImpl(null, view, (CustomActionInputBinding) mapBindings11[3], (TextView) mapBindings11[1], (ConstraintLayout) mapBindings11[2], (CategorySummaryBinding) mapBindings11[4], (StockItemBinding3) mapBindings11[5]);
                    inventoryItemBindingImpl.dirtyFlags = -1L;
                    // Three included bindings are linked to this one: customActionInput,
                    // categorySummary and stockItem, each only if mapBindings filled its slot.
                    if (inventoryItemBindingImpl.customActionInput != null) {
                        inventoryItemBindingImpl.setContainedBinding(inventoryItemBindingImpl.customActionInput);
                    }
                    // titleText, rootLayout and the root at slot 0 are cleared. The contained
                    // bindings keep whatever tags their own construction left.
                    inventoryItemBindingImpl.titleText.setTag(null);
                    inventoryItemBindingImpl.rootLayout.setTag(null);
                    if (inventoryItemBindingImpl.categorySummary != null) {
                        inventoryItemBindingImpl.setContainedBinding(inventoryItemBindingImpl.categorySummary);
                    }
                    ((LinearLayoutCompat) mapBindings11[0]).setTag(null);
                    if (inventoryItemBindingImpl.stockItem != null) {
                        inventoryItemBindingImpl.setContainedBinding(inventoryItemBindingImpl.stockItem);
                    }
                    inventoryItemBindingImpl.setRootTag(view);
                    inventoryItemBindingImpl.invalidateAll();
                    return inventoryItemBindingImpl;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for bulk_operation_list_item is invalid. Received: "));
            case 24:
                if ("layout/bulk_operation_target_list_activity_0".equals(obj)) {
                    // Three slots: root, MaterialToolbar at 1, RecyclerView at 2.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(null, view, 3, null, ToolbarRecyclerBinding.sViewsWithIds);
                    // This constructor takes the view first and a null last, unlike the (null,
                    // view, ...) form most inline cases use.
                    ToolbarRecyclerBinding toolbarRecyclerBinding = new ToolbarRecyclerBinding(view, (RecyclerView) mapBindings12[2], (MaterialToolbar) mapBindings12[1], null);
                    toolbarRecyclerBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings12[0]).setTag(null);
                    toolbarRecyclerBinding.setRootTag(view);
                    toolbarRecyclerBinding.invalidateAll();
                    return toolbarRecyclerBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for bulk_operation_target_list_activity is invalid. Received: "));
            case 25:
                if ("layout/dialog_auto_unit_conversion_quantity_input_0".equals(obj)) {
                    // Thirteen slots, 0 to 12. The TextInputLayout at 7, the separator View at 10
                    // and the LinearLayout at 3 are cast but not handed on.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(null, view, 13, null, InventoryFormBinding.sViewsWithIds);
                    TextInputLayout textInputLayout = (TextInputLayout) mapBindings13[7];
                    View separatorView = (View) mapBindings13[10];
                    LinearLayout linearLayout = (LinearLayout) mapBindings13[3];
                    // The root ConstraintLayout at slot 0 is passed in as the container field, so
                    // clearing container's tag below also clears the root's layout tag.
                    InventoryFormBinding inventoryFormBinding = new InventoryFormBinding(null, view, (TextView) mapBindings13[9], (MultiLineTextInputEditText) mapBindings13[8], (TextView) mapBindings13[12], (ConstraintLayout) mapBindings13[0], (TextView) mapBindings13[6], (MultiLineTextInputEditText) mapBindings13[5], (TextInputLayout) mapBindings13[4], (TextView) mapBindings13[2], (TextView) mapBindings13[11], (TextView) mapBindings13[1]);
                    inventoryFormBinding.mDirtyFlags = -1L;
                    // Only this one tag is cleared, because the root is the single view of this
                    // layout held both as a slot and as a field.
                    inventoryFormBinding.container.setTag(null);
                    inventoryFormBinding.setRootTag(view);
                    inventoryFormBinding.invalidateAll();
                    return inventoryFormBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for dialog_auto_unit_conversion_quantity_input is invalid. Received: "));
            case 26:
                if ("layout/dialog_image_popup_0".equals(obj)) {
                    // Four slots: the root at 0, an ImageView at 1 and two TextViews at 2 and 3.
                    // They are passed as 3, 2, 1.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(null, view, 4, null, ItemRowBinding4.viewIdMap);
                    ItemRowBinding4 itemRowBinding4 = new ItemRowBinding4(null, view, (TextView) mapBindings14[3], (TextView) mapBindings14[2], (ImageView) mapBindings14[1]);
                    itemRowBinding4.dirtyFlags = -1L;
                    ((LinearLayout) mapBindings14[0]).setTag(null);
                    itemRowBinding4.setRootTag(view);
                    itemRowBinding4.invalidateAll();
                    return itemRowBinding4;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for dialog_image_popup is invalid. Received: "));
            case 27:
                if ("layout/dialog_mfa_authentication_code_input_0".equals(obj)) {
                    // Ten slots. The LinearLayout at 8, the separator at 7 and the TextInputLayout
                    // at 3 are type-checked only.
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(null, view, 10, null, ConditionCardBinding.VIEWS);
                    LinearLayout linearLayout = (LinearLayout) mapBindings15[8];
                    View separatorView = (View) mapBindings15[7];
                    TextInputLayout textInputLayout = (TextInputLayout) mapBindings15[3];
                    // The root at slot 0 becomes container. The two MaterialCardViews are taken
                    // from slots 6 and 5, in that order.
                    ConditionCardBinding conditionCardBinding = new ConditionCardBinding(null, view, (TextView) mapBindings15[9], (ConstraintLayout) mapBindings15[0], (TextInputEditText) mapBindings15[4], (TextView) mapBindings15[2], (MaterialCardView) mapBindings15[6], (MaterialCardView) mapBindings15[5], (TextView) mapBindings15[1]);
                    conditionCardBinding.mDirtyFlags = -1L;
                    conditionCardBinding.container.setTag(null);
                    conditionCardBinding.setRootTag(view);
                    conditionCardBinding.invalidateAll();
                    return conditionCardBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for dialog_mfa_authentication_code_input is invalid. Received: "));
            case 28:
                if ("layout/dialog_simple_alert_0".equals(obj)) {
                    // Three slots: the LinearLayoutCompat root at 0, a TextView at 1 and a nested
                    // LinearLayoutCompat at 2.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(null, view, 3, null, ValidationErrorBinding.sViewsWithIds);
                    ValidationErrorBinding validationErrorBinding = new ValidationErrorBinding(null, view, (LinearLayoutCompat) mapBindings16[2], (TextView) mapBindings16[1]);
                    validationErrorBinding.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) mapBindings16[0]).setTag(null);
                    validationErrorBinding.setRootTag(view);
                    validationErrorBinding.invalidateAll();
                    return validationErrorBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for dialog_simple_alert is invalid. Received: "));
            case 29:
                if ("layout/dialog_spinner_bottom_menu_0".equals(obj)) {
                    // Three slots: the root, a TextView at 1 and the NumberPicker at 2.
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(null, view, 3, null, QuantityPickerBindingImpl.viewIds);
                    QuantityPickerBindingImpl quantityPickerBindingImpl = new QuantityPickerBindingImpl(null, view, (TextView) mapBindings17[1], (NumberPicker) mapBindings17[2]);
                    quantityPickerBindingImpl.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings17[0]).setTag(null);
                    quantityPickerBindingImpl.setRootTag(view);
                    quantityPickerBindingImpl.invalidateAll();
                    return quantityPickerBindingImpl;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for dialog_spinner_bottom_menu is invalid. Received: "));
            case 30:
                if ("layout/dialog_stocktake_select_start_date_0".equals(obj)) {
                    // Seven slots. Slots 5, 2 and 1 are cast into locals; slots 4, 3, 0 and 6 go
                    // to the constructor.
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(null, view, 7, null, ConfirmDialogBinding.VIEW_ID_MAP);
                    View separatorView = (View) mapBindings18[5];
                    TextView textView = (TextView) mapBindings18[2];
                    TextView textView2 = (TextView) mapBindings18[1];
                    // The root at slot 0 is passed as the dialog field, so dialog.setTag(null)
                    // below removes the root's layout tag.
                    ConfirmDialogBinding confirmDialogBinding = new ConfirmDialogBinding(null, view, (TextView) mapBindings18[4], (MaterialButton) mapBindings18[3], (ConstraintLayout) mapBindings18[0], (TextView) mapBindings18[6]);
                    confirmDialogBinding.dirtyFlags = -1L;
                    // After this clear, the root no longer carries
                    // "layout/dialog_stocktake_select_start_date_0"; calling getDataBinder again
                    // on the same root would throw "view must have a tag".
                    confirmDialogBinding.dialog.setTag(null);
                    confirmDialogBinding.setRootTag(view);
                    confirmDialogBinding.invalidateAll();
                    return confirmDialogBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for dialog_stocktake_select_start_date is invalid. Received: "));
            case 31:
                if ("layout/fragment_inventory_attribute_property_0".equals(obj)) {
                    // Twenty-two slots, so the highest index read, 21, is valid. A count one lower
                    // would make mapBindings19[21] throw ArrayIndexOutOfBoundsException.
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(null, view, 22, null, FilterOptionsBinding.viewIndexById);
                    TextView textView = (TextView) mapBindings19[12];
                    LinearLayout linearLayout = (LinearLayout) mapBindings19[16];
                    // Six RadioButtons come from slots 8, 9, 5, 7, 6 and 4 in that parameter
                    // order. Because they share a type, a slot mix-up would compile and bind the
                    // wrong button, so this order must follow viewIndexById.
                    FilterOptionsBinding filterOptionsBinding = new FilterOptionsBinding(null, view, (FloatingActionButton) mapBindings19[15], (RadioButton) mapBindings19[8], (RadioButton) mapBindings19[9], (RadioButton) mapBindings19[5], (RadioButton) mapBindings19[7], (RadioButton) mapBindings19[6], (RadioButton) mapBindings19[4], (ConstraintLayout) mapBindings19[11], (RadioGroup) mapBindings19[3], (ImageView) mapBindings19[20], (TextView) mapBindings19[21], (RecyclerView) mapBindings19[13], (TextView) mapBindings19[14], (View) mapBindings19[18], (LinearLayout) mapBindings19[17], (LinearLayout) mapBindings19[19], (MultiLineEditText) mapBindings19[10], (SwitchMaterial) mapBindings19[2], (MultiLineEditText) mapBindings19[1]);
                    filterOptionsBinding.dirtyFlags = -1L;
                    ((LinearLayout) mapBindings19[0]).setTag(null);
                    filterOptionsBinding.setRootTag(view);
                    filterOptionsBinding.invalidateAll();
                    return filterOptionsBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for fragment_inventory_attribute_property is invalid. Received: "));
            case 32:
                if ("layout/fragment_new_login_0".equals(obj)) {
                    return new LoginBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for fragment_new_login is invalid. Received: "));
            case 33:
                if ("layout/fragment_new_signup_0".equals(obj)) {
                    return new SignupForCompanyBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for fragment_new_signup is invalid. Received: "));
            case 34:
                if ("layout/fragment_sp1_scan_with_list_0".equals(obj)) {
                    // Seven slots. The separator View at 6 and the FrameLayout at 5 are only cast.
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(null, view, 7, null, InventoryListBinding2.viewIdMap);
                    View separatorView = (View) mapBindings20[6];
                    FrameLayout frameLayout = (FrameLayout) mapBindings20[5];
                    InventoryListBinding2 inventoryListBinding2 = new InventoryListBinding2(null, view, (RecyclerView) mapBindings20[4], (TextView) mapBindings20[3], (TextView) mapBindings20[2], (TextView) mapBindings20[1]);
                    inventoryListBinding2.dirtyFlags = -1L;
                    // Four fields and the LinearLayout root have their tags cleared: recyclerView,
                    // titleText, countText and emptyText.
                    inventoryListBinding2.recyclerView.setTag(null);
                    ((LinearLayout) mapBindings20[0]).setTag(null);
                    inventoryListBinding2.titleText.setTag(null);
                    inventoryListBinding2.countText.setTag(null);
                    inventoryListBinding2.emptyText.setTag(null);
                    inventoryListBinding2.setRootTag(view);
                    inventoryListBinding2.invalidateAll();
                    return inventoryListBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for fragment_sp1_scan_with_list is invalid. Received: "));
            case 35:
                if ("layout/from_variant_select_activity_0".equals(obj)) {
                    // Eight slots. Slots 1, 4, 5 and 3 are cast into locals; the TabLayout at 6,
                    // the toolbar at 2 and the ViewPager2 at 7 go to the constructor.
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(null, view, 8, null, TabsBinding.sViewIdMap);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings21[1];
                    ImageView imageView = (ImageView) mapBindings21[4];
                    TextView textView = (TextView) mapBindings21[5];
                    ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings21[3];
                    // Only the root's tag is cleared in this case, since the three views passed in
                    // are found through sViewIdMap rather than binding tags.
                    TabsBinding tabsBinding = new TabsBinding(null, view, (TabLayout) mapBindings21[6], (MaterialToolbar) mapBindings21[2], (ViewPager2) mapBindings21[7]);
                    tabsBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings21[0]).setTag(null);
                    tabsBinding.setRootTag(view);
                    tabsBinding.invalidateAll();
                    return tabsBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for from_variant_select_activity is invalid. Received: "));
            case 36:
                if ("layout/from_variant_select_list_fragment_0".equals(obj)) {
                    // Seven slots: the root at 0, the LinearLayoutCompat at 1 only type-checked,
                    // then slots 3, 2, 6, 4 and 5 passed on.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(null, view, 7, null, RecyclerListBinding.VIEWS_WITH_IDS);
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings22[1];
                    RecyclerListBinding recyclerListBinding = new RecyclerListBinding(null, view, (LinearLayout) mapBindings22[3], (LinearLayout) mapBindings22[2], (RecyclerView) mapBindings22[6], (TextView) mapBindings22[4], (TextView) mapBindings22[5]);
                    recyclerListBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings22[0]).setTag(null);
                    recyclerListBinding.setRootTag(view);
                    recyclerListBinding.invalidateAll();
                    return recyclerListBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for from_variant_select_list_fragment is invalid. Received: "));
            case 37:
                if ("layout/from_variant_select_scan_fragment_0".equals(obj)) {
                    // Eleven slots with no includes. The toolbar blocks at slots 4 and 5 are bound
                    // by hand below, as in case 8.
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(null, view, 11, null, FromVariantSelectBinding2.sViewsWithIds);
                    ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings23[8];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) mapBindings23[7];
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings23[10];
                    // The ListView at slot 9 and the three FrameLayouts at 6, 2 and 1 are passed;
                    // the ConstraintLayouts at 8 and 7 and the LinearLayoutCompat at 10 are cast
                    // only.
                    FromVariantSelectBinding2 fromVariantSelectBinding2 = new FromVariantSelectBinding2(null, view, (ListView) mapBindings23[9], (FrameLayout) mapBindings23[6], (FrameLayout) mapBindings23[2], (FrameLayout) mapBindings23[1], (BraviFenOptionIconWithLabelView) mapBindings23[3]);
                    fromVariantSelectBinding2.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings23[0]).setTag(null);
                    // Each guarded bind runs only for a filled slot, so a layout variant without
                    // the toolbar block at slot 4 or 5 still builds.
                    if (mapBindings23[4] != null) {
                        BraviFenToolbarBinding.bind((View) mapBindings23[4]);
                    }
                    if (mapBindings23[5] != null) {
                        BraviFenToolbarBinding.bind((View) mapBindings23[5]);
                    }
                    fromVariantSelectBinding2.secondFrame.setTag(null);
                    fromVariantSelectBinding2.thirdFrame.setTag(null);
                    fromVariantSelectBinding2.loadingIcon.setTag(null);
                    fromVariantSelectBinding2.setRootTag(view);
                    fromVariantSelectBinding2.invalidateAll();
                    return fromVariantSelectBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for from_variant_select_scan_fragment is invalid. Received: "));
            case 38:
                if ("layout/home_activity_0".equals(obj)) {
                    return new HomeFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for home_activity is invalid. Received: "));
            case 39:
                if ("layout/home_menu_item_0".equals(obj)) {
                    return new ImageItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for home_menu_item is invalid. Received: "));
            case 40:
                if ("layout/inventory_add_packing_slips_and_receive_input_activity_0".equals(obj)) {
                    return new InventoryAddCysaVelAndReceiveInputBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_add_packing_slips_and_receive_input_activity is invalid. Received: "));
            case 41:
                if ("layout/inventory_add_packing_slips_and_receive_select_activity_0".equals(obj)) {
                    // Nine slots, with includes: slots 4, 5 and 6 hold included bindings, and slot
                    // 3 is a toolbar view bound by hand.
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(null, view, 9, InventoryAddCysaVelBinding.sIncludes, InventoryAddCysaVelBinding.sViewsWithIds);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings24[8];
                    // The constructor gets the toolbar at slot 7 first and the included bindings
                    // after it, in the order 6, 4, then the optional toolbar binding from slot 3,
                    // then 5.
                    InventoryAddCysaVelBinding inventoryAddCysaVelBinding = new InventoryAddCysaVelBinding(null, view, (MaterialToolbar) mapBindings24[7], (InventoryListBinding4) mapBindings24[6], (InventoryEditBinding23) mapBindings24[4], mapBindings24[3] != null ? BraviFenToolbarBinding.bind((View) mapBindings24[3]) : null, (InventoryListItemBinding) mapBindings24[5]);
                    inventoryAddCysaVelBinding.dirtyFlags = -1L;
                    if (inventoryAddCysaVelBinding.itemList != null) {
                        inventoryAddCysaVelBinding.setContainedBinding(inventoryAddCysaVelBinding.itemList);
                    }
                    ((ConstraintLayout) mapBindings24[0]).setTag(null);
                    ((CoordinatorLayout) mapBindings24[1]).setTag(null);
                    ((LinearLayoutCompat) mapBindings24[2]).setTag(null);
                    if (inventoryAddCysaVelBinding.searchLayout != null) {
                        inventoryAddCysaVelBinding.setContainedBinding(inventoryAddCysaVelBinding.searchLayout);
                    }
                    if (inventoryAddCysaVelBinding.headerLayout != null) {
                        inventoryAddCysaVelBinding.setContainedBinding(inventoryAddCysaVelBinding.headerLayout);
                    }
                    inventoryAddCysaVelBinding.setRootTag(view);
                    inventoryAddCysaVelBinding.invalidateAll();
                    return inventoryAddCysaVelBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_add_packing_slips_and_receive_select_activity is invalid. Received: "));
            case 42:
                if ("layout/inventory_attachment_thumbnail_item_0".equals(obj)) {
                    // Three slots: a RelativeLayout root, a plain View at 1 and an ImageView at 2,
                    // passed as 2 then 1.
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(null, view, 3, null, ImageItemBinding2.sparseViewIds);
                    ImageItemBinding2 imageItemBinding2 = new ImageItemBinding2(null, view, (ImageView) mapBindings25[2], (View) mapBindings25[1]);
                    imageItemBinding2.mDirtyFlags = -1L;
                    ((RelativeLayout) mapBindings25[0]).setTag(null);
                    imageItemBinding2.setRootTag(view);
                    imageItemBinding2.invalidateAll();
                    return imageItemBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_attachment_thumbnail_item is invalid. Received: "));
            case 43:
                if ("layout/inventory_edit_category_item_0".equals(obj)) {
                    return new InventoryEditBinding10(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_category_item is invalid. Received: "));
            case 44:
                if ("layout/inventory_edit_code_item_0".equals(obj)) {
                    return new InventoryEditCodeItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_code_item is invalid. Received: "));
            case 45:
                if ("layout/inventory_edit_etc_item_0".equals(obj)) {
                    return new InventoryEditBinding14(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_etc_item is invalid. Received: "));
            case 46:
                if ("layout/inventory_edit_image_item_0".equals(obj)) {
                    // Five slots: two AppCompatTextViews at 2 and 1, a LinearLayoutCompat at 4 and
                    // an AppCompatImageView at 3.
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(null, view, 5, null, InventoryEditBinding15.sViewsWithIds);
                    InventoryEditBinding15 inventoryEditBinding15 = new InventoryEditBinding15(null, view, (AppCompatTextView) mapBindings26[2], (LinearLayoutCompat) mapBindings26[4], (AppCompatImageView) mapBindings26[3], (AppCompatTextView) mapBindings26[1]);
                    inventoryEditBinding15.mDirtyFlags = -1L;
                    // subtitleText, the root and titleText are cleared; the image view and the
                    // inner layout keep their tags, because they were found by id.
                    inventoryEditBinding15.subtitleText.setTag(null);
                    ((LinearLayoutCompat) mapBindings26[0]).setTag(null);
                    inventoryEditBinding15.titleText.setTag(null);
                    inventoryEditBinding15.setRootTag(view);
                    inventoryEditBinding15.invalidateAll();
                    return inventoryEditBinding15;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_image_item is invalid. Received: "));
            case 47:
                if ("layout/inventory_edit_optimal_inventory_level_item_0".equals(obj)) {
                    return new InventoryEditFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optimal_inventory_level_item is invalid. Received: "));
            case 48:
                if ("layout/inventory_edit_optional_attribute_date_item_0".equals(obj)) {
                    return new InventoryEditBinding17(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_date_item is invalid. Received: "));
            case 49:
                if ("layout/inventory_edit_optional_attribute_link_item_0".equals(obj)) {
                    return new InventoryEditBinding19(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_link_item is invalid. Received: "));
            case 50:
                if ("layout/inventory_edit_optional_attribute_long_text_item_0".equals(obj)) {
                    return new InventoryEditBindingImpl3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_long_text_item is invalid. Received: "));
            default:
                // Any index outside 1 to 50 lands here and returns null without reading the tag.
                return null;
        }
    }

    /**
     * Builds bindings for indices 51 to 100, with the same check-then-construct pattern as the
     * first block. An index outside that range returns viewDataBinding, which is never reassigned
     * and so stays null.
     */
    public static ViewDataBinding createBindingForIds51To100(int i10, View view, Object obj) {
        // Holds null only for the default branch; every matching case returns its own binding
        // directly.
        ViewDataBinding viewDataBinding = null;
        // Every case from 51 to 100 either returns a new binding or throws, so no case falls
        // through into the next.
        switch (i10) {
            case 51:
                if ("layout/inventory_edit_optional_attribute_number_item_0".equals(obj)) {
                    return new InventoryEditBindingImpl4(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_number_item is invalid. Received: "));
            case 52:
                if ("layout/inventory_edit_optional_attribute_scannable_item_0".equals(obj)) {
                    return new InventoryEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_scannable_item is invalid. Received: "));
            case 53:
                if ("layout/inventory_edit_optional_attribute_selectable_item_0".equals(obj)) {
                    return new InventoryEditBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_selectable_item is invalid. Received: "));
            case 54:
                if ("layout/inventory_edit_optional_attribute_text_item_0".equals(obj)) {
                    return new InventoryEditBindingImpl2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_optional_attribute_text_item is invalid. Received: "));
            case 55:
                if ("layout/inventory_edit_order_point_item_0".equals(obj)) {
                    return new InventoryEditBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_order_point_item is invalid. Received: "));
            case 56:
                if ("layout/inventory_edit_place_item_0".equals(obj)) {
                    return new InventoryEditBinding5(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_place_item is invalid. Received: "));
            case 57:
                if ("layout/inventory_edit_quantity_item_0".equals(obj)) {
                    return new InventoryEditBinding6(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_quantity_item is invalid. Received: "));
            case 58:
                if ("layout/inventory_edit_state_item_0".equals(obj)) {
                    return new InventoryEditBinding7(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_state_item is invalid. Received: "));
            case 59:
                if ("layout/inventory_edit_title_item_0".equals(obj)) {
                    return new InventoryEditBinding8(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_title_item is invalid. Received: "));
            case 60:
                if ("layout/inventory_edit_validation_error_item_0".equals(obj)) {
                    return new InventoryEditValidationErrorItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_validation_error_item is invalid. Received: "));
            case 61:
                if ("layout/inventory_edit_zaicon_item_0".equals(obj)) {
                    return new InventoryEditBinding9(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_edit_zaicon_item is invalid. Received: "));
            case 62:
                if ("layout/inventory_history_edit_activity_0".equals(obj)) {
                    return new ToolbarListBinding4(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_history_edit_activity is invalid. Received: "));
            case 63:
                if ("layout/inventory_history_edit_editable_memo_item_0".equals(obj)) {
                    return new InventoryEditValidationBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_history_edit_editable_memo_item is invalid. Received: "));
            case 64:
                if ("layout/inventory_history_edit_string_item_0".equals(obj)) {
                    return new TitleValueIconBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_history_edit_string_item is invalid. Received: "));
            case 65:
                if ("layout/inventory_history_list_activity_0".equals(obj)) {
                    // Six slots. The AppBarLayout at 4 is only type-checked; the text at 3, the
                    // RecyclerView at 2, the SwipeRefreshLayout at 1 and the toolbar at 5 are
                    // passed on.
                    Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 6, null, SwipeListBinding.viewIdMap);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings[4];
                    SwipeListBinding swipeListBinding = new SwipeListBinding(null, view, (AppCompatTextView) mapBindings[3], (RecyclerView) mapBindings[2], (SwipeRefreshLayout) mapBindings[1], (MaterialToolbar) mapBindings[5]);
                    swipeListBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings[0]).setTag(null);
                    // Three fields are cleared besides the root: titleText, recyclerView and
                    // toolbar. The SwipeRefreshLayout keeps its tag.
                    swipeListBinding.titleText.setTag(null);
                    swipeListBinding.recyclerView.setTag(null);
                    swipeListBinding.toolbar.setTag(null);
                    swipeListBinding.setRootTag(view);
                    swipeListBinding.invalidateAll();
                    return swipeListBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_history_list_activity is invalid. Received: "));
            case 66:
                if ("layout/inventory_history_list_item_0".equals(obj)) {
                    return new GalviDorItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_history_list_item is invalid. Received: "));
            case 67:
                if ("layout/inventory_list_activity_0".equals(obj)) {
                    // Nine slots, with includes: slots 4, 5 and 6 carry included bindings, and
                    // slot 3 is a toolbar view.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(null, view, 9, InventoryListBindingImpl.sIncludes, InventoryListBindingImpl.sViewsWithIds);
                    // The toolbar view at slot 3 is bound before the binding is constructed, and
                    // only when present, but here the constructor takes no toolbar-binding
                    // argument.
                    if (mapBindings2[3] != null) {
                        BraviFenToolbarBinding.bind((View) mapBindings2[3]);
                    }
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings2[8];
                    // The same three included types as cases 10 and 41. The MaterialToolbar here
                    // comes from slot 7, not slot 8 as in case 10.
                    InventoryListBindingImpl inventoryListBindingImpl = new InventoryListBindingImpl(null, view, (InventoryListBinding4) mapBindings2[6], (InventoryEditBinding23) mapBindings2[4], (MaterialToolbar) mapBindings2[7], (InventoryListItemBinding) mapBindings2[5]);
                    inventoryListBindingImpl.mDirtyFlags = -1L;
                    // inventoryList, searchForm and totalAmountBlock are linked as contained
                    // bindings when present, matching the handling in case 10.
                    if (inventoryListBindingImpl.inventoryList != null) {
                        inventoryListBindingImpl.setContainedBinding(inventoryListBindingImpl.inventoryList);
                    }
                    ((ConstraintLayout) mapBindings2[0]).setTag(null);
                    ((CoordinatorLayout) mapBindings2[1]).setTag(null);
                    ((LinearLayoutCompat) mapBindings2[2]).setTag(null);
                    if (inventoryListBindingImpl.searchForm != null) {
                        inventoryListBindingImpl.setContainedBinding(inventoryListBindingImpl.searchForm);
                    }
                    if (inventoryListBindingImpl.totalAmountBlock != null) {
                        inventoryListBindingImpl.setContainedBinding(inventoryListBindingImpl.totalAmountBlock);
                    }
                    inventoryListBindingImpl.setRootTag(view);
                    inventoryListBindingImpl.invalidateAll();
                    return inventoryListBindingImpl;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_list_activity is invalid. Received: "));
            case 68:
                if ("layout/inventory_list_item_0".equals(obj)) {
                    return new ItemBackgroundBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_list_item is invalid. Received: "));
            case 69:
                if ("layout/inventory_list_new_item_0".equals(obj)) {
                    return new NewItemStockBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_list_new_item is invalid. Received: "));
            case 70:
                if ("layout/inventory_list_setting_display_items_on_show_activity_0".equals(obj)) {
                    // Seven slots: two SwitchCompats at 2 and 1, a RecyclerView at 6 and a toolbar
                    // at 4. The LinearLayoutCompat at 5 and the AppBarLayout at 3 are only cast.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(null, view, 7, null, SwitchSettingsBinding2.sViewsWithIds);
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings3[5];
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings3[3];
                    // The switch at slot 2 fills the first SwitchCompat parameter and slot 1 the
                    // second; the tag clears below name them rightToggle and leftToggle.
                    SwitchSettingsBinding2 switchSettingsBinding2 = new SwitchSettingsBinding2(null, view, (SwitchCompat) mapBindings3[2], (RecyclerView) mapBindings3[6], (SwitchCompat) mapBindings3[1], (MaterialToolbar) mapBindings3[4]);
                    switchSettingsBinding2.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings3[0]).setTag(null);
                    // Both toggles and the root are cleared; the RecyclerView and the toolbar are
                    // found by id and keep their tags.
                    switchSettingsBinding2.rightToggle.setTag(null);
                    switchSettingsBinding2.leftToggle.setTag(null);
                    switchSettingsBinding2.setRootTag(view);
                    switchSettingsBinding2.invalidateAll();
                    return switchSettingsBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_list_setting_display_items_on_show_activity is invalid. Received: "));
            case 71:
                if ("layout/inventory_order_point_list_activity_0".equals(obj)) {
                    return new InventoryOrderPointListBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_order_point_list_activity is invalid. Received: "));
            case 72:
                if ("layout/inventory_order_point_list_item_0".equals(obj)) {
                    return new OrderPointListItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_order_point_list_item is invalid. Received: "));
            case 73:
                if ("layout/inventory_search_condition_edit_activity_0".equals(obj)) {
                    return new SearchConditionEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_activity is invalid. Received: "));
            case 74:
                if ("layout/inventory_search_condition_edit_category_item_0".equals(obj)) {
                    return new InventorySearchConditionEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_category_item is invalid. Received: "));
            case 75:
                if ("layout/inventory_search_condition_edit_checked_at_item_0".equals(obj)) {
                    return new InventorySearchConditionEditBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_checked_at_item is invalid. Received: "));
            case 76:
                if ("layout/inventory_search_condition_edit_optional_attribute_selectable_item_0".equals(obj)) {
                    return new InventorySearchConditionEditBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_optional_attribute_selectable_item is invalid. Received: "));
            case 77:
                if ("layout/inventory_search_condition_edit_order_point_item_0".equals(obj)) {
                    return new SearchConditionEditItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_order_point_item is invalid. Received: "));
            case 78:
                if ("layout/inventory_search_condition_edit_place_item_0".equals(obj)) {
                    return new SearchConditionEditBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_place_item is invalid. Received: "));
            case 79:
                if ("layout/inventory_search_condition_edit_select_column_item_0".equals(obj)) {
                    return new SearchConditionEditBindingImpl2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_edit_select_column_item is invalid. Received: "));
            case 80:
                if ("layout/inventory_search_condition_list_activity_0".equals(obj)) {
                    return new ToolbarEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_list_activity is invalid. Received: "));
            case 81:
                if ("layout/inventory_search_condition_list_item_0".equals(obj)) {
                    return new ValidationItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_search_condition_list_item is invalid. Received: "));
            case 82:
                if ("layout/inventory_setting_activity_0".equals(obj)) {
                    return new InventorySettingsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_setting_activity is invalid. Received: "));
            case 83:
                if ("layout/inventory_setting_display_items_on_show_activity_0".equals(obj)) {
                    // Four slots: the root, an AppBarLayout at 1, a MaterialToolbar at 2 and a
                    // RecyclerView at 3.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(null, view, 4, null, ListToolbarBinding.sViewsWithIds);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings4[1];
                    // The view-first constructor form is used again, with the RecyclerView before
                    // the toolbar and a trailing null.
                    ListToolbarBinding listToolbarBinding = new ListToolbarBinding(view, (RecyclerView) mapBindings4[3], (MaterialToolbar) mapBindings4[2], null);
                    listToolbarBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    listToolbarBinding.setRootTag(view);
                    listToolbarBinding.invalidateAll();
                    return listToolbarBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_setting_display_items_on_show_activity is invalid. Received: "));
            case 84:
                if ("layout/inventory_setting_display_items_on_show_item_0".equals(obj)) {
                    return new SwitchItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_setting_display_items_on_show_item is invalid. Received: "));
            case 85:
                if ("layout/inventory_show_activity_0".equals(obj)) {
                    // Five slots. The FrameLayout at 4 and the AppBarLayout at 1 are cast only.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(null, view, 5, null, ListToolbarBinding2.VIEW_ID_MAP);
                    FrameLayout frameLayout = (FrameLayout) mapBindings5[4];
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings5[1];
                    ListToolbarBinding2 listToolbarBinding2 = new ListToolbarBinding2(view, (RecyclerView) mapBindings5[3], (MaterialToolbar) mapBindings5[2], null);
                    listToolbarBinding2.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings5[0]).setTag(null);
                    listToolbarBinding2.setRootTag(view);
                    listToolbarBinding2.invalidateAll();
                    return listToolbarBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_activity is invalid. Received: "));
            case 86:
                if ("layout/inventory_show_file_view_fragment_0".equals(obj)) {
                    // Four slots: the CardView at 1, a TouchImageView at 2 and a RecyclerView at
                    // 3.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(null, view, 4, null, CardImageBinding.sViewsWithIds);
                    CardImageBinding cardImageBinding = new CardImageBinding(null, view, (CardView) mapBindings6[1], (TouchImageView) mapBindings6[2], (RecyclerView) mapBindings6[3]);
                    cardImageBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings6[0]).setTag(null);
                    cardImageBinding.setRootTag(view);
                    cardImageBinding.invalidateAll();
                    return cardImageBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_file_view_fragment is invalid. Received: "));
            case 87:
                if ("layout/inventory_show_file_view_image_item_0".equals(obj)) {
                    // Two slots, the smallest layout mapped inline: the root and one
                    // TouchImageView.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(null, view, 2, null, ImageViewerBinding2.VIEW_IDS);
                    ImageViewerBinding2 imageViewerBinding2 = new ImageViewerBinding2(null, view, (TouchImageView) mapBindings7[1]);
                    imageViewerBinding2.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings7[0]).setTag(null);
                    imageViewerBinding2.setRootTag(view);
                    imageViewerBinding2.invalidateAll();
                    return imageViewerBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_file_view_image_item is invalid. Received: "));
            case 88:
                if ("layout/inventory_show_footer_item_0".equals(obj)) {
                    // Three slots: the root, a CardView at 1 that becomes card, and a TextView at
                    // 2 that is only cast.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(null, view, 3, null, InventoryShowCardBinding2.sparseViewIds);
                    TextView textView = (TextView) mapBindings8[2];
                    InventoryShowCardBinding2 inventoryShowCardBinding2 = new InventoryShowCardBinding2(null, view, (CardView) mapBindings8[1]);
                    inventoryShowCardBinding2.mDirtyFlags = -1L;
                    // card and the root are the two cleared tags.
                    inventoryShowCardBinding2.card.setTag(null);
                    ((LinearLayoutCompat) mapBindings8[0]).setTag(null);
                    inventoryShowCardBinding2.setRootTag(view);
                    inventoryShowCardBinding2.invalidateAll();
                    return inventoryShowCardBinding2;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_footer_item is invalid. Received: "));
            case 89:
                if ("layout/inventory_show_header_item_0".equals(obj)) {
                    // The fully qualified name refers to a class in the databinding package, which
                    // is distinct from the app.databinding classes imported above.
                    return new databinding.InventoryCardBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_header_item is invalid. Received: "));
            case 90:
                if ("layout/inventory_show_link_type_optional_attribute_0".equals(obj)) {
                    // Four slots, with the root at slot 0 passed into the constructor as a
                    // LinearLayoutCompat.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(null, view, 4, null, ScanHeaderBindingImpl.VIEW_ID_MAP);
                    // Parameter order 2, 3, 1, 0 puts the root last among the views; it becomes
                    // contentLayout, whose tag clear removes the root's layout tag.
                    ScanHeaderBindingImpl scanHeaderBindingImpl = new ScanHeaderBindingImpl(view, (TextView) mapBindings9[2], (TextView) mapBindings9[3], (TextView) mapBindings9[1], (LinearLayoutCompat) mapBindings9[0], null);
                    scanHeaderBindingImpl.dirtyFlags = -1L;
                    // This single clear covers the root, the only view here that is both a mapped
                    // slot and a field.
                    scanHeaderBindingImpl.contentLayout.setTag(null);
                    scanHeaderBindingImpl.setRootTag(view);
                    scanHeaderBindingImpl.invalidateAll();
                    return scanHeaderBindingImpl;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_link_type_optional_attribute is invalid. Received: "));
            case 91:
                if ("layout/inventory_show_planned_quantity_0".equals(obj)) {
                    return new ItemRowBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_planned_quantity is invalid. Received: "));
            case 92:
                if ("layout/inventory_show_string_item_0".equals(obj)) {
                    return new ItemSummaryBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_show_string_item is invalid. Received: "));
            case 93:
                if ("layout/inventory_variant_filter_activity_0".equals(obj)) {
                    // Twenty-two slots, the joint largest count with case 31. The highest index
                    // read is 21.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(null, view, 22, null, InventoryDetailBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) mapBindings10[19];
                    LinearLayout linearLayout2 = (LinearLayout) mapBindings10[13];
                    ScrollView scrollView = (ScrollView) mapBindings10[3];
                    LinearLayout linearLayout3 = (LinearLayout) mapBindings10[9];
                    LinearLayout linearLayout4 = (LinearLayout) mapBindings10[5];
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings10[1];
                    LinearLayout linearLayout5 = (LinearLayout) mapBindings10[16];
                    // Fourteen views go to the constructor, among them four TextInputEditTexts
                    // from slots 15, 14, 18 and 17. The seven locals above, including five
                    // LinearLayouts, are type-checked only.
                    InventoryDetailBinding inventoryDetailBinding = new InventoryDetailBinding(null, view, (TextInputEditText) mapBindings10[15], (TextInputEditText) mapBindings10[14], (TextInputLayout) mapBindings10[20], (TextInputLayout) mapBindings10[10], (LinearLayoutCompat) mapBindings10[11], (AppCompatTextView) mapBindings10[12], (TextInputLayout) mapBindings10[6], (LinearLayoutCompat) mapBindings10[7], (AppCompatTextView) mapBindings10[8], (TextView) mapBindings10[21], (MaterialToolbar) mapBindings10[2], (TextInputEditText) mapBindings10[18], (TextInputEditText) mapBindings10[17], (LinearLayout) mapBindings10[4]);
                    inventoryDetailBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings10[0]).setTag(null);
                    inventoryDetailBinding.setRootTag(view);
                    inventoryDetailBinding.invalidateAll();
                    return inventoryDetailBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_filter_activity is invalid. Received: "));
            case 94:
                if ("layout/inventory_variant_filter_setting_item_cel_0".equals(obj)) {
                    // Four slots: the root LinearLayout at 0, a TextView at 1, a TextInputLayout
                    // at 2 and a TextInputEditText at 3.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(null, view, 4, null, ItemFormBinding.VIEWS_WITH_IDS);
                    TextInputLayout textInputLayout = (TextInputLayout) mapBindings11[2];
                    // The local is named customerItemBinding but holds an ItemFormBinding; the
                    // root at slot 0 becomes container.
                    ItemFormBinding customerItemBinding = new ItemFormBinding(null, view, (TextInputEditText) mapBindings11[3], (TextView) mapBindings11[1], (LinearLayout) mapBindings11[0]);
                    customerItemBinding.dirtyFlags = -1L;
                    customerItemBinding.container.setTag(null);
                    customerItemBinding.setRootTag(view);
                    customerItemBinding.invalidateAll();
                    return customerItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_filter_setting_item_cel is invalid. Received: "));
            case 95:
                if ("layout/inventory_variant_input_activity_0".equals(obj)) {
                    // Five slots: two AppCompatTextViews at 3 and 4, a RecyclerView at 2 and a
                    // toolbar at 1.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(null, view, 5, null, SearchConditionListBinding.VIEWS);
                    SearchConditionListBinding searchConditionListBinding = new SearchConditionListBinding(null, view, (AppCompatTextView) mapBindings12[3], (AppCompatTextView) mapBindings12[4], (RecyclerView) mapBindings12[2], (MaterialToolbar) mapBindings12[1]);
                    searchConditionListBinding.mDirtyFlags = -1L;
                    ((LinearLayoutCompat) mapBindings12[0]).setTag(null);
                    searchConditionListBinding.setRootTag(view);
                    searchConditionListBinding.invalidateAll();
                    return searchConditionListBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_input_activity is invalid. Received: "));
            case 96:
                if ("layout/inventory_variant_input_footer_item_0".equals(obj)) {
                    return new VariantAttributeBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_input_footer_item is invalid. Received: "));
            case 97:
                if ("layout/inventory_variant_input_header_item_0".equals(obj)) {
                    // Five slots holding four TextViews, passed in the slot order 3, 2, 1, 4.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(null, view, 5, null, SummaryTextBinding.viewIds);
                    SummaryTextBinding summaryTextBinding = new SummaryTextBinding(null, view, (TextView) mapBindings13[3], (TextView) mapBindings13[2], (TextView) mapBindings13[1], (TextView) mapBindings13[4]);
                    summaryTextBinding.dirtyFlags = -1L;
                    ((LinearLayoutCompat) mapBindings13[0]).setTag(null);
                    summaryTextBinding.setRootTag(view);
                    summaryTextBinding.invalidateAll();
                    return summaryTextBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_input_header_item is invalid. Received: "));
            case 98:
                if ("layout/inventory_variant_input_item_0".equals(obj)) {
                    return new VariantAttributeItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_input_item is invalid. Received: "));
            case 99:
                if ("layout/inventory_variant_input_item_cel_0".equals(obj)) {
                    return new VariantAttributeEditBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_input_item_cel is invalid. Received: "));
            case 100:
                if ("layout/inventory_variant_list_activity_0".equals(obj)) {
                    // Twelve slots. Slot 2 is a view bound through AttributeListBinding.bind, not
                    // through the BraviFenToolbarBinding used elsewhere.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(null, view, 12, null, ContentToolbarBinding.viewIndexById);
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings14[4];
                    ImageView imageView = (ImageView) mapBindings14[11];
                    // The attribute-list binding from slot 2 is built only if that slot was
                    // filled; otherwise the constructor gets null.
                    ContentToolbarBinding contentToolbarBinding = new ContentToolbarBinding(null, view, (ConstraintLayout) mapBindings14[10], (LinearLayout) mapBindings14[6], (LinearLayout) mapBindings14[5], mapBindings14[2] != null ? AttributeListBinding.bind((View) mapBindings14[2]) : null, (LinearLayoutCompat) mapBindings14[1], (RecyclerView) mapBindings14[9], (TextView) mapBindings14[7], (TextView) mapBindings14[8], (MaterialToolbar) mapBindings14[3]);
                    contentToolbarBinding.dirtyFlags = -1L;
                    // tabBar is cleared along with the root, since it is the only non-root field
                    // found through a binding tag.
                    contentToolbarBinding.tabBar.setTag(null);
                    ((ConstraintLayout) mapBindings14[0]).setTag(null);
                    contentToolbarBinding.setRootTag(view);
                    contentToolbarBinding.invalidateAll();
                    return contentToolbarBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_list_activity is invalid. Received: "));
            default:
                // Returns null for any index outside 51 to 100.
                return viewDataBinding;
        }
    }

    /**
     * The runtime merges mappers, so ids this mapper does not resolve can be answered by the
     * dependencies returned here. The base-adapters mapper from the data-binding library is the
     * single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added on the next line.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new instance is created on each call; nothing is cached between calls.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a single-root layout. The id is looked up in layoutIdToIndex first, and the root's
     * tag is read only for ids present in the table.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i10) {
        // i10 is the layout resource id; i11 is the case label, or 0 when the id is not a key in
        // the table.
        int i11 = layoutIdToIndex.get(i10);
        // The test is <= 0 rather than == 0, so any non-positive value is sent away from the range
        // methods. The table itself holds only values from 1 to 180.
        if (i11 <= 0) {
            // Layouts outside the table are bound without any tag check; createExtraBinding
            // returns null if it does not recognize the id either.
            return createExtraBinding(view, i10);
        }
        // Every range-method case matches on this tag, so the tag is read once here and passed
        // down.
        Object tag = view.getTag();
        // A null tag cannot match any case. It is rejected here with a RuntimeException before
        // dispatch, instead of surfacing later as a case's IllegalArgumentException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Binding indices are dispatched in blocks of 50.
        int i12 = (i11 - 1) / 50;
        // Worked example: index 137 gives 136 / 50 = 2, so createBindingForIds101To150 runs. Index
        // 1 gives 0 and reaches the last branch, createBindingForIds1To50. Index 180 gives 3. With
        // indices capped at 180, the final null is reached only if the table grows past 200.
        return i12 != 0 ? (i12 == 1 ? createBindingForIds51To100(i11, view, tag) : (i12 == 2 ? createBindingForIds101To150(i11, view, tag) : (i12 == 3 ? createBindingForIds151To180(i11, view, tag) : null))) : createBindingForIds1To50(i11, view, tag);
    }

    /**
     * Layouts whose bindings sit beside the generated table (MFA dialog, contents dialog, stocktake
     * action panel, tab item, sync status); their roots need no tag. Any other layout gives null.
     */
    private static ViewDataBinding createExtraBinding(View view, int layoutId) {
        // Ids are compared against the R.layout constants one by one. Since resource ids differ,
        // at most one test matches and the order of the tests has no effect. The five static bind
        // factories take the view as it is, with no tag check.
        if (layoutId == R.layout.mfa_dialog) {
            return app.databinding.MfaDialogBinding.bind(view);
        }
        if (layoutId == R.layout.dialog_contents) {
            return app.databinding.DialogContentsBinding.bind(view);
        }
        if (layoutId == R.layout.stocktake_action_view) {
            return app.databinding.StocktakeActionViewBinding.bind(view);
        }
        if (layoutId == R.layout.tab_item) {
            return app.databinding.TabItemBinding.bind(view);
        }
        if (layoutId == R.layout.base_binding_list) {
            // The action sheet's title and menu list (dialog/ActionSheet).
            return new app.databinding.ListItemBinding2(view);
        }
        // SyncStatusBinding lives in the app.dispatch6 package rather than app.databinding, but it
        // is bound the same way as the other layouts here.
        if (layoutId == R.layout.fragment_sync_status) {
            return app.dispatch6.SyncStatusBinding.bind(view);
        }
        // null tells the caller that no layout handled by this mapper matches the id.
        return null;
    }

    /**
     * Builds bindings for indices 101 to 150. This method and the last one are private, so they
     * are reached only through getDataBinder, after its null-tag check. The cases that map views
     * inline store the binding on the root under a keyed tag rather than through setRootTag.
     */
    private static ViewDataBinding createBindingForIds101To150(int i10, View view, Object obj) {
        // Stays null and is returned only by default; the three cases that assign it do so just
        // before returning it.
        ViewDataBinding viewDataBinding = null;

        switch (i10) {
            case 101:
                if ("layout/inventory_variant_scan_select_activity_0".equals(obj)) {
                    return new RecyclerToolbarBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_scan_select_activity is invalid. Received: "));
            case 102:
                if ("layout/inventory_variant_select_activity_0".equals(obj)) {
                    return new VariantSelectBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_select_activity is invalid. Received: "));
            case 103:
                if ("layout/inventory_variant_select_item_0".equals(obj)) {
                    return new ItemCountBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_select_item is invalid. Received: "));
            case 104:
                if ("layout/inventory_variant_show_activity_0".equals(obj)) {
                    return new FormEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_show_activity is invalid. Received: "));
            case 105:
                if ("layout/inventory_variant_summary_item_0".equals(obj)) {
                    return new SummaryLabelBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for inventory_variant_summary_item is invalid. Received: "));
            case 106:
                if ("layout/item_category_selector_0".equals(obj)) {
                    // Both the includes table and the id map are null, so all three slots come
                    // from binding tags: the root at 0, a TextView at 1 and an ImageView at 2.
                    Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 3, null, null);
                    // The root at slot 0 is passed in as rootLayout, so clearing rootLayout's tag
                    // below also removes the root's layout tag.
                    EmptyStateBinding emptyStateBinding = new EmptyStateBinding(null, view, (ConstraintLayout) mapBindings[0], (ImageView) mapBindings[2], (TextView) mapBindings[1]);
                    emptyStateBinding.mDirtyFlags = -1L;
                    // All three mapped views carried binding tags, so all three are cleared.
                    emptyStateBinding.rootLayout.setTag(null);
                    emptyStateBinding.iconView.setTag(null);
                    emptyStateBinding.messageView.setTag(null);
                    // The binding is stored on the root under the key 2131296639, in place of the
                    // setRootTag call used in the first two blocks. The root's plain tag was
                    // already cleared above.
                    view.setTag(2131296639, emptyStateBinding);
                    emptyStateBinding.invalidateAll();
                    return emptyStateBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_category_selector is invalid. Received: "));
            case 107:
                if ("layout/item_custom_action_content_list_0".equals(obj)) {
                    return new ListItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_custom_action_content_list is invalid. Received: "));
            case 108:
                if ("layout/item_custom_action_list_0".equals(obj)) {
                    return new ItemTextBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_custom_action_list is invalid. Received: "));
            case 109:
                if ("layout/item_customer_list_0".equals(obj)) {
                    return new CustomerListItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_customer_list is invalid. Received: "));
            case 110:
                if ("layout/item_detected_item_attribute_list_0".equals(obj)) {
                    return new ItemTextBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_detected_item_attribute_list is invalid. Received: "));
            case 111:
                if ("layout/item_each_time_custom_action_content_list_0".equals(obj)) {
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(null, view, 6, null, null);
                    // Six slots, with no id map: a MaterialButton, two TextInputLayouts, an
                    // AutoCompleteTextView, the root and a TextInputEditText, each placed by its
                    // binding tag.
                    CustomActionInputBinding customActionInputBinding = new CustomActionInputBinding(null, view, (MaterialButton) mapBindings2[3], (TextInputLayout) mapBindings2[4], (AutoCompleteTextView) mapBindings2[5], (ConstraintLayout) mapBindings2[0], (TextInputEditText) mapBindings2[2], (TextInputLayout) mapBindings2[1]);
                    // Both watcher fields wrap this binding with a numeric selector. They are
                    // assigned before the dirty mask and invalidateAll, so they are already set
                    // when the rebind that invalidateAll leads to runs.
                    customActionInputBinding.dropdownTextWatcher = new BindingAction(customActionInputBinding, 21);
                    customActionInputBinding.editTextWatcher = new ActionListHost(customActionInputBinding, 23);
                    // The mask is set only after the watchers exist, which keeps the same order as
                    // the other inline cases: fields, then mask, then tags, then the root record.
                    customActionInputBinding.dirtyFlags = -1L;
                    customActionInputBinding.actionButton.setTag(null);
                    customActionInputBinding.titleLayout.setTag(null);
                    customActionInputBinding.dropdownView.setTag(null);
                    customActionInputBinding.rootLayout.setTag(null);
                    customActionInputBinding.inputView.setTag(null);
                    customActionInputBinding.hintLayout.setTag(null);
                    view.setTag(2131296639, customActionInputBinding);
                    customActionInputBinding.invalidateAll();
                    return customActionInputBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_each_time_custom_action_content_list is invalid. Received: "));
            case 112:
                if ("layout/item_loading_scan_confirm_stock_list_0".equals(obj)) {
                    return new LoadingStockItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_loading_scan_confirm_stock_list is invalid. Received: "));
            case 113:
                if ("layout/item_loading_stock_list_0".equals(obj)) {
                    return new LoadingStockItemBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_loading_stock_list is invalid. Received: "));
            case 114:
                if ("layout/item_move_other_app_banner_0".equals(obj)) {
                    return new InventoryShowCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_move_other_app_banner is invalid. Received: "));
            case 115:
                if ("layout/item_optional_attributes_0".equals(obj)) {
                    return new BraviFenConfirmBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_optional_attributes is invalid. Received: "));
            case 116:
                if ("layout/item_place_selector_0".equals(obj)) {
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(null, view, 3, null, null);
                    ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings3[0];
                    ImageView imageView = (ImageView) mapBindings3[2];
                    TextView textView = (TextView) mapBindings3[1];
                    // The three views are cast into locals first and then passed in; slot 0, the
                    // root, becomes container.
                    VisibleTextBinding visibleTextBinding = new VisibleTextBinding(null, view, constraintLayout, imageView, textView);
                    visibleTextBinding.mDirtyFlags = -1L;
                    visibleTextBinding.container.setTag(null);
                    visibleTextBinding.imageView.setTag(null);
                    visibleTextBinding.textView.setTag(null);
                    // The keyed tag is set after all three plain tags are cleared, including the
                    // root's.
                    view.setTag(2131296639, visibleTextBinding);
                    visibleTextBinding.invalidateAll();
                    // Going through viewDataBinding has the same effect as returning
                    // visibleTextBinding directly.
                    viewDataBinding = visibleTextBinding;
                    return viewDataBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_place_selector is invalid. Received: "));
            case 117:
                if ("layout/item_sp1_scanned_item_found_0".equals(obj)) {
                    return new StockItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_sp1_scanned_item_found is invalid. Received: "));
            case 118:
                if ("layout/item_sp1_scanned_item_not_found_0".equals(obj)) {
                    return new TitleSubtitleBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_sp1_scanned_item_not_found is invalid. Received: "));
            case 119:
                if ("layout/item_stock_0".equals(obj)) {
                    // Seven slots, all from binding tags, since the id map is null. Every slot
                    // from 0 to 6 becomes a field.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(null, view, 7, null, null);
                    // Slot order 6, 0, 1, 4, 3, 2, 5 maps to footerText, rootLayout,
                    // thumbnailView, quantityText, quantityLayout, titleText and unitText.
                    ScanTargetItemBinding itemStockBinding = new ScanTargetItemBinding(null, view, (TextView) mapBindings4[6], (LinearLayout) mapBindings4[0], (ImageView) mapBindings4[1], (TextView) mapBindings4[4], (LinearLayout) mapBindings4[3], (TextView) mapBindings4[2], (TextView) mapBindings4[5]);
                    itemStockBinding.dirtyFlags = -1L;
                    itemStockBinding.footerText.setTag(null);
                    itemStockBinding.rootLayout.setTag(null);
                    itemStockBinding.thumbnailView.setTag(null);
                    itemStockBinding.quantityText.setTag(null);
                    itemStockBinding.quantityLayout.setTag(null);
                    itemStockBinding.titleText.setTag(null);
                    itemStockBinding.unitText.setTag(null);
                    // All seven tags are cleared before the binding is stored on the root under
                    // the keyed tag.
                    view.setTag(2131296639, itemStockBinding);
                    itemStockBinding.invalidateAll();
                    return itemStockBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_stock is invalid. Received: "));
            case 120:
                if ("layout/item_stock_with_quantity_0".equals(obj)) {
                    return new StockDetailBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_stock_with_quantity is invalid. Received: "));
            case 121:
                if ("layout/item_unit_selector_0".equals(obj)) {
                    // Three slots with no id map, the same shape as case 106: a ConstraintLayout
                    // root, an ImageView at 2 and a TextView at 1.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(null, view, 3, null, null);
                    StatusItemBinding statusItemBinding = new StatusItemBinding(null, view, (ConstraintLayout) mapBindings5[0], (ImageView) mapBindings5[2], (TextView) mapBindings5[1]);
                    statusItemBinding.dirtyFlags = -1L;
                    statusItemBinding.root.setTag(null);
                    statusItemBinding.statusIcon.setTag(null);
                    statusItemBinding.statusText.setTag(null);
                    view.setTag(2131296639, statusItemBinding);
                    statusItemBinding.invalidateAll();
                    return statusItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_unit_selector is invalid. Received: "));
            case 122:
                if ("layout/item_zaico_material_dialog_button_0".equals(obj)) {
                    return new ImageCardBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_zaico_material_dialog_button is invalid. Received: "));
            case 123:
                if ("layout/item_zaico_material_dialog_simple_button_0".equals(obj)) {
                    // Two slots: the MaterialCardView root and one TextView.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(null, view, 2, null, null);
                    // The root at slot 0 is the card field, so card.setTag(null) clears the root's
                    // layout tag.
                    CardItemBinding cardItemBinding = new CardItemBinding(null, view, (MaterialCardView) mapBindings6[0], (TextView) mapBindings6[1]);
                    cardItemBinding.mDirtyFlags = -1L;
                    cardItemBinding.card.setTag(null);
                    cardItemBinding.titleView.setTag(null);
                    view.setTag(2131296639, cardItemBinding);
                    cardItemBinding.invalidateAll();
                    return cardItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for item_zaico_material_dialog_simple_button is invalid. Received: "));
            case 124:
                if ("layout/layout_approval_action_log_status_filter_menu_0".equals(obj)) {
                    return new StatusFilterBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_approval_action_log_status_filter_menu is invalid. Received: "));
            case 125:
                if ("layout/layout_checkbox_with_text_0".equals(obj)) {
                    return new CheckableItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_checkbox_with_text is invalid. Received: "));
            case 126:
                if ("layout/layout_divider_visibility_0".equals(obj)) {
                    return new ContainerItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_divider_visibility is invalid. Received: "));
            case 127:
                if ("layout/layout_inventory_list_0".equals(obj)) {
                    return new InventoryListBinding4(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_inventory_list is invalid. Received: "));
            case 128:
                if ("layout/layout_inventory_quantity_0".equals(obj)) {
                    return new StockItemBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_inventory_quantity is invalid. Received: "));
            case 129:
                if ("layout/layout_inventory_total_amount_block_0".equals(obj)) {
                    return new InventoryListItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_inventory_total_amount_block is invalid. Received: "));
            case 130:
                if ("layout/layout_new_inventory_quantity_0".equals(obj)) {
                    return new ProductInfoBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_new_inventory_quantity is invalid. Received: "));
            case 131:
                if ("layout/layout_search_form_0".equals(obj)) {
                    return new InventoryEditBinding23(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_search_form is invalid. Received: "));
            case 132:
                if ("layout/layout_stocktake_search_form_0".equals(obj)) {
                    // Six slots found through VIEW_IDS. The root at slot 0 is cast into a local
                    // and passed in as the last argument.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(null, view, 6, null, StocktakeSearchFormBindingImpl.VIEW_IDS);
                    AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings7[3];
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings7[2];
                    TextInputEditText textInputEditText = (TextInputEditText) mapBindings7[1];
                    AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings7[4];
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) mapBindings7[5];
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) mapBindings7[0];
                    // The local is named stocktakeWorkBindingImpl but holds a
                    // StocktakeSearchFormBindingImpl; its six arguments come from slots 3, 2, 1,
                    // 4, 5 and 0.
                    StocktakeSearchFormBindingImpl stocktakeWorkBindingImpl = new StocktakeSearchFormBindingImpl(null, view, appCompatTextView, linearLayoutCompat, textInputEditText, appCompatImageView, appCompatTextView2, linearLayoutCompat2);
                    // The listener wraps this binding with the selector 20 and is assigned before
                    // the mask and invalidateAll, as in case 111.
                    stocktakeWorkBindingImpl.confirmListener = new DispatchingWrapper(stocktakeWorkBindingImpl, 20);
                    // This class keeps its mask in pendingFlags; -1L sets all of its bits before
                    // invalidateAll.
                    stocktakeWorkBindingImpl.pendingFlags = -1L;
                    stocktakeWorkBindingImpl.filterText.setTag(null);
                    stocktakeWorkBindingImpl.filterLayout.setTag(null);
                    stocktakeWorkBindingImpl.searchInput.setTag(null);
                    stocktakeWorkBindingImpl.rootLayout.setTag(null);
                    // The root, held as rootLayout, lost its plain tag two lines earlier. The
                    // binding is now stored under the keyed tag.
                    view.setTag(2131296639, stocktakeWorkBindingImpl);
                    stocktakeWorkBindingImpl.invalidateAll();
                    viewDataBinding = stocktakeWorkBindingImpl;
                    return viewDataBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_stocktake_search_form is invalid. Received: "));
            case 133:
                if ("layout/layout_target_select_bottom_menu_0".equals(obj)) {
                    // Eight slots with no id map: the root LinearLayout, a ConstraintLayout, two
                    // ImageViews, three TextViews and a second LinearLayout.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(null, view, 8, null, null);
                    // Slots are passed in the order 6, 7, 3, 2, 4, 0, 1, 5. Two ImageViews and
                    // three TextViews share types, so reordering these parameters would compile
                    // but bind the wrong views.
                    ItemRowBinding itemRowBinding = new ItemRowBinding(null, view, (ImageView) mapBindings8[6], (TextView) mapBindings8[7], (TextView) mapBindings8[3],
                            (ImageView) mapBindings8[2], (TextView) mapBindings8[4], (LinearLayout) mapBindings8[0], (ConstraintLayout) mapBindings8[1], (LinearLayout) mapBindings8[5]);
                    itemRowBinding.dirtyFlags = -1L;
                    itemRowBinding.iconView.setTag(null);
                    itemRowBinding.titleText.setTag(null);
                    itemRowBinding.subtitleText.setTag(null);
                    itemRowBinding.actionIcon.setTag(null);
                    itemRowBinding.countText.setTag(null);
                    itemRowBinding.detailsContainer.setTag(null);
                    itemRowBinding.rowLayout.setTag(null);
                    itemRowBinding.extraContainer.setTag(null);
                    // The keyed tag is set only after all eight tags, including rowLayout's, are
                    // cleared.
                    view.setTag(2131296639, itemRowBinding);
                    itemRowBinding.invalidateAll();
                    viewDataBinding = itemRowBinding;
                    return viewDataBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_target_select_bottom_menu is invalid. Received: "));
            case 134:
                if ("layout/layout_title_and_icon_0".equals(obj)) {
                    return new ItemRowBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_title_and_icon is invalid. Received: "));
            case 135:
                if ("layout/layout_title_value_icon_0".equals(obj)) {
                    return new TitledItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_title_value_icon is invalid. Received: "));
            case 136:
                if ("layout/layout_top_left_icon_text_view_0".equals(obj)) {
                    return new ItemIconBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for layout_top_left_icon_text_view is invalid. Received: "));
            case 137:
                if ("layout/loading_bottom_block_0".equals(obj)) {
                    return new TemplateEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for loading_bottom_block is invalid. Received: "));
            case 138:
                if ("layout/loading_check_scan_activity_0".equals(obj)) {
                    return new StockDetailBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for loading_check_scan_activity is invalid. Received: "));
            case 139:
                if ("layout/loading_check_scan_list_activity_0".equals(obj)) {
                    return new ToolbarListBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for loading_check_scan_list_activity is invalid. Received: "));
            case 140:
                if ("layout/loading_check_scan_list_item_0".equals(obj)) {
                    return new PurchaseItemBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for loading_check_scan_list_item is invalid. Received: "));
            case 141:
                if ("layout/move_variant_input_activity_0".equals(obj)) {
                    return new SearchListBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for move_variant_input_activity is invalid. Received: "));
            case 142:
                if ("layout/new_item_stock_0".equals(obj)) {
                    return new InventoryVariantBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for new_item_stock is invalid. Received: "));
            case 143:
                if ("layout/packing_slips_and_receive_filter_activity_0".equals(obj)) {
                    return new InventoryEditBinding11(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_and_receive_filter_activity is invalid. Received: "));
            case 144:
                if ("layout/packing_slips_and_receive_split_input_activity_0".equals(obj)) {
                    return new StockDetailBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_and_receive_split_input_activity is invalid. Received: "));
            case 145:
                if ("layout/packing_slips_and_receive_split_select_activity_0".equals(obj)) {
                    return new CysaVelSplitBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_and_receive_split_select_activity is invalid. Received: "));
            case 146:
                if ("layout/packing_slips_and_receive_split_select_header_0".equals(obj)) {
                    return new SplitSelectItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_and_receive_split_select_header is invalid. Received: "));
            case 147:
                if ("layout/packing_slips_and_receive_split_select_item_0".equals(obj)) {
                    // Six slots, with includes and no id map. Slots 4 and 5 carry
                    // PackingSlipItemBinding2 bindings, and slots 2 and 3 carry FrameLayouts.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(null, view, 6, PackingSlipSplitBinding.sIncludes, null);
                    // Two included bindings of the same type take slots 4 and 5, and the two
                    // FrameLayouts take slots 2 and 3; the fields named in the code below are
                    // leftSection, rightSection, leftContainer and rightContainer.
                    PackingSlipSplitBinding packingSlipSplitBinding = new PackingSlipSplitBinding(null, view, (ConstraintLayout) mapBindings9[0], (TextView) mapBindings9[1], (PackingSlipItemBinding2) mapBindings9[4], (PackingSlipItemBinding2) mapBindings9[5], (FrameLayout) mapBindings9[2], (FrameLayout) mapBindings9[3]);
                    packingSlipSplitBinding.mDirtyFlags = -1L;
                    packingSlipSplitBinding.root.setTag(null);
                    packingSlipSplitBinding.titleView.setTag(null);
                    // Each section is linked as a contained binding only if its include was found.
                    if (packingSlipSplitBinding.leftSection != null) {
                        packingSlipSplitBinding.setContainedBinding(packingSlipSplitBinding.leftSection);
                    }
                    if (packingSlipSplitBinding.rightSection != null) {
                        packingSlipSplitBinding.setContainedBinding(packingSlipSplitBinding.rightSection);
                    }
                    packingSlipSplitBinding.leftContainer.setTag(null);
                    packingSlipSplitBinding.rightContainer.setTag(null);
                    // Stored on the root under the keyed tag after both sections are linked and
                    // every tag is cleared.
                    view.setTag(2131296639, packingSlipSplitBinding);
                    packingSlipSplitBinding.invalidateAll();
                    viewDataBinding = packingSlipSplitBinding;
                    return viewDataBinding;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_and_receive_split_select_item is invalid. Received: "));
            case 148:
                if ("layout/packing_slips_and_receive_split_select_item_stock_cell_0".equals(obj)) {
                    return new ItemSummaryBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_and_receive_split_select_item_stock_cell is invalid. Received: "));
            case 149:
                if ("layout/packing_slips_details_stock_item_0".equals(obj)) {
                    return new PackingSlipItemBinding4(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_details_stock_item is invalid. Received: "));
            case 150:
                if ("layout/packing_slips_details_summary_0".equals(obj)) {
                    return new PackingSlipDetailsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_details_summary is invalid. Received: "));
            default:
                // Returns null for any index outside 101 to 150.
                return viewDataBinding;
        }
    }

    /**
     * Builds bindings for indices 151 to 180, the last and shortest block. The range 181 to 200
     * falls into default here and returns null.
     */
    private static ViewDataBinding createBindingForIds151To180(int i10, View view, Object obj) {
        // Named finalObj in this method, it plays the role of viewDataBinding in the others: null
        // unless a case assigns it just before returning.
        ViewDataBinding finalObj = null;
        switch (i10) {
            case 151:
                if ("layout/packing_slips_list_activity_0".equals(obj)) {
                    return new CysaVelListBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_list_activity is invalid. Received: "));
            case 152:
                if ("layout/packing_slips_setting_activity_0".equals(obj)) {
                    return new SwitchToolbarBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for packing_slips_setting_activity is invalid. Received: "));
            case 153:
                if ("layout/pdf_activity_0".equals(obj)) {
                    return new CheckboxGroupBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for pdf_activity is invalid. Received: "));
            case 154:
                if ("layout/pdf_item_0".equals(obj)) {
                    return new PanelBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for pdf_item is invalid. Received: "));
            case 155:
                if ("layout/pdf_template_0".equals(obj)) {
                    return new ItemSummaryBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for pdf_template is invalid. Received: "));
            case 156:
                if ("layout/receiving_details_stock_item_0".equals(obj)) {
                    return new PurchaseItemEditBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for receiving_details_stock_item is invalid. Received: "));
            case 157:
                if ("layout/receiving_details_summary_0".equals(obj)) {
                    return new ReceivingDetailsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for receiving_details_summary is invalid. Received: "));
            case 158:
                if ("layout/receiving_list_activity_0".equals(obj)) {
                    return new StockListBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for receiving_list_activity is invalid. Received: "));
            case 159:
                if ("layout/receiving_setting_activity_0".equals(obj)) {
                    return new SwitchSettingsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for receiving_setting_activity is invalid. Received: "));
            case 160:
                if ("layout/saml_login_activity_0".equals(obj)) {
                    return new TwoTextCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for saml_login_activity is invalid. Received: "));
            case 161:
                if ("layout/scan_search_barcode_activity_0".equals(obj)) {
                    return new BraviFenOptionsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for scan_search_barcode_activity is invalid. Received: "));
            case 162:
                if ("layout/signup_for_company_0".equals(obj)) {
                    return new FormFieldsBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for signup_for_company is invalid. Received: "));
            case 163:
                if ("layout/sp1_tag_search_fragment_0".equals(obj)) {
                    // Six slots. TextViews at 4, 3 and 5 are cast only; the ProgressBar at 1, the
                    // root at 0 and a TextView at 2 go to the constructor.
                    Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 6, null, LoadingProgressBinding.sparseViewIds);
                    TextView textView = (TextView) mapBindings[4];
                    TextView textView2 = (TextView) mapBindings[3];
                    TextView textView3 = (TextView) mapBindings[5];
                    // The root at slot 0 is the container field, whose clear below removes its
                    // layout tag.
                    LoadingProgressBinding loadingProgressBinding = new LoadingProgressBinding(null, view, (ProgressBar) mapBindings[1], (ConstraintLayout) mapBindings[0], (TextView) mapBindings[2]);
                    loadingProgressBinding.mDirtyFlags = -1L;
                    loadingProgressBinding.progressBar.setTag(null);
                    loadingProgressBinding.container.setTag(null);
                    loadingProgressBinding.titleText.setTag(null);
                    // Like the keyed-tag cases of the third block, this binding is stored on the
                    // root directly instead of through setRootTag.
                    view.setTag(2131296639, loadingProgressBinding);
                    loadingProgressBinding.invalidateAll();
                    finalObj = loadingProgressBinding;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for sp1_tag_search_fragment is invalid. Received: "));
            case 164:
                if ("layout/stock_selection_activity_0".equals(obj)) {
                    return new ToolbarListBinding5(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stock_selection_activity is invalid. Received: "));
            case 165:
                if ("layout/stocktake_list_activity_0".equals(obj)) {
                    return new InventoryShowBindingImpl(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_list_activity is invalid. Received: "));
            case 166:
                if ("layout/stocktake_list_item_0".equals(obj)) {
                    return new StocktakeListItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_list_item is invalid. Received: "));
            case 167:
                if ("layout/stocktake_scan_activity_0".equals(obj)) {
                    return new StocktakeScanBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_scan_activity is invalid. Received: "));
            case 168:
                if ("layout/stocktake_setting_activity_0".equals(obj)) {
                    return new TitleToolbarBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_setting_activity is invalid. Received: "));
            case 169:
                if ("layout/stocktake_work_activity_0".equals(obj)) {
                    return new ToolbarTabsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_work_activity is invalid. Received: "));
            case 170:
                if ("layout/stocktake_work_list_fragment_0".equals(obj)) {
                    // Ten slots, with includes. Slot 6 holds a StocktakeSearchFormBinding, a name
                    // that shares its stem with the class case 132 builds.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(null, view, 10, StocktakeWorkBindingImpl2.includedLayouts, StocktakeWorkBindingImpl2.viewIds);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings2[7];
                    // Slots are passed in the order 5, 4, 3, 6, 8, 2, 9; the AppBarLayout at 7 is
                    // only cast.
                    StocktakeWorkBindingImpl2 stocktakeWorkBindingImpl2 = new StocktakeWorkBindingImpl2(null, view, (AppCompatTextView) mapBindings2[5], (RecyclerView) mapBindings2[4], (SwipeRefreshLayout) mapBindings2[3], (StocktakeSearchFormBinding) mapBindings2[6], (LinearLayoutCompat) mapBindings2[8], (AppCompatCheckBox) mapBindings2[2], (TextView) mapBindings2[9]);
                    stocktakeWorkBindingImpl2.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings2[0]).setTag(null);
                    ((LinearLayout) mapBindings2[1]).setTag(null);
                    stocktakeWorkBindingImpl2.countText.setTag(null);
                    stocktakeWorkBindingImpl2.recyclerView.setTag(null);
                    stocktakeWorkBindingImpl2.swipeRefresh.setTag(null);
                    // The search form is linked as a contained binding only when present. This
                    // happens before the check box tag clear and setRootTag.
                    if (stocktakeWorkBindingImpl2.searchForm != null) {
                        stocktakeWorkBindingImpl2.setContainedBinding(stocktakeWorkBindingImpl2.searchForm);
                    }
                    stocktakeWorkBindingImpl2.checkBox.setTag(null);
                    stocktakeWorkBindingImpl2.setRootTag(view);
                    stocktakeWorkBindingImpl2.invalidateAll();
                    finalObj = stocktakeWorkBindingImpl2;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_work_list_fragment is invalid. Received: "));
            case 171:
                if ("layout/stocktake_work_list_item_0".equals(obj)) {
                    return new StockSummaryBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_work_list_item is invalid. Received: "));
            case 172:
                if ("layout/stocktake_work_scan_fragment_0".equals(obj)) {
                    // Eleven slots, the same shape as case 37: three FrameLayouts, a ListView and
                    // two toolbar views at 4 and 5 bound by hand.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(null, view, 11, null, StocktakeWorkBinding.viewIndexById);
                    ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings3[7];
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings3[10];
                    // The ConstraintLayout at 8, the ListView at 9, the FrameLayouts at 6, 2 and 1
                    // and the option view at 3 are passed in; slots 7 and 10 are only cast.
                    StocktakeWorkBinding stocktakeWorkBinding = new StocktakeWorkBinding(null, view, (ConstraintLayout) mapBindings3[8], (ListView) mapBindings3[9], (FrameLayout) mapBindings3[6], (FrameLayout) mapBindings3[2], (FrameLayout) mapBindings3[1], (BraviFenOptionIconWithLabelView) mapBindings3[3]);
                    stocktakeWorkBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings3[0]).setTag(null);
                    // Guarded binds for slots 4 and 5 keep a missing toolbar block from causing a
                    // NullPointerException.
                    if (mapBindings3[4] != null) {
                        BraviFenToolbarBinding.bind((View) mapBindings3[4]);
                    }
                    if (mapBindings3[5] != null) {
                        BraviFenToolbarBinding.bind((View) mapBindings3[5]);
                    }
                    stocktakeWorkBinding.thirdFrameLayout.setTag(null);
                    stocktakeWorkBinding.secondFrameLayout.setTag(null);
                    stocktakeWorkBinding.scanOptionView.setTag(null);
                    stocktakeWorkBinding.setRootTag(view);
                    stocktakeWorkBinding.invalidateAll();
                    finalObj = stocktakeWorkBinding;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_work_scan_fragment is invalid. Received: "));
            case 173:
                if ("layout/stocktake_work_variant_add_activity_0".equals(obj)) {
                    // Nineteen slots. The highest index read is 18, so mapBindings must return
                    // exactly 19 entries or more for the reads to stay in bounds.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(null, view, 19, null, InventoryScreenBinding.sViewsWithIds);
                    TextInputEditText textInputEditText = (TextInputEditText) mapBindings4[9];
                    TextInputEditText textInputEditText2 = (TextInputEditText) mapBindings4[15];
                    TextInputEditText textInputEditText3 = (TextInputEditText) mapBindings4[12];
                    TextInputEditText textInputEditText4 = (TextInputEditText) mapBindings4[7];
                    ScrollView scrollView = (ScrollView) mapBindings4[4];
                    // Thirteen views are passed; the four TextInputEditTexts at 9, 15, 12 and 7
                    // and the ScrollView at 4 are only type-checked.
                    InventoryScreenBinding inventoryScreenBinding = new InventoryScreenBinding(null, view,
                            (AppCompatTextView) mapBindings4[18], (AppCompatTextView) mapBindings4[17],
                            (LinearLayout) mapBindings4[13], (TextInputLayout) mapBindings4[8], (TextInputLayout) mapBindings4[14],
                            (TextInputLayout) mapBindings4[11], (TextInputLayout) mapBindings4[6], (TextView) mapBindings4[16],
                            (LinearLayout) mapBindings4[5], (TextView) mapBindings4[3], (LinearLayout) mapBindings4[10],
                            (TextView) mapBindings4[2], (MaterialToolbar) mapBindings4[1]);
                    inventoryScreenBinding.dirtyFlags = -1L;
                    ((LinearLayoutCompat) mapBindings4[0]).setTag(null);
                    inventoryScreenBinding.setRootTag(view);
                    inventoryScreenBinding.invalidateAll();
                    finalObj = inventoryScreenBinding;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_work_variant_add_activity is invalid. Received: "));
            case 174:
                if ("layout/stocktake_work_variant_list_activity_0".equals(obj)) {
                    // Nineteen slots, like case 173, with a StocktakeActionView at slot 18.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(null, view, 19, null, StocktakeDetailBinding.VIEW_IDS);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings5[1];
                    View separatorView = (View) mapBindings5[15];
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings5[7];
                    ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings5[6];
                    // Fourteen views are passed in the order 17, 9, 10, 13, 8, 12, 4, 16, 14, 18,
                    // 5, 11, 3, 2; the AppBarLayout, the separator, a LinearLayoutCompat and a
                    // ConstraintLayout are cast only.
                    StocktakeDetailBinding stocktakeDetailBinding = new StocktakeDetailBinding(null, view,
                            (LinearLayoutCompat) mapBindings5[17], (LinearLayout) mapBindings5[9], (LinearLayoutCompat) mapBindings5[10],
                            (TextView) mapBindings5[13], (LinearLayout) mapBindings5[8], (AppCompatImageView) mapBindings5[12], (TextView) mapBindings5[4],
                            (RecyclerView) mapBindings5[16], (AppCompatImageView) mapBindings5[14], (StocktakeActionView) mapBindings5[18],
                            (TextView) mapBindings5[5], (TextView) mapBindings5[11], (TextView) mapBindings5[3], (MaterialToolbar) mapBindings5[2]);
                    stocktakeDetailBinding.dirtyFlags = -1L;
                    ((LinearLayoutCompat) mapBindings5[0]).setTag(null);
                    stocktakeDetailBinding.setRootTag(view);
                    stocktakeDetailBinding.invalidateAll();
                    finalObj = stocktakeDetailBinding;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for stocktake_work_variant_list_activity is invalid. Received: "));
            case 175:
                if ("layout/template_activity_0".equals(obj)) {
                    // Four slots, with includes. Slot 1 holds an included CheckableItemBinding,
                    // the type case 125 builds for layout_checkbox_with_text.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(null, view, 4, TemplateListBinding.sIncludes, TemplateListBinding.sViewsWithIds);
                    MaterialToolbar materialToolbar = (MaterialToolbar) mapBindings6[2];
                    // The toolbar at slot 2 is cast into a local only; the included binding and
                    // the RecyclerView at 3 are passed in.
                    TemplateListBinding templateListBinding = new TemplateListBinding(null, view, (CheckableItemBinding) mapBindings6[1], (RecyclerView) mapBindings6[3]);
                    templateListBinding.mDirtyFlags = -1L;
                    // The included binding is linked as a contained binding only if mapBindings
                    // filled slot 1.
                    if (templateListBinding.includedLayout != null) {
                        templateListBinding.setContainedBinding(templateListBinding.includedLayout);
                    }
                    ((LinearLayoutCompat) mapBindings6[0]).setTag(null);
                    templateListBinding.setRootTag(view);
                    templateListBinding.invalidateAll();
                    finalObj = templateListBinding;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for template_activity is invalid. Received: "));
            case 176:
                if ("layout/template_list_item_0".equals(obj)) {
                    return new TemplateItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for template_list_item is invalid. Received: "));
            case 177:
                if ("layout/unloading_check_scan_activity_0".equals(obj)) {
                    return new StockDetailBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for unloading_check_scan_activity is invalid. Received: "));
            case 178:
                if ("layout/unloading_check_scan_list_activity_0".equals(obj)) {
                    // Four slots: root, AppBarLayout at 1, toolbar at 2, RecyclerView at 3. The id
                    // map here is named sViewIndexes.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(null, view, 4, null, ToolbarListImplBinding.sViewIndexes);
                    AppBarLayout appBarLayout = (AppBarLayout) mapBindings7[1];
                    // View-first constructor form, with the RecyclerView before the toolbar and a
                    // trailing null.
                    ToolbarListImplBinding toolbarListImplBinding = new ToolbarListImplBinding(view, (RecyclerView) mapBindings7[3], (MaterialToolbar) mapBindings7[2], null);
                    toolbarListImplBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings7[0]).setTag(null);
                    toolbarListImplBinding.setRootTag(view);
                    toolbarListImplBinding.invalidateAll();
                    finalObj = toolbarListImplBinding;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for unloading_check_scan_list_activity is invalid. Received: "));
            case 179:
                if ("layout/unloading_check_scan_list_item_0".equals(obj)) {
                    return new PackingSlipItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for unloading_check_scan_list_item is invalid. Received: "));
            case 180:
                if ("layout/user_group_list_activity_0".equals(obj)) {
                    // Three slots: a LinearLayout root, a toolbar at 1 and a RecyclerView at 2.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(null, view, 3, null, ToolbarListBinding3.sViewsWithIds);
                    // The same view-first form as cases 24, 83, 85 and 178.
                    ToolbarListBinding3 toolbarListBinding3 = new ToolbarListBinding3(view, (RecyclerView) mapBindings8[2], (MaterialToolbar) mapBindings8[1], null);
                    toolbarListBinding3.dirtyFlags = -1L;
                    ((LinearLayout) mapBindings8[0]).setTag(null);
                    toolbarListBinding3.setRootTag(view);
                    toolbarListBinding3.invalidateAll();
                    finalObj = toolbarListBinding3;
                    return finalObj;
                }
                throw new IllegalArgumentException(TagErrors.message(obj, "The tag for user_group_list_activity is invalid. Received: "));
            default:
                // Returns null for any index from 181 to 200, since no case here covers them.
                return finalObj;
        }
    }

    /**
     * The array form is used for layouts with more than one root view. It reads the table and the
     * first view's tag but builds no binding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int i10) {
        int i11;
        // Returns null for an empty array, for a layout id missing from the table, or when the
        // first view carries a tag. The length test comes first, so viewArr[0] is never read from
        // an empty array.
        if (viewArr.length == 0 || (i11 = layoutIdToIndex.get(i10)) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only for a listed layout whose first root view has no tag.
        throw new RuntimeException("view must have a tag");
    }
}
