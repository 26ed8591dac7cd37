package com.norvirix.twics.inventorymanager.ui.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import com.norvirix.twics.inventorymanager.model.TemplateData
import app.converter.SummariesConverter
import app.ui.BaseViewModel

class TemplateListViewModel(
    val repository: SummariesConverter
) : BaseViewModel(), DefaultLifecycleObserver {
    /**
     * Holds null until the activity assigns a list; observers skip null.
     */
    val templates: MutableLiveData<List<TemplateData>> = MutableLiveData()

    val events: MutableLiveData<Any> = MutableLiveData()

    /**
     * Starts true, so the content frame is shown before anything has loaded.
     */
    @JvmField
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The "show the bottom-sheet menu" checkbox of the list binding (TemplateListBinding): it shows
     * [loading], the flag its click (TemplateClickHandler) flips.
     */
    @JvmField
    val showBottomSheetMenu: MutableLiveData<Boolean> = loading

    /**
     * True while no template list has been assigned, so a retained model is not filled twice.
     */
    fun isReady(): Boolean = templates.value == null
}
