package handlers

import app.cysavel.PagedListCallback
import com.norvirix.twics.inventorymanager.model.PackingSlip
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel

/**
 * Receives the packing slips loaded for the list screen's view model ([target]). A first load
 * ([isInitialLoad]) replaces the list; a later load carries only slips newer than the first
 * one shown, which are put in front. [kind] is the callback kind the caller chose (6: the list
 * load, 18: the load-more row's next page).
 */
class LoadHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val isInitialLoad: Boolean,
) : PagedListCallback {

    override fun onListLoaded(cysaVel: MutableList<Any?>?, completed: Boolean?) {
        val vm = target as CysaVelListViewModel
        val loaded = cysaVel.orEmpty().filterIsInstance<PackingSlip>()
        // A later load asked without an offset (the screen's start task, run while the first
        // load is still out) carries the first page again: only slips not listed yet go in front.
        val shown = vm.cysaVel.value.orEmpty()
        val newer = loaded.filter { slip -> shown.none { it.id == slip.id } }
        // The list's load-more row (kind 18) asks for the next, older page: it goes after the shown slips.
        val list = if (isInitialLoad) loaded.toMutableList() else if (kind == 18) (shown + newer).toMutableList() else (newer + shown).toMutableList()
        // A full page (completed true) shows the load-more row after the last slip; a later load (null) leaves it.
        if (completed != null) vm.isFilterApplied = completed
        vm.cysaVel.value = list
        vm.isError.value = false
        finish(vm)
    }

    override fun onListError(error: Throwable?) {
        val vm = target as CysaVelListViewModel
        vm.isError.value = true
        finish(vm)
        if (error != null) vm.handleError(error)
    }

    private fun finish(vm: CysaVelListViewModel) {
        vm.busy.value = false
        vm.isLoading.value = false
        vm.isRefreshing.value = false
    }
}
