/*
 * Turns a pair of existing variants and a variant suggestion into editable attribute rows for one
 * stock, then publishes them through the input view model. create copies the captured view model,
 * stock, attribute and quantity into a new instance and stores the incoming pair in latestResult.
 * invoke builds that instance and runs invokeSuspend at once. invokeSuspend never suspends: it
 * clears the loading flag and builds one attribute per suggestion. Only when at least one was
 * built does it store a copy under the stock and set the attributes value.
 */
package app.inventory.variant;

import kotlin.collections.CollectionsKt;
import java.util.Collection;

import kotlin.ResultKt;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.norvirix.twics.inventorymanager.model.InventoryVariantSuggestion;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.model.Suggestion;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class CreateSuggestionsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VariantAttribute attribute;
    public final BigDecimal quantity;
    /**
     * Set only by create and read as a Pair in invokeSuspend, so create must run before
     * invokeSuspend.
     */
    public Object latestResult;
    public final InventoryVariantInputViewModel model;
    public final Stock stock;

    public CreateSuggestionsSuspend(InventoryVariantInputViewModel inventoryVariantInputViewModel, Stock stock, VariantAttribute variantAttribute, BigDecimal bigDecimal, Continuation continuation) {
        super(2, continuation);
        this.model = inventoryVariantInputViewModel;
        this.stock = stock;
        this.attribute = variantAttribute;
        this.quantity = bigDecimal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InventoryVariantInputViewModel inventoryVariantInputViewModel = this.model;
        Stock stock = this.stock;
        VariantAttribute variantAttribute = this.attribute;
        BigDecimal bigDecimal = this.quantity;
        CreateSuggestionsSuspend createSuggestionsSuspend = new CreateSuggestionsSuspend(inventoryVariantInputViewModel, stock, variantAttribute, bigDecimal, continuation);
        createSuggestionsSuspend.latestResult = obj;
        return createSuggestionsSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateSuggestionsSuspend createSuggestionsSuspend = (CreateSuggestionsSuspend) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        createSuggestionsSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure result; the Unit passed by invoke goes
        // straight through.
        ResultKt.throwOnFailure(obj);
        Pair latestResult = (Pair) this.latestResult;
        InventoryVariantInputViewModel inventoryVariantInputViewModel = this.model;
        // The loading flag is cleared before anything else, so it turns false even when no
        // suggestions arrive.
        inventoryVariantInputViewModel.isLoading().setValue(Boolean.FALSE);
        List existingVariants = (List) latestResult.getFirst();
        List<VariantAttribute> attributeItems = EmptyList.INSTANCE;
        // A null first element becomes the empty list, so createFromInventoryVariant is never
        // handed null existing variants.
        if (existingVariants == null) {
            existingVariants = attributeItems;
        }
        InventoryVariantSuggestion suggestion = (InventoryVariantSuggestion) latestResult.getSecond();
        if (suggestion != null) {
            List<Suggestion> suggestions = suggestion.getSuggestions();
            if (suggestions != null) {
                Iterable<Suggestion> iterable = suggestions;
                // Presizes the list to the suggestion count when the iterable is a collection,
                // otherwise to 10.
                attributeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Suggestion suggestionItem : iterable) {
                    VariantAttribute it = VariantAttribute.Companion.createFromInventoryVariant(this.stock, suggestionItem.getInventoryVariant(), existingVariants, this.attribute.getVariantAttributeType(), suggestionItem.getQuantity());
                    // Every built attribute gets the same total quantity that was captured when
                    // this lambda was created.
                    it.setTotalQuantity(this.quantity);
                    attributeItems.add(it);
                }
            }
        }
        // A null suggestion, null suggestions or an empty list leaves attributeItems empty, so the
        // per-stock map and the attributes value stay as they were.
        if (!attributeItems.isEmpty()) {
            // The map gets a mutable copy, because the add and remove actions later call add and
            // remove on the list stored for the current stock.
            inventoryVariantInputViewModel.getAttributesByStock().put(this.stock, CollectionsKt.toMutableList((Collection) attributeItems));
            inventoryVariantInputViewModel.getAttributes().setValue(attributeItems);
        }
        return Unit.INSTANCE;
    }
}
