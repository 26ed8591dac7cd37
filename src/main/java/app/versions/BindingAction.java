/*
 * Routes many unrelated callbacks through one class. Each instance holds a payload object and an
 * integer kind, and every callback casts the payload to whatever the creator of that kind
 * supplied. The kind picks the branch in onConfirm, onDecline and publishValue, while the other
 * callbacks expect a single payload type. The constructors set the payload in one of three ways: a
 * caller's object, a ProtoBuf type table rewritten for nullability (kind 8), or a new Stack (kind
 * 27) or HashSet (any other kind). pushNode uses the Stack to rebalance ByteString ropes through
 * the reflective RopeAccess helpers, and LibraryVersionSet reads the HashSet.
 */
package app.versions;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.Name;

import annotations.ExtensionScope;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import state.StateListener;
import state.ValueHolder;

import app.base.AppDialog;
import app.dialog.StocktakeStartDialogFragment;

import futures.FutureState;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.databinding.AddCysaVelAndReceiveInputBinding;
import app.databinding.CustomActionInputBinding;
import app.databinding.FormFieldsBinding2;
import app.databinding.InventoryInputFormBindingBase;
import app.databinding.InventoryAddCysaVelAndReceiveInputBinding;
import app.databinding.InventoryEditBinding;
import app.databinding.InventoryEditBinding14;
import app.databinding.InventoryEditBinding5;
import app.databinding.InventoryEditBinding9;
import app.databinding.InventoryListItemBinding;
import app.databinding.InventorySettingsBinding;
import app.databinding.BraviFenConfirmBinding;
import app.databinding.BraviFenConfirmBinding4;
import app.databinding.PurchaseItemBinding2;
import app.databinding.PurchaseItemBindingBase;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchListBinding;
import app.databinding.SignupForCompanyBinding;
import app.databinding.StockListBinding;

import app.device.AppUtils;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;


import transport.FirebaseClient;
import transport.PayloadFormat;
import transport.PayloadPriority;
import transport.PayloadWrapper;

import app.dialog.ClearCallback;
import app.dialog.ContentsDialogFragment;
import app.dialog.ScreenCallbacks;
import app.dialog.TextCallback;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

import runtime.RemoteStore;

import dialog.ConfirmDialogBuilder;

import providers.PagingStateHolder;

import lifecycle.LifecycleCallback;

import binding.ValueChangeListener;


import androidx.core.util.Preconditions;

import app.billing.CustomActionEditViewModel;
import app.billing.EachTimeViewModel;
import app.concurrent.BindingAdapters;
import app.customer.CustomerListViewModel;
import inventory.sync.ResponseHandler;
import app.dispatch2.SwitchDispatcher;
import app.inventory.search.ConditionOperator;
import app.inventory.search.SearchCondition;
import app.inventory.search.SearchQuery;
import app.inventory.search.TextCondition;
import app.purchase.PurchaseViewModel;
import app.settings.SettingViewModel;
import flow.SessionState;
import inventory.sync.AddUserBillsCallback;
import preferences.AppPreferences;

import purchase.PurchaseItemPresenter;
import purchase.PurchaseItemViewState;

import app.viewmodel.EditScreenViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.model.AddUserBills;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.list.InventoryListViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;
import com.norvirix.twics.inventorymanager.view.StocktakeActionView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public class BindingAction implements StateListener, KotlinJvmBinaryClass.AnnotationArgumentVisitor, LifecycleCallback, ScreenCallbacks, AddUserBillsCallback, CallbackToFutureAdapter.Resolver, ValueChangeListener, TextCallback, ClearCallback {
    public static volatile BindingAction instance = null;

    /**
     * Its type depends on the kind and on the callback being run. Every method casts it without a
     * check, so a payload of the wrong type fails with ClassCastException at the call.
     */
    public final Object payload;

    /**
     * Picks the branch in onConfirm, onDecline and publishValue. The type-table constructor sets
     * 8, and the int-only constructor uses 27 to choose a Stack payload.
     */
    public final int kind;

    private void clearState() {
    }


    /**
     * Class-literal, enum and plain arguments are not recorded. Among nested arguments, only the
     * array named b gets a visitor.
     */
    @Override
    public void visitClassLiteral(Name type, ClassLiteralValue member) {
    }

    @Override
    public void visitEnum(Name t1, ClassId t2, Name type) {
    }

    /**
     * Returns no visitor, so nested annotation arguments are not handled.
     */
    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name type, ClassId classId) {
        return null;
    }

    @Override
    public void onConfirm() {
        // Kind 7 treats the payload as an InventoryShowActivity. Every other kind treats it as a
        // ConfirmDialogBuilder and only dismisses its dialog.
        switch (this.kind) {
            case 7: {
                // Replaces the saved "place" condition with this stock's place and returns the query as the result.
                int i = InventoryShowActivity.COMPANION_INIT;
                InventoryShowActivity inventoryShowActivity = (InventoryShowActivity) this.payload;
                // getClass() throws NullPointerException here when the payload is null, before any
                // preference is read.
                inventoryShowActivity.getClass();
                SearchQuery orLoadInventorySearchQuery = AppPreferences.getLastInventorySearchQuery(inventoryShowActivity, false);
                Stock stock = inventoryShowActivity.stock;
                Object obj;
                // Reading stock before the activity assigns it throws
                // UninitializedPropertyAccessException naming stock. The helper always throws, so
                // the throw null after it is never reached.
                if (stock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stock");
                    throw null;
                }
                String place = stock.getPlace();
                Intrinsics.checkNotNullExpressionValue(place, "getPlace(...)");
                TextCondition textCondition = new TextCondition("place", place, ConditionOperator.LIKE);
                ArrayList arrayList = orLoadInventorySearchQuery.conditions;
                // Finds only the first condition whose column is place, and only that one is
                // removed. For example, with conditions [name, place A, place B], the result after
                // adding is [name, place B, new place].
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((SearchCondition) obj).column, "place")) {
                        break;
                    }
                }
                SearchCondition searchCondition = (SearchCondition) obj;
                if (searchCondition != null) {
                    arrayList.remove(searchCondition);
                }
                orLoadInventorySearchQuery.addCondition(textCondition);
                // The query is saved before the activity finishes, so the next load of the last
                // query also carries the new place filter.
                AppPreferences.saveInventorySearchQuery(inventoryShowActivity, orLoadInventorySearchQuery, false);
                Intent intent = new Intent();
                intent.putExtra("EXTRA_SEARCH_QUERY", orLoadInventorySearchQuery);
                intent.putExtra("EXTRA_SEARCH", true);
                // -1 is Activity.RESULT_OK. The caller gets the query under EXTRA_SEARCH_QUERY and
                // EXTRA_SEARCH set to true.
                inventoryShowActivity.setResult(-1, intent);
                inventoryShowActivity.finish();
                break;
            }
            default: {
                ConfirmDialogBuilder confirmDialogBuilder = (ConfirmDialogBuilder) this.payload;
                AppDialog contentsDialogFragment = (ContentsDialogFragment) confirmDialogBuilder.dialog;
                // A builder with no dialog attached is skipped, so confirming does nothing in that
                // case.
                if (contentsDialogFragment != null) {
                    contentsDialogFragment.dismissInternal(false, false);
                }
            }
                break;
        }
    }

    @Override
    public void onSuccess(AddUserBills addUserBills) {
        // Throws NullPointerException naming bill when Kotlin callers pass null.
        Intrinsics.checkNotNullParameter(addUserBills, "bill");
        MutableLiveData addUserLiveData = ((AddUserViewModel) this.payload).billsResult;
        // postValue may be called from any thread. Observers get the bill later on the main
        // thread, and posts made in quick succession can merge into the last one.
        addUserLiveData.postValue(addUserBills);
    }

    public BindingAction(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    // Builds the type list, marking every type from the first nullable index on as nullable.
    public BindingAction(ProtoBuf.TypeTable typeTable) {
        this.kind = 8;
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        List list = typeTable.getTypeList();
        // When the table has no firstNullable, its type list is used unchanged.
        if (typeTable.hasFirstNullable()) {
            int firstNullable = typeTable.getFirstNullable();
            Intrinsics.checkNotNullExpressionValue(list, "getTypeList(...)");
            Iterable iterable = (Iterable) list;
            // The helper takes the collection size as the capacity, and 10 only when the iterable
            // is not a collection.
            ArrayList list1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (Object element : iterable) {
                int nextIndex = index + 1;
                // The index goes negative only after an int overflow, which would take more than
                // Integer.MAX_VALUE elements.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProtoBuf.Type proto = (ProtoBuf.Type) element;
                // Example: with firstNullable 2 and types [A, B, C, D], A and B are kept as they
                // are, while C and D are rebuilt with nullable set to true.
                if (index >= firstNullable) {
                    proto.getClass();
                    ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(proto);
                    builder.setNullable(true);
                    // buildPartial skips the required-field check, so isInitialized is tested just
                    // after and an incomplete type throws UninitializedMessageException.
                    proto = builder.buildPartial();
                    if (!proto.isInitialized()) {
                        throw new UninitializedMessageException(proto);
                    }
                }
                list1.add(proto);
                index = nextIndex;
            }
            list = list1;
        }
        Intrinsics.checkNotNullExpressionValue(list, "run(...)");
        // getType reads this list, so positions refer to the rewritten types.
        this.payload = list;
    }

    public BindingAction(int kind) {
        this.kind = kind;
        // Kind 27 gets the Stack that pushNode works on. Every other kind gets a HashSet, which
        // LibraryVersionSet locks and reads.
        switch (kind) {
            case 27:
                this.payload = new Stack();
                break;
            default:
                this.payload = new HashSet();
        }
    }

    // Pushes balanced pieces onto the stack, concatenating smaller neighbours into ropes by depth.
    public void pushNode(ByteString byteStringBase) {
        // A balanced piece is placed on the stack. An unbalanced rope is split further at the
        // bottom of this method.
        if (RopeAccess.isBalanced(byteStringBase)) {
            int size = byteStringBase.size();
            int[] iArr = RopeAccess.minLengthByDepth();
            // Arrays.binarySearch returns -(insertion point) - 1 for a size it does not find.
            // Converting that gives the index of the largest minimum length that does not exceed
            // the size. With an illustrative table {1, 2, 3, 5, 8}, size 4 gives -4, which becomes
            // index 2 (value 3).
            int binarySearch = Arrays.binarySearch(iArr, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            // This is the minimum length one depth up. A stack top shorter than this must be
            // merged, not left under the new piece.
            int i = iArr[binarySearch + 1];
            Stack stack = (Stack) this.payload;
            // Before the new piece joins, earlier pieces shorter than the current depth's minimum
            // are joined to each other. Older pieces go on the left, so the bytes stay in order.
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < i) {
                int i2 = iArr[binarySearch];
                ByteString byteStringBase2 = (ByteString) stack.pop();
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < i2) {
                    byteStringBase2 = RopeAccess.rope((ByteString) stack.pop(), byteStringBase2);
                }
                // The new piece goes on the right because its bytes come after everything already
                // on the stack.
                ByteString ropeByteString = RopeAccess.rope(byteStringBase2, byteStringBase);
                // Keeps folding the stack top in from the left while it is shorter than the
                // minimum length one depth above the merged rope's size. The loop stops as soon as
                // a long enough piece is on top.
                while (!stack.isEmpty()) {
                    int[] iArr2 = RopeAccess.minLengthByDepth();
                    int binarySearch2 = Arrays.binarySearch(iArr2, ropeByteString.size());
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    if (((ByteString) stack.peek()).size() >= iArr2[binarySearch2 + 1]) {
                        break;
                    } else {
                        ropeByteString = RopeAccess.rope((ByteString) stack.pop(), ropeByteString);
                    }
                }
                // Only the merged rope is pushed. The pieces it absorbed are already popped.
                stack.push(ropeByteString);
                return;
            }
            // The stack is empty or its top is long enough, so the piece is stacked as it is.
            stack.push(byteStringBase);
            return;
        }
        // A piece that is neither balanced nor a rope has a ByteString type this method cannot
        // split, so it throws IllegalArgumentException naming the class.
        if (!RopeAccess.isRope(byteStringBase)) {
            String valueOf = String.valueOf(byteStringBase.getClass());
            throw new IllegalArgumentException(new StringBuilder(valueOf.length() + 49).append("Has a new type of ByteString been created? Found ").append(valueOf).toString());
        }
        // The left half is pushed before the right half to keep the bytes in sequence. The
        // recursion ends once each half is balanced.
        pushNode(RopeAccess.part(byteStringBase, "left"));
        pushNode(RopeAccess.part(byteStringBase, "right"));
    }

    /**
     * Only works on an instance built from a type table. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public ProtoBuf.Type getType(int position) {
        return (ProtoBuf.Type) ((List) this.payload).get(position);
    }

    @Override
    public void onStart() {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name memberKey) {
        // Any other array name returns null, so that array's elements are not visited. The
        // ExtensionScope receives this instance together with kind 2.
        if ("b".equals(memberKey.asString())) {
            return new ExtensionScope(this, 2);
        }
        return null;
    }

    /**
     * The payload here must be a CustomActionEditViewModel. LiveData.setValue has to run on the
     * main thread.
     */
    @Override
    public void onClear() {
        ((CustomActionEditViewModel) this.payload).inputText.setValue("");
    }

    @Override
    public void onText(String textValue) {
        // The parsed value has to be stored before updateQuantityViews runs, so that the views
        // show the new after-quantity.
        BigDecimal parseSignedNumber = AppUtils.parseSignedNumber(textValue);
        ((StocktakeActionView) this.payload).afterQuantity = parseSignedNumber;
        ((StocktakeActionView) this.payload).updateQuantityViews();
    }

    @Override
    public void onCancel() {
        ((StocktakeStartDialogFragment) this.payload).handleCancel();
    }

    /**
     * The payload must be the same AddUserViewModel used by onSuccess: results go to billsResult,
     * while failures go to handleError.
     */
    @Override
    public void onError(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        ((AddUserViewModel) this.payload).handleError(ex);
    }

    @Override
    public ValueHolder getHolder() {
        // The payload must already be a ValueHolder. Nothing here creates one.
        return (ValueHolder) this.payload;
    }

    @Override
    public void publishValue() {
        // Copies the current value of a widget in the payload binding into the matching LiveData
        // of its view model. Each branch does nothing when the view model or the LiveData is null.
        // Kinds 11 to 24 name specific bindings, and any other kind uses the FormFieldsBinding2
        // branch.
        switch (this.kind) {
            case 11: {
                SearchFieldBinding searchFieldBinding = (SearchFieldBinding) this.payload;
                String text = BindingAdapters.textOf(searchFieldBinding.searchInput);
                CustomerListViewModel customerListViewModel = searchFieldBinding.viewModel;
                if (customerListViewModel != null) {
                    MutableLiveData customers = customerListViewModel.searchText;
                    if (customers != null) {
                        customers.setValue(text);
                    }
                }
                break;
            }
            case 12: {
                BraviFenConfirmBinding braviFenConfirmBinding = (BraviFenConfirmBinding4) this.payload;
                String text = BindingAdapters.textOf(braviFenConfirmBinding.noteInput);
                BraviFenConfirmViewModel braviFenConfirmViewModel = braviFenConfirmBinding.viewModel ;
                if (braviFenConfirmViewModel != null) {
                    MutableLiveData barcode = braviFenConfirmViewModel.barcode;
                    if (barcode != null) {
                        barcode.setValue(text);
                    }
                }
                break;
            }
            case 13: {
                SearchListBinding searchListBinding = (SearchListBinding) this.payload;
                String text = BindingAdapters.textOf(searchListBinding.searchInput);
                SettingViewModel settingViewModel = searchListBinding.viewModel;
                if (settingViewModel != null) {
                    MutableLiveData statusMessage = settingViewModel.statusMessage;
                    if (statusMessage != null) {
                        statusMessage.setValue(text);
                    }
                }
                break;
            }
            case 14: {
                SignupForCompanyBinding signupForCompanyBinding = (SignupForCompanyBinding) this.payload;
                String text = BindingAdapters.textOf(signupForCompanyBinding.emailInput);
                EditScreenViewModel editScreenViewModel = signupForCompanyBinding.viewModel ;
                if (editScreenViewModel != null) {
                    MutableLiveData mutableLiveData = editScreenViewModel.emailText;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
                break;
            }
            case 15: {
                AddCysaVelAndReceiveInputBinding inventoryAddCysaVelAndReceiveInputBinding = (InventoryAddCysaVelAndReceiveInputBinding) this.payload;
                String text = BindingAdapters.textOf(inventoryAddCysaVelAndReceiveInputBinding.unitText);
                InventoryAddCysaVelAndReceiveInputViewModel inventoryAddCysaVelAndReceiveInputViewModel = inventoryAddCysaVelAndReceiveInputBinding.mViewModel ;
                if (inventoryAddCysaVelAndReceiveInputViewModel != null) {
                    MutableLiveData quantity = inventoryAddCysaVelAndReceiveInputViewModel.quantity;
                    if (quantity != null) {
                        quantity.setValue(text);
                    }
                }
                break;
            }
            case 16: {
                InventoryEditBinding14 inventoryEditBinding14 = (InventoryEditBinding14) this.payload;
                String text = BindingAdapters.textOf(inventoryEditBinding14.inputEdit);
                InventoryEditViewModel inventoryEditViewModel = inventoryEditBinding14.viewModel;
                if (inventoryEditViewModel != null) {
                    MutableLiveData etc = inventoryEditViewModel.etc;
                    if (etc != null) {
                        etc.setValue(text);
                    }
                }
                break;
            }
            case 17: {
                InventoryEditBinding inventoryEditBinding = (InventoryEditBinding) this.payload;
                String text = BindingAdapters.textOf(inventoryEditBinding.inputEditText);
                InventoryEditViewModel inventoryEditViewModel = inventoryEditBinding.viewModel;
                // The binding's title picks the entry in optionalInputs. A title with no entry
                // there drops the text.
                String str = inventoryEditBinding.title;
                if (inventoryEditViewModel != null) {
                    HashMap optionalInputs = inventoryEditViewModel.optionalInputs;
                    if (optionalInputs != null) {
                        MutableLiveData mutableLiveData = (MutableLiveData) optionalInputs.get(str);
                        if (mutableLiveData != null) {
                            mutableLiveData.setValue(text);
                        }
                    }
                }
                break;
            }
            case 18: {
                InventoryEditBinding5 inventoryEditBinding5 = (InventoryEditBinding5) this.payload;
                String text = BindingAdapters.textOf(inventoryEditBinding5.nameInput);
                InventoryEditViewModel inventoryEditViewModel = inventoryEditBinding5.viewModel;
                if (inventoryEditViewModel != null) {
                    MutableLiveData place = inventoryEditViewModel.place;
                    if (place != null) {
                        place.setValue(text);
                    }
                }
                break;
            }
            case 19: {
                InventoryEditBinding9 inventoryEditBinding9 = (InventoryEditBinding9) this.payload;
                // Switch bindings, here and in kind 20, publish the checked state as a boolean,
                // not as text.
                boolean isChecked = inventoryEditBinding9.switchView.isChecked();
                InventoryEditViewModel inventoryEditViewModel = inventoryEditBinding9.viewModel;
                if (inventoryEditViewModel != null) {
                    MutableLiveData isReceiveZaicon = inventoryEditViewModel.isReceiveZaicon;
                    if (isReceiveZaicon != null) {
                        isReceiveZaicon.setValue(isChecked);
                    }
                }
                break;
            }
            case 20: {
                InventorySettingsBinding inventorySettingsBinding = (InventorySettingsBinding) this.payload;
                boolean isChecked = inventorySettingsBinding.switchView.isChecked();
                InventorySettingViewModel inventorySettingViewModel = inventorySettingsBinding.viewModel;
                if (inventorySettingViewModel != null) {
                    MutableLiveData isQuantityDialogOnList = inventorySettingViewModel.isQuantityDialogOnList;
                    if (isQuantityDialogOnList != null) {
                        isQuantityDialogOnList.setValue(isChecked);
                    }
                }
                break;
            }
            case 21: {
                CustomActionInputBinding customActionInputBinding = (CustomActionInputBinding) this.payload;
                String text = BindingAdapters.textOf(customActionInputBinding.dropdownView);
                EachTimeViewModel eachTimeViewModel = customActionInputBinding.viewModel;
                if (eachTimeViewModel != null) {
                    MutableLiveData mutableLiveData = eachTimeViewModel.selection;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
                break;
            }
            case 22: {
                InventoryListItemBinding inventoryListItemBinding = (InventoryListItemBinding) this.payload;
                String text = BindingAdapters.textOf(inventoryListItemBinding.titleText);
                InventoryListViewModel inventoryListViewModel = inventoryListItemBinding.viewModel;
                if (inventoryListViewModel != null) {
                    MutableLiveData categoryQuery = inventoryListViewModel.getCategoryQuery();
                    if (categoryQuery != null) {
                        categoryQuery.setValue(text);
                    }
                }
                break;
            }
            case 23: {
                PurchaseItemBinding2 purchaseItemBindingBase = (PurchaseItemBinding2) this.payload;
                String quantity = BindingAdapters.textOf(purchaseItemBindingBase.quantityInput);
                PurchaseItemPresenter itemData = purchaseItemBindingBase.itemData;
                PurchaseItemViewState itemPresenter = purchaseItemBindingBase.itemPresenter;
                if (itemPresenter != null) {
                    MutableLiveData mutableLiveData = itemPresenter.quantities;
                    if (mutableLiveData != null) {
                        // The quantity text is written straight into the current map under the
                        // item's id, and setValue is not called. Observers of quantities are
                        // therefore not notified of this change.
                        Map map = (HashMap) mutableLiveData.getValue();
                        if (itemData != null) {
                            PurchaseItem item = itemData.item;
                            if (item != null) {
                                Integer id = item.getId();
                                if (map != null) {
                                    map.put(id, quantity);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 24: {
                StockListBinding stockListBinding = (StockListBinding) this.payload;
                String text = BindingAdapters.textOf(stockListBinding.statusText);
                PurchaseViewModel purchaseViewModel = stockListBinding.viewModel;
                if (purchaseViewModel != null) {
                    MutableLiveData searchQuery = purchaseViewModel.searchQuery;
                    if (searchQuery != null) {
                        searchQuery.setValue(text);
                    }
                }
                break;
            }
            default: {
                // The default branch covers every kind not listed above.
                InventoryInputFormBindingBase formFieldsBinding2 = (FormFieldsBinding2) this.payload;
                String text = BindingAdapters.textOf(formFieldsBinding2.secondDropdown);
                EditScreenViewModel editScreenViewModel = formFieldsBinding2.dropdownViewModel;
                if (editScreenViewModel != null) {
                    MutableLiveData mutableLiveData = editScreenViewModel.secondDropdownValue;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The FutureState shares this completer with whoever completes the future later.
        FutureState state = (FutureState) this.payload;

        // Throws IllegalStateException if a completer is already attached, so each FutureState
        // accepts exactly one.
        Preconditions.checkState(state.completer == null, "The result can only set once!");

        state.completer = completer;
        // CallbackToFutureAdapter uses the returned object only as a debug tag in the future's
        // toString.
        return "ListFuture[" + this + "]";
    }

    /**
     * Looks up the FirebaseClient from the holder on each call. It opens the
     * FIREBASE_APPQUALITY_SESSION transport with JSON payloads and a SwitchDispatcher of kind 3
     * over this instance, then schedules the session state at default priority, with a
     * ResponseHandler of kind 22 receiving the outcome.
     */
    public void reportSession(SessionState sessionState) {
        ((RemoteStore) ((FirebaseClient) ((PagingStateHolder) this.payload).get())).getTransport("FIREBASE_APPQUALITY_SESSION", new PayloadFormat("json"), new SwitchDispatcher(this, 3)).schedule(new PayloadWrapper(sessionState, PayloadPriority.DEFAULT, null), new ResponseHandler(null, 22));
    }

    @Override
    public void visit(Name t1, Object value) {
    }

    /** The annotation's arguments are all visited; nothing is kept, so nothing is left to do. */
    @Override
    public void visitEnd() {
    }

    @Override
    public void onDecline() {
        // Kind 7 does nothing on decline, so the activity stays open with its saved query
        // unchanged. Every other kind dismisses the dialog the same way onConfirm does.
        switch (this.kind) {
            case 7:
                break;
            default: {
                ConfirmDialogBuilder confirmDialogBuilder = (ConfirmDialogBuilder) this.payload;
                AppDialog contentsDialogFragment = (ContentsDialogFragment) confirmDialogBuilder.dialog;
                if (contentsDialogFragment != null) {
                    contentsDialogFragment.dismissInternal(false, false);
                }
            }
                break;
        }
    }


    /**
     * The protobuf runtime's rope internals (kotlin-reflect's copy) are package-private with no
     * public equivalent: pushNode is its Balancer step, so it reaches them reflectively.
     */
    private static final class RopeAccess {
        /**
         * The fully qualified name of the rope class; it is both compared against and loaded by
         * the helpers below.
         */
        private static final String ROPE = "kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString";

        static boolean isRope(ByteString piece) {
            // Compares the class name, so a piece of any other ByteString subclass counts as not a
            // rope.
            return piece.getClass().getName().equals(ROPE);
        }

        static boolean isBalanced(ByteString piece) {
            try {
                // The method is looked up on ByteString, but Method.invoke dispatches virtually,
                // so the piece's own override is the one that runs.
                java.lang.reflect.Method method = ByteString.class.getDeclaredMethod("isBalanced");
                method.setAccessible(true);
                return (Boolean) method.invoke(piece);
            } catch (ReflectiveOperationException e) {
                // Every reflective failure becomes an unchecked IllegalStateException with the
                // cause attached, so pushNode needs no checked-exception handling.
                throw new IllegalStateException(e);
            }
        }

        static int[] minLengthByDepth() {
            try {
                java.lang.reflect.Field field = Class.forName(ROPE).getDeclaredField("minLengthByDepth");
                field.setAccessible(true);
                // The field is static, so null is passed as the instance. The array is looked up
                // again on every call.
                return (int[]) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        static ByteString rope(ByteString left, ByteString right) {
            try {
                // Builds a rope from exactly the two given pieces, left bytes first.
                java.lang.reflect.Constructor<?> constructor = Class.forName(ROPE).getDeclaredConstructor(ByteString.class, ByteString.class);
                constructor.setAccessible(true);
                return (ByteString) constructor.newInstance(left, right);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        static ByteString part(ByteString rope, String name) {
            try {
                // name is left or right, and it is read from the given rope instance.
                java.lang.reflect.Field field = Class.forName(ROPE).getDeclaredField(name);
                field.setAccessible(true);
                return (ByteString) field.get(rope);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
