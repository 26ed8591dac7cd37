package stocktake.variant;

import kotlin.Unit;

import Hb.r_2;

import Tb.n_2;

import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns loaded variant settings into form rows and then enables the screen.
 */
public final class FormDataLoadCoroutine extends Mb.i implements n_2 {
    public Object items;
    public final StocktakeWorkVariantAddViewModel model;

    public FormDataLoadCoroutine(StocktakeWorkVariantAddViewModel stocktakeWorkVariantAddViewModel, Kb.d_2 continuation) {
        super(2, continuation);
        this.model = stocktakeWorkVariantAddViewModel;
    }

    @Override
    public final Kb.d_2 create(Object obj, Kb.d_2 continuation) {
        FormDataLoadCoroutine formDataLoadCoroutine = new FormDataLoadCoroutine(this.model, continuation);
        // The list passed to create is kept until invokeSuspend runs.
        formDataLoadCoroutine.items = obj;
        return formDataLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FormDataLoadCoroutine formDataLoadCoroutine = (FormDataLoadCoroutine) create((List) obj, (Kb.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        formDataLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lb.a_2 coroutineSingletons = Lb.a_2.COROUTINE_SUSPENDED;
        // This call runs before any work is done, on the result passed in.
        camera.detect.ChoreographerLoop.h0(obj);
        List list = (List) this.items;
        ArrayList arrayList;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            // The list is sized to the input; each item becomes a row with an empty value.
            arrayList = new ArrayList<>(r_2.Z(iterable));
            for (InventoryMasterVariantSettingItem item : (Iterable<InventoryMasterVariantSettingItem>) iterable) {
                arrayList.add(new StocktakeInventoryVariantFormData(item.getId(), item.getInventoryMasterVariantSettingId(), item.getLabel(), item.getItemType()));
            }
        } else {
            // A null input sets the variants to null rather than an empty list, yet the screen is
            // enabled anyway.
            arrayList = null;
        }
        StocktakeWorkVariantAddViewModel viewModel = this.model;
        viewModel.variants = arrayList;
        viewModel.isEnabled.k(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
